/*
 * Concrete binding for the weekly activity dropdown item. It maps the root and six child views by
 * id into a seven-slot array, gives the children to the parent's fields, and tags the root with
 * this binding. No variables are bound and no view is written to, so a rebind pass only clears the
 * one dirty bit set by invalidateAll. The mask is guarded by the instance lock.
 */
package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cx.grapho.melarossa.R;

public class WeeklyActivityDopdownItemBindingImpl extends WeeklyActivityDopdownItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 come from these ids; slot 0 is the root ConstraintLayout read in the
        // constructor.
        sViewsWithIds.put(R.id.labelsLayout, 1);
        sViewsWithIds.put(R.id.activityLabel, 2);
        sViewsWithIds.put(R.id.dropDownList, 3);
        sViewsWithIds.put(R.id.valueLabel, 4);
        sViewsWithIds.put(R.id.timeLabel, 5);
        sViewsWithIds.put(R.id.slider, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WeeklyActivityDopdownItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WeeklyActivityDopdownItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: activity label, spinner, labels layout,
        // slider, time label, value label. That maps to slots 2, 3, 1, 6, 5, 4. The 0 means no
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (cx.grapho.melarossa.views.slider.HorizontalSlider) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 so hasPendingBindings stays true until the first executeBindings pass.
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
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass consists of clearing the mask.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set and becomes 0x1 when the constructor calls invalidateAll; bit 0
     * marks a full rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
