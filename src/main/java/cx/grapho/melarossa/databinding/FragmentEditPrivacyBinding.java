/*
 * Declares the view fields and the EditPrivacyUiItem variable for the edit-privacy layout, with
 * static factories to inflate or bind it. A concrete subclass supplies the views through the
 * constructor and implements setData to store the item and trigger a rebind, while getData returns
 * the stored mData. The overloads without a component take the default component from
 * DataBindingUtil and forward to the deprecated variants, which hand
 * R.layout.fragment_edit_privacy to the ViewDataBinding helpers.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.ui.menu.uiitems.EditPrivacyUiItem;

public abstract class FragmentEditPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView editPrivacyBackButton;

  @NonNull
  public final LottieAnimationView editPrivacyNextButton;

  @NonNull
  public final TextView eidtPrivacyTextView;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * The subclass sets the checked state of the three checkboxes from the item's privacy values.
   */
  @NonNull
  public final CheckBox privacy1Checkbox;

  @NonNull
  public final CheckBox privacy2Checkbox;

  @NonNull
  public final CheckBox privacy3Checkbox;

  @NonNull
  public final ConstraintLayout privacyAndConditionLayout;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final ConstraintLayout titleLayout;

  /**
   * Bound item, null until setData stores one.
   */
  @Bindable
  protected EditPrivacyUiItem mData;

  /**
   * Views are stored in parameter order with no checks, so callers must keep this order.
   */
  protected FragmentEditPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView editPrivacyBackButton, LottieAnimationView editPrivacyNextButton,
      TextView eidtPrivacyTextView, ConstraintLayout headerLayout, CheckBox privacy1Checkbox,
      CheckBox privacy2Checkbox, CheckBox privacy3Checkbox,
      ConstraintLayout privacyAndConditionLayout, TextView privacyTextView,
      ConstraintLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPrivacyBackButton = editPrivacyBackButton;
    this.editPrivacyNextButton = editPrivacyNextButton;
    this.eidtPrivacyTextView = eidtPrivacyTextView;
    this.headerLayout = headerLayout;
    this.privacy1Checkbox = privacy1Checkbox;
    this.privacy2Checkbox = privacy2Checkbox;
    this.privacy3Checkbox = privacy3Checkbox;
    this.privacyAndConditionLayout = privacyAndConditionLayout;
    this.privacyTextView = privacyTextView;
    this.titleLayout = titleLayout;
  }

  /**
   * Implementations store the item and schedule a rebind of the three checkboxes.
   */
  public abstract void setData(@Nullable EditPrivacyUiItem data);

  @Nullable
  public EditPrivacyUiItem getData() {
    return mData;
  }

  @NonNull
  public static FragmentEditPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditPrivacyBinding>inflateInternal(inflater, R.layout.fragment_edit_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentEditPrivacyBinding>inflateInternal(inflater, R.layout.fragment_edit_privacy, null, false, component);
  }

  @NonNull
  public static FragmentEditPrivacyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_edit_privacy.
    return (FragmentEditPrivacyBinding)bind(component, view, R.layout.fragment_edit_privacy);
  }
}
