/*
 * Holds typed references to the fourteen ImageViews of the somatotype screen: a main image, an
 * info button, and six small images, each with a matching bullet. The subclass constructor fills
 * them from mapped slots. The static inflate and bind methods build a binding for the
 * fragment_somatotype layout or wrap an existing view from it. The short forms delegate to the
 * deprecated forms with the default component.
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

import cx.grapho.melarossa.R;

/**
 * Binding for R.layout.fragment_somatotype. It has no variables and holds only view references.
 */
public abstract class FragmentSomatotypeBinding extends ViewDataBinding {
  /**
   * Bullets 1 to 6 pair with smallN by number: in the slot table each smallN takes the slot right
   * before bulletN, for example 3 and 4 for pair 1.
   */
  @NonNull
  public final ImageView bullet1ImageView;

  @NonNull
  public final ImageView bullet2ImageView;

  @NonNull
  public final ImageView bullet3ImageView;

  @NonNull
  public final ImageView bullet4ImageView;

  @NonNull
  public final ImageView bullet5ImageView;

  @NonNull
  public final ImageView bullet6ImageView;

  /**
   * The main image and the info button sit in slots 1 and 2, ahead of the six pairs.
   */
  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final ImageView small1ImageView;

  @NonNull
  public final ImageView small2ImageView;

  @NonNull
  public final ImageView small3ImageView;

  @NonNull
  public final ImageView small4ImageView;

  @NonNull
  public final ImageView small5ImageView;

  @NonNull
  public final ImageView small6ImageView;

  @NonNull
  public final ImageView somatotypeInfoButton;

  /**
   * The parameter order must match the positional casts in the subclass constructor. Views of the
   * same type would compile in any order.
   */
  protected FragmentSomatotypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bullet1ImageView, ImageView bullet2ImageView, ImageView bullet3ImageView,
      ImageView bullet4ImageView, ImageView bullet5ImageView, ImageView bullet6ImageView,
      ImageView mainImageView, ImageView small1ImageView, ImageView small2ImageView,
      ImageView small3ImageView, ImageView small4ImageView, ImageView small5ImageView,
      ImageView small6ImageView, ImageView somatotypeInfoButton) {
    // The base stores the component and root and sizes its local-field tracking from
    // _localFieldCount, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned once here, so the views are fixed for the binding's
    // lifetime.
    this.bullet1ImageView = bullet1ImageView;
    this.bullet2ImageView = bullet2ImageView;
    this.bullet3ImageView = bullet3ImageView;
    this.bullet4ImageView = bullet4ImageView;
    this.bullet5ImageView = bullet5ImageView;
    this.bullet6ImageView = bullet6ImageView;
    this.mainImageView = mainImageView;
    this.small1ImageView = small1ImageView;
    this.small2ImageView = small2ImageView;
    this.small3ImageView = small3ImageView;
    this.small4ImageView = small4ImageView;
    this.small5ImageView = small5ImageView;
    this.small6ImageView = small6ImageView;
    this.somatotypeInfoButton = somatotypeInfoButton;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless the app has set one.
   */
  @NonNull
  public static FragmentSomatotypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSomatotypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies the layout params. The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSomatotypeBinding>inflateInternal(inflater, R.layout.fragment_somatotype, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with a null parent and attachToRoot false, apart from the
   * component lookup.
   */
  @NonNull
  public static FragmentSomatotypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSomatotypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<FragmentSomatotypeBinding>inflateInternal(inflater, R.layout.fragment_somatotype, null, false, component);
  }

  /**
   * Wraps a view inflated from fragment_somatotype elsewhere, using the default component.
   */
  @NonNull
  public static FragmentSomatotypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSomatotypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_somatotype for the cast to hold.
    return (FragmentSomatotypeBinding)bind(component, view, R.layout.fragment_somatotype);
  }
}
