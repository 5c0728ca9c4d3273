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

import cx.grapho.melarossa.R;

/**
 * Binding for layout_fragment_home_service_card: a service card's image and text.
 */
public abstract class LayoutFragmentHomeServiceCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView a001HomeServiceCardImageView;

    @NonNull
    public final TextView a001HomeServiceCardTextView;

    protected LayoutFragmentHomeServiceCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView a001HomeServiceCardImageView, TextView a001HomeServiceCardTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a001HomeServiceCardImageView = a001HomeServiceCardImageView;
        this.a001HomeServiceCardTextView = a001HomeServiceCardTextView;
    }

    @NonNull
    public static LayoutFragmentHomeServiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static LayoutFragmentHomeServiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<LayoutFragmentHomeServiceCardBinding>inflateInternal(inflater, R.layout.layout_fragment_home_service_card, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static LayoutFragmentHomeServiceCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static LayoutFragmentHomeServiceCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<LayoutFragmentHomeServiceCardBinding>inflateInternal(inflater, R.layout.layout_fragment_home_service_card, null, false, _bindingComponent);
    }

    public static LayoutFragmentHomeServiceCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutFragmentHomeServiceCardBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a layout_fragment_home_service_card layout: that layout id decides which binding is
        // built.
        return (LayoutFragmentHomeServiceCardBinding)bind(_bindingComponent, view, R.layout.layout_fragment_home_service_card);
    }
}
