package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

import cx.grapho.melarossa.R;

/**
 * Binding for fragment_login: e-mail and password fields, the log-in button, the links to
 * password recovery and registration, and the Facebook block.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final EditText a002LoginEmailEditText;

    @NonNull
    public final LinearLayout a002LoginFbLayoutContainer;

    @NonNull
    public final LoginButton a002LoginFbLoginButton;

    @NonNull
    public final ImageView a002LoginFbLoginImageView;

    @NonNull
    public final TextView a002LoginForgetPasswordTextView;

    @NonNull
    public final Button a002LoginNextButton;

    @NonNull
    public final EditText a002LoginPasswordEditText;

    @NonNull
    public final ImageView a002LoginPasswordEyeImageView;

    @NonNull
    public final TextView a002LoginRegisterLabelTextView;

    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText a002LoginEmailEditText, LinearLayout a002LoginFbLayoutContainer, LoginButton a002LoginFbLoginButton, ImageView a002LoginFbLoginImageView, TextView a002LoginForgetPasswordTextView, Button a002LoginNextButton, EditText a002LoginPasswordEditText, ImageView a002LoginPasswordEyeImageView, TextView a002LoginRegisterLabelTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a002LoginEmailEditText = a002LoginEmailEditText;
        this.a002LoginFbLayoutContainer = a002LoginFbLayoutContainer;
        this.a002LoginFbLoginButton = a002LoginFbLoginButton;
        this.a002LoginFbLoginImageView = a002LoginFbLoginImageView;
        this.a002LoginForgetPasswordTextView = a002LoginForgetPasswordTextView;
        this.a002LoginNextButton = a002LoginNextButton;
        this.a002LoginPasswordEditText = a002LoginPasswordEditText;
        this.a002LoginPasswordEyeImageView = a002LoginPasswordEyeImageView;
        this.a002LoginRegisterLabelTextView = a002LoginRegisterLabelTextView;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, _bindingComponent);
    }

    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a fragment_login layout: that layout id decides which binding is
        // built.
        return (FragmentLoginBinding)bind(_bindingComponent, view, R.layout.fragment_login);
    }
}
