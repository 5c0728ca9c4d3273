package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Binding for fragment_reg_gender_birthdate: gender buttons, birth date picker, next
 * button and the "already have an account" link.
 */
public abstract class FragmentRegGenderBirthdateBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout alreadyHasAccountLayout;

    @NonNull
    public final DatePicker birthdatePicker;

    @NonNull
    public final ImageView femaleButtonImageView;

    @NonNull
    public final TextView loginTextView;

    @NonNull
    public final ImageView maleButtonImageView;

    @NonNull
    public final Button nextButton;

    protected FragmentRegGenderBirthdateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout alreadyHasAccountLayout, DatePicker birthdatePicker, ImageView femaleButtonImageView, TextView loginTextView, ImageView maleButtonImageView, Button nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alreadyHasAccountLayout = alreadyHasAccountLayout;
        this.birthdatePicker = birthdatePicker;
        this.femaleButtonImageView = femaleButtonImageView;
        this.loginTextView = loginTextView;
        this.maleButtonImageView = maleButtonImageView;
        this.nextButton = nextButton;
    }

    @NonNull
    public static FragmentRegGenderBirthdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentRegGenderBirthdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentRegGenderBirthdateBinding>inflateInternal(inflater, R.layout.fragment_reg_gender_birthdate, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentRegGenderBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentRegGenderBirthdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentRegGenderBirthdateBinding>inflateInternal(inflater, R.layout.fragment_reg_gender_birthdate, null, false, _bindingComponent);
    }

    public static FragmentRegGenderBirthdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentRegGenderBirthdateBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a fragment_reg_gender_birthdate layout: that layout id decides which binding is
        // built.
        return (FragmentRegGenderBirthdateBinding)bind(_bindingComponent, view, R.layout.fragment_reg_gender_birthdate);
    }
}
