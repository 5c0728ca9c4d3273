/*
 * Declares typed references to the views of the edit-password screen, including password fields
 * with eye icons, header and title areas, and social login controls. The concrete binding object
 * is created through the ViewDataBinding helpers using R.layout.fragment_edit_password, and each
 * view is passed to the constructor and stored in a final field. The overloads without a component
 * argument delegate to the ones that take one, passing DataBindingUtil's default component.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.login.widget.LoginButton;

import cx.grapho.melarossa.R;

/**
 * No bindable variable or setter is declared here, so the fields are only view references for the
 * caller to work with.
 */
public abstract class FragmentEditPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appleAccess;

  @NonNull
  public final TextView appleDisconnectText;

  @NonNull
  public final TextView appleText;

  @NonNull
  public final EditText confirmPasswordInputField;

  @NonNull
  public final TextView confirmPasswordTextView;

  @NonNull
  public final ImageView currentPasswordEyeImageView;

  @NonNull
  public final EditText currentPasswordInputField;

  @NonNull
  public final ConstraintLayout currentPasswordLayout;

  @NonNull
  public final TextView currentPasswordTextView;

  @NonNull
  public final ImageView editPasswordBackButton;

  /**
   * The next button is an animation view, not a plain button.
   */
  @NonNull
  public final LottieAnimationView editPasswordNextButton;

  @NonNull
  public final TextView editPasswordTextView;

  /**
   * The social login button comes from a login library widget, and fbLoginImage is a separate
   * ImageView beside it.
   */
  @NonNull
  public final LoginButton facebookButton;

  @NonNull
  public final ConstraintLayout fbAccess;

  @NonNull
  public final TextView fbDisconnectText;

  @NonNull
  public final ImageView fbLoginImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout inputFieldsLayout;

  @NonNull
  public final ImageView newPasswordEyeImageView;

  @NonNull
  public final EditText newPasswordInputField;

  @NonNull
  public final ConstraintLayout newPasswordLayout;

  @NonNull
  public final TextView newPasswordTextView;

  @NonNull
  public final TextView social;

  @NonNull
  public final TextView textFb;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ConstraintLayout titleSocial;

  /**
   * Called by the concrete binding with the views it resolved from the layout; the constructor
   * only assigns them, in parameter order, to the matching fields.
   */
  protected FragmentEditPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout appleAccess, TextView appleDisconnectText,
      TextView appleText, EditText confirmPasswordInputField, TextView confirmPasswordTextView,
      ImageView currentPasswordEyeImageView, EditText currentPasswordInputField,
      ConstraintLayout currentPasswordLayout, TextView currentPasswordTextView,
      ImageView editPasswordBackButton, LottieAnimationView editPasswordNextButton,
      TextView editPasswordTextView, LoginButton facebookButton, ConstraintLayout fbAccess,
      TextView fbDisconnectText, ImageView fbLoginImage, ConstraintLayout headerLayout,
      ConstraintLayout inputFieldsLayout, ImageView newPasswordEyeImageView,
      EditText newPasswordInputField, ConstraintLayout newPasswordLayout,
      TextView newPasswordTextView, TextView social, TextView textFb,
      ConstraintLayout titleLayout, ConstraintLayout titleSocial) {
    // The base class receives the component, root and local field count before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appleAccess = appleAccess;
    this.appleDisconnectText = appleDisconnectText;
    this.appleText = appleText;
    this.confirmPasswordInputField = confirmPasswordInputField;
    this.confirmPasswordTextView = confirmPasswordTextView;
    this.currentPasswordEyeImageView = currentPasswordEyeImageView;
    this.currentPasswordInputField = currentPasswordInputField;
    this.currentPasswordLayout = currentPasswordLayout;
    this.currentPasswordTextView = currentPasswordTextView;
    this.editPasswordBackButton = editPasswordBackButton;
    this.editPasswordNextButton = editPasswordNextButton;
    this.editPasswordTextView = editPasswordTextView;
    this.facebookButton = facebookButton;
    this.fbAccess = fbAccess;
    this.fbDisconnectText = fbDisconnectText;
    this.fbLoginImage = fbLoginImage;
    this.headerLayout = headerLayout;
    this.inputFieldsLayout = inputFieldsLayout;
    this.newPasswordEyeImageView = newPasswordEyeImageView;
    this.newPasswordInputField = newPasswordInputField;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordTextView = newPasswordTextView;
    this.social = social;
    this.textFb = textFb;
    this.titleLayout = titleLayout;
    this.titleSocial = titleSocial;
  }

  /**
   * Three-argument form that supplies the default component to the four-argument overload.
   */
  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id given here decides which layout inflateInternal builds and casts to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPasswordBinding>inflateInternal(inflater, R.layout.fragment_edit_password, root, attachToRoot, component);
  }

  /**
   * Parentless form; delegates with the default component.
   */
  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false gives back a root that belongs to no view group.
   */
  @Deprecated
  @NonNull
  public static FragmentEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPasswordBinding>inflateInternal(inflater, R.layout.fragment_edit_password, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static FragmentEditPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view was inflated from R.layout.fragment_edit_password.
   */
  @Deprecated
  public static FragmentEditPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditPasswordBinding)bind(component, view, R.layout.fragment_edit_password);
  }
}
