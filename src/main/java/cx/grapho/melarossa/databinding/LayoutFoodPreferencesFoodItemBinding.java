/*
 * Inflates or binds the food-item row layout and exposes its two ImageViews and its description
 * TextView as typed fields. The inflate overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal with this layout id; the bind overloads follow the same pattern
 * and cast the result to this type.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Binding for R.layout.layout_food_preferences_food_item, a food row of DietFoodPrefsAdapter.
 */
public abstract class LayoutFoodPreferencesFoodItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView foodPrefsAbsoluteButton;

  /**
   * Final and assigned once, like the two image views, so the row's text view cannot be swapped
   * after construction.
   */
  @NonNull
  public final TextView foodPrefsDescription;

  @NonNull
  public final ImageView foodPrefsPrefButton;

  /**
   * The views arrive in the order absolute button, description, pref button; both image views
   * share the ImageView type, so swapping those two arguments would still compile yet attach each
   * field to the wrong view.
   */
  protected LayoutFoodPreferencesFoodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView foodPrefsAbsoluteButton, TextView foodPrefsDescription,
      ImageView foodPrefsPrefButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodPrefsAbsoluteButton = foodPrefsAbsoluteButton;
    this.foodPrefsDescription = foodPrefsDescription;
    this.foodPrefsPrefButton = foodPrefsPrefButton;
  }

  @NonNull
  public static LayoutFoodPreferencesFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFoodPreferencesFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFoodPreferencesFoodItemBinding>inflateInternal(inflater, R.layout.layout_food_preferences_food_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row is built detached and without parent layout parameters; a
   * caller that needs its layout_width and layout_height honoured should use the root-taking
   * overload.
   */
  @NonNull
  public static LayoutFoodPreferencesFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFoodPreferencesFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFoodPreferencesFoodItemBinding>inflateInternal(inflater, R.layout.layout_food_preferences_food_item, null, false, component);
  }

  @NonNull
  public static LayoutFoodPreferencesFoodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A view inflated from another layout does not match this layout id, so the cast below relies on
   * the caller passing this row's root.
   */
  @NonNull
  @Deprecated
  public static LayoutFoodPreferencesFoodItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_food_preferences_food_item for the cast to hold.
    return (LayoutFoodPreferencesFoodItemBinding)bind(component, view, R.layout.layout_food_preferences_food_item);
  }
}
