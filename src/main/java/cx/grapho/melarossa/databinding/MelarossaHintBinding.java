/*
 * Declares the six views of the hint layout as public final fields, filled only through the
 * protected constructor that a concrete subclass calls. Static entry points either inflate
 * R.layout.melarossa_hint or attach to an already inflated view, and return the binding. Overloads
 * without a component argument substitute DataBindingUtil's default component. The inflate
 * variants end in inflateInternal and the bind variants in ViewDataBinding.bind, always with the
 * same layout id.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

@SuppressWarnings("unchecked")
public abstract class MelarossaHintBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout closeButtonContainer;
  @NonNull
  public final ImageView hintCloseImageView;
  @NonNull
  public final ImageView hintIconImageView;
  @NonNull
  public final TextView hintTextView;
  @NonNull
  public final ConstraintLayout iconContainer;
  @NonNull
  public final ConstraintLayout textContainer;
  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable fields. The views
   * must be passed in this parameter order, since each is stored by position.
   */
  protected MelarossaHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout closeButtonContainer, ImageView hintCloseImageView, ImageView hintIconImageView,
      TextView hintTextView, ConstraintLayout iconContainer, ConstraintLayout textContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButtonContainer = closeButtonContainer;
    this.hintCloseImageView = hintCloseImageView;
    this.hintIconImageView = hintIconImageView;
    this.hintTextView = hintTextView;
    this.iconContainer = iconContainer;
    this.textContainer = textContainer;
  }

  @NonNull
  public static MelarossaHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root lets the inflater apply that parent's layout params even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MelarossaHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object and passed straight through as the binding component.
    return ViewDataBinding.<MelarossaHintBinding>inflateInternal(inflater, R.layout.melarossa_hint, root, attachToRoot, component);
  }

  @NonNull
  public static MelarossaHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MelarossaHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached and no
    // parent layout params are applied.
    return ViewDataBinding.<MelarossaHintBinding>inflateInternal(inflater, R.layout.melarossa_hint, null, false, component);
  }

  public static MelarossaHintBinding bind(@NonNull View view) {
    // The view must be the root of a melarossa_hint layout; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MelarossaHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to MelarossaHintBinding, so it must be one produced for
    // R.layout.melarossa_hint.
    return (MelarossaHintBinding)bind(component, view, R.layout.melarossa_hint);
  }
}
