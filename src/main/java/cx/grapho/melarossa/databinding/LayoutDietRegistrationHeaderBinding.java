package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Binding for layout_diet_registration_header: a back button and an info button, both required and
 * never reassigned.
 */
public abstract class LayoutDietRegistrationHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView dietRegistrationBackButton;

    @NonNull
    public final ImageView dietRegistrationInfoButton;

    protected LayoutDietRegistrationHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dietRegistrationBackButton, ImageView dietRegistrationInfoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dietRegistrationBackButton = dietRegistrationBackButton;
        this.dietRegistrationInfoButton = dietRegistrationInfoButton;
    }

    @NonNull
    public static LayoutDietRegistrationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the overloads that take a component exist only for
        // older callers.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater, ViewGroup, boolean)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static LayoutDietRegistrationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the view is not added
        // to it.
        return ViewDataBinding.<LayoutDietRegistrationHeaderBinding>inflateInternal(inflater, R.layout.layout_diet_registration_header, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static LayoutDietRegistrationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static LayoutDietRegistrationHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is given, so layout_ attributes on the root cannot be resolved against a
        // container.
        return ViewDataBinding.<LayoutDietRegistrationHeaderBinding>inflateInternal(inflater, R.layout.layout_diet_registration_header, null, false, _bindingComponent);
    }

    public static LayoutDietRegistrationHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutDietRegistrationHeaderBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must come from layout_diet_registration_header, since that layout id decides
        // which binding is built.
        return (LayoutDietRegistrationHeaderBinding)bind(_bindingComponent, view, R.layout.layout_diet_registration_header);
    }
}
