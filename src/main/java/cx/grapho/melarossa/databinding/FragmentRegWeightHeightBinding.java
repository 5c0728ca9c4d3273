package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.R;

/**
 * Binding for fragment_reg_weight_height. It wraps the included layout_reg_weight_height_target as
 * fragmentR002InputsContainer, with its own view fields besides.
 */
public abstract class FragmentRegWeightHeightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentR002AnimationView;

  @NonNull
  public final LayoutRegWeightHeightTargetBinding fragmentR002InputsContainer;

  @NonNull
  public final LottieAnimationView fragmentR002NextButton;

  /**
   * The child binding has to be passed in already created, because the constructor registers it as
   * contained right away.
   */
  protected FragmentRegWeightHeightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fragmentR002AnimationView,
      LayoutRegWeightHeightTargetBinding fragmentR002InputsContainer,
      LottieAnimationView fragmentR002NextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentR002AnimationView = fragmentR002AnimationView;
    this.fragmentR002InputsContainer = fragmentR002InputsContainer;
    // Registers the included binding as a child of this one, so the child's rebind requests run
    // through this binding.
    setContainedBinding(this.fragmentR002InputsContainer);
    this.fragmentR002NextButton = fragmentR002NextButton;
  }

  @NonNull
  public static FragmentRegWeightHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_reg_weight_height, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentRegWeightHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegWeightHeightBinding>inflateInternal(inflater, R.layout.fragment_reg_weight_height, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegWeightHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_reg_weight_height, null, false, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentRegWeightHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegWeightHeightBinding>inflateInternal(inflater, R.layout.fragment_reg_weight_height, null, false, component);
  }

  /**
   * The view must be the root of a fragment_reg_weight_height layout.
   */
  public static FragmentRegWeightHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentRegWeightHeightBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRegWeightHeightBinding)bind(component, view, R.layout.fragment_reg_weight_height);
  }
}
