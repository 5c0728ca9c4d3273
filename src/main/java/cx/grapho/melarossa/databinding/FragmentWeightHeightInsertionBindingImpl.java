/*
 * Concrete binding for the weight-and-height insertion screen: it locates the root, an image view
 * and a Lottie button, and it maps layout_reg_weight_height_target as an included binding in slot
 * 1. It stores no variables of its own. Its work is to forward invalidation, pending-binding
 * checks, the lifecycle owner and binding execution to that included binding. In mDirtyFlags, bit
 * 0x1 records a change reported by the included binding and bit 0x2 records a full invalidation.
 */
package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.BR;
import cx.grapho.melarossa.R;

public class FragmentWeightHeightInsertionBindingImpl extends FragmentWeightHeightInsertionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has four slots: root 0, the included binding 1, and the two views in slots 2
        // and 3. Index 0 in setIncludes places the include directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_reg_weight_height_target"},
            new int[] {1},
            new int[] {cx.grapho.melarossa.R.layout.layout_reg_weight_height_target});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weight_height_image_view, 2);
        sViewsWithIds.put(R.id.weight_height_next_button, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWeightHeightInsertionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWeightHeightInsertionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is watched as local field 0, which
        // onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its own views are rebound on the next pass.
        weightHeightInputsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's flags are
        // clear.
        if (weightHeightInputsContainer.hasPendingBindings()) {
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
        // Passes the same owner down so the included binding uses it as well.
        weightHeightInputsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeightHeightInputsContainer((cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeightHeightInputsContainer(cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding WeightHeightInputsContainer, int fieldId) {
        // Only a change of every property (BR._all) marks this binding dirty; any other field id
        // returns false and leaves the flags alone.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared without being read, because the only effect is running the
        // included binding's pending bindings.
        executeBindingsOn(weightHeightInputsContainer);
    }
    /* flag mapping
        flag 0 (0x1L): weightHeightInputsContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
