package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import cx.grapho.melarossa.R;

/**
 * Binding for layout_fragment_home_service_cards_container: the pager of card pages and its
 * dots.
 */
public abstract class LayoutFragmentHomeServiceCardsContainerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout a001HomeDotsTabLayout;

    @NonNull
    public final ViewPager2 a001HomeViewPager;

    protected LayoutFragmentHomeServiceCardsContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout a001HomeDotsTabLayout, ViewPager2 a001HomeViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a001HomeDotsTabLayout = a001HomeDotsTabLayout;
        this.a001HomeViewPager = a001HomeViewPager;
    }

    @NonNull
    public static LayoutFragmentHomeServiceCardsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static LayoutFragmentHomeServiceCardsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<LayoutFragmentHomeServiceCardsContainerBinding>inflateInternal(inflater, R.layout.layout_fragment_home_service_cards_container, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static LayoutFragmentHomeServiceCardsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static LayoutFragmentHomeServiceCardsContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<LayoutFragmentHomeServiceCardsContainerBinding>inflateInternal(inflater, R.layout.layout_fragment_home_service_cards_container, null, false, _bindingComponent);
    }

    public static LayoutFragmentHomeServiceCardsContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutFragmentHomeServiceCardsContainerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a layout_fragment_home_service_cards_container layout: that layout id decides which binding is
        // built.
        return (LayoutFragmentHomeServiceCardsContainerBinding)bind(_bindingComponent, view, R.layout.layout_fragment_home_service_cards_container);
    }
}
