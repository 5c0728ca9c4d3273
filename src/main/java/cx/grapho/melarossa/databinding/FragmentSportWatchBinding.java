/*
 * Exposes the two views of the sport-watch screen, a status TextView and a sync CheckBox, and
 * inflates the fragment_sport_watch layout into a binding. The three-argument inflate forwards to
 * the four-argument one with the default component.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Typed access to the views of fragment_sport_watch. It has no variables and no included layouts,
 * so it only exposes views.
 */
public abstract class FragmentSportWatchBinding extends ViewDataBinding {
  @NonNull
  public final TextView sportWatchStatusTextView;

  @NonNull
  public final CheckBox sportWatchSyncCheckBox;

  protected FragmentSportWatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sportWatchStatusTextView, CheckBox sportWatchSyncCheckBox) {
    // The subclass passes 0 here because the layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.sportWatchStatusTextView = sportWatchStatusTextView;
    this.sportWatchSyncCheckBox = sportWatchSyncCheckBox;
  }

  @NonNull
  public static FragmentSportWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSportWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_sport_watch and returns the binding created for
    // it, cast to this type; when attachToRoot is true the view is added to root.
    return ViewDataBinding.<FragmentSportWatchBinding>inflateInternal(inflater, R.layout.fragment_sport_watch, root, attachToRoot, component);
  }
}
