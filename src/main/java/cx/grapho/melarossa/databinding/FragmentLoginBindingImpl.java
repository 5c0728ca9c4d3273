/*
 * Builds the concrete binding for the login screen. The constructor maps the inflated tree into a
 * ten-slot array and casts each slot to its view type. It passes those views in the order the
 * abstract parent's constructor declares, then marks the binding dirty. The layout has no
 * variables and no observed fields, so the single dirty bit set by invalidateAll is the only
 * state, and executeBindings just clears it.
 */
package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views found by id take the slots below.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of views in the layout, not the field order of the parent
        // constructor.
        sViewsWithIds.put(R.id.a002_login_email_edit_text, 1);
        sViewsWithIds.put(R.id.a002_login_password_edit_text, 2);
        sViewsWithIds.put(R.id.a002_login_password_eye_image_view, 3);
        sViewsWithIds.put(R.id.a002_login_forget_password_text_view, 4);
        sViewsWithIds.put(R.id.a002_login_next_button, 5);
        sViewsWithIds.put(R.id.a002_login_fb_layout_container, 6);
        sViewsWithIds.put(R.id.a002_login_fb_login_image_view, 7);
        sViewsWithIds.put(R.id.a002_login_fb_login_button, 8);
        sViewsWithIds.put(R.id.a002_login_register_label_text_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine ids mapped to 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional. The second argument is bindings[6], the Facebook container,
        // because the parent lists its fields alphabetically. The two EditTexts (slots 1 and 2)
        // and the two ImageViews (slots 3 and 7) would still compile if swapped, but each would
        // then bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.facebook.login.widget.LoginButton) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings run, since the
            // constructor's invalidateAll leaves bit 0 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions of its own: a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
