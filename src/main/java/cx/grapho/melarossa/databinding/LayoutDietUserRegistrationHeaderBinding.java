package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.R;

/**
 * Binding for layout_diet_user_registration_header: the header of the user-and-diet registration: back button, step bullets and info button.
 */
public abstract class LayoutDietUserRegistrationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userRegistrationBackButton;

  @NonNull
  public final ImageView userRegistrationInfoButton;

  @NonNull
  public final LottieAnimationView userDietRegistrationBulletView;

  protected LayoutDietUserRegistrationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView userRegistrationBackButton, ImageView userRegistrationInfoButton, LottieAnimationView userDietRegistrationBulletView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userRegistrationBackButton = userRegistrationBackButton;
    this.userRegistrationInfoButton = userRegistrationInfoButton;
    this.userDietRegistrationBulletView = userDietRegistrationBulletView;
  }

  @NonNull
  public static LayoutDietUserRegistrationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_diet_user_registration_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDietUserRegistrationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDietUserRegistrationHeaderBinding>inflateInternal(inflater, R.layout.layout_diet_user_registration_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDietUserRegistrationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_diet_user_registration_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutDietUserRegistrationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDietUserRegistrationHeaderBinding>inflateInternal(inflater, R.layout.layout_diet_user_registration_header, null, false, component);
  }

  public static LayoutDietUserRegistrationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutDietUserRegistrationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDietUserRegistrationHeaderBinding)bind(component, view, R.layout.layout_diet_user_registration_header);
  }
}
