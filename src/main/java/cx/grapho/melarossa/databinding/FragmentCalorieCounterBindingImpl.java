/*
 * Concrete binding that connects CalorieCounterItem to the calorie counter screen by turning its
 * four resource ids into the title text, description text, header icon and bottom image. The
 * constructor collects the inflated views into an array by slot index and hands them to the parent
 * fields. It then calls invalidateAll so the first pass always runs. mDirtyFlags is the state
 * shared between the setters and the binding pass: setData sets bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings takes a snapshot of the flags under a lock, clears them, then resolves the
 * resources against the root view's Context and applies them.
 */
package cx.grapho.melarossa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class FragmentCalorieCounterBindingImpl extends FragmentCalorieCounterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 4 are not listed: the
        // constructor takes the root from slot 0 and, from slots 1 to 4, the four views that
        // executeBindings updates, then clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 5);
        sViewsWithIds.put(R.id.calorie_counter_back_button, 6);
        sViewsWithIds.put(R.id.calorie_counter_search_container, 7);
        sViewsWithIds.put(R.id.calorie_counter_search_name_text, 8);
        sViewsWithIds.put(R.id.calorie_counter_search_clear_image, 9);
        sViewsWithIds.put(R.id.calorie_counter_result_container, 10);
        sViewsWithIds.put(R.id.calorie_counter_picker, 11);
        sViewsWithIds.put(R.id.spacer, 12);
        sViewsWithIds.put(R.id.calorie_counter_value_text, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCalorieCounterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, one more than the highest slot index in use (13).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCalorieCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never drives a rebind. The casts must follow the
        // parent constructor's parameter order: for example bindings[6] is the back button and
        // bindings[1] is the title text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.NumberPicker) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[12]
            );
        // Tags on the four bound views and the root are cleared once the views have been found.
        this.calorieCounterBottomImageView.setTag(null);
        this.calorieCounterDescText.setTag(null);
        this.calorieCounterIcon.setTag(null);
        this.calorieCounterTitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the views even if setData is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits; because executeBindings
                // tests with mask 0x3, this bit alone is enough to trigger a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so a new binding reports pending work until
            // its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setData. The cast throws
        // ClassCastException for an object of another type, and any other id returns false.
        if (1 == variableId) {
            setData((cx.grapho.melarossa.ui.caloriecounter.uiitems.CalorieCounterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable cx.grapho.melarossa.ui.caloriecounter.uiitems.CalorieCounterItem Data) {
        // The item is stored before the flag is set, so the pass that the flag triggers reads the
        // new value. notifyPropertyChanged(1) then informs listeners of property id 1.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them under the lock means a setData that runs during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cx.grapho.melarossa.ui.caloriecounter.uiitems.CalorieCounterItem data = mData;
        java.lang.String dataGetDescriptionResIdGetRootGetContextGetStringDataGetDescriptionResId = null;
        android.graphics.drawable.Drawable dataGetBottomImageResIdGetRootGetContextGetDrawableDataGetBottomImageResId = null;
        int dataGetBottomImageResId = 0;
        int dataGetDescriptionResId = 0;
        android.graphics.drawable.Drawable dataGetHeaderIconResIdGetRootGetContextGetDrawableDataGetHeaderIconResId = null;
        int dataGetTitleResId = 0;
        int dataGetHeaderIconResId = 0;
        java.lang.String dataGetTitleResIdGetRootGetContextGetStringDataGetTitleResId = null;

        // Mask 0x3 covers both flag bits, so a changed item and a full invalidation take the same
        // path. If data is null, the four ids keep their initial 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.titleResId
                    dataGetTitleResId = data.getTitleResId();
                    // read data.bottomImageResId
                    dataGetBottomImageResId = data.getBottomImageResId();
                    // read data.descriptionResId
                    dataGetDescriptionResId = data.getDescriptionResId();
                    // read data.headerIconResId
                    dataGetHeaderIconResId = data.getHeaderIconResId();
                }


                // read data.titleResId
                dataGetTitleResIdGetRootGetContextGetStringDataGetTitleResId = getRoot().getContext().getString(dataGetTitleResId);
                // read data.bottomImageResId
                dataGetBottomImageResIdGetRootGetContextGetDrawableDataGetBottomImageResId = getRoot().getContext().getDrawable(dataGetBottomImageResId);
                // read data.descriptionResId
                dataGetDescriptionResIdGetRootGetContextGetStringDataGetDescriptionResId = getRoot().getContext().getString(dataGetDescriptionResId);
                // read data.headerIconResId
                dataGetHeaderIconResIdGetRootGetContextGetDrawableDataGetHeaderIconResId = getRoot().getContext().getDrawable(dataGetHeaderIconResId);
        }
        // Same mask as above, so the views are updated only in a pass where the values were just
        // resolved.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.calorieCounterBottomImageView, dataGetBottomImageResIdGetRootGetContextGetDrawableDataGetBottomImageResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calorieCounterDescText, dataGetDescriptionResIdGetRootGetContextGetStringDataGetDescriptionResId);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.calorieCounterIcon, dataGetHeaderIconResIdGetRootGetContextGetDrawableDataGetHeaderIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.calorieCounterTitleText, dataGetTitleResIdGetRootGetContextGetStringDataGetTitleResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
