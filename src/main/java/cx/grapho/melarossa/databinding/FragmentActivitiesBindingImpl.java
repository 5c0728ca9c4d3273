/*
 * Provides the concrete binding for the activities layout. A static table maps thirteen view ids
 * to slots 1 to 13, mapBindings fills a fourteen-slot array with the root at slot 0, and the
 * constructor hands those views to the parent's fields. The layout has no variables or observed
 * fields, so the dirty flag only tracks whether a rebind is pending.
 */
package cx.grapho.melarossa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

public class FragmentActivitiesBindingImpl extends FragmentActivitiesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Resource ids in snake_case and camelCase appear side by side and are used exactly as
        // named. The array size of 14 passed to mapBindings below covers these thirteen slots plus
        // the root in slot 0.
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.content_scroll_view, 3);
        sViewsWithIds.put(R.id.dailyLayout, 4);
        sViewsWithIds.put(R.id.dailyLabel, 5);
        sViewsWithIds.put(R.id.dailyActivitiesView, 6);
        sViewsWithIds.put(R.id.weekLayout, 7);
        sViewsWithIds.put(R.id.weeklyLabel, 8);
        sViewsWithIds.put(R.id.weeklyActivitiesView, 9);
        sViewsWithIds.put(R.id.bottom_image_view_container, 10);
        sViewsWithIds.put(R.id.mainPictureView, 11);
        sViewsWithIds.put(R.id.nextButton, 12);
        sViewsWithIds.put(R.id.down_arrow_container, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentActivitiesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentActivitiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter list; for example,
        // bottomImageViewContainer comes first but is read from slot 10. Changing the table
        // without updating these indexes would bind the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag, which mapBindings used during the walk, is cleared. setRootTag
        // then replaces it with this binding, so the binding can be found later from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag value 1 means a full rebind is pending, and requestRebind schedules it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because the constructor calls invalidateAll, this returns true from construction
            // until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound expressions, so the only work here is clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
