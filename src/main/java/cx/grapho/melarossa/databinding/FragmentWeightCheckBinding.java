/*
 * Abstract view binding for the fragment_weight_check layout. It exposes header, info panel, value
 * and action views as final fields, plus one bindable data item of type WeightCheckExtraUiItem.
 * Views arrive through the protected constructor, while the data item is handed over through the
 * abstract setData that the concrete subclass implements. getData only reads mData, which starts
 * as null because it has no initializer. All static inflate and bind methods resolve to
 * ViewDataBinding with the fragment_weight_check layout id.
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

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.ui.diet.uiitems.WeightCheckExtraUiItem;
import cx.grapho.melarossa.views.slider.HorizontalSlider;

public abstract class FragmentWeightCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateCheckTextView;

  @NonNull
  public final TextView kgCheckTextView;

  @NonNull
  public final TextView todayCheckTextView;

  @NonNull
  public final ConstraintLayout weightCheckActionContainer;

  @NonNull
  public final LottieAnimationView weightCheckAnimation;

  @NonNull
  public final ImageView weightCheckBackButton;

  @NonNull
  public final LottieAnimationView weightCheckConfirmButton;

  @NonNull
  public final TextView weightCheckDateTextView;

  @NonNull
  public final ImageView weightCheckDecreaseImageView;

  @NonNull
  public final ConstraintLayout weightCheckHeaderConstraintLayout;

  @NonNull
  public final ImageView weightCheckIncreaseImageView;

  @NonNull
  public final ImageView weightCheckInfoButton;

  @NonNull
  public final ConstraintLayout weightCheckInfoContainer;

  @NonNull
  public final TextView weightCheckInfoTextView;

  @NonNull
  public final HorizontalSlider weightCheckSlider;

  @NonNull
  public final TextView weightCheckTitleTextView;

  @NonNull
  public final ConstraintLayout weightValueContainer;

  @Bindable
  protected WeightCheckExtraUiItem mData;

  /**
   * Each view argument is stored as given, in parameter order. This base constructor neither
   * observes any field nor touches mData, so the data item stays null until something sets it.
   */
  protected FragmentWeightCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateCheckTextView, TextView kgCheckTextView, TextView todayCheckTextView,
      ConstraintLayout weightCheckActionContainer, LottieAnimationView weightCheckAnimation,
      ImageView weightCheckBackButton, LottieAnimationView weightCheckConfirmButton,
      TextView weightCheckDateTextView, ImageView weightCheckDecreaseImageView,
      ConstraintLayout weightCheckHeaderConstraintLayout, ImageView weightCheckIncreaseImageView,
      ImageView weightCheckInfoButton, ConstraintLayout weightCheckInfoContainer,
      TextView weightCheckInfoTextView, HorizontalSlider weightCheckSlider,
      TextView weightCheckTitleTextView, ConstraintLayout weightValueContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateCheckTextView = dateCheckTextView;
    this.kgCheckTextView = kgCheckTextView;
    this.todayCheckTextView = todayCheckTextView;
    this.weightCheckActionContainer = weightCheckActionContainer;
    this.weightCheckAnimation = weightCheckAnimation;
    this.weightCheckBackButton = weightCheckBackButton;
    this.weightCheckConfirmButton = weightCheckConfirmButton;
    this.weightCheckDateTextView = weightCheckDateTextView;
    this.weightCheckDecreaseImageView = weightCheckDecreaseImageView;
    this.weightCheckHeaderConstraintLayout = weightCheckHeaderConstraintLayout;
    this.weightCheckIncreaseImageView = weightCheckIncreaseImageView;
    this.weightCheckInfoButton = weightCheckInfoButton;
    this.weightCheckInfoContainer = weightCheckInfoContainer;
    this.weightCheckInfoTextView = weightCheckInfoTextView;
    this.weightCheckSlider = weightCheckSlider;
    this.weightCheckTitleTextView = weightCheckTitleTextView;
    this.weightValueContainer = weightValueContainer;
  }

  /**
   * The concrete subclass decides how the item is stored and when views refresh; the annotation
   * allows passing null.
   */
  public abstract void setData(@Nullable WeightCheckExtraUiItem data);

  @Nullable
  public WeightCheckExtraUiItem getData() {
    return mData;
  }

  @NonNull
  public static FragmentWeightCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentWeightCheckBinding>inflateInternal(inflater, R.layout.fragment_weight_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeightCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is left for the caller to
    // attach.
    return ViewDataBinding.<FragmentWeightCheckBinding>inflateInternal(inflater, R.layout.fragment_weight_check, null, false, component);
  }

  public static FragmentWeightCheckBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without a component argument do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeightCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated fragment_weight_check layout.
    return (FragmentWeightCheckBinding)bind(component, view, R.layout.fragment_weight_check);
  }
}
