/*
 * Builds the concrete binding for the diet preferences layout: a ConstraintLayout root and fifteen
 * views found by id. The constructor maps the tree into sixteen slots, casts each slot to its view
 * type and passes the results to the base constructor in that constructor's parameter order. It
 * then stores this binding on the root and marks it dirty. There are no variables or observables,
 * so a pass resets one dirty bit and writes no view.
 */
package cx.grapho.melarossa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class FragmentDietPreferencesBindingImpl extends FragmentDietPreferencesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no other binding layout.
        sIncludes = null;
        // Slot 0 is the root; the views below are found by id, so mapBindings is sized 16.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 15 in this put order, which is not the base class's parameter order.
        sViewsWithIds.put(R.id.cuisine_list, 1);
        sViewsWithIds.put(R.id.diff_language_text_view, 2);
        sViewsWithIds.put(R.id.all_food_container, 3);
        sViewsWithIds.put(R.id.all_foods_image, 4);
        sViewsWithIds.put(R.id.all_foods_text_view, 5);
        sViewsWithIds.put(R.id.vegetarian_container, 6);
        sViewsWithIds.put(R.id.vegetable_image_view, 7);
        sViewsWithIds.put(R.id.vegetable_text_view, 8);
        sViewsWithIds.put(R.id.eat_normal_container, 9);
        sViewsWithIds.put(R.id.eat_normal_image_view, 10);
        sViewsWithIds.put(R.id.eat_normal_text_view, 11);
        sViewsWithIds.put(R.id.sandwich_container, 12);
        sViewsWithIds.put(R.id.sandwich_image_view, 13);
        sViewsWithIds.put(R.id.sandwich_text_view, 14);
        sViewsWithIds.put(R.id.next_button, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDietPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot 0 plus fifteen id-mapped slots; a smaller size would leave no room
        // for the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDietPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first parameter, allFoodContainer, reads slot 3 because
        // all_food_container was put at 3, and nextButton, the ninth parameter, reads slot 15.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with flag 0 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and covers the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the single bit is set, including before the first pass runs.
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
            // Every id is reported as set, though nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask under the shared lock is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
