package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Typed access to the views of activity_wearable: the container that holds the wearable fragment.
 */
public abstract class ActivityWearableBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView wearableFragmentContainer;

  protected ActivityWearableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView wearableFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wearableFragmentContainer = wearableFragmentContainer;
  }
}
