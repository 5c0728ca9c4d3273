/*
 * Exposes the two views of fragment_food_preferences: a RecyclerView and an arrow-down image.
 * Instances come only from the static factories. inflate creates a new view tree, and bind
 * attaches to one that already exists. The short overloads insert DataBindingUtil's default
 * component and delegate to deprecated overloads. Those overloads pass
 * R.layout.fragment_food_preferences to ViewDataBinding, which builds the matching concrete
 * subclass.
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
import androidx.recyclerview.widget.RecyclerView;

import cx.grapho.melarossa.R;

/**
 * Binding for R.layout.fragment_food_preferences. It has no variables and holds only view
 * references.
 */
public abstract class FragmentFoodPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView foodPreferencesArrowDownImageView;

  @NonNull
  public final RecyclerView foodPreferencesRecyclerView;

  /**
   * Protected, so only the subclass made through ViewDataBinding builds this binding. Both view
   * references are final and do not change after construction.
   */
  protected FragmentFoodPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView foodPreferencesArrowDownImageView, RecyclerView foodPreferencesRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodPreferencesArrowDownImageView = foodPreferencesArrowDownImageView;
    this.foodPreferencesRecyclerView = foodPreferencesRecyclerView;
  }

  @NonNull
  public static FragmentFoodPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. If attachToRoot is true, root must be non-null, because
    // the tree is attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFoodPreferencesBinding>inflateInternal(inflater, R.layout.fragment_food_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFoodPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached tree: there is no parent for layout params and nothing is attached.
    return ViewDataBinding.<FragmentFoodPreferencesBinding>inflateInternal(inflater, R.layout.fragment_food_preferences, null, false, component);
  }

  @NonNull
  public static FragmentFoodPreferencesBinding bind(@NonNull View view) {
    // Binds to the existing root view of a fragment_food_preferences tree, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFoodPreferencesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_food_preferences for the cast to hold.
    return (FragmentFoodPreferencesBinding)bind(component, view, R.layout.fragment_food_preferences);
  }
}
