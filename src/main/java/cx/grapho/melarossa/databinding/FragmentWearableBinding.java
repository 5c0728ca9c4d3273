/*
 * Abstract view binding for the fragment_wearable layout, exposing a nested constraint layout, an
 * image view, three material buttons and three text views as final fields. The static inflate and
 * bind methods all resolve to ViewDataBinding with the fragment_wearable layout id. The concrete
 * subclass selected for that layout passes the looked-up views into the protected constructor. No
 * nested binding is linked here, so the constructor only stores references.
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

import com.google.android.material.button.MaterialButton;

import cx.grapho.melarossa.R;

public abstract class FragmentWearableBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialButton sportWatchButton;

  @NonNull
  public final MaterialButton wearableActionButton;

  @NonNull
  public final TextView wearableLabelBoundToTextView;

  @NonNull
  public final TextView wearableLabelHintTextView;

  @NonNull
  public final TextView wearableLabelStatusTextView;

  @NonNull
  public final MaterialButton wearableRetryButton;

  @NonNull
  public final ImageView wearableWatchImageView;

  /**
   * Views are matched by position, so swapping two arguments of the same type, such as the three
   * TextViews or the three MaterialButtons, would still compile but bind the wrong views.
   */
  protected FragmentWearableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, MaterialButton sportWatchButton,
      MaterialButton wearableActionButton, TextView wearableLabelBoundToTextView,
      TextView wearableLabelHintTextView, TextView wearableLabelStatusTextView,
      MaterialButton wearableRetryButton, ImageView wearableWatchImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.sportWatchButton = sportWatchButton;
    this.wearableActionButton = wearableActionButton;
    this.wearableLabelBoundToTextView = wearableLabelBoundToTextView;
    this.wearableLabelHintTextView = wearableLabelHintTextView;
    this.wearableLabelStatusTextView = wearableLabelStatusTextView;
    this.wearableRetryButton = wearableRetryButton;
    this.wearableWatchImageView = wearableWatchImageView;
  }

  @NonNull
  public static FragmentWearableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWearableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentWearableBinding>inflateInternal(inflater, R.layout.fragment_wearable, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWearableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWearableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller has to add the returned root view to a
    // container.
    return ViewDataBinding.<FragmentWearableBinding>inflateInternal(inflater, R.layout.fragment_wearable, null, false, component);
  }

  public static FragmentWearableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWearableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an inflated fragment_wearable layout.
    return (FragmentWearableBinding)bind(component, view, R.layout.fragment_wearable);
  }
}
