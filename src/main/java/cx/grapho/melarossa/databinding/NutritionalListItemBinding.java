/*
 * Holds typed references to the nutritional list item's root and its five child views. Callers
 * either inflate the layout or pass a view that was already inflated. bind looks up each child id
 * in a fixed order and stops at the first one not found, throwing an exception named after that
 * id. The inflate path always inflates unattached, optionally adds the view to the parent itself,
 * and then calls bind, so both paths go through the same checks.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cx.grapho.melarossa.R;

public final class NutritionalListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView nutritionArrowView;

  @NonNull
  public final ImageView nutritionIconView;

  @NonNull
  public final TextView nutritionNameView;

  @NonNull
  public final TextView nutritionUnitView;

  @NonNull
  public final TextView nutritionValueView;

  private NutritionalListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView nutritionArrowView, @NonNull ImageView nutritionIconView,
      @NonNull TextView nutritionNameView, @NonNull TextView nutritionUnitView,
      @NonNull TextView nutritionValueView) {
    this.rootView = rootView;
    this.nutritionArrowView = nutritionArrowView;
    this.nutritionIconView = nutritionIconView;
    this.nutritionNameView = nutritionNameView;
    this.nutritionUnitView = nutritionUnitView;
    this.nutritionValueView = nutritionValueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutritionalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root rather than the parent, while still
    // applying the parent's layout params. When attachToParent is true the parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.nutritional_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionalListItemBinding bind(@NonNull View rootView) {
    // id always holds the id just tried, so after a break it names the missing view. For example,
    // if nutrition_icon_view is absent, the break happens with id set to that view's id, and the
    // three later ids are never checked.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.nutrition_arrow_view;
      ImageView nutritionArrowView = rootView.findViewById(id);
      if (nutritionArrowView == null) {
        break missingId;
      }

      id = R.id.nutrition_icon_view;
      ImageView nutritionIconView = rootView.findViewById(id);
      if (nutritionIconView == null) {
        break missingId;
      }

      id = R.id.nutrition_name_view;
      TextView nutritionNameView = rootView.findViewById(id);
      if (nutritionNameView == null) {
        break missingId;
      }

      id = R.id.nutrition_unit_view;
      TextView nutritionUnitView = rootView.findViewById(id);
      if (nutritionUnitView == null) {
        break missingId;
      }

      id = R.id.nutrition_value_view;
      TextView nutritionValueView = rootView.findViewById(id);
      if (nutritionValueView == null) {
        break missingId;
      }

      return new NutritionalListItemBinding((ConstraintLayout) rootView, nutritionArrowView,
          nutritionIconView, nutritionNameView, nutritionUnitView, nutritionValueView);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
