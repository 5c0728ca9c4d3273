package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Binding for fragment_user_final_reg_info: an explanation and the continue button.
 */
public abstract class FragmentUserFinalRegInfoBinding extends ViewDataBinding {

    @NonNull
    public final Button nextButton;

    protected FragmentUserFinalRegInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
    }

    @NonNull
    public static FragmentUserFinalRegInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentUserFinalRegInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentUserFinalRegInfoBinding>inflateInternal(inflater, R.layout.fragment_user_final_reg_info, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentUserFinalRegInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentUserFinalRegInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentUserFinalRegInfoBinding>inflateInternal(inflater, R.layout.fragment_user_final_reg_info, null, false, _bindingComponent);
    }

    public static FragmentUserFinalRegInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentUserFinalRegInfoBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a fragment_user_final_reg_info layout: that layout id decides which binding is
        // built.
        return (FragmentUserFinalRegInfoBinding)bind(_bindingComponent, view, R.layout.fragment_user_final_reg_info);
    }
}
