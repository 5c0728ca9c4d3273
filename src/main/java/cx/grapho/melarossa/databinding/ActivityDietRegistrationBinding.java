package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Binding for activity_diet_registration: the included layout_diet_registration_header and the NavHostFragment container of navigation_diet_registration.
 */
public abstract class ActivityDietRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDietRegistrationHeaderBinding dietRegistrationHeaderContainer;

  protected ActivityDietRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutDietRegistrationHeaderBinding dietRegistrationHeaderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dietRegistrationHeaderContainer = dietRegistrationHeaderContainer;
    setContainedBinding(this.dietRegistrationHeaderContainer);
  }

  @NonNull
  public static ActivityDietRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_diet_registration, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDietRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDietRegistrationBinding>inflateInternal(inflater, R.layout.activity_diet_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDietRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_diet_registration, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDietRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDietRegistrationBinding>inflateInternal(inflater, R.layout.activity_diet_registration, null, false, component);
  }

  public static ActivityDietRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDietRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDietRegistrationBinding)bind(component, view, R.layout.activity_diet_registration);
  }
}
