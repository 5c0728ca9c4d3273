/*
 * Builds the concrete binding for the daily diet screen, whose layout nests two other binding
 * layouts, a diet header and a hint, inside two container views. The constructor maps the tree
 * into twelve slots and passes eleven of them to the base constructor. It then clears the mapping
 * tags on the root and both containers and marks everything dirty. The dirty mask has one bit per
 * include and one for this layout. Invalidation, pending checks, the lifecycle owner and each
 * binding pass are forwarded to both included bindings.
 */
package cx.grapho.melarossa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * The dirty mask is shared by this binding's own flag and the two include flags, and it is always
 * read and written under the lock on this.
 */
public class FragmentDietDailyBindingImpl extends FragmentDietDailyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. Tagged views (binding_N) and the includes come first, then the views
        // found by id; the array passed to mapBindings has 12 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Container slot 1 hosts the include tagged "layout_diet_header", whose binding goes into
        // slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_diet_header"},
            new int[] {3},
            new int[] {R.layout.layout_diet_header});
        // Container slot 2 hosts the include tagged "melarossa_hint", whose binding goes into slot
        // 4.
        sIncludes.setIncludes(2, 
            new String[] {"melarossa_hint"},
            new int[] {4},
            new int[] {R.layout.melarossa_hint});
        // The seven id-mapped views take slots 5 to 11, after the container and include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.share_button_image_view, 5);
        sViewsWithIds.put(R.id.reload_button_image_view, 6);
        sViewsWithIds.put(R.id.calendar_button_image_view, 7);
        sViewsWithIds.put(R.id.left_arrow_image_view, 8);
        sViewsWithIds.put(R.id.diet_daily_pager, 9);
        sViewsWithIds.put(R.id.right_arrow_image_view, 10);
        sViewsWithIds.put(R.id.loading_apple_view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDietDailyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 12: root, two containers, two includes and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes its slot holds the type the layout declares; for example, slot 3 must hold
     * a LayoutDietHeaderBinding, or a ClassCastException is thrown.
     */
    private FragmentDietDailyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included binding is observed as a local field, in field order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            , (cx.grapho.melarossa.databinding.LayoutDietHeaderBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (cx.grapho.melarossa.databinding.MelarossaHintBinding) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 hosts an include, so its mapping tag is cleared along with the root's.
        this.headerContainer.setTag(null);
        // Slot 2 hosts an include, so its mapping tag is cleared along with the root's.
        this.hintContainer.setTag(null);
        // Attaches this binding to the root only after the three mapping tags are cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 is set here; bits 0 and 1 belong to the includes, which are
                // invalidated directly below instead.
                mDirtyFlags = 0x4L;
        }
        // Each include keeps its own dirty mask, so it has to be reset separately before the
        // rebind request.
        dietHeaderContainer.invalidateAll();
        melarossaHintContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first; a pending include makes this binding pending even when its
        // own mask is 0.
        if (dietHeaderContainer.hasPendingBindings()) {
            return true;
        }
        if (melarossaHintContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables.
        boolean variableSet = true;
            // Returns true for every id and stores nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // After the base class records the owner, the same owner is handed down to both included
        // bindings.
        super.setLifecycleOwner(lifecycleOwner);
        dietHeaderContainer.setLifecycleOwner(lifecycleOwner);
        melarossaHintContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the header include and 1 is the hint include; any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDietHeaderContainer((cx.grapho.melarossa.databinding.LayoutDietHeaderBinding) object, fieldId);
            case 1 :
                return onChangeMelarossaHintContainer((cx.grapho.melarossa.databinding.MelarossaHintBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDietHeaderContainer(cx.grapho.melarossa.databinding.LayoutDietHeaderBinding dietHeaderContainer, int fieldId) {
        // fieldId 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0. After a pass leaves the mask at 0, a full change of the header
                    // makes it 0x1 and hasPendingBindings returns true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMelarossaHintContainer(cx.grapho.melarossa.databinding.MelarossaHintBinding melarossaHintContainer, int fieldId) {
        // fieldId 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 1; a change to both includes gives 0x1 | 0x2 = 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the includes run, so a change they report during their
            // pass sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass.
        executeBindingsOn(dietHeaderContainer);
        // The hint include is bound after the header, in the same order its local field was
        // declared.
        executeBindingsOn(melarossaHintContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dietHeaderContainer
        flag 1 (0x2L): melarossaHintContainer
        flag 2 (0x4L): null
    flag mapping end*/
}
