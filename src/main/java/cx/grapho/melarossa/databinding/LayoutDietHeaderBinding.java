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

import cx.grapho.melarossa.R;

/**
 * Binding for layout_diet_header: a back button and a title, both required and never reassigned.
 */
public abstract class LayoutDietHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView dietBackButton;

    @NonNull
    public final TextView dietTitleTextView;

    protected LayoutDietHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dietBackButton, TextView dietTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dietBackButton = dietBackButton;
        this.dietTitleTextView = dietTitleTextView;
    }

    @NonNull
    public static LayoutDietHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static LayoutDietHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the view is not added
        // to it.
        return ViewDataBinding.<LayoutDietHeaderBinding>inflateInternal(inflater, R.layout.layout_diet_header, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static LayoutDietHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #inflate(LayoutInflater)} which uses data binding default component.
     *
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static LayoutDietHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // No parent is given, so layout_ attributes on the root cannot be resolved against a
        // container.
        return ViewDataBinding.<LayoutDietHeaderBinding>inflateInternal(inflater, R.layout.layout_diet_header, null, false, _bindingComponent);
    }

    public static LayoutDietHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. You should switch to {@link #bind(View)} which uses data binding default component.
     *
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static LayoutDietHeaderBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must come from layout_diet_header, since that layout id decides which binding
        // is built.
        return (LayoutDietHeaderBinding)bind(_bindingComponent, view, R.layout.layout_diet_header);
    }
}
