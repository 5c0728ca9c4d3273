/*
 * Concrete binding for layout_reg_weight_height_target that copies the bound user's height and
 * weight into the height and weight sliders. mapBindings resolves the views once into a 20-slot
 * array, with the root in slot 0, the three sliders in slots 1–3 and the views listed in
 * sViewsWithIds in slots 4–19. Pending work is tracked in the mDirtyFlags bitmask: setUser ORs in
 * 0x1, invalidateAll replaces the mask with 0x2, and both call requestRebind so executeBindings
 * runs later. executeBindings takes and clears the mask under the object lock. It applies slider
 * ranges only for 0x2 and slider values for either bit.
 */
package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class LayoutRegWeightHeightTargetBindingImpl extends LayoutRegWeightHeightTargetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array; these numbers must match the
        // indices the private constructor reads, e.g. reg_weight_layout goes to slot 4, which
        // becomes regWeightLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reg_weight_layout, 4);
        sViewsWithIds.put(R.id.reg_weight_top_layout, 5);
        sViewsWithIds.put(R.id.reg_decrement_weight_button_image_view, 6);
        sViewsWithIds.put(R.id.reg_weight_text_view, 7);
        sViewsWithIds.put(R.id.reg_increment_weight_button_image_view, 8);
        sViewsWithIds.put(R.id.reg_weight_value_text_view, 9);
        sViewsWithIds.put(R.id.reg_height_layout, 10);
        sViewsWithIds.put(R.id.reg_height_top_layout, 11);
        sViewsWithIds.put(R.id.reg_decrement_height_button_image_view, 12);
        sViewsWithIds.put(R.id.reg_height_text_view, 13);
        sViewsWithIds.put(R.id.reg_increment_height_button_image_view, 14);
        sViewsWithIds.put(R.id.reg_height_value_text_view, 15);
        sViewsWithIds.put(R.id.reg_target_weight_layout, 16);
        sViewsWithIds.put(R.id.reg_target_weight_top_layout, 17);
        sViewsWithIds.put(R.id.reg_target_weight_text_view, 18);
        sViewsWithIds.put(R.id.reg_target_weight_value_text_view, 19);
    }
    /**
     * Root ConstraintLayout of the layout, taken from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutRegWeightHeightTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array length: slot 0 for the root plus slots 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutRegWeightHeightTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass constructor: slot 12 is the height decrement
        // view, slot 2 the height slider, and slot 1 the weight slider.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (cx.grapho.melarossa.views.slider.HorizontalSlider) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (cx.grapho.melarossa.views.slider.HorizontalSlider) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (cx.grapho.melarossa.views.slider.HorizontalSlider) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Only the root and the three sliders have their tags cleared here; the views mapped by id
        // keep theirs.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.regHeightSlider.setTag(null);
        this.regTargetWeightSlider.setTag(null);
        this.regWeightSlider.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings sets up the slider ranges and
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is overwritten. 0x2 alone still
                // passes the 0x3 checks in executeBindings, so the user is re-read anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the check runs under the same lock that
            // executeBindings uses to clear the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the "user" variable
        if (2 == variableId) {
            setUser((cx.grapho.melarossa.ui.registration.base.uiitems.BaseRegistrationUiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item first and then flags it, so the pass started by requestRebind sees the new
     * value. Changes made later inside the item are not tracked, because onFieldChange ignores
     * every field change; setUser must be called again to refresh the sliders.
     */
    public void setUser(@Nullable cx.grapho.melarossa.ui.registration.base.uiitems.BaseRegistrationUiItem User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 2 is the same id that setVariable accepts for the user.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a setUser that races with this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when user is null, so clearing the user sets both sliders
        // to 0.
        int userHeight = 0;
        cx.grapho.melarossa.ui.registration.base.uiitems.BaseRegistrationUiItem user = mUser;
        float userWeight = 0f;

        // 0x3 matches a new user (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                    // read user.height
                    userHeight = user.getHeight();
                    // read user.weight
                    userWeight = user.getWeight();
                }
        }
        // Fixed slider setup, run only on full invalidation: height from 120 to 220 in steps of
        // 0.01, weight from 40 to 160 in steps of 0.1. The target-weight slider only gets a step
        // size here, and no value is bound to it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.regHeightSlider.setStepSize(0.01f);
            this.regHeightSlider.setValueFrom(120.0f);
            this.regHeightSlider.setValueTo(220.0f);
            this.regTargetWeightSlider.setStepSize(0.1f);
            this.regWeightSlider.setStepSize(0.1f);
            this.regWeightSlider.setValueFrom(40.0f);
            this.regWeightSlider.setValueTo(160.0f);
        }
        // Runs after the range block so that on the first pass each slider already has its bounds
        // when its value is set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.regHeightSlider.setValue(userHeight);
            this.regWeightSlider.setValue(userWeight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
