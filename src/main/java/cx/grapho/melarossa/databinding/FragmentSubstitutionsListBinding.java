/*
 * Gives typed access to a back ImageView, a name TextView and a RecyclerView in the
 * fragment_substitutions_list layout. A caller gets an instance either by inflating that layout
 * through one of the inflate overloads or by wrapping an existing root view with bind. The
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one, and those pass the fixed layout id to ViewDataBinding. The
 * three view fields are final and set once in the constructor.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cx.grapho.melarossa.R;

/**
 * Binding for R.layout.fragment_substitutions_list. It has no variables and holds only view
 * references.
 */
public abstract class FragmentSubstitutionsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView substitutionBackButton;

  @NonNull
  public final TextView substitutionNameTextView;

  @NonNull
  public final RecyclerView substitutionsListView;

  protected FragmentSubstitutionsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView substitutionBackButton, TextView substitutionNameTextView,
      RecyclerView substitutionsListView) {
    // The component, root view and local field count must be passed to ViewDataBinding first, and
    // only then are the three views stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.substitutionBackButton = substitutionBackButton;
    this.substitutionNameTextView = substitutionNameTextView;
    this.substitutionsListView = substitutionsListView;
  }

  @NonNull
  public static FragmentSubstitutionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated tree is also
    // added as a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubstitutionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_substitutions_list under root and returns the binding
    // built for that layout id.
    return ViewDataBinding.<FragmentSubstitutionsListBinding>inflateInternal(inflater, R.layout.fragment_substitutions_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubstitutionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the overload below inflates with a null root and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubstitutionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater ignores the root element's layout parameters until a parent
    // adds the view.
    return ViewDataBinding.<FragmentSubstitutionsListBinding>inflateInternal(inflater, R.layout.fragment_substitutions_list, null, false, component);
  }

  @NonNull
  public static FragmentSubstitutionsListBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, so nothing is inflated again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubstitutionsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_substitutions_list for the cast to hold.
    return (FragmentSubstitutionsListBinding)bind(component, view, R.layout.fragment_substitutions_list);
  }
}
