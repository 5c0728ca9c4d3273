/*
 * Binds the edit-password layout to its view fields, with no bound variables. A static table maps
 * 26 view ids to slots in a 27-entry array. The constructor casts each slot and hands the views to
 * the parent constructor. After that the dirty-flag methods only track whether a rebind is
 * pending: invalidateAll sets one bit and requests a rebind, and executeBindings just clears it,
 * so hasPendingBindings turns false after the first pass.
 */
package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class FragmentEditPasswordBindingImpl extends FragmentEditPasswordBinding  {

    /**
     * No included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
     * ConstraintLayout, so the ids take slots 1 through 26.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.edit_password_back_button, 2);
        sViewsWithIds.put(R.id.title_social, 3);
        sViewsWithIds.put(R.id.social, 4);
        sViewsWithIds.put(R.id.fb_access, 5);
        sViewsWithIds.put(R.id.text_fb, 6);
        sViewsWithIds.put(R.id.facebook_button, 7);
        sViewsWithIds.put(R.id.fb_login_image, 8);
        sViewsWithIds.put(R.id.fb_disconnect_text, 9);
        sViewsWithIds.put(R.id.apple_access, 10);
        sViewsWithIds.put(R.id.apple_text, 11);
        sViewsWithIds.put(R.id.apple_disconnect_text, 12);
        sViewsWithIds.put(R.id.titleLayout, 13);
        sViewsWithIds.put(R.id.edit_password_text_view, 14);
        sViewsWithIds.put(R.id.inputFieldsLayout, 15);
        sViewsWithIds.put(R.id.currentPasswordLayout, 16);
        sViewsWithIds.put(R.id.current_password_text_view, 17);
        sViewsWithIds.put(R.id.current_password_input_field, 18);
        sViewsWithIds.put(R.id.current_password_eye_image_view, 19);
        sViewsWithIds.put(R.id.newPasswordLayout, 20);
        sViewsWithIds.put(R.id.new_password_text_view, 21);
        sViewsWithIds.put(R.id.new_password_input_field, 22);
        sViewsWithIds.put(R.id.new_password_eye_image_view, 23);
        sViewsWithIds.put(R.id.confirm_password_text_view, 24);
        sViewsWithIds.put(R.id.confirm_password_input_field, 25);
        sViewsWithIds.put(R.id.edit_password_next_button, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEditPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: the root at slot 0 plus the 26 mapped ids. A view added to the
        // table with a new slot needs this count raised to cover it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentEditPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameter list, not slot order; for
        // example the first view passed is slot 10, the one mapped from apple_access. The 0 is the
        // number of observed local fields, since nothing here is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (com.facebook.login.widget.LoginButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        // The root is read from slot 0 and its tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll comes last so the first
        // rebind is requested only after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written under this object's lock, matching the locked reads in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, as this class holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: with a local field count of 0 there is no observed field whose change
        // could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass. Afterwards hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
