/*
 * Provides the concrete binding for the histogram item layout. A static table gives each of the
 * nine views with an id a slot in the array that mapBindings fills by walking the inflated tree.
 * The constructor passes those slots to the abstract parent's fields. The layout declares no
 * variables and no observed fields, so the dirty flag only records whether a rebind is pending,
 * and executeBindings just clears it.
 */
package cx.grapho.melarossa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class DietWeightHistogramItemBindingImpl extends DietWeightHistogramItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root, which is read from bindings[0] below.
        // The array size of 10 passed to mapBindings is these nine ids plus the root.
        sViewsWithIds.put(R.id.histogram_item_weight_info_container, 1);
        sViewsWithIds.put(R.id.histogram_item_effective_weight_container, 2);
        sViewsWithIds.put(R.id.histogram_item_effective_weight_text_view, 3);
        sViewsWithIds.put(R.id.histogram_item_effective_slider, 4);
        sViewsWithIds.put(R.id.histogram_item_ideal_weight_container, 5);
        sViewsWithIds.put(R.id.histogram_item_ideal_weight_text_view, 6);
        sViewsWithIds.put(R.id.histogram_item_ideal_slider, 7);
        sViewsWithIds.put(R.id.histogram_item_date_text_view, 8);
        sViewsWithIds.put(R.id.histogram_item_divider_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DietWeightHistogramItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has to exist before the parent constructor runs, so it is computed as
        // an argument to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DietWeightHistogramItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing in this layout is observed. The casts
        // follow the parent's parameter order, not the slot order; for example, the date TextView
        // is in slot 8 but is the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (cx.grapho.melarossa.views.slider.HistogramSlider) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (cx.grapho.melarossa.views.slider.HistogramSlider) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag drops the layout tag that mapBindings used to locate it.
        // setRootTag then stores this binding on the root in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag bit marks a full rebind as pending, and requestRebind
                // schedules executeBindings to run.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing the bindings only clears the
            // flag. After that, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
