/*
 * Holds the back and info ImageViews of the layout_user_registration_header layout and provides
 * static factories that inflate that layout or wrap an inflated view. It has no bindable variable;
 * a caller such as a screen attaches click handling to the two buttons itself. Factories without a
 * component argument pass DataBindingUtil's default component on to the deprecated overloads,
 * which do the actual inflate or bind.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public abstract class LayoutUserRegistrationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userRegistrationBackButton;

  @NonNull
  public final ImageView userRegistrationInfoButton;

  /**
   * Stores the two buttons in the order the subclass passes them; both are ImageView, so swapping
   * them compiles but exchanges back and info.
   */
  protected LayoutUserRegistrationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView userRegistrationBackButton,
      ImageView userRegistrationInfoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userRegistrationBackButton = userRegistrationBackButton;
    this.userRegistrationInfoButton = userRegistrationInfoButton;
  }

  /**
   * With a non-null root, root supplies the layout params, and attachToRoot true also adds the
   * inflated header to it.
   */
  @NonNull
  public static LayoutUserRegistrationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserRegistrationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserRegistrationHeaderBinding>inflateInternal(inflater, R.layout.layout_user_registration_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the header has no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static LayoutUserRegistrationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserRegistrationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserRegistrationHeaderBinding>inflateInternal(inflater, R.layout.layout_user_registration_header, null, false, component);
  }

  /**
   * Wraps an existing view, which is expected to be the root of layout_user_registration_header so
   * the cast below succeeds.
   */
  public static LayoutUserRegistrationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserRegistrationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind result is cast to this type.
    return (LayoutUserRegistrationHeaderBinding)bind(component, view, R.layout.layout_user_registration_header);
  }
}
