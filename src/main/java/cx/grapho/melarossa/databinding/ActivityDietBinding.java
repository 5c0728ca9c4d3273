package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import cx.grapho.melarossa.R;

/**
 * Binding for activity_diet: the NavHostFragment container of navigation_diet and the bottom navigation.
 */
public abstract class ActivityDietBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView dietBottomNavigationView;

  protected ActivityDietBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationView dietBottomNavigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dietBottomNavigationView = dietBottomNavigationView;
  }

  @NonNull
  public static ActivityDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_diet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDietBinding>inflateInternal(inflater, R.layout.activity_diet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_diet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDietBinding>inflateInternal(inflater, R.layout.activity_diet, null, false, component);
  }

  public static ActivityDietBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDietBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDietBinding)bind(component, view, R.layout.activity_diet);
  }
}
