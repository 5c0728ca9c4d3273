/*
 * Gives typed access to the RecyclerView and the ConstraintLayout named viewMoreButtonContainer in
 * the fragment_nutritional_list layout. Each public entry point either inflates that layout or
 * wraps a view already inflated from it. The short overloads fetch DataBindingUtil's default
 * component and pass it on to the overloads that take a component, and those hand the layout id to
 * ViewDataBinding. The constructor sets both view fields once, so they never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;

import cx.grapho.melarossa.R;

/**
 * Binding for R.layout.fragment_nutritional_list. It has no variables and holds only view
 * references.
 */
public abstract class FragmentNutritionalListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView nutritionListView;

  @NonNull
  public final ConstraintLayout viewMoreButtonContainer;

  protected FragmentNutritionalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView nutritionListView, ConstraintLayout viewMoreButtonContainer) {
    // The component, root view and local field count must reach ViewDataBinding before the view
    // fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nutritionListView = nutritionListView;
    this.viewMoreButtonContainer = viewMoreButtonContainer;
  }

  @NonNull
  public static FragmentNutritionalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNutritionalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_nutritional_list and builds the binding for that layout id
    // from the result.
    return ViewDataBinding.<FragmentNutritionalListBinding>inflateInternal(inflater, R.layout.fragment_nutritional_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNutritionalListBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the overload it calls passes a null root and false, which
    // returns a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNutritionalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater does not apply the root element's layout parameters until
    // the view is added to a parent.
    return ViewDataBinding.<FragmentNutritionalListBinding>inflateInternal(inflater, R.layout.fragment_nutritional_list, null, false, component);
  }

  @NonNull
  public static FragmentNutritionalListBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNutritionalListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_nutritional_list for the cast to hold.
    return (FragmentNutritionalListBinding)bind(component, view, R.layout.fragment_nutritional_list);
  }
}
