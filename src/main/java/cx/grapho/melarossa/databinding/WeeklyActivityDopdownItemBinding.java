/*
 * Declares the six views of the weekly activity dropdown item — two labels, a spinner, a label
 * container, a slider and a value label — as public final fields. They are filled only through the
 * protected constructor that a concrete subclass calls. The static inflate overloads inflate
 * R.layout.weekly_activity_dopdown_item and the bind overloads attach to an existing view of that
 * layout. Variants without a component argument use DataBindingUtil's default component.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.views.slider.HorizontalSlider;

@SuppressWarnings("unchecked")
public abstract class WeeklyActivityDopdownItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityLabel;
  @NonNull
  public final Spinner dropDownList;
  @NonNull
  public final ConstraintLayout labelsLayout;
  @NonNull
  public final HorizontalSlider slider;
  @NonNull
  public final TextView timeLabel;
  @NonNull
  public final TextView valueLabel;
  /**
   * Views are stored by parameter position, so a subclass must pass them in exactly this order.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields.
   */
  protected WeeklyActivityDopdownItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activityLabel, Spinner dropDownList,
      ConstraintLayout labelsLayout, HorizontalSlider slider, TextView timeLabel,
      TextView valueLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLabel = activityLabel;
    this.dropDownList = dropDownList;
    this.labelsLayout = labelsLayout;
    this.slider = slider;
    this.timeLabel = timeLabel;
    this.valueLabel = valueLabel;
  }

  @NonNull
  public static WeeklyActivityDopdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated view even when attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyActivityDopdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Object component is passed through unchanged as the binding component.
    return ViewDataBinding.<WeeklyActivityDopdownItemBinding>inflateInternal(inflater, R.layout.weekly_activity_dopdown_item, root, attachToRoot, component);
  }

  @NonNull
  public static WeeklyActivityDopdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WeeklyActivityDopdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view unattached and without parent layout
    // params.
    return ViewDataBinding.<WeeklyActivityDopdownItemBinding>inflateInternal(inflater, R.layout.weekly_activity_dopdown_item, null, false, component);
  }

  public static WeeklyActivityDopdownItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeeklyActivityDopdownItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires that the view's existing or new binding was built for
    // R.layout.weekly_activity_dopdown_item.
    return (WeeklyActivityDopdownItemBinding)bind(component, view, R.layout.weekly_activity_dopdown_item);
  }
}
