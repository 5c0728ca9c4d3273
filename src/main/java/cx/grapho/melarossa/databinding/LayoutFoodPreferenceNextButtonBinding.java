/*
 * Inflates or binds the food-preference next-button layout and exposes its single MaterialButton
 * as a typed field. Every inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout id, and the overloads without a component argument first fetch
 * DataBindingUtil.getDefaultComponent(), so both routes yield the same binding type.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import cx.grapho.melarossa.R;

/**
 * Binding for R.layout.layout_food_preference_next_button, the footer of DietFoodPrefsAdapter.
 */
public abstract class LayoutFoodPreferenceNextButtonBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the inflated tree, so callers reach the button after
   * inflation without a findViewById lookup.
   */
  @NonNull
  public final MaterialButton foodPrefsNextButton;

  protected LayoutFoodPreferenceNextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton foodPrefsNextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodPrefsNextButton = foodPrefsNextButton;
  }

  @NonNull
  public static LayoutFoodPreferenceNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, the root only supplies layout parameters for the
   * new view, so a container that adds its own child views can take the result.
   */
  @NonNull
  @Deprecated
  public static LayoutFoodPreferenceNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFoodPreferenceNextButtonBinding>inflateInternal(inflater, R.layout.layout_food_preference_next_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFoodPreferenceNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFoodPreferenceNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view is neither attached nor given parent layout
    // parameters, so the layout's top-level layout_width and layout_height attributes are dropped
    // until a parent adds it.
    return ViewDataBinding.<LayoutFoodPreferenceNextButtonBinding>inflateInternal(inflater, R.layout.layout_food_preference_next_button, null, false, component);
  }

  @NonNull
  public static LayoutFoodPreferenceNextButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFoodPreferenceNextButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_food_preference_next_button for the cast to hold.
    return (LayoutFoodPreferenceNextButtonBinding)bind(component, view, R.layout.layout_food_preference_next_button);
  }
}
