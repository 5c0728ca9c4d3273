package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.BR;
import cx.grapho.melarossa.R;

public class FragmentRegDietTargetWeightBindingImpl extends FragmentRegDietTargetWeightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 slots. The include list belongs to the view in slot 1, the ConstraintLayout
        // tagged binding_1; the included layouts, in the order they appear there, fill the
        // slots given below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_reg_weight_height_target"},
            new int[] {2},
            new int[] {R.layout.layout_reg_weight_height_target});
        // Slot 0 is the root; the views found by id take the slots below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reg_diet_target_info_text_view, 3);
        sViewsWithIds.put(R.id.reg_diet_target_next_button, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentRegDietTargetWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRegDietTargetWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field(s): the included binding(s), watched in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        regDietTargetInputsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (regDietTargetInputsContainer.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        regDietTargetInputsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegDietTargetInputsContainer((cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegDietTargetInputsContainer(cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding RegDietTargetInputsContainer, int fieldId) {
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
        // No expressions of its own: a pass only clears the flags and runs the included bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(regDietTargetInputsContainer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): regDietTargetInputsContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
