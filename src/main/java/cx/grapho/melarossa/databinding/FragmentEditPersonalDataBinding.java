/*
 * Declares the view fields and the user variable for the edit-personal-data layout, plus static
 * factories that inflate or bind that layout. Each public view field is final and set once from
 * the constructor, which a concrete subclass calls with the views it found. setUser is abstract so
 * the subclass can store the item, mark its state dirty and request a rebind, while getUser
 * returns the stored mUser. The inflate and bind overloads without a component fetch the default
 * component from DataBindingUtil and forward to the deprecated overloads, which pass
 * R.layout.fragment_edit_personal_data to the ViewDataBinding helpers.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.ui.profile.uiitems.UserDataUiItem;

/**
 * Subclasses must supply every view in constructor order and implement setUser.
 */
public abstract class FragmentEditPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout deleteUserContainer;

  @NonNull
  public final TextView deleteUserTextView;

  @NonNull
  public final ImageView editDataBackButton;

  @NonNull
  public final ConstraintLayout editDataCountryContainer;

  @NonNull
  public final Spinner editDataCountrySpinner;

  @NonNull
  public final TextView editDataCountryTextView;

  @NonNull
  public final ConstraintLayout editDataEmailContainer;

  @NonNull
  public final EditText editDataEmailEditText;

  @NonNull
  public final TextView editDataEmailTextView;

  @NonNull
  public final ConstraintLayout editDataHeaderContainerConstraintLayout;

  @NonNull
  public final ConstraintLayout editDataInputsContainer;

  @NonNull
  public final ConstraintLayout editDataLastNameContainer;

  @NonNull
  public final EditText editDataLastNameEditText;

  @NonNull
  public final TextView editDataLastNameTextView;

  @NonNull
  public final ConstraintLayout editDataNameContainer;

  @NonNull
  public final EditText editDataNameEditText;

  @NonNull
  public final TextView editDataNameTextView;

  @NonNull
  public final ConstraintLayout editDataProvinceContainer;

  @NonNull
  public final Spinner editDataProvinceSpinner;

  @NonNull
  public final TextView editDataProvinceTextView;

  @NonNull
  public final ImageView editDataSaveImageView;

  @Bindable
  protected UserDataUiItem mUser;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored as-is in the
   * matching field with no null check, so callers must pass the views in exactly this order.
   */
  protected FragmentEditPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout deleteUserContainer, TextView deleteUserTextView, ImageView editDataBackButton,
      ConstraintLayout editDataCountryContainer, Spinner editDataCountrySpinner,
      TextView editDataCountryTextView, ConstraintLayout editDataEmailContainer,
      EditText editDataEmailEditText, TextView editDataEmailTextView,
      ConstraintLayout editDataHeaderContainerConstraintLayout,
      ConstraintLayout editDataInputsContainer, ConstraintLayout editDataLastNameContainer,
      EditText editDataLastNameEditText, TextView editDataLastNameTextView,
      ConstraintLayout editDataNameContainer, EditText editDataNameEditText,
      TextView editDataNameTextView, ConstraintLayout editDataProvinceContainer,
      Spinner editDataProvinceSpinner, TextView editDataProvinceTextView,
      ImageView editDataSaveImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteUserContainer = deleteUserContainer;
    this.deleteUserTextView = deleteUserTextView;
    this.editDataBackButton = editDataBackButton;
    this.editDataCountryContainer = editDataCountryContainer;
    this.editDataCountrySpinner = editDataCountrySpinner;
    this.editDataCountryTextView = editDataCountryTextView;
    this.editDataEmailContainer = editDataEmailContainer;
    this.editDataEmailEditText = editDataEmailEditText;
    this.editDataEmailTextView = editDataEmailTextView;
    this.editDataHeaderContainerConstraintLayout = editDataHeaderContainerConstraintLayout;
    this.editDataInputsContainer = editDataInputsContainer;
    this.editDataLastNameContainer = editDataLastNameContainer;
    this.editDataLastNameEditText = editDataLastNameEditText;
    this.editDataLastNameTextView = editDataLastNameTextView;
    this.editDataNameContainer = editDataNameContainer;
    this.editDataNameEditText = editDataNameEditText;
    this.editDataNameTextView = editDataNameTextView;
    this.editDataProvinceContainer = editDataProvinceContainer;
    this.editDataProvinceSpinner = editDataProvinceSpinner;
    this.editDataProvinceTextView = editDataProvinceTextView;
    this.editDataSaveImageView = editDataSaveImageView;
  }

  /**
   * Implementations store the item and schedule a rebind so the name, surname and email fields
   * show its values.
   */
  public abstract void setUser(@Nullable UserDataUiItem user);

  @Nullable
  public UserDataUiItem getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentEditPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPersonalDataBinding>inflateInternal(inflater, R.layout.fragment_edit_personal_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPersonalDataBinding>inflateInternal(inflater, R.layout.fragment_edit_personal_data, null, false, component);
  }

  @NonNull
  public static FragmentEditPersonalDataBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPersonalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_edit_personal_data, because
    // the helper returns the base binding type.
    return (FragmentEditPersonalDataBinding)bind(component, view, R.layout.fragment_edit_personal_data);
  }
}
