/*
 * Concrete binding for the waist-hip layout that finds its views by walking the inflated tree and
 * keeps a small bit set of dirty flags to tell when a rebind is pending. The layout binds no
 * expressions of its own, so a rebind only clears the flags and runs the included sliders binding.
 * Invalidation, the pending check and the lifecycle owner are also forwarded to that included
 * binding. Flag updates take the lock on this object.
 */
package cx.grapho.melarossa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class FragmentWaistHipInsertionBindingImpl extends FragmentWaistHipInsertionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all: slot 0 is the root, which contains the include whose binding lands in
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_waist_hip_sliders"},
            new int[] {1},
            new int[] {R.layout.layout_waist_hip_sliders});
        // Maps a view id to its slot in the bindings array; for example, R.id.waist_hip_image_view
        // goes to slot 2, which the constructor casts to ImageView and slot 3 becomes the next
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.waist_hip_image_view, 2);
        sViewsWithIds.put(R.id.waist_hip_next_button, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWaistHipInsertionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWaistHipInsertionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed field, id 0, that onFieldChange
        // accepts as the included binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (cx.grapho.melarossa.databinding.LayoutWaistHipSlidersBinding) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag the root carried for mapping, then setRootTag stores this binding
        // on the root. invalidateAll runs last so the first bind is scheduled only after every
        // field is set.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the general invalidation bit, replacing the all-ones start
                // value; flag 0 is reserved for changes reported by the included binding.
                mDirtyFlags = 0x2L;
        }
        waistHipInputsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding counts too, even when this binding's own flags
        // are zero.
        if (waistHipInputsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        waistHipInputsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; for any other id the method returns false and no rebind
        // is requested.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeWaistHipInputsContainer((cx.grapho.melarossa.databinding.LayoutWaistHipSlidersBinding) object, fieldId);
    }

    private boolean onChangeWaistHipInputsContainer(cx.grapho.melarossa.databinding.LayoutWaistHipSlidersBinding waistHipInputsContainer, int fieldId) {
        // fieldId 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks flag 0 and returns true so that a rebind follows; any fieldId other
                    // than 0 is ignored and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the included binding runs leaves any change that arrives during that
            // run flagged for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(waistHipInputsContainer);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for every id.
        return true;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): waistHipInputsContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
