package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Binding for layout_fragment_home_top_card. The code uses only the root, which takes the
 * click.
 */
public abstract class LayoutFragmentHomeTopCardBinding extends ViewDataBinding {

    protected LayoutFragmentHomeTopCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutFragmentHomeTopCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static LayoutFragmentHomeTopCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<LayoutFragmentHomeTopCardBinding>inflateInternal(inflater, R.layout.layout_fragment_home_top_card, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static LayoutFragmentHomeTopCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static LayoutFragmentHomeTopCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<LayoutFragmentHomeTopCardBinding>inflateInternal(inflater, R.layout.layout_fragment_home_top_card, null, false, _bindingComponent);
    }

    public static LayoutFragmentHomeTopCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutFragmentHomeTopCardBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a layout_fragment_home_top_card layout: that layout id decides which binding is
        // built.
        return (LayoutFragmentHomeTopCardBinding)bind(_bindingComponent, view, R.layout.layout_fragment_home_top_card);
    }
}
