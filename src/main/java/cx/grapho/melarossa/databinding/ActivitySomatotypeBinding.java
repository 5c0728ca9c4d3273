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
 * Binding for activity_somatotype: the somatotype header (back button and title) over the NavHostFragment container of navigation_somatotype.
 */
public abstract class ActivitySomatotypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView somatotypeBackButton;

  @NonNull
  public final TextView somatotypeTitleTextView;

  protected ActivitySomatotypeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView somatotypeBackButton, TextView somatotypeTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.somatotypeBackButton = somatotypeBackButton;
    this.somatotypeTitleTextView = somatotypeTitleTextView;
  }

  @NonNull
  public static ActivitySomatotypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_somatotype, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySomatotypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySomatotypeBinding>inflateInternal(inflater, R.layout.activity_somatotype, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySomatotypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_somatotype, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySomatotypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySomatotypeBinding>inflateInternal(inflater, R.layout.activity_somatotype, null, false, component);
  }

  public static ActivitySomatotypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySomatotypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySomatotypeBinding)bind(component, view, R.layout.activity_somatotype);
  }
}
