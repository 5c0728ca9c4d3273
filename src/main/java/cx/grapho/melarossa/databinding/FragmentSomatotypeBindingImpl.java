/*
 * Maps the somatotype layout onto FragmentSomatotypeBinding. A static table assigns each
 * id-bearing view a slot, and mapBindings walks the root once to fill a 15-slot array. The private
 * constructor casts those slots into the base fields in the base constructor's parameter order.
 * The binding has no variables or expressions, so its only state is mDirtyFlags: set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, each under the
 * object's lock.
 */
package cx.grapho.melarossa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class FragmentSomatotypeBindingImpl extends FragmentSomatotypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id, so mapBindings is sized 15.
        sViewsWithIds = new SparseIntArray();
        // Slots run main, info button, then small and bullet alternately for pairs 1 to 6, so pair
        // N has slots 2N+1 and 2N+2; pair 6 gets 13 and 14.
        sViewsWithIds.put(R.id.main_image_view, 1);
        sViewsWithIds.put(R.id.somatotype_info_button, 2);
        sViewsWithIds.put(R.id.small1_image_view, 3);
        sViewsWithIds.put(R.id.bullet1_image_view, 4);
        sViewsWithIds.put(R.id.small2_image_view, 5);
        sViewsWithIds.put(R.id.bullet2_image_view, 6);
        sViewsWithIds.put(R.id.small3_image_view, 7);
        sViewsWithIds.put(R.id.bullet3_image_view, 8);
        sViewsWithIds.put(R.id.small4_image_view, 9);
        sViewsWithIds.put(R.id.bullet4_image_view, 10);
        sViewsWithIds.put(R.id.small5_image_view, 11);
        sViewsWithIds.put(R.id.bullet5_image_view, 12);
        sViewsWithIds.put(R.id.small6_image_view, 13);
        sViewsWithIds.put(R.id.bullet6_image_view, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSomatotypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot, 14, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSomatotypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters come bullets first, so the casts jump around the array: bullet1 to bullet6
        // read slots 4, 6, 8, 10, 12, 14, main reads 1, small1 to small6 read 3, 5, 7, 9, 11, 13,
        // and the info button reads 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass; until that pass runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the one mapped bit, 0x1.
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
        // The layout has no variables.
        boolean variableSet = true;
            // Reports success for any id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so there are no observables whose changes could land
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, clearing the flags is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
