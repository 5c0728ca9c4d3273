/*
 * Gives code typed access to the three views of the daily_activity_item layout: two labels and a
 * HorizontalSlider. Two inflate overloads build a new view tree, and two bind overloads wrap a
 * tree that already exists. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated twin. That twin hands the layout id to ViewDataBinding,
 * which returns a concrete subclass, so callers hold the abstract type and never call the
 * constructor.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.views.slider.HorizontalSlider;
import cx.grapho.melarossa.R;

/**
 * Binding for R.layout.daily_activity_item, one row of DailyAdapter. It has no variables and
 * holds only view references.
 */
public abstract class DailyActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityLabel;

  @NonNull
  public final HorizontalSlider slider;

  @NonNull
  public final TextView valueLabel;

  /**
   * Protected, so instances come only from the subclass that ViewDataBinding creates. The three
   * views arrive already looked up under _root, and this constructor only stores them.
   */
  protected DailyActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityLabel, HorizontalSlider slider, TextView valueLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLabel = activityLabel;
    this.slider = slider;
    this.valueLabel = valueLabel;
  }

  @NonNull
  public static DailyActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call and the deprecated overload act the same when no
    // component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DailyActivityItemBinding>inflateInternal(inflater, R.layout.daily_activity_item, root, attachToRoot, component);
  }

  @NonNull
  public static DailyActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached tree with no parent layout params; the
    // caller must add the root to a container itself.
    return ViewDataBinding.<DailyActivityItemBinding>inflateInternal(inflater, R.layout.daily_activity_item, null, false, component);
  }

  @NonNull
  public static DailyActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DailyActivityItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of daily_activity_item for the cast to hold.
    return (DailyActivityItemBinding)bind(component, view, R.layout.daily_activity_item);
  }
}
