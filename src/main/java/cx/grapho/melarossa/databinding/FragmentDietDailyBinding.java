/*
 * Abstract data-binding holder for the fragment_diet_daily layout. It exposes the header buttons,
 * the day pager, a Lottie loading animation, the header and hint containers, and two nested
 * bindings for included layouts. The constructor registers both nested bindings as contained
 * bindings, so rebind requests from them go through this binding. Instances come from the inflate
 * overloads, which inflate and bind in one step, or from the bind overloads, which wrap an
 * existing root view.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.R;

public abstract class FragmentDietDailyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calendarButtonImageView;

  @NonNull
  public final ViewPager2 dietDailyPager;

  /**
   * Binding of the included diet header layout rather than a view; its own views are reached
   * through this object.
   */
  @NonNull
  public final LayoutDietHeaderBinding dietHeaderContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout hintContainer;

  @NonNull
  public final ImageView leftArrowImageView;

  @NonNull
  public final LottieAnimationView loadingAppleView;

  /**
   * Binding of the included hint layout, contained in this binding like dietHeaderContainer.
   */
  @NonNull
  public final MelarossaHintBinding melarossaHintContainer;

  @NonNull
  public final ImageView reloadButtonImageView;

  @NonNull
  public final ImageView rightArrowImageView;

  @NonNull
  public final ImageView shareButtonImageView;

  /**
   * The views and the two nested bindings are passed in already built from the inflated hierarchy.
   */
  protected FragmentDietDailyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calendarButtonImageView, ViewPager2 dietDailyPager,
      LayoutDietHeaderBinding dietHeaderContainer, ConstraintLayout headerContainer,
      ConstraintLayout hintContainer, ImageView leftArrowImageView,
      LottieAnimationView loadingAppleView, MelarossaHintBinding melarossaHintContainer,
      ImageView reloadButtonImageView, ImageView rightArrowImageView,
      ImageView shareButtonImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarButtonImageView = calendarButtonImageView;
    this.dietDailyPager = dietDailyPager;
    this.dietHeaderContainer = dietHeaderContainer;
    // Registers the header binding with this parent right after it is assigned, so its rebinds are
    // driven by this binding rather than separately.
    setContainedBinding(this.dietHeaderContainer);
    this.headerContainer = headerContainer;
    this.hintContainer = hintContainer;
    this.leftArrowImageView = leftArrowImageView;
    this.loadingAppleView = loadingAppleView;
    this.melarossaHintContainer = melarossaHintContainer;
    // Registers the hint binding with this parent in the same way as the header.
    setContainedBinding(this.melarossaHintContainer);
    this.reloadButtonImageView = reloadButtonImageView;
    this.rightArrowImageView = rightArrowImageView;
    this.shareButtonImageView = shareButtonImageView;
  }

  @NonNull
  public static FragmentDietDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate; the layout id decides which
    // binding class inflateInternal returns.
    return ViewDataBinding.<FragmentDietDailyBinding>inflateInternal(inflater, R.layout.fragment_diet_daily, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDietDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root unattached.
    return ViewDataBinding.<FragmentDietDailyBinding>inflateInternal(inflater, R.layout.fragment_diet_daily, null, false, component);
  }

  @NonNull
  public static FragmentDietDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietDailyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_diet_daily hierarchy for the cast to hold.
    return (FragmentDietDailyBinding)bind(component, view, R.layout.fragment_diet_daily);
  }
}
