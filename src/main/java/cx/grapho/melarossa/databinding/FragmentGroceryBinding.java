/*
 * Wraps the views of fragment_grocery: a RecyclerView of groceries, a date label, info and share
 * buttons, a Lottie animation view, a container layout, and the included diet header as its own
 * binding. Construction stores the views and registers that nested binding with this one. Callers
 * reach instances through inflate, which builds a new tree, or bind, which wraps an existing root.
 * The short forms supply DataBindingUtil's default component and delegate to deprecated forms that
 * call ViewDataBinding with R.layout.fragment_grocery.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.R;

/**
 * Binding for R.layout.fragment_grocery. It has no variables; the diet header include is held as
 * a nested binding.
 */
public abstract class FragmentGroceryBinding extends ViewDataBinding {
  /**
   * A binding, not a View. The header's own views are reached through this object, and its root is
   * the included layout.
   */
  @NonNull
  public final LayoutDietHeaderBinding dietHeaderContainer;

  @NonNull
  public final RecyclerView groceriesRecyclerView;

  @NonNull
  public final ConstraintLayout groceryContainer;

  @NonNull
  public final TextView groceryDateTextView;

  @NonNull
  public final ImageView infoButtonImageView;

  /**
   * A LottieAnimationView from the Lottie library, so it is driven through that library's
   * animation API.
   */
  @NonNull
  public final LottieAnimationView loadingAppleView;

  @NonNull
  public final ImageView shareButtonImageView;

  protected FragmentGroceryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDietHeaderBinding dietHeaderContainer, RecyclerView groceriesRecyclerView,
      ConstraintLayout groceryContainer, TextView groceryDateTextView,
      ImageView infoButtonImageView, LottieAnimationView loadingAppleView,
      ImageView shareButtonImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Must be assigned before the next call, because setContainedBinding reads this field;
    // reversing the two lines would register null.
    this.dietHeaderContainer = dietHeaderContainer;
    // Registers the included binding with this one, so pending bindings here also run those of
    // the include.
    setContainedBinding(this.dietHeaderContainer);
    this.groceriesRecyclerView = groceriesRecyclerView;
    this.groceryContainer = groceryContainer;
    this.groceryDateTextView = groceryDateTextView;
    this.infoButtonImageView = infoButtonImageView;
    this.loadingAppleView = loadingAppleView;
    this.shareButtonImageView = shareButtonImageView;
  }

  @NonNull
  public static FragmentGroceryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the tree is attached to root, so root
    // must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroceryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroceryBinding>inflateInternal(inflater, R.layout.fragment_grocery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroceryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroceryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return ViewDataBinding.<FragmentGroceryBinding>inflateInternal(inflater, R.layout.fragment_grocery, null, false, component);
  }

  @NonNull
  public static FragmentGroceryBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_grocery root, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroceryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_grocery for the cast to hold.
    return (FragmentGroceryBinding)bind(component, view, R.layout.fragment_grocery);
  }
}
