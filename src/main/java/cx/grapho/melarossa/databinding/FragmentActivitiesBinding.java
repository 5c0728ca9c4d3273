/*
 * Declares the data-binding type for the activities screen, exposing thirteen views. They are a
 * title, a scrolling content area with daily and weekly sections that each hold a label and a
 * RecyclerView, a bottom picture, a Lottie animation view named nextButton, and a down-arrow
 * container. Instances come from the inflate and bind overloads, which resolve the
 * fragment_activities layout to a concrete subclass through the data binding library. Overloads
 * without a component forward DataBindingUtil's default component.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.R;

public abstract class FragmentActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomImageViewContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final RecyclerView dailyActivitiesView;

  @NonNull
  public final TextView dailyLabel;

  @NonNull
  public final ConstraintLayout dailyLayout;

  @NonNull
  public final ConstraintLayout downArrowContainer;

  @NonNull
  public final ImageView mainPictureView;

  /**
   * This field is typed as LottieAnimationView rather than a button class, so callers use the
   * Lottie API on it.
   */
  @NonNull
  public final LottieAnimationView nextButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout weekLayout;

  @NonNull
  public final RecyclerView weeklyActivitiesView;

  @NonNull
  public final TextView weeklyLabel;

  /**
   * The view parameters are in alphabetical order of field name, not layout order. A subclass must
   * pass its views in exactly this sequence, or fields will receive the wrong views or fail their
   * casts.
   */
  protected FragmentActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomImageViewContainer, ConstraintLayout contentContainer,
      NestedScrollView contentScrollView, RecyclerView dailyActivitiesView, TextView dailyLabel,
      ConstraintLayout dailyLayout, ConstraintLayout downArrowContainer, ImageView mainPictureView,
      LottieAnimationView nextButton, TextView titleView, ConstraintLayout weekLayout,
      RecyclerView weeklyActivitiesView, TextView weeklyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImageViewContainer = bottomImageViewContainer;
    this.contentContainer = contentContainer;
    this.contentScrollView = contentScrollView;
    this.dailyActivitiesView = dailyActivitiesView;
    this.dailyLabel = dailyLabel;
    this.dailyLayout = dailyLayout;
    this.downArrowContainer = downArrowContainer;
    this.mainPictureView = mainPictureView;
    this.nextButton = nextButton;
    this.titleView = titleView;
    this.weekLayout = weekLayout;
    this.weeklyActivitiesView = weeklyActivitiesView;
    this.weeklyLabel = weeklyLabel;
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as DataBindingUtil's default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_activities and, when attachToRoot is true, adds it to
    // root. It returns the concrete subclass typed as this class.
    return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters on the layout's root are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentActivitiesBinding>inflateInternal(inflater, R.layout.fragment_activities, null, false, component);
  }

  @NonNull
  public static FragmentActivitiesBinding bind(@NonNull View view) {
    // Forwards to the deprecated bind with the default component, in the same way as the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id on an existing view.
    // The cast narrows the result.
    return (FragmentActivitiesBinding)bind(component, view, R.layout.fragment_activities);
  }
}
