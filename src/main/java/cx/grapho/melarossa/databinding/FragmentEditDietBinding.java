/*
 * Declares the views and the bindable ModifyDietUiItem variable of the edit-diet screen. The
 * concrete subclass supplies setData and the code that copies values into the views. The static
 * inflate and bind methods route through the ViewDataBinding helpers with
 * R.layout.fragment_edit_diet, and callers that omit a component use DataBindingUtil's default
 * one.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.ui.diet.uiitems.ModifyDietUiItem;

/**
 * Abstract because setData and the binding logic live in the subclass that the helpers construct
 * for this layout.
 */
public abstract class FragmentEditDietBinding extends ViewDataBinding {
  @NonNull
  public final LayoutDietHeaderBinding dietHeaderContainer;

  @NonNull
  public final TextView editDietCurrentWeightTextView;

  @NonNull
  public final TextView editDietDailyEnergyTextView;

  @NonNull
  public final TextView editDietDescriptionTextView;

  @NonNull
  public final TextView editDietFollowupTextView;

  @NonNull
  public final TextView editDietFoodPrefsTextView;

  @NonNull
  public final TextView editDietFromTextView;

  @NonNull
  public final ConstraintLayout editDietHeaderConstraintLayout;

  @NonNull
  public final TextView editDietModifyActivityTextView;

  @NonNull
  public final TextView editDietModifyTypeTextView;

  @NonNull
  public final TextView editDietResetDietTextView;

  @NonNull
  public final TextView editDietStartedTextView;

  /**
   * Holds the last value given to setData; getData returns it as is, possibly null.
   */
  @Bindable
  protected ModifyDietUiItem mData;

  /**
   * Stores the views the subclass resolved and registers the header binding as contained, so its
   * pending work is run together with this binding's.
   */
  protected FragmentEditDietBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDietHeaderBinding dietHeaderContainer, TextView editDietCurrentWeightTextView,
      TextView editDietDailyEnergyTextView, TextView editDietDescriptionTextView,
      TextView editDietFollowupTextView, TextView editDietFoodPrefsTextView,
      TextView editDietFromTextView, ConstraintLayout editDietHeaderConstraintLayout,
      TextView editDietModifyActivityTextView, TextView editDietModifyTypeTextView,
      TextView editDietResetDietTextView, TextView editDietStartedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dietHeaderContainer = dietHeaderContainer;
    setContainedBinding(this.dietHeaderContainer);
    this.editDietCurrentWeightTextView = editDietCurrentWeightTextView;
    this.editDietDailyEnergyTextView = editDietDailyEnergyTextView;
    this.editDietDescriptionTextView = editDietDescriptionTextView;
    this.editDietFollowupTextView = editDietFollowupTextView;
    this.editDietFoodPrefsTextView = editDietFoodPrefsTextView;
    this.editDietFromTextView = editDietFromTextView;
    this.editDietHeaderConstraintLayout = editDietHeaderConstraintLayout;
    this.editDietModifyActivityTextView = editDietModifyActivityTextView;
    this.editDietModifyTypeTextView = editDietModifyTypeTextView;
    this.editDietResetDietTextView = editDietResetDietTextView;
    this.editDietStartedTextView = editDietStartedTextView;
  }

  /**
   * Implementations store the item and schedule a rebind; the view text changes only when the
   * bindings are executed.
   */
  public abstract void setData(@Nullable ModifyDietUiItem data);

  @Nullable
  public ModifyDietUiItem getData() {
    return mData;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component for the full overload.
   */
  @NonNull
  public static FragmentEditDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout inflateInternal builds and which binding class it returns.
    return ViewDataBinding.<FragmentEditDietBinding>inflateInternal(inflater, R.layout.fragment_edit_diet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditDietBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the binding without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached from any view group.
    return ViewDataBinding.<FragmentEditDietBinding>inflateInternal(inflater, R.layout.fragment_edit_diet, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentEditDietBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditDietBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view comes from R.layout.fragment_edit_diet.
    return (FragmentEditDietBinding)bind(component, view, R.layout.fragment_edit_diet);
  }
}
