/*
 * Holds the ImageView and TextView of the layout_user_menu_item layout and provides static
 * factories that inflate that layout or wrap a view that is already inflated. It declares no
 * bindable variable, so a caller fills the two views directly. Factories without a component
 * argument forward to the deprecated ones with DataBindingUtil's default component.
 */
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

public abstract class LayoutUserMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView userMenuItemImageView;

  @NonNull
  public final TextView userMenuItemTextView;

  /**
   * Only stores the two views the subclass passes in; their order must match the parameter list.
   */
  protected LayoutUserMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView userMenuItemImageView, TextView userMenuItemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userMenuItemImageView = userMenuItemImageView;
    this.userMenuItemTextView = userMenuItemTextView;
  }

  /**
   * With a non-null root, root supplies the layout params, and attachToRoot true also adds the
   * inflated view to it.
   */
  @NonNull
  public static LayoutUserMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserMenuItemBinding>inflateInternal(inflater, R.layout.layout_user_menu_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the view to a container.
   */
  @NonNull
  public static LayoutUserMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserMenuItemBinding>inflateInternal(inflater, R.layout.layout_user_menu_item, null, false, component);
  }

  /**
   * Wraps an existing view, which is expected to be the root of layout_user_menu_item so the cast
   * in the overload below succeeds.
   */
  public static LayoutUserMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind result is cast to this type.
    return (LayoutUserMenuItemBinding)bind(component, view, R.layout.layout_user_menu_item);
  }
}
