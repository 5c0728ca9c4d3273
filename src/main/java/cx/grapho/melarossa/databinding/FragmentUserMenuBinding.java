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
import androidx.recyclerview.widget.RecyclerView;

import cx.grapho.melarossa.R;

/**
 * Binding for fragment_user_menu: back button, the user's picture, name and e-mail, and the
 * menu list.
 */
public abstract class FragmentUserMenuBinding extends ViewDataBinding {

    @NonNull
    public final TextView userEmailTextView;

    @NonNull
    public final ImageView userGenderImageView;

    @NonNull
    public final RecyclerView userMenuRecyclerView;

    @NonNull
    public final TextView userNameTextView;

    @NonNull
    public final ImageView userPmBackButton;

    protected FragmentUserMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView userEmailTextView, ImageView userGenderImageView, RecyclerView userMenuRecyclerView, TextView userNameTextView, ImageView userPmBackButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userEmailTextView = userEmailTextView;
        this.userGenderImageView = userGenderImageView;
        this.userMenuRecyclerView = userMenuRecyclerView;
        this.userNameTextView = userNameTextView;
        this.userPmBackButton = userPmBackButton;
    }

    @NonNull
    public static FragmentUserMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentUserMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentUserMenuBinding>inflateInternal(inflater, R.layout.fragment_user_menu, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentUserMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentUserMenuBinding>inflateInternal(inflater, R.layout.fragment_user_menu, null, false, _bindingComponent);
    }

    public static FragmentUserMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentUserMenuBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a fragment_user_menu layout: that layout id decides which binding is
        // built.
        return (FragmentUserMenuBinding)bind(_bindingComponent, view, R.layout.fragment_user_menu);
    }
}
