/*
 * Gives typed access to every view of the R.layout.fragment_reg_user_data registration layout and
 * holds the bindable user item shown in it. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. When no
 * component is passed, DataBindingUtil's default component is used. The instance that comes back
 * is a concrete subclass such as FragmentRegUserDataBindingImpl, which fills the view fields
 * through the protected constructor and implements setUser. getUser just reads back the value that
 * setUser stored.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.widget.LoginButton;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.ui.registration.user.uiitems.UserRegUiItem;

/**
 * Abstract, so a subclass carries the code that pushes user data into the views. Every view field
 * is public final and is set once in the constructor, so it keeps pointing at the same view for
 * the life of the binding.
 */
public abstract class FragmentRegUserDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView conditionTextView;

  @NonNull
  public final ImageView confirmPasswordEyeImageView;

  @NonNull
  public final EditText confirmPasswordInputField;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final ConstraintLayout confirmPasswordLayout;

  @NonNull
  public final ConstraintLayout countryLayout;

  @NonNull
  public final Spinner countrySelectSpinner;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final EditText emailInputField;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final ConstraintLayout fbLayout;

  @NonNull
  public final TextView fbLoginLabel;

  @NonNull
  public final ImageView fbRegisterImageView;

  @NonNull
  public final EditText firstNameInputField;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final ConstraintLayout firstNameLayout;

  @NonNull
  public final EditText lastNameInputField;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final ConstraintLayout lastNameLayout;

  /**
   * A Lottie animation view acts as the forward control instead of a plain Button, so click
   * handling is attached to it by outside code.
   */
  @NonNull
  public final LottieAnimationView nextButton;

  @NonNull
  public final ImageView passwordEyeImageView;

  @NonNull
  public final EditText passwordInputField;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final CheckBox privacy1CheckBox;

  @NonNull
  public final CheckBox privacy2CheckBox;

  @NonNull
  public final CheckBox privacy3CheckBox;

  @NonNull
  public final ConstraintLayout privacyAndConditionLayout;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final TextView provinceLabel;

  /**
   * The Facebook SDK LoginButton, exposed so the hosting screen can register its login callbacks
   * on it.
   */
  @NonNull
  public final LoginButton r003RegisterWithFbButton;

  @NonNull
  public final ConstraintLayout registrationLayout;

  @NonNull
  public final TextView signupLabel;

  @NonNull
  public final ConstraintLayout stateLayout;

  @NonNull
  public final Spinner stateSelectSpinner;

  @NonNull
  public final CheckBox termConditionCheckbox;

  @Bindable
  protected UserRegUiItem mUser;

  /**
   * Views arrive in the same order as the field declarations and are copied straight into them.
   * Many parameters share a type, so swapping two TextViews or ConstraintLayouts would still
   * compile but wire the wrong view. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields this binding watches.
   */
  protected FragmentRegUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView conditionTextView, ImageView confirmPasswordEyeImageView,
      EditText confirmPasswordInputField, TextView confirmPasswordLabel,
      ConstraintLayout confirmPasswordLayout, ConstraintLayout countryLayout,
      Spinner countrySelectSpinner, TextView couponLabel, EditText emailInputField,
      TextView emailLabel, ConstraintLayout emailLayout, ConstraintLayout fbLayout,
      TextView fbLoginLabel, ImageView fbRegisterImageView, EditText firstNameInputField,
      TextView firstNameLabel, ConstraintLayout firstNameLayout, EditText lastNameInputField,
      TextView lastNameLabel, ConstraintLayout lastNameLayout, LottieAnimationView nextButton,
      ImageView passwordEyeImageView, EditText passwordInputField, TextView passwordLabel,
      ConstraintLayout passwordLayout, CheckBox privacy1CheckBox, CheckBox privacy2CheckBox,
      CheckBox privacy3CheckBox, ConstraintLayout privacyAndConditionLayout,
      TextView privacyTextView, TextView provinceLabel, LoginButton r003RegisterWithFbButton,
      ConstraintLayout registrationLayout, TextView signupLabel, ConstraintLayout stateLayout,
      Spinner stateSelectSpinner, CheckBox termConditionCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conditionTextView = conditionTextView;
    this.confirmPasswordEyeImageView = confirmPasswordEyeImageView;
    this.confirmPasswordInputField = confirmPasswordInputField;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.countryLayout = countryLayout;
    this.countrySelectSpinner = countrySelectSpinner;
    this.couponLabel = couponLabel;
    this.emailInputField = emailInputField;
    this.emailLabel = emailLabel;
    this.emailLayout = emailLayout;
    this.fbLayout = fbLayout;
    this.fbLoginLabel = fbLoginLabel;
    this.fbRegisterImageView = fbRegisterImageView;
    this.firstNameInputField = firstNameInputField;
    this.firstNameLabel = firstNameLabel;
    this.firstNameLayout = firstNameLayout;
    this.lastNameInputField = lastNameInputField;
    this.lastNameLabel = lastNameLabel;
    this.lastNameLayout = lastNameLayout;
    this.nextButton = nextButton;
    this.passwordEyeImageView = passwordEyeImageView;
    this.passwordInputField = passwordInputField;
    this.passwordLabel = passwordLabel;
    this.passwordLayout = passwordLayout;
    this.privacy1CheckBox = privacy1CheckBox;
    this.privacy2CheckBox = privacy2CheckBox;
    this.privacy3CheckBox = privacy3CheckBox;
    this.privacyAndConditionLayout = privacyAndConditionLayout;
    this.privacyTextView = privacyTextView;
    this.provinceLabel = provinceLabel;
    this.r003RegisterWithFbButton = r003RegisterWithFbButton;
    this.registrationLayout = registrationLayout;
    this.signupLabel = signupLabel;
    this.stateLayout = stateLayout;
    this.stateSelectSpinner = stateSelectSpinner;
    this.termConditionCheckbox = termConditionCheckbox;
  }

  /**
   * Implementations must both store the item in mUser and schedule a rebind; storing alone would
   * leave the views unchanged.
   */
  public abstract void setUser(@Nullable UserRegUiItem user);

  /**
   * Returns null until setUser has been called with a non-null item. Reading it triggers no
   * binding work.
   */
  @Nullable
  public UserRegUiItem getUser() {
    return mUser;
  }

  /**
   * Uses the default binding component so callers don't need their own.
   */
  @NonNull
  public static FragmentRegUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_reg_user_data, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentRegUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is built. The type argument only fixes the static return
    // type, which is why the unchecked warning is suppressed.
    return ViewDataBinding.<FragmentRegUserDataBinding>inflateInternal(inflater, R.layout.fragment_reg_user_data, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static FragmentRegUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_reg_user_data, null, false, component)
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentRegUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentRegUserDataBinding>inflateInternal(inflater, R.layout.fragment_reg_user_data, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentRegUserDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentRegUserDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and narrows the result to
    // this type.
    return (FragmentRegUserDataBinding)bind(component, view, R.layout.fragment_reg_user_data);
  }
}
