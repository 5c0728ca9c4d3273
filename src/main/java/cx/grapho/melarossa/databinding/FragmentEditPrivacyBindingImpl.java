/*
 * Binds the edit-privacy views and sets three checkboxes from an EditPrivacyUiItem whose privacy
 * values are ints. Each box is checked only when its value equals 1. The constructor fills an
 * 11-slot array, passes the views to the parent and calls invalidateAll, so the first pass runs
 * with mData null and unchecks all three boxes. setData, or setVariable with id 1, stores the
 * item, sets flag 0x1 and requests a rebind. executeBindings then clears the flags and applies the
 * three values.
 */
package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.ui.menu.uiitems.EditPrivacyUiItem;

public class FragmentEditPrivacyBindingImpl extends FragmentEditPrivacyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 10 are set by id. Slots 1 to 3, the three checkboxes, are not listed here yet are
     * filled by mapBindings, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerLayout, 4);
        sViewsWithIds.put(R.id.edit_privacy_back_button, 5);
        sViewsWithIds.put(R.id.titleLayout, 6);
        sViewsWithIds.put(R.id.eidt_privacy_text_view, 7);
        sViewsWithIds.put(R.id.privacyAndConditionLayout, 8);
        sViewsWithIds.put(R.id.privacy_text_view, 9);
        sViewsWithIds.put(R.id.edit_privacy_next_button, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEditPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, three checkboxes and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEditPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor; slots 1, 2 and 3 go to privacy1Checkbox,
        // privacy2Checkbox and privacy3Checkbox.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacy1Checkbox.setTag(null);
        this.privacy2Checkbox.setTag(null);
        this.privacy3Checkbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which passes the 0x3 mask in executeBindings and forces a full
                // pass.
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
        // Id 1 is the only variable accepted; other ids return false, and a value of the wrong
        // type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setData((EditPrivacyUiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable EditPrivacyUiItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 1 are notified, then a rebind is requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataPrivacy1 = false;
        boolean dataPrivacy3 = false;
        // The int values default to 0, so with a null item every box ends up unchecked.
        int dataPrivacy2Int1 = 0;
        cx.grapho.melarossa.ui.menu.uiitems.EditPrivacyUiItem data = mData;
        boolean dataPrivacy2 = false;
        int dataPrivacy1Int1 = 0;
        int dataPrivacy3Int1 = 0;

        // Mask 0x3 covers the data bit and the invalidate-all bit; after setData, 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.privacy1
                    dataPrivacy1Int1 = data.isPrivacy1();
                    // read data.privacy3
                    dataPrivacy3Int1 = data.isPrivacy3();
                    // read data.privacy2
                    dataPrivacy2Int1 = data.isPrivacy2();
                }


                // read data.privacy1 == 1
                dataPrivacy1 = (dataPrivacy1Int1) == (1);
                // read data.privacy3 == 1
                dataPrivacy3 = (dataPrivacy3Int1) == (1);
                // read data.privacy2 == 1
                dataPrivacy2 = (dataPrivacy2Int1) == (1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Checked states are pushed through the compound-button binding adapter.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacy1Checkbox, dataPrivacy1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacy2Checkbox, dataPrivacy2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacy3Checkbox, dataPrivacy3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
