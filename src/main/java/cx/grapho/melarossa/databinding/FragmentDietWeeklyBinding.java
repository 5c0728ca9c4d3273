/*
 * Holds the four views of fragment_diet_weekly: a back button, a ViewPager2 and a left and a right
 * arrow image. Callers get an instance only through the static methods. inflate builds a new tree
 * and bind wraps an existing root. Each short overload adds DataBindingUtil's default component
 * and forwards to a deprecated overload. That overload passes R.layout.fragment_diet_weekly to
 * ViewDataBinding, and the returned object is cast or typed to this class.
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
import androidx.viewpager2.widget.ViewPager2;

import cx.grapho.melarossa.R;

/**
 * Binding for R.layout.fragment_diet_weekly. It has no variables and holds only view references.
 */
public abstract class FragmentDietWeeklyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dietWeeklyBackButton;

  @NonNull
  public final ViewPager2 dietWeeklyPager;

  @NonNull
  public final ImageView leftArrowImageView;

  @NonNull
  public final ImageView rightArrowImageView;

  /**
   * Only stores the views it receives; the superclass takes the component, the root and the count
   * of local fields.
   */
  protected FragmentDietWeeklyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dietWeeklyBackButton, ViewPager2 dietWeeklyPager, ImageView leftArrowImageView,
      ImageView rightArrowImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dietWeeklyBackButton = dietWeeklyBackButton;
    this.dietWeeklyPager = dietWeeklyPager;
    this.leftArrowImageView = leftArrowImageView;
    this.rightArrowImageView = rightArrowImageView;
  }

  @NonNull
  public static FragmentDietWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated tree is added
    // to root, so root must be non-null in that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDietWeeklyBinding>inflateInternal(inflater, R.layout.fragment_diet_weekly, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDietWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until it is added.
    return ViewDataBinding.<FragmentDietWeeklyBinding>inflateInternal(inflater, R.layout.fragment_diet_weekly, null, false, component);
  }

  @NonNull
  public static FragmentDietWeeklyBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, such as a fragment's root, instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietWeeklyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_diet_weekly for the cast to hold.
    return (FragmentDietWeeklyBinding)bind(component, view, R.layout.fragment_diet_weekly);
  }
}
