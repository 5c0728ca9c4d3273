/*
 * Inflates or binds the groceries-list separator layout and exposes its single TextView as a typed
 * field. Each inflate overload reaches ViewDataBinding.inflateInternal with this layout id, either
 * with a caller-given parent or with none. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(), and both bind overloads cast the binding found for that
 * layout id.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Binding for R.layout.layout_fragment_groceries_list_separator, the separator row of
 * GroceriesFamilyAdapter.
 */
public abstract class LayoutFragmentGroceriesListSeparatorBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes; it is final and set once by the constructor.
   */
  @NonNull
  public final TextView groceriesListSeparatorTextView;

  protected LayoutFragmentGroceriesListSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groceriesListSeparatorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groceriesListSeparatorTextView = groceriesListSeparatorTextView;
  }

  /**
   * The root supplies layout parameters; with attachToRoot true the view is also added to it, so
   * it must not be added again afterwards.
   */
  @NonNull
  public static LayoutFragmentGroceriesListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentGroceriesListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFragmentGroceriesListSeparatorBinding>inflateInternal(inflater, R.layout.layout_fragment_groceries_list_separator, root, attachToRoot, component);
  }

  /**
   * Builds the separator detached, with no parent layout parameters, leaving its placement to
   * whatever container later adds it.
   */
  @NonNull
  public static LayoutFragmentGroceriesListSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentGroceriesListSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFragmentGroceriesListSeparatorBinding>inflateInternal(inflater, R.layout.layout_fragment_groceries_list_separator, null, false, component);
  }

  @NonNull
  public static LayoutFragmentGroceriesListSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an existing view rather than inflating one, so it serves a tree that was already
   * inflated from this layout.
   */
  @NonNull
  @Deprecated
  public static LayoutFragmentGroceriesListSeparatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of layout_fragment_groceries_list_separator for the cast to hold.
    return (LayoutFragmentGroceriesListSeparatorBinding)bind(component, view, R.layout.layout_fragment_groceries_list_separator);
  }
}
