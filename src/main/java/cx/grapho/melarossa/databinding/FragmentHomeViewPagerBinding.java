package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cx.grapho.melarossa.R;

/**
 * Binding for fragment_home_view_pager: one page of the home pager, a list of cards.
 */
public abstract class FragmentHomeViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView a001HomeViewPagerRecyclerView;

    protected FragmentHomeViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView a001HomeViewPagerRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a001HomeViewPagerRecyclerView = a001HomeViewPagerRecyclerView;
    }

    @NonNull
    public static FragmentHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentHomeViewPagerBinding>inflateInternal(inflater, R.layout.fragment_home_view_pager, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentHomeViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentHomeViewPagerBinding>inflateInternal(inflater, R.layout.fragment_home_view_pager, null, false, _bindingComponent);
    }

    public static FragmentHomeViewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentHomeViewPagerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a fragment_home_view_pager layout: that layout id decides which binding is
        // built.
        return (FragmentHomeViewPagerBinding)bind(_bindingComponent, view, R.layout.fragment_home_view_pager);
    }
}
