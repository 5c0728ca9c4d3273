/*
 * Binds the weight-and-height layout, whose only data-bound part is an included
 * layout_reg_weight_height_target binding placed in the container at slot 1. The child is
 * registered as local field 0, so its changes arrive through onFieldChange and set a dirty bit
 * here. Invalidation, pending-binding checks, the lifecycle owner and each binding pass are all
 * forwarded to that child. This binding has no variables of its own; its dirty flags only record
 * that a pass is due.
 */
package cx.grapho.melarossa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class FragmentRegWeightHeightBindingImpl extends FragmentRegWeightHeightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 5 matches the bindings array size. setIncludes records that the view at slot 1 holds
        // the include named by that layout tag, and that its binding goes to slot 2 with the given
        // layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_reg_weight_height_target"},
            new int[] {2},
            new int[] {R.layout.layout_reg_weight_height_target});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_r002_animation_view, 3);
        sViewsWithIds.put(R.id.fragment_r002_next_button, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The container view in slot 1 that hosts the included layout.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * 5 covers slots 0 to 4, the highest being the next button at slot 4.
     */
    public FragmentRegWeightHeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRegWeightHeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field, which the parent constructor fills with the included binding
        // through setContainedBinding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so it rewrites its own views rather than keeping stale
        // values.
        fragmentR002InputsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here, so executePendingBindings on this
        // binding also reaches the child.
        if (fragmentR002InputsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same lifecycle owner to the child so any lifecycle-aware data it observes follows
     * this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fragmentR002InputsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentR002InputsContainer((cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentR002InputsContainer(cx.grapho.melarossa.databinding.LayoutRegWeightHeightTargetBinding FragmentR002InputsContainer, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * There are no views of its own to update, so the pass clears the flags and runs the child's
     * pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(fragmentR002InputsContainer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
