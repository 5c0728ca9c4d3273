/*
 * Inflates or binds the food-preferences description layout and holds its ConstraintLayout
 * container as a typed field. The four inflate overloads narrow to two calls of
 * ViewDataBinding.inflateInternal, one with a caller-given parent and one with none. Both bind
 * overloads end in a cast of the binding looked up by this layout id.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Binding for R.layout.layout_food_preferences_description, the first row of
 * DietFoodPrefsAdapter.
 */
public abstract class LayoutFoodPreferencesDescriptionBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so it always refers to the container of the tree this
   * binding was built from.
   */
  @NonNull
  public final ConstraintLayout foodPrefsDescriptionAbsoluteContainer;

  /**
   * The class is abstract and this constructor protected, so instances come only from
   * inflateInternal or bind; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected LayoutFoodPreferencesDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout foodPrefsDescriptionAbsoluteContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodPrefsDescriptionAbsoluteContainer = foodPrefsDescriptionAbsoluteContainer;
  }

  /**
   * Passing true adds the inflated view to root at once, so the caller must not add it again,
   * since a view that already has a parent cannot be added a second time.
   */
  @NonNull
  public static LayoutFoodPreferencesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFoodPreferencesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFoodPreferencesDescriptionBinding>inflateInternal(inflater, R.layout.layout_food_preferences_description, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFoodPreferencesDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFoodPreferencesDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFoodPreferencesDescriptionBinding>inflateInternal(inflater, R.layout.layout_food_preferences_description, null, false, component);
  }

  @NonNull
  public static LayoutFoodPreferencesDescriptionBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so a bound view and an inflated
    // one are built alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFoodPreferencesDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_food_preferences_description for the cast to hold.
    return (LayoutFoodPreferencesDescriptionBinding)bind(component, view, R.layout.layout_food_preferences_description);
  }
}
