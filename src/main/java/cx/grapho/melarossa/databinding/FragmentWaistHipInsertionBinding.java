/*
 * Abstract view binding for the fragment_waist_hip_insertion layout. It holds final references to
 * an image view, a Lottie animation view used as the next button, and the nested binding of the
 * included sliders layout. It also offers static inflate and bind entry points, and each of them
 * ends in ViewDataBinding.inflateInternal or bind with the same layout id. The concrete subclass
 * picked for that layout fills the fields through the protected constructor.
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

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.R;

public abstract class FragmentWaistHipInsertionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView waistHipImageView;

  @NonNull
  public final LayoutWaistHipSlidersBinding waistHipInputsContainer;

  @NonNull
  public final LottieAnimationView waistHipNextButton;

  /**
   * The subclass calls this with views already looked up. The included binding must be assigned to
   * its field before setContainedBinding is given that field, so that rebind requests from the
   * sliders binding are routed through this parent.
   */
  protected FragmentWaistHipInsertionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView waistHipImageView,
      LayoutWaistHipSlidersBinding waistHipInputsContainer,
      LottieAnimationView waistHipNextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.waistHipImageView = waistHipImageView;
    this.waistHipInputsContainer = waistHipInputsContainer;
    setContainedBinding(this.waistHipInputsContainer);
    this.waistHipNextButton = waistHipNextButton;
  }

  @NonNull
  public static FragmentWaistHipInsertionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaistHipInsertionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters and
    // the view is not added to it.
    return ViewDataBinding.<FragmentWaistHipInsertionBinding>inflateInternal(inflater, R.layout.fragment_waist_hip_insertion, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWaistHipInsertionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWaistHipInsertionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentWaistHipInsertionBinding>inflateInternal(inflater, R.layout.fragment_waist_hip_insertion, null, false, component);
  }

  public static FragmentWaistHipInsertionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaistHipInsertionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a view inflated from this layout for the cast to this type to
    // hold.
    return (FragmentWaistHipInsertionBinding)bind(component, view, R.layout.fragment_waist_hip_insertion);
  }
}
