/*
 * Holds typed references to one calorie counter result row: its ConstraintLayout root and the
 * required name label. inflate always inflates detached and then attaches if asked; bind finds the
 * label by id or throws, naming the missing id.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cx.grapho.melarossa.R;

/**
 * View binding for calorie_counter_list_item: one row of the calorie counter search results, a
 * single required name label. The root itself takes the click.
 */
public final class CalorieCounterListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView foodNameTextView;

  private CalorieCounterListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView foodNameTextView) {
    this.rootView = rootView;
    this.foodNameTextView = foodNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalorieCounterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalorieCounterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the row root for bind to cast; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.calorie_counter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalorieCounterListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping construction with id still holding the
    // missing view's id.
    missingId: {
      id = R.id.food_name_text_view;
      TextView foodNameTextView = rootView.findViewById(id);
      if (foodNameTextView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new CalorieCounterListItemBinding((ConstraintLayout) rootView, foodNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
