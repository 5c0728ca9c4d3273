/*
 * Binds a meal row: a ConstraintLayout root that holds a meal-name TextView and a RecyclerView of
 * recipes. inflate builds the layout without attaching it, adds it to the parent if requested, and
 * passes the root to bind. bind looks up both children by id and throws if either is missing.
 * Callers then fill in the two public fields.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cx.grapho.melarossa.R;

public final class DietDailyMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mealNameTextView;

  @NonNull
  public final RecyclerView mealRecipesView;

  private DietDailyMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mealNameTextView, @NonNull RecyclerView mealRecipesView) {
    this.rootView = rootView;
    this.mealNameTextView = mealNameTextView;
    this.mealRecipesView = mealRecipesView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietDailyMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietDailyMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the root, not the parent, goes to bind.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.diet_daily_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietDailyMealBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the id of the
    // first lookup that failed. That id names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.meal_name_text_view;
      TextView mealNameTextView = rootView.findViewById(id);
      if (mealNameTextView == null) {
        break missingId;
      }
      id = R.id.meal_recipes_view;
      RecyclerView mealRecipesView = rootView.findViewById(id);
      if (mealRecipesView == null) {
        break missingId;
      }
      return new DietDailyMealBinding((ConstraintLayout) rootView, mealNameTextView, mealRecipesView);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if the
    // recipes list is absent, the message ends with the qualified name of meal_recipes_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
