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

/**
 * View binding for fragment_diet_daily_pager, one page (one day) of the daily diet pager: the
 * day's date, its kcal and the list of its meals. All three children are required.
 */
public final class FragmentDietDailyPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dailyMealsView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView kcalTextView;

  private FragmentDietDailyPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dailyMealsView, @NonNull TextView dateTextView,
      @NonNull TextView kcalTextView) {
    this.rootView = rootView;
    this.dailyMealsView = dailyMealsView;
    this.dateTextView = dateTextView;
    this.kcalTextView = kcalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDietDailyPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDietDailyPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root reaches bind; addView attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diet_daily_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDietDailyPagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing view leaves the block and its id is reported.
    missingId: {
      id = R.id.daily_meals_view;
      RecyclerView dailyMealsView = rootView.findViewById(id);
      if (dailyMealsView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = rootView.findViewById(id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.kcal_text_view;
      TextView kcalTextView = rootView.findViewById(id);
      if (kcalTextView == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout, or this cast throws.
      return new FragmentDietDailyPagerBinding((ConstraintLayout) rootView, dailyMealsView,
          dateTextView, kcalTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
