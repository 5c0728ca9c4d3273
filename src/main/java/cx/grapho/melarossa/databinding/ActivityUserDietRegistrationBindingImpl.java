/*
 * Binds activity_user_diet_registration and nests the binding of the included
 * layout_diet_user_registration_header inside it. mapBindings uses the include table to put the
 * header's binding in slot 1, and the superclass registers it as observed local field 0 through
 * setContainedBinding. Each operation on this binding also reaches the header: invalidation, the
 * pending check, the lifecycle owner and execution. The header's own changes come back through
 * onFieldChange and set flag 0x1, and flag 0x2 marks a full invalidation.
 */
package cx.grapho.melarossa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.BR;

/**
 * Has no variables of its own. Binding only runs the included header.
 */
public class ActivityUserDietRegistrationBindingImpl extends ActivityUserDietRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 is the root (tag layout/activity_user_diet_registration_0), the include user_diet_registration_header_container directly under the root gets slot 1; 2 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_diet_user_registration_header"},
            new int[] {1},
            new int[] {R.layout.layout_diet_user_registration_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserDietRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the root in slot 0 and the included header in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityUserDietRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the header binding, which is why
        // onFieldChange switches on 0.
        super(bindingComponent, root, 1
            , (cx.grapho.melarossa.databinding.LayoutDietUserRegistrationHeaderBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks the invalidation of this binding; the header is invalidated
                // on its own next, so both get a pass.
                mDirtyFlags = 0x2L;
        }
        userDietRegistrationHeaderContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are 0.
        if (userDietRegistrationHeaderContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the header observes with the same lifecycle as this binding.
        userDietRegistrationHeaderContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserDietRegistrationHeaderContainer((cx.grapho.melarossa.databinding.LayoutDietUserRegistrationHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserDietRegistrationHeaderContainer(cx.grapho.melarossa.databinding.LayoutDietUserRegistrationHeaderBinding UserDietRegistrationHeaderContainer, int fieldId) {
        // Only BR._all is acted on: it sets flag 0 and returns true so a rebind follows; any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the header runs, so a change flagged while
        // the header binds is kept for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the header's pending bindings, so the header is brought up to
        // date within this pass.
        executeBindingsOn(userDietRegistrationHeaderContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userDietRegistrationHeaderContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
