package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Binding for fragment_user_final_data: country and province pickers, the consent boxes
 * with their texts, and the confirm button.
 */
public abstract class FragmentUserFinalDataBinding extends ViewDataBinding {

    @NonNull
    public final TextView conditionTextView;

    @NonNull
    public final Spinner countrySelectSpinner;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final CheckBox privacy1CheckBox;

    @NonNull
    public final CheckBox privacy2CheckBox;

    @NonNull
    public final CheckBox privacy3CheckBox;

    @NonNull
    public final TextView privacyTextView;

    @NonNull
    public final LinearLayout stateLayout;

    @NonNull
    public final Spinner stateSelectSpinner;

    @NonNull
    public final CheckBox termConditionCheckbox;

    protected FragmentUserFinalDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView conditionTextView, Spinner countrySelectSpinner, Button nextButton, CheckBox privacy1CheckBox, CheckBox privacy2CheckBox, CheckBox privacy3CheckBox, TextView privacyTextView, LinearLayout stateLayout, Spinner stateSelectSpinner, CheckBox termConditionCheckbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conditionTextView = conditionTextView;
        this.countrySelectSpinner = countrySelectSpinner;
        this.nextButton = nextButton;
        this.privacy1CheckBox = privacy1CheckBox;
        this.privacy2CheckBox = privacy2CheckBox;
        this.privacy3CheckBox = privacy3CheckBox;
        this.privacyTextView = privacyTextView;
        this.stateLayout = stateLayout;
        this.stateSelectSpinner = stateSelectSpinner;
        this.termConditionCheckbox = termConditionCheckbox;
    }

    @NonNull
    public static FragmentUserFinalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentUserFinalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentUserFinalDataBinding>inflateInternal(inflater, R.layout.fragment_user_final_data, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentUserFinalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentUserFinalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentUserFinalDataBinding>inflateInternal(inflater, R.layout.fragment_user_final_data, null, false, _bindingComponent);
    }

    public static FragmentUserFinalDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentUserFinalDataBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must be the root of a fragment_user_final_data layout: that layout id decides which binding is
        // built.
        return (FragmentUserFinalDataBinding)bind(_bindingComponent, view, R.layout.fragment_user_final_data);
    }
}
