/*
 * Binds a waist-and-hip layout to a WaistHipUiItem. It locates fifteen views once and stores
 * fourteen of them in the parent binding's fields. On each rebind it copies the item's two titles
 * and two integer measurements into two text views and two sliders. A dirty-flag mask guarded by
 * the instance lock drives this: setData sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the mask, then applies only the parts whose bits are set; slider ranges are
 * written only on a 0x2 pass, before the values in that same pass.
 */
package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cx.grapho.melarossa.R;

public class LayoutWaistHipSlidersBindingImpl extends LayoutWaistHipSlidersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slots 0 to 4
        // are not listed here: slot 0 is the root, and slots 1 to 4 are the two text views and two
        // sliders whose tags the constructor later clears.
        sViewsWithIds.put(R.id.waist_layout, 5);
        sViewsWithIds.put(R.id.waist_top_layout, 6);
        sViewsWithIds.put(R.id.decrement_waist_button_image_view, 7);
        sViewsWithIds.put(R.id.increment_waist_button_image_view, 8);
        sViewsWithIds.put(R.id.waist_value_text_view, 9);
        sViewsWithIds.put(R.id.hip_layout, 10);
        sViewsWithIds.put(R.id.hip_top_layout, 11);
        sViewsWithIds.put(R.id.decrement_hip_button_image_view, 12);
        sViewsWithIds.put(R.id.increment_hip_button_image_view, 13);
        sViewsWithIds.put(R.id.hip_value_text_view, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutWaistHipSlidersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots, index 0 for the root plus indices 1 through 14 from the table
        // and bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutWaistHipSlidersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange has nothing
        // to handle. Each cast must match the view type found in that slot, otherwise a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (cx.grapho.melarossa.views.slider.HorizontalSlider) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (cx.grapho.melarossa.views.slider.HorizontalSlider) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the bound views and the root once mapBindings has used them to locate
        // those views.
        this.hipSlider.setTag(null);
        this.hipTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.waistSlider.setTag(null);
        this.waistTextView.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // Sets bit 0x2, so the first pass sets the slider ranges. Because 0x2 also satisfies the
        // 0x3 check, that pass writes the item values too: 0 and null while no data has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. That loses
                // nothing, because 0x2 alone still passes the 0x3 check and the data fields are
                // rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set, meaning executeBindings has not run since the last
            // setData or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is accepted; any other id returns false and leaves mData untouched. A
        // non-null value that is not a WaistHipUiItem fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 1 is the id of the "data" variable
        if (1 == variableId) {
            setData((cx.grapho.melarossa.ui.somatotype.uiitems.WaistHipUiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cx.grapho.melarossa.ui.somatotype.uiitems.WaistHipUiItem Data) {
        // ORing in 0x1 keeps a pending 0x2, so an earlier full rebind request is not lost when
        // data arrives before the next pass.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means bits set while bindings run stay for the next
        // pass instead of being overwritten.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mDataHipTitle = null;
        cx.grapho.melarossa.ui.somatotype.uiitems.WaistHipUiItem Data = mData;
        // These defaults are what the views receive when Data is null: slider values 0 and null
        // titles.
        int mDataWaist = 0;
        int mDataHip = 0;
        java.lang.String mDataWaistTitle = null;

        // The mask 0x3 covers both bits, so the item is read after either setData or
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Data != null) {
                    // read Data.hipTitle
                    mDataHipTitle = Data.getHipTitle();
                    // read Data.waist
                    mDataWaist = Data.getWaist();
                    // read Data.hip
                    mDataHip = Data.getHip();
                    // read Data.waistTitle
                    mDataWaistTitle = Data.getWaistTitle();
                }
        }
        // For example, right after construction dirtyFlags is 0x2, and 0x2 & 0x2 is non-zero, so
        // the ranges are set. After only setData, 0x1 & 0x2 is 0, so the ranges are left alone.
        if ((dirtyFlags & 0x2L) != 0) {

            // The hip slider runs from 70 to 200 and the waist slider from 40 to 130, both in
            // steps of 0.01. The bounds are in place before setValue runs below.
            this.hipSlider.setStepSize(0.01F);
            this.hipSlider.setValueFrom(70.0F);
            this.hipSlider.setValueTo(200.0F);
            this.waistSlider.setStepSize(0.01F);
            this.waistSlider.setValueFrom(40.0F);
            this.waistSlider.setValueTo(130.0F);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The int measurements widen to float, so a hip of 95 becomes 95.0F on the slider.
            this.hipSlider.setValue(mDataHip);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hipTextView, mDataHipTitle);
            this.waistSlider.setValue(mDataWaist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waistTextView, mDataWaistTitle);
        }
    }
    /**
     * The initializer runs after the parent constructor returns and is then replaced by 0x2 in
     * invalidateAll. Bit 0 marks new data and bit 1 a full rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
