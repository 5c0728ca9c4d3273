/*
 * Fills the edit-diet views from a ModifyDietUiItem and tracks what must be redrawn with a bit
 * mask in mDirtyFlags. Bit 0x1 is set when the included header binding reports a change, 0x2 by
 * setData, and 0x4 by invalidateAll. setData and invalidateAll set their bits and then request a
 * rebind; executeBindings later reads and clears the mask under the object lock and updates only
 * the views the set bits call for. Lifecycle owner changes and pending work are passed on to the
 * included header binding.
 */
package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentEditDietBindingImpl extends FragmentEditDietBinding  {

    /**
     * Describes the include in the layout: the container at slot 1 holds layout_diet_header, whose
     * binding is stored in slot 7 of the array of 13 slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"layout_diet_header"},
            new int[] {7},
            new int[] {cx.grapho.melarossa.R.layout.layout_diet_header});
        // Maps view ids to array slots 8 to 12; the views in slots 0 to 6 are given to the parent
        // constructor by slot without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cx.grapho.melarossa.R.id.edit_diet_modify_activity_text_view, 8);
        sViewsWithIds.put(cx.grapho.melarossa.R.id.edit_diet_modify_type_text_view, 9);
        sViewsWithIds.put(cx.grapho.melarossa.R.id.edit_diet_food_prefs_text_view, 10);
        sViewsWithIds.put(cx.grapho.melarossa.R.id.edit_diet_reset_diet_text_view, 11);
        sViewsWithIds.put(cx.grapho.melarossa.R.id.edit_diet_description_text_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills an array of 13 entries, and the private constructor takes each view from
     * its slot in that array.
     */
    public FragmentEditDietBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEditDietBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 gives this binding one observed local field, the header binding, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (cx.grapho.melarossa.databinding.LayoutDietHeaderBinding) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the views found through mapBindings, which leaves them free for other
        // use.
        this.editDietCurrentWeightTextView.setTag(null);
        this.editDietDailyEnergyTextView.setTag(null);
        this.editDietFollowupTextView.setTag(null);
        this.editDietFromTextView.setTag(null);
        this.editDietHeaderConstraintLayout.setTag(null);
        this.editDietStartedTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag is run before invalidateAll, which sets the flags and schedules the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks everything dirty, and it is one of the two bits that executeBindings
                // tests with 0x6.
                mDirtyFlags = 0x4L;
        }
        // The included header is invalidated too, so it also redraws on the next pass.
        dietHeaderContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding's own mask is non-zero or the header binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dietHeaderContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 1 is handled by setData; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((cx.grapho.melarossa.ui.diet.uiitems.ModifyDietUiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the new item, raises bit 0x2, notifies observers of property 1, then asks for a
     * rebind.
     */
    public void setData(@Nullable cx.grapho.melarossa.ui.diet.uiitems.ModifyDietUiItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dietHeaderContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the header binding, is observed; any other id is ignored and returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDietHeaderContainer((cx.grapho.melarossa.databinding.LayoutDietHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true; other field ids return false.
     */
    private boolean onChangeDietHeaderContainer(cx.grapho.melarossa.databinding.LayoutDietHeaderBinding DietHeaderContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the item's values into the views when bit 0x2 or 0x4 is set, then always executes the
     * header binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset under the lock, so a change made during this pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If data is null, these defaults are used: visibility 0 and null text for the four text
        // views.
        int dataFollowupVisibility = 0;
        android.text.SpannableStringBuilder dataDailyEnergy = null;
        cx.grapho.melarossa.ui.diet.uiitems.ModifyDietUiItem data = mData;
        android.text.SpannableStringBuilder dataFrom = null;
        android.text.SpannableStringBuilder dataDietDateCreated = null;
        android.text.SpannableStringBuilder dataLastWeight = null;

        // 0x6 covers 0x2 from setData and 0x4 from invalidateAll; a mask of 0x1 alone skips the
        // item fields, so only the header binding is run.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.from
                    dataFrom = data.getFrom();
                    // read data.followupVisibility
                    dataFollowupVisibility = data.isFollowupVisibility();
                    // read data.dailyEnergy
                    dataDailyEnergy = data.getDailyEnergy();
                    // read data.dietDateCreated
                    dataDietDateCreated = data.getDietDateCreated();
                    // read data.lastWeight
                    dataLastWeight = data.getLastWeight();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDietCurrentWeightTextView, dataLastWeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDietDailyEnergyTextView, dataDailyEnergy);
            // isFollowupVisibility returns an int, which is used directly as the view visibility.
            this.editDietFollowupTextView.setVisibility(dataFollowupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDietFromTextView, dataFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDietStartedTextView, dataDietDateCreated);
        }
        // Runs outside the mask test, so the header binding runs its pending work on every pass.
        executeBindingsOn(dietHeaderContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
