package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Binding for fragment_reg_diet_target_weight. It wraps the included
 * layout_reg_weight_height_target as regDietTargetInputsContainer, with the expected-date text and the
 * next button besides.
 */
public abstract class FragmentRegDietTargetWeightBinding extends ViewDataBinding {

    @NonNull
    public final TextView regDietTargetInfoTextView;

    @NonNull
    public final LayoutRegWeightHeightTargetBinding regDietTargetInputsContainer;

    @NonNull
    public final Button regDietTargetNextButton;

    protected FragmentRegDietTargetWeightBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView regDietTargetInfoTextView, LayoutRegWeightHeightTargetBinding regDietTargetInputsContainer, Button regDietTargetNextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.regDietTargetInfoTextView = regDietTargetInfoTextView;
        this.regDietTargetInputsContainer = regDietTargetInputsContainer;
        // Registers the included binding as a child of this one, so its rebinds run through
        // this binding.
        setContainedBinding(this.regDietTargetInputsContainer);
        this.regDietTargetNextButton = regDietTargetNextButton;
    }

    @NonNull
    public static FragmentRegDietTargetWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentRegDietTargetWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentRegDietTargetWeightBinding>inflateInternal(inflater, R.layout.fragment_reg_diet_target_weight, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentRegDietTargetWeightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentRegDietTargetWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentRegDietTargetWeightBinding>inflateInternal(inflater, R.layout.fragment_reg_diet_target_weight, null, false, _bindingComponent);
    }

    public static FragmentRegDietTargetWeightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentRegDietTargetWeightBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a fragment_reg_diet_target_weight layout: that layout id decides which binding is
        // built.
        return (FragmentRegDietTargetWeightBinding)bind(_bindingComponent, view, R.layout.fragment_reg_diet_target_weight);
    }
}
