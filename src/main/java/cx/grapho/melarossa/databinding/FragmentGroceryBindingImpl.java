/*
 * Concrete binding for the grocery screen, which nests the diet header layout as a child binding.
 * One mapBindings pass fills nine slots: the root, the container holding the include, the header
 * binding and six views found by id. The header is the only observed field: a change reported by
 * it sets bit 0x1, while invalidateAll sets 0x2 and invalidates the header too. Rebinds, pending
 * checks and lifecycle owners are forwarded to the header, so this binding counts as pending
 * whenever the header is.
 */
package cx.grapho.melarossa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class FragmentGroceryBindingImpl extends FragmentGroceryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. Tagged views (binding_N) and the includes come first, then the views
        // found by id; the array passed to mapBindings has 9 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view in slot 1 and its binding is placed in slot 2; the name
        // and layout id tell mapBindings which layout to bind there.
        sIncludes.setIncludes(1, 
            new String[] {"layout_diet_header"},
            new int[] {2},
            new int[] {R.layout.layout_diet_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_button_image_view, 3);
        sViewsWithIds.put(R.id.info_button_image_view, 4);
        sViewsWithIds.put(R.id.grocery_container, 5);
        sViewsWithIds.put(R.id.grocery_date_text_view, 6);
        sViewsWithIds.put(R.id.groceries_recycler_view, 7);
        sViewsWithIds.put(R.id.loading_apple_view, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentGroceryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGroceryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included binding is observed as a local field, in field order.
        super(bindingComponent, root, 1
            , (cx.grapho.melarossa.databinding.LayoutDietHeaderBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the container around the include; it is kept only so its tag can be cleared,
        // as the root's is.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is left for header changes.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the header here lets one rebind pass refresh both bindings.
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
        // A dirty header counts as pending work even when this binding's own flags are clear.
        if (dietHeaderContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header observes with the same lifecycle as this binding.
        dietHeaderContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDietHeaderContainer((cx.grapho.melarossa.databinding.LayoutDietHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDietHeaderContainer(cx.grapho.melarossa.databinding.LayoutDietHeaderBinding dietHeaderContainer, int fieldId) {
        // fieldId 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags 0 become 0x1; returning true lets the base class schedule
                    // a rebind.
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
        // Runs the header's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(dietHeaderContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dietHeaderContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
