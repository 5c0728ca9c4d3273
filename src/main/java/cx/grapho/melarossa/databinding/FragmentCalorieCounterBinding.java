/*
 * Abstract data-binding holder for the fragment_calorie_counter layout: each view with an id is a
 * public final field, and one bindable CalorieCounterItem carries the screen's content. Callers
 * get an instance from an inflate overload, which inflates the layout and builds the binding in
 * one step, or from a bind overload, which wraps a view that is already inflated. Both routes fill
 * the view fields once, through the constructor. The concrete subclass implements setData, which
 * stores the item and schedules a rebind that pushes it into the views.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.ui.caloriecounter.uiitems.CalorieCounterItem;

public abstract class FragmentCalorieCounterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calorieCounterBackButton;

  @NonNull
  public final ImageView calorieCounterBottomImageView;

  @NonNull
  public final TextView calorieCounterDescText;

  @NonNull
  public final ImageView calorieCounterIcon;

  @NonNull
  public final NumberPicker calorieCounterPicker;

  @NonNull
  public final ConstraintLayout calorieCounterResultContainer;

  @NonNull
  public final ImageView calorieCounterSearchClearImage;

  @NonNull
  public final ConstraintLayout calorieCounterSearchContainer;

  @NonNull
  public final TextView calorieCounterSearchNameText;

  @NonNull
  public final TextView calorieCounterTitleText;

  @NonNull
  public final TextView calorieCounterValueText;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View spacer;

  @Bindable
  protected CalorieCounterItem mData;

  /**
   * Receives views that were already found in the inflated hierarchy, so the fields are final and
   * never looked up again; _localFieldCount is forwarded to ViewDataBinding, which tracks that
   * many observable fields.
   */
  protected FragmentCalorieCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView calorieCounterBackButton, ImageView calorieCounterBottomImageView,
      TextView calorieCounterDescText, ImageView calorieCounterIcon,
      NumberPicker calorieCounterPicker, ConstraintLayout calorieCounterResultContainer,
      ImageView calorieCounterSearchClearImage, ConstraintLayout calorieCounterSearchContainer,
      TextView calorieCounterSearchNameText, TextView calorieCounterTitleText,
      TextView calorieCounterValueText, ConstraintLayout headerContainer, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calorieCounterBackButton = calorieCounterBackButton;
    this.calorieCounterBottomImageView = calorieCounterBottomImageView;
    this.calorieCounterDescText = calorieCounterDescText;
    this.calorieCounterIcon = calorieCounterIcon;
    this.calorieCounterPicker = calorieCounterPicker;
    this.calorieCounterResultContainer = calorieCounterResultContainer;
    this.calorieCounterSearchClearImage = calorieCounterSearchClearImage;
    this.calorieCounterSearchContainer = calorieCounterSearchContainer;
    this.calorieCounterSearchNameText = calorieCounterSearchNameText;
    this.calorieCounterTitleText = calorieCounterTitleText;
    this.calorieCounterValueText = calorieCounterValueText;
    this.headerContainer = headerContainer;
    this.spacer = spacer;
  }

  /**
   * Implementations must store the item and request a rebind; a null item is allowed by the
   * annotation.
   */
  public abstract void setData(@Nullable CalorieCounterItem data);

  @Nullable
  public CalorieCounterItem getData() {
    return mData;
  }

  @NonNull
  public static FragmentCalorieCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component delegate to the deprecated ones with the library's default
    // binding component, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate; the layout id
    // picks which binding class inflateInternal builds and casts.
    return ViewDataBinding.<FragmentCalorieCounterBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalorieCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<FragmentCalorieCounterBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter, null, false, component);
  }

  @NonNull
  public static FragmentCalorieCounterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_calorie_counter hierarchy, because the layout id
    // given here decides which binding is created before the cast.
    return (FragmentCalorieCounterBinding)bind(component, view, R.layout.fragment_calorie_counter);
  }
}
