/*
 * Holds typed references to the views of the layout_waist_hip_sliders layout and one bindable
 * WaistHipUiItem. The views form a waist group and a hip group, and each group has a container, a
 * top row, a label, a value text view, a HorizontalSlider, and increment and decrement image
 * views. Every static inflate and bind factory resolves to this same layout resource, and falls
 * back to DataBindingUtil's default component when none is given. A subclass implements setData,
 * and getData returns whatever was last stored in mData.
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
import cx.grapho.melarossa.ui.somatotype.uiitems.WaistHipUiItem;
import cx.grapho.melarossa.views.slider.HorizontalSlider;

/**
 * Abstract so that a subclass can fill the view fields from the inflated hierarchy and decide how
 * mData reaches the views.
 */
public abstract class LayoutWaistHipSlidersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView decrementHipButtonImageView;

  @NonNull
  public final ImageView decrementWaistButtonImageView;

  @NonNull
  public final ConstraintLayout hipLayout;

  @NonNull
  public final HorizontalSlider hipSlider;

  @NonNull
  public final TextView hipTextView;

  @NonNull
  public final ConstraintLayout hipTopLayout;

  @NonNull
  public final TextView hipValueTextView;

  @NonNull
  public final ImageView incrementHipButtonImageView;

  @NonNull
  public final ImageView incrementWaistButtonImageView;

  @NonNull
  public final ConstraintLayout waistLayout;

  @NonNull
  public final HorizontalSlider waistSlider;

  @NonNull
  public final TextView waistTextView;

  @NonNull
  public final ConstraintLayout waistTopLayout;

  @NonNull
  public final TextView waistValueTextView;

  @Bindable
  protected WaistHipUiItem mData;

  /**
   * Only stores the views it is given; many parameters share a type, so the order must match
   * exactly or a field points at the wrong view without any compile error.
   */
  protected LayoutWaistHipSlidersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView decrementHipButtonImageView,
      ImageView decrementWaistButtonImageView, ConstraintLayout hipLayout,
      HorizontalSlider hipSlider, TextView hipTextView, ConstraintLayout hipTopLayout,
      TextView hipValueTextView, ImageView incrementHipButtonImageView,
      ImageView incrementWaistButtonImageView, ConstraintLayout waistLayout,
      HorizontalSlider waistSlider, TextView waistTextView, ConstraintLayout waistTopLayout,
      TextView waistValueTextView) {
    // _localFieldCount is the number of observable fields the subclass asks the base class to
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.decrementHipButtonImageView = decrementHipButtonImageView;
    this.decrementWaistButtonImageView = decrementWaistButtonImageView;
    this.hipLayout = hipLayout;
    this.hipSlider = hipSlider;
    this.hipTextView = hipTextView;
    this.hipTopLayout = hipTopLayout;
    this.hipValueTextView = hipValueTextView;
    this.incrementHipButtonImageView = incrementHipButtonImageView;
    this.incrementWaistButtonImageView = incrementWaistButtonImageView;
    this.waistLayout = waistLayout;
    this.waistSlider = waistSlider;
    this.waistTextView = waistTextView;
    this.waistTopLayout = waistTopLayout;
    this.waistValueTextView = waistValueTextView;
  }

  /**
   * Abstract here; what the item drives in the views is decided by the implementing subclass.
   */
  public abstract void setData(@Nullable WaistHipUiItem data);

  @Nullable
  public WaistHipUiItem getData() {
    return mData;
  }

  /**
   * With a non-null root, root supplies the layout params, and attachToRoot true also adds the
   * inflated view to it.
   */
  @NonNull
  public static LayoutWaistHipSlidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload with a parent ends here, and the component is passed through
   * unchanged.
   */
  @NonNull
  @Deprecated
  public static LayoutWaistHipSlidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWaistHipSlidersBinding>inflateInternal(inflater, R.layout.layout_waist_hip_sliders, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must place the view in a container.
   */
  @NonNull
  public static LayoutWaistHipSlidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWaistHipSlidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<LayoutWaistHipSlidersBinding>inflateInternal(inflater, R.layout.layout_waist_hip_sliders, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it is expected to be the root of
   * layout_waist_hip_sliders so the cast below succeeds.
   */
  public static LayoutWaistHipSlidersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWaistHipSlidersBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind result is cast to this type, so a root from another layout cannot yield
    // this binding.
    return (LayoutWaistHipSlidersBinding)bind(component, view, R.layout.layout_waist_hip_sliders);
  }
}
