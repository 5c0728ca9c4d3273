package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Binding for fragment_subscription: close button, loading and error states, the purchase
 * button with its monthly price, and the footer.
 */
public abstract class FragmentSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout errorSubscription;

    @NonNull
    public final ProgressBar loadingSubscription;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final LinearLayout subscriptionButtonContainer;

    @NonNull
    public final LinearLayout subscriptionButtonLayout;

    @NonNull
    public final ImageView subscriptionCloseButton;

    @NonNull
    public final TextView subscriptionFooterTextView;

    @NonNull
    public final TextView subscriptionMonthlyPriceTextView;

    protected FragmentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout errorSubscription, ProgressBar loadingSubscription, Button retryButton, LinearLayout subscriptionButtonContainer, LinearLayout subscriptionButtonLayout, ImageView subscriptionCloseButton, TextView subscriptionFooterTextView, TextView subscriptionMonthlyPriceTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorSubscription = errorSubscription;
        this.loadingSubscription = loadingSubscription;
        this.retryButton = retryButton;
        this.subscriptionButtonContainer = subscriptionButtonContainer;
        this.subscriptionButtonLayout = subscriptionButtonLayout;
        this.subscriptionCloseButton = subscriptionCloseButton;
        this.subscriptionFooterTextView = subscriptionFooterTextView;
        this.subscriptionMonthlyPriceTextView = subscriptionMonthlyPriceTextView;
    }

    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentSubscriptionBinding>inflateInternal(inflater, R.layout.fragment_subscription, null, false, _bindingComponent);
    }

    public static FragmentSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentSubscriptionBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a fragment_subscription layout: that layout id decides which binding is
        // built.
        return (FragmentSubscriptionBinding)bind(_bindingComponent, view, R.layout.fragment_subscription);
    }
}
