/*
 * Concrete binding for the weight screen layout that locates twelve views by walking the inflated
 * tree and tracks two dirty flags to know when a rebind is pending. It binds no expressions of its
 * own, so a rebind clears its flags and runs the included diet-header binding. Invalidation, the
 * pending check and the lifecycle owner are forwarded to that same included binding. A change
 * reported by the included binding sets flag 0 and requests a rebind, while invalidateAll sets
 * flag 1. Flag updates take the lock on this object.
 */
package cx.grapho.melarossa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class FragmentWeightBindingImpl extends FragmentWeightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the header constraint layout, contains the include whose binding lands in slot
        // 2, and slot 0 is the root. The size of 12 matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_diet_header"},
            new int[] {2},
            new int[] {R.layout.layout_diet_header});
        // Maps ids to slots for views outside the include; for example,
        // R.id.histogram_recycler_view goes to slot 10, which the constructor casts to
        // RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.do_check_weight_button, 3);
        sViewsWithIds.put(R.id.last_check_date_text_view, 4);
        sViewsWithIds.put(R.id.last_check_weight_text_view, 5);
        sViewsWithIds.put(R.id.histogram_title_text_view, 6);
        sViewsWithIds.put(R.id.histogram_legend_container, 7);
        sViewsWithIds.put(R.id.effective_label_text_view, 8);
        sViewsWithIds.put(R.id.ideal_label_text_view, 9);
        sViewsWithIds.put(R.id.histogram_recycler_view, 10);
        sViewsWithIds.put(R.id.histogram_description_text_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not slot order: slot 8 becomes
        // effectiveLabelTextView, slot 11 becomes histogramDescriptionTextView, and slot 1 becomes
        // the header container last.
        super(bindingComponent, root, 1
            , (cx.grapho.melarossa.databinding.LayoutDietHeaderBinding) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The header container at slot 1, the parent of the include, has its mapping tag cleared
        // like the root.
        this.weightHeaderConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, overwriting the all-ones start value; the included binding is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        dietHeaderContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own flags are
        // zero.
        if (dietHeaderContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding under the same lifecycle owner as this one.
        dietHeaderContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false and
        // does not trigger a rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeDietHeaderContainer((cx.grapho.melarossa.databinding.LayoutDietHeaderBinding) object, fieldId);
    }

    private boolean onChangeDietHeaderContainer(cx.grapho.melarossa.databinding.LayoutDietHeaderBinding dietHeaderContainer, int fieldId) {
        // fieldId 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A fieldId of 0 sets flag 0 and returns true so a rebind follows; any other
                    // fieldId returns false.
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
        // Clearing first leaves any change that arrives while the included binding runs flagged
        // for the next pass.
        executeBindingsOn(dietHeaderContainer);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for every id.
        return true;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dietHeaderContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
