package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Binding for layout_fragment_home_header: the clickable profile block with the user's
 * picture and first name.
 */
public abstract class LayoutFragmentHomeHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView a001HomeNameTextView;

    @NonNull
    public final LinearLayout a001HomeProfileIconContainer;

    @NonNull
    public final ImageView a001HomeProfileImageView;

    protected LayoutFragmentHomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView a001HomeNameTextView, LinearLayout a001HomeProfileIconContainer, ImageView a001HomeProfileImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a001HomeNameTextView = a001HomeNameTextView;
        this.a001HomeProfileIconContainer = a001HomeProfileIconContainer;
        this.a001HomeProfileImageView = a001HomeProfileImageView;
    }

    @NonNull
    public static LayoutFragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static LayoutFragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<LayoutFragmentHomeHeaderBinding>inflateInternal(inflater, R.layout.layout_fragment_home_header, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static LayoutFragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static LayoutFragmentHomeHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<LayoutFragmentHomeHeaderBinding>inflateInternal(inflater, R.layout.layout_fragment_home_header, null, false, _bindingComponent);
    }

    public static LayoutFragmentHomeHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutFragmentHomeHeaderBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a layout_fragment_home_header layout: that layout id decides which binding is
        // built.
        return (LayoutFragmentHomeHeaderBinding)bind(_bindingComponent, view, R.layout.layout_fragment_home_header);
    }
}
