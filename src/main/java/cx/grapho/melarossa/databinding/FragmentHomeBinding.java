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
 * Binding for fragment_home: the home header, the "go to your diet" card and the service
 * cards pager, each an included layout held as a nested binding.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final LayoutFragmentHomeTopCardBinding a001HomeGoToDietCardContainer;

    @NonNull
    public final LayoutFragmentHomeHeaderBinding a001HomeHeaderContainer;

    @NonNull
    public final LayoutFragmentHomeServiceCardsContainerBinding a001HomeServiceCardsContainer;

    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutFragmentHomeTopCardBinding a001HomeGoToDietCardContainer, LayoutFragmentHomeHeaderBinding a001HomeHeaderContainer, LayoutFragmentHomeServiceCardsContainerBinding a001HomeServiceCardsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a001HomeGoToDietCardContainer = a001HomeGoToDietCardContainer;
        // Registers the included binding as a child of this one, so its rebinds run through
        // this binding.
        setContainedBinding(this.a001HomeGoToDietCardContainer);
        this.a001HomeHeaderContainer = a001HomeHeaderContainer;
        setContainedBinding(this.a001HomeHeaderContainer);
        this.a001HomeServiceCardsContainer = a001HomeServiceCardsContainer;
        setContainedBinding(this.a001HomeServiceCardsContainer);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, _bindingComponent);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a fragment_home layout: that layout id decides which binding is
        // built.
        return (FragmentHomeBinding)bind(_bindingComponent, view, R.layout.fragment_home);
    }
}
