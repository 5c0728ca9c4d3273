/*
 * Declares the five views of the weekly activity item — activity label, labels container, slider,
 * time label and value label — as public final fields. They are set only through the protected
 * constructor. The static inflate overloads inflate R.layout.weekly_activity_item and the bind
 * overloads attach to an existing view of that layout. Variants without a component argument use
 * DataBindingUtil's default component.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.views.slider.HorizontalSlider;

@SuppressWarnings("unchecked")
public abstract class WeeklyActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityLabel;
  @NonNull
  public final ConstraintLayout labelsLayout;
  @NonNull
  public final HorizontalSlider slider;
  @NonNull
  public final TextView timeLabel;
  @NonNull
  public final TextView valueLabel;
  /**
   * Each view is stored by position, so callers must pass them in this order. _localFieldCount
   * goes to ViewDataBinding as the number of observable fields.
   */
  protected WeeklyActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityLabel, ConstraintLayout labelsLayout, HorizontalSlider slider,
      TextView timeLabel, TextView valueLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLabel = activityLabel;
    this.labelsLayout = labelsLayout;
    this.slider = slider;
    this.timeLabel = timeLabel;
    this.valueLabel = valueLabel;
  }

  @NonNull
  public static WeeklyActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends its layout params to the inflated view even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component is forwarded unchanged as the binding component.
    return ViewDataBinding.<WeeklyActivityItemBinding>inflateInternal(inflater, R.layout.weekly_activity_item, root, attachToRoot, component);
  }

  @NonNull
  public static WeeklyActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is returned unattached.
    return ViewDataBinding.<WeeklyActivityItemBinding>inflateInternal(inflater, R.layout.weekly_activity_item, null, false, component);
  }

  public static WeeklyActivityItemBinding bind(@NonNull View view) {
    // The view must be the root of a weekly_activity_item layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyActivityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the binding returned for this view to be a WeeklyActivityItemBinding built
    // for R.layout.weekly_activity_item.
    return (WeeklyActivityItemBinding)bind(component, view, R.layout.weekly_activity_item);
  }
}
