/*
 * Abstract view binding for the fragment_weight layout. It exposes a header container holding an
 * included diet-header binding, a button for checking weight, and text views for the last check.
 * It also exposes a histogram block made of title, label and description text views, a legend
 * container and a recycler view. All static inflate and bind methods resolve to ViewDataBinding
 * with the fragment_weight layout id. The concrete subclass chosen for that layout supplies the
 * views through the protected constructor, which also links the included binding to this one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import cx.grapho.melarossa.R;

public abstract class FragmentWeightBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDietHeaderBinding dietHeaderContainer;

  @NonNull
  public final MaterialButton doCheckWeightButton;

  @NonNull
  public final TextView effectiveLabelTextView;

  @NonNull
  public final TextView histogramDescriptionTextView;

  @NonNull
  public final ConstraintLayout histogramLegendContainer;

  @NonNull
  public final RecyclerView histogramRecyclerView;

  @NonNull
  public final TextView histogramTitleTextView;

  @NonNull
  public final TextView idealLabelTextView;

  @NonNull
  public final TextView lastCheckDateTextView;

  @NonNull
  public final TextView lastCheckWeightTextView;

  @NonNull
  public final ConstraintLayout weightHeaderConstraintLayout;

  /**
   * The subclass passes views by position, and several arguments share the TextView or
   * ConstraintLayout type, so a wrong order still compiles but binds the wrong views.
   */
  protected FragmentWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDietHeaderBinding dietHeaderContainer, MaterialButton doCheckWeightButton,
      TextView effectiveLabelTextView, TextView histogramDescriptionTextView,
      ConstraintLayout histogramLegendContainer, RecyclerView histogramRecyclerView,
      TextView histogramTitleTextView, TextView idealLabelTextView, TextView lastCheckDateTextView,
      TextView lastCheckWeightTextView, ConstraintLayout weightHeaderConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dietHeaderContainer = dietHeaderContainer;
    // Links the nested diet-header binding to this parent so its rebind requests are routed
    // through this binding; the field must already be assigned because it is what gets passed.
    setContainedBinding(this.dietHeaderContainer);
    this.doCheckWeightButton = doCheckWeightButton;
    this.effectiveLabelTextView = effectiveLabelTextView;
    this.histogramDescriptionTextView = histogramDescriptionTextView;
    this.histogramLegendContainer = histogramLegendContainer;
    this.histogramRecyclerView = histogramRecyclerView;
    this.histogramTitleTextView = histogramTitleTextView;
    this.idealLabelTextView = idealLabelTextView;
    this.lastCheckDateTextView = lastCheckDateTextView;
    this.lastCheckWeightTextView = lastCheckWeightTextView;
    this.weightHeaderConstraintLayout = weightHeaderConstraintLayout;
  }

  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentWeightBinding>inflateInternal(inflater, R.layout.fragment_weight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no container layout parameters and is left
    // unattached.
    return ViewDataBinding.<FragmentWeightBinding>inflateInternal(inflater, R.layout.fragment_weight, null, false, component);
  }

  public static FragmentWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_weight layout for this cast to hold.
    return (FragmentWeightBinding)bind(component, view, R.layout.fragment_weight);
  }
}
