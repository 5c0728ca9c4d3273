/*
 * Declares the view references for the weight-and-height insertion layout and the static entry
 * points that produce a concrete binding. A binding comes either from inflating
 * R.layout.fragment_weight_height_insertion or from binding a view that already holds it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * matching deprecated overload, so every path ends in inflateInternal or the inherited bind.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import cx.grapho.melarossa.R;

public abstract class FragmentWeightHeightInsertionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView weightHeightImageView;

    /**
     * A nested binding of the included input layout rather than a plain view, so its own bindings
     * are driven from this binding.
     */
    @NonNull
    public final LayoutRegWeightHeightTargetBinding weightHeightInputsContainer;

    @NonNull
    public final LottieAnimationView weightHeightNextButton;

    /**
     * The local field count comes from the subclass; the three views arrive already located and
     * are stored as given.
     */
    protected FragmentWeightHeightInsertionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView weightHeightImageView, LayoutRegWeightHeightTargetBinding weightHeightInputsContainer, LottieAnimationView weightHeightNextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weightHeightImageView = weightHeightImageView;
        this.weightHeightInputsContainer = weightHeightInputsContainer;
        // Registers the included binding as contained in this one, so rebind requests from the
        // included binding are routed to this parent.
        setContainedBinding(this.weightHeightInputsContainer);
        this.weightHeightNextButton = weightHeightNextButton;
    }

    @NonNull
    public static FragmentWeightHeightInsertionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentWeightHeightInsertionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentWeightHeightInsertionBinding>inflateInternal(inflater, R.layout.fragment_weight_height_insertion, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentWeightHeightInsertionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentWeightHeightInsertionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragmentWeightHeightInsertionBinding>inflateInternal(inflater, R.layout.fragment_weight_height_insertion, null, false, _bindingComponent);
    }

    public static FragmentWeightHeightInsertionBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_weight_height_insertion hierarchy, because the
        // result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentWeightHeightInsertionBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragmentWeightHeightInsertionBinding)bind(_bindingComponent, view, R.layout.fragment_weight_height_insertion);
    }
}
