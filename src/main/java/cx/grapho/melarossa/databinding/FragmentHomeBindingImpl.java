/*
 * Concrete binding for the home screen, made only of three nested layouts: a header, a go-to-diet
 * card and a service cards container. One mapBindings pass over the root fills four slots: the
 * root and the three child bindings. The constructor hands the children to the parent. Each child
 * is an observed local field with its own dirty bit (0x1, 0x2, 0x4), and bit 0x8 marks a full
 * rebind. Invalidation, pending checks, lifecycle owners and binding passes are forwarded to the
 * three children in one order: header, card, service cards.
 */
package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.BR;
import cx.grapho.melarossa.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots. The include list belongs to the view in slot 0 (the root); the
        // included layouts, in the order they appear there, fill the slots given below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The header goes to slot 1, the top card to slot 2 and the service cards to slot 3; the
        // casts in the constructor read these same slots.
        sIncludes.setIncludes(0, 
            new String[] {"layout_fragment_home_header", "layout_fragment_home_top_card", "layout_fragment_home_service_cards_container"},
            new int[] {1, 2, 3},
            new int[] {R.layout.layout_fragment_home_header, R.layout.layout_fragment_home_top_card, R.layout.layout_fragment_home_service_cards_container});
        // No views are looked up by id, so every slot after the root is filled from the include
        // list.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The parent takes the card before the header, so the casts read slots 2, 1 and 3 rather than
     * in order.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local field(s): the included binding(s), watched in onFieldChange.
        super(bindingComponent, root, 3
            , (cx.grapho.melarossa.databinding.LayoutFragmentHomeTopCardBinding) bindings[2]
            , (cx.grapho.melarossa.databinding.LayoutFragmentHomeHeaderBinding) bindings[1]
            , (cx.grapho.melarossa.databinding.LayoutFragmentHomeServiceCardsContainerBinding) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set every flag bit once the super constructor returned; this call
        // narrows them to 0x8 and invalidates each child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        a001HomeHeaderContainer.invalidateAll();
        a001HomeGoToDietCardContainer.invalidateAll();
        a001HomeServiceCardsContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding pending, checked header first.
        if (a001HomeHeaderContainer.hasPendingBindings()) {
            return true;
        }
        if (a001HomeGoToDietCardContainer.hasPendingBindings()) {
            return true;
        }
        if (a001HomeServiceCardsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner so they observe with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        a001HomeHeaderContainer.setLifecycleOwner(lifecycleOwner);
        a001HomeGoToDietCardContainer.setLifecycleOwner(lifecycleOwner);
        a001HomeServiceCardsContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag order (0 header, 1 card, 2 service cards), not the
        // constructor's parameter order; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeA001HomeHeaderContainer((cx.grapho.melarossa.databinding.LayoutFragmentHomeHeaderBinding) object, fieldId);
            case 1 :
                return onChangeA001HomeGoToDietCardContainer((cx.grapho.melarossa.databinding.LayoutFragmentHomeTopCardBinding) object, fieldId);
            case 2 :
                return onChangeA001HomeServiceCardsContainer((cx.grapho.melarossa.databinding.LayoutFragmentHomeServiceCardsContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeA001HomeHeaderContainer(cx.grapho.melarossa.databinding.LayoutFragmentHomeHeaderBinding A001HomeHeaderContainer, int fieldId) {
        // BR._all is the id sent when every property of a child changed; other ids are ignored, so
        // only whole-child changes mark this binding dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeA001HomeGoToDietCardContainer(cx.grapho.melarossa.databinding.LayoutFragmentHomeTopCardBinding A001HomeGoToDietCardContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeA001HomeServiceCardsContainer(cx.grapho.melarossa.databinding.LayoutFragmentHomeServiceCardsContainerBinding A001HomeServiceCardsContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, with flags at 0x1 from a header change, a service cards change
                    // makes them 0x5; returning true lets the base class schedule a rebind.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions of its own: a pass only clears the flags and runs the included bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Children run in the same order as in invalidateAll, after this binding's flags are
        // already zero.
        executeBindingsOn(a001HomeHeaderContainer);
        executeBindingsOn(a001HomeGoToDietCardContainer);
        executeBindingsOn(a001HomeServiceCardsContainer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): a001HomeHeaderContainer
        flag 1 (0x2L): a001HomeGoToDietCardContainer
        flag 2 (0x4L): a001HomeServiceCardsContainer
        flag 3 (0x8L): null
    flag mapping end*/
}
