/*
 * Declares typed, final references to the fifteen views of the diet preferences layout, all
 * assigned once in the constructor from values a subclass finds in the view tree. The factory
 * methods all end in ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_diet_preferences, and the result is cast to this type. The non-deprecated
 * overloads only add DataBindingUtil's default component and delegate. Nothing else is held or
 * observed.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import cx.grapho.melarossa.R;

/**
 * Binding for R.layout.fragment_diet_preferences. It has no variables and holds only view
 * references.
 */
public abstract class FragmentDietPreferencesBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 3 of its mapped array, the slot R.id.all_food_container is
   * mapped to.
   */
  @NonNull
  public final ConstraintLayout allFoodContainer;

  @NonNull
  public final ImageView allFoodsImage;

  @NonNull
  public final TextView allFoodsTextView;

  /**
   * Comes from slot 1, the first id-mapped view, although it is the fourth parameter.
   */
  @NonNull
  public final Spinner cuisineList;

  /**
   * Comes from slot 2 of the mapped array.
   */
  @NonNull
  public final TextView diffLanguageTextView;

  @NonNull
  public final ConstraintLayout eatNormalContainer;

  @NonNull
  public final ImageView eatNormalImageView;

  @NonNull
  public final TextView eatNormalTextView;

  /**
   * Comes from slot 15, the last slot, and is the ninth parameter.
   */
  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ConstraintLayout sandwichContainer;

  @NonNull
  public final ImageView sandwichImageView;

  @NonNull
  public final TextView sandwichTextView;

  @NonNull
  public final ImageView vegetableImageView;

  @NonNull
  public final TextView vegetableTextView;

  /**
   * The last parameter, yet it is read from slot 6.
   */
  @NonNull
  public final ConstraintLayout vegetarianContainer;

  /**
   * The parameter order must match the positional casts in the subclass constructor. Views of the
   * same type would compile in any order.
   */
  protected FragmentDietPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allFoodContainer, ImageView allFoodsImage, TextView allFoodsTextView,
      Spinner cuisineList, TextView diffLanguageTextView, ConstraintLayout eatNormalContainer,
      ImageView eatNormalImageView, TextView eatNormalTextView, MaterialButton nextButton,
      ConstraintLayout sandwichContainer, ImageView sandwichImageView, TextView sandwichTextView,
      ImageView vegetableImageView, TextView vegetableTextView,
      ConstraintLayout vegetarianContainer) {
    // The subclass passes 0 as the local field count because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so it must be assigned here exactly once; a missing assignment would
    // not compile.
    this.allFoodContainer = allFoodContainer;
    this.allFoodsImage = allFoodsImage;
    this.allFoodsTextView = allFoodsTextView;
    this.cuisineList = cuisineList;
    this.diffLanguageTextView = diffLanguageTextView;
    this.eatNormalContainer = eatNormalContainer;
    this.eatNormalImageView = eatNormalImageView;
    this.eatNormalTextView = eatNormalTextView;
    this.nextButton = nextButton;
    this.sandwichContainer = sandwichContainer;
    this.sandwichImageView = sandwichImageView;
    this.sandwichTextView = sandwichTextView;
    this.vegetableImageView = vegetableImageView;
    this.vegetableTextView = vegetableTextView;
    this.vegetarianContainer = vegetarianContainer;
  }

  @NonNull
  public static FragmentDietPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component that the deprecated overload takes as a plain Object.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies the layout params. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDietPreferencesBinding>inflateInternal(inflater, R.layout.fragment_diet_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDietPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component, but with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<FragmentDietPreferencesBinding>inflateInternal(inflater, R.layout.fragment_diet_preferences, null, false, component);
  }

  @NonNull
  public static FragmentDietPreferencesBinding bind(@NonNull View view) {
    // Delegates with the default component; the deprecated overload below does the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDietPreferencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_diet_preferences for the cast to hold.
    return (FragmentDietPreferencesBinding)bind(component, view, R.layout.fragment_diet_preferences);
  }
}
