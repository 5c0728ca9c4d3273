/*
 * Holds typed references to the views of the layout_reg_weight_height_target layout and one
 * bindable BaseRegistrationUiItem. The views form three groups (weight, height and target weight),
 * and each group has a container, a top row, a label, a value text view and a HorizontalSlider.
 * Only weight and height also get increment and decrement image views. Every static inflate and
 * bind factory ends in ViewDataBinding.inflateInternal or the inherited bind with this same layout
 * resource, and falls back to DataBindingUtil's default component when none is passed. Subclasses
 * supply setUser, while getUser only returns whatever was last stored in mUser.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.ui.registration.base.uiitems.BaseRegistrationUiItem;
import cx.grapho.melarossa.views.slider.HorizontalSlider;

/**
 * Abstract so that a subclass can fill the view fields from the inflated hierarchy and decide how
 * mUser reaches the views.
 */
public abstract class LayoutRegWeightHeightTargetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView regDecrementHeightButtonImageView;

  @NonNull
  public final ImageView regDecrementWeightButtonImageView;

  @NonNull
  public final ConstraintLayout regHeightLayout;

  @NonNull
  public final HorizontalSlider regHeightSlider;

  @NonNull
  public final TextView regHeightTextView;

  @NonNull
  public final ConstraintLayout regHeightTopLayout;

  @NonNull
  public final TextView regHeightValueTextView;

  @NonNull
  public final ImageView regIncrementHeightButtonImageView;

  @NonNull
  public final ImageView regIncrementWeightButtonImageView;

  @NonNull
  public final ConstraintLayout regTargetWeightLayout;

  @NonNull
  public final HorizontalSlider regTargetWeightSlider;

  @NonNull
  public final TextView regTargetWeightTextView;

  @NonNull
  public final ConstraintLayout regTargetWeightTopLayout;

  @NonNull
  public final TextView regTargetWeightValueTextView;

  @NonNull
  public final ConstraintLayout regWeightLayout;

  @NonNull
  public final HorizontalSlider regWeightSlider;

  @NonNull
  public final TextView regWeightTextView;

  @NonNull
  public final ConstraintLayout regWeightTopLayout;

  @NonNull
  public final TextView regWeightValueTextView;

  /**
   * Read by the subclass when it pushes values into the views; it stays null until setUser is
   * called, so getUser returns null before that.
   */
  @Bindable
  protected BaseRegistrationUiItem mUser;

  /**
   * Only stores the views it is given, in this parameter order. Because many parameters share a
   * type (ImageView, TextView, ConstraintLayout, HorizontalSlider), swapping two arguments still
   * compiles but silently wires the wrong view to a field.
   */
  protected LayoutRegWeightHeightTargetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView regDecrementHeightButtonImageView,
      ImageView regDecrementWeightButtonImageView, ConstraintLayout regHeightLayout,
      HorizontalSlider regHeightSlider, TextView regHeightTextView,
      ConstraintLayout regHeightTopLayout, TextView regHeightValueTextView,
      ImageView regIncrementHeightButtonImageView, ImageView regIncrementWeightButtonImageView,
      ConstraintLayout regTargetWeightLayout, HorizontalSlider regTargetWeightSlider,
      TextView regTargetWeightTextView, ConstraintLayout regTargetWeightTopLayout,
      TextView regTargetWeightValueTextView, ConstraintLayout regWeightLayout,
      HorizontalSlider regWeightSlider, TextView regWeightTextView,
      ConstraintLayout regWeightTopLayout, TextView regWeightValueTextView) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.regDecrementHeightButtonImageView = regDecrementHeightButtonImageView;
    this.regDecrementWeightButtonImageView = regDecrementWeightButtonImageView;
    this.regHeightLayout = regHeightLayout;
    this.regHeightSlider = regHeightSlider;
    this.regHeightTextView = regHeightTextView;
    this.regHeightTopLayout = regHeightTopLayout;
    this.regHeightValueTextView = regHeightValueTextView;
    this.regIncrementHeightButtonImageView = regIncrementHeightButtonImageView;
    this.regIncrementWeightButtonImageView = regIncrementWeightButtonImageView;
    this.regTargetWeightLayout = regTargetWeightLayout;
    this.regTargetWeightSlider = regTargetWeightSlider;
    this.regTargetWeightTextView = regTargetWeightTextView;
    this.regTargetWeightTopLayout = regTargetWeightTopLayout;
    this.regTargetWeightValueTextView = regTargetWeightValueTextView;
    this.regWeightLayout = regWeightLayout;
    this.regWeightSlider = regWeightSlider;
    this.regWeightTextView = regWeightTextView;
    this.regWeightTopLayout = regWeightTopLayout;
    this.regWeightValueTextView = regWeightValueTextView;
  }

  /**
   * Abstract here; the subclass stores the item, marks it dirty and schedules a rebind, so the
   * views update on the next binding pass rather than at once.
   */
  public abstract void setUser(@Nullable BaseRegistrationUiItem user);

  @Nullable
  public BaseRegistrationUiItem getUser() {
    return mUser;
  }

  /**
   * Standard LayoutInflater semantics apply: with a non-null root, root supplies the layout
   * params, and attachToRoot true also adds the inflated view to it.
   */
  @NonNull
  public static LayoutRegWeightHeightTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload with a parent ends here; a null component is passed through
   * unchanged.
   */
  @NonNull
  @Deprecated
  public static LayoutRegWeightHeightTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRegWeightHeightTargetBinding>inflateInternal(inflater, R.layout.layout_reg_weight_height_target, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element gets no layout params from a container and must
   * be added to one by the caller.
   */
  @NonNull
  public static LayoutRegWeightHeightTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRegWeightHeightTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with root null and attachToRoot false.
    return ViewDataBinding.<LayoutRegWeightHeightTargetBinding>inflateInternal(inflater, R.layout.layout_reg_weight_height_target, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the view is expected to be the
   * root of layout_reg_weight_height_target so the cast below succeeds.
   */
  public static LayoutRegWeightHeightTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRegWeightHeightTargetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the inherited bind is cast to this type, so passing a root from a different
    // layout cannot yield this binding.
    return (LayoutRegWeightHeightTargetBinding)bind(component, view, R.layout.layout_reg_weight_height_target);
  }
}
