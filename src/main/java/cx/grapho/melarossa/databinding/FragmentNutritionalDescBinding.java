/*
 * Holds the single TextView of fragment_nutritional_desc. Instances come only from static
 * factories: inflate builds a new view tree, and bind wraps an existing root. The overloads
 * without a component pass DataBindingUtil's default component to deprecated overloads. Those
 * overloads send R.layout.fragment_nutritional_desc to ViewDataBinding, which returns the concrete
 * subclass.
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
 * Binding for R.layout.fragment_nutritional_desc. It has no variables and holds only view
 * references.
 */
public abstract class FragmentNutritionalDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView nutritionDescriptionView;

  /**
   * Protected, so the subclass made through ViewDataBinding is the only caller. It stores the one
   * view after handing the component, root and local field count to the superclass.
   */
  protected FragmentNutritionalDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nutritionDescriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nutritionDescriptionView = nutritionDescriptionView;
  }

  @NonNull
  public static FragmentNutritionalDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. root must be non-null when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNutritionalDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNutritionalDescBinding>inflateInternal(inflater, R.layout.fragment_nutritional_desc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNutritionalDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNutritionalDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching give a detached tree with no container layout params.
    return ViewDataBinding.<FragmentNutritionalDescBinding>inflateInternal(inflater, R.layout.fragment_nutritional_desc, null, false, component);
  }

  @NonNull
  public static FragmentNutritionalDescBinding bind(@NonNull View view) {
    // Binds to an existing fragment_nutritional_desc root, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNutritionalDescBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_nutritional_desc for the cast to hold.
    return (FragmentNutritionalDescBinding)bind(component, view, R.layout.fragment_nutritional_desc);
  }
}
