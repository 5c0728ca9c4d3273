/*
 * Abstract binding for the fragment_calorie_counter_search layout that gives typed access to its
 * six views: back button, header, search container, input field, clear image and result list. It
 * declares no bindable variable, so it carries no data of its own and only holds the views.
 * Instances come from the inflate overloads, which inflate the layout and bind it, or from the
 * bind overloads, which wrap an existing root view.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cx.grapho.melarossa.R;

public abstract class FragmentCalorieCounterSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView calorieBackButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView searchClearImage;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final EditText searchInputField;

  @NonNull
  public final RecyclerView searchListView;

  /**
   * The views arrive already resolved from the inflated hierarchy and are stored once in the final
   * fields.
   */
  protected FragmentCalorieCounterSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView calorieBackButton, ConstraintLayout headerContainer,
      ImageView searchClearImage, ConstraintLayout searchContainer, EditText searchInputField,
      RecyclerView searchListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calorieBackButton = calorieBackButton;
    this.headerContainer = headerContainer;
    this.searchClearImage = searchClearImage;
    this.searchContainer = searchContainer;
    this.searchInputField = searchInputField;
    this.searchListView = searchListView;
  }

  @NonNull
  public static FragmentCalorieCounterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate; the layout id selects the binding
    // class that is built.
    return ViewDataBinding.<FragmentCalorieCounterSearchBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalorieCounterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a root that is not attached to any view group.
    return ViewDataBinding.<FragmentCalorieCounterSearchBinding>inflateInternal(inflater, R.layout.fragment_calorie_counter_search, null, false, component);
  }

  @NonNull
  public static FragmentCalorieCounterSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalorieCounterSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_calorie_counter_search hierarchy for the cast to
    // succeed.
    return (FragmentCalorieCounterSearchBinding)bind(component, view, R.layout.fragment_calorie_counter_search);
  }
}
