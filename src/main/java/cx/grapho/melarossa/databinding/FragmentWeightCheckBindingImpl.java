/*
 * Binds a weight-check screen: it collects 18 views from the inflated hierarchy into the
 * superclass fields and keeps one HorizontalSlider in step with a WeightCheckExtraUiItem. The
 * state lives in mDirtyFlags, where bit 0x1 marks a new data item and bit 0x2 marks a full
 * invalidation. setData and invalidateAll set these bits and call requestRebind, and
 * executeBindings later consumes them. The slider's range and step are written only on a full
 * invalidation, while its value is rewritten when either bit is set.
 */
package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class FragmentWeightCheckBindingImpl extends FragmentWeightCheckBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings builds, covering slots 2 to 17.
     * The root (slot 0) and the slider (slot 1) are not listed here and are reached through their
     * binding tags, which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weight_check_header_constraint_layout, 2);
        sViewsWithIds.put(R.id.weight_check_back_button, 3);
        sViewsWithIds.put(R.id.weight_check_info_button, 4);
        sViewsWithIds.put(R.id.weight_check_action_container, 5);
        sViewsWithIds.put(R.id.weight_check_title_text_view, 6);
        sViewsWithIds.put(R.id.today_check_text_view, 7);
        sViewsWithIds.put(R.id.date_check_text_view, 8);
        sViewsWithIds.put(R.id.weight_value_container, 9);
        sViewsWithIds.put(R.id.weight_check_decrease_image_view, 10);
        sViewsWithIds.put(R.id.kg_check_text_view, 11);
        sViewsWithIds.put(R.id.weight_check_increase_image_view, 12);
        sViewsWithIds.put(R.id.weight_check_confirm_button, 13);
        sViewsWithIds.put(R.id.weight_check_info_container, 14);
        sViewsWithIds.put(R.id.weight_check_info_text_view, 15);
        sViewsWithIds.put(R.id.weight_check_date_text_view, 16);
        sViewsWithIds.put(R.id.weight_check_animation, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start; the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentWeightCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 18 covers slots 0 to 17; 17 is the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentWeightCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange can return false. Each
        // cast must match the view type in its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (cx.grapho.melarossa.views.slider.HorizontalSlider) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.weightCheckSlider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // variable id 1: data
        if (1 == variableId) {
            // A non-null argument of another type throws ClassCastException here rather than
            // making the method return false.
            setData((cx.grapho.melarossa.ui.diet.uiitems.WeightCheckExtraUiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable cx.grapho.melarossa.ui.diet.uiitems.WeightCheckExtraUiItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Only bit 0x1 is added, so the next executeBindings rewrites the slider value without
            // reapplying its range.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setData made during the pass
            // leaves a fresh bit set for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float dataWeight = 0;
        cx.grapho.melarossa.ui.diet.uiitems.WeightCheckExtraUiItem data = mData;

        // With null data, dataWeight stays 0, and 0 is what setValue receives below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.weight
                    dataWeight = data.getWeight();
                }
        }
        // Right after construction the flags are 0x2, so both this block and the value block run;
        // after a later setData alone they are 0x1, 0x1 & 0x2 is 0, and only setValue runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.weightCheckSlider.setStepSize(0.1f);
            this.weightCheckSlider.setValueFrom(30f);
            this.weightCheckSlider.setValueTo(160f);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs after the range block in the same pass, so on a full invalidation the range 30
            // to 160 with step 0.1 is written before the value.
            this.weightCheckSlider.setValue(dataWeight);
        }
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
