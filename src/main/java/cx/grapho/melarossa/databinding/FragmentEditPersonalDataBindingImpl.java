/*
 * Wires the edit-personal-data views and copies a UserDataUiItem's name, surname and email into
 * three EditTexts. The constructor maps views into a 22-slot array, passes them to the parent,
 * then calls invalidateAll, so the first executeBindings pass runs with flag 0x2 and writes
 * whatever mUser holds, which starts as null. setUser, or setVariable with id 2, stores the item,
 * sets flag 0x1 and requests a rebind. executeBindings then takes and clears the flags under the
 * lock and, if either bit is set, pushes the three strings to the text fields. No field of the
 * item is observed, so changes inside it show only after setUser or invalidateAll runs again.
 */
package cx.grapho.melarossa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;
import cx.grapho.melarossa.ui.profile.uiitems.UserDataUiItem;

public class FragmentEditPersonalDataBindingImpl extends FragmentEditPersonalDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 21 are assigned by view id. Slots 1 to 3, the three bound EditTexts, are not
     * listed here yet are filled by mapBindings, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_data_header_container_constraint_layout, 4);
        sViewsWithIds.put(R.id.edit_data_back_button, 5);
        sViewsWithIds.put(R.id.edit_data_inputs_container, 6);
        sViewsWithIds.put(R.id.edit_data_name_container, 7);
        sViewsWithIds.put(R.id.edit_data_name_text_view, 8);
        sViewsWithIds.put(R.id.edit_data_last_name_container, 9);
        sViewsWithIds.put(R.id.edit_data_last_name_text_view, 10);
        sViewsWithIds.put(R.id.edit_data_email_container, 11);
        sViewsWithIds.put(R.id.edit_data_email_text_view, 12);
        sViewsWithIds.put(R.id.edit_data_country_container, 13);
        sViewsWithIds.put(R.id.edit_data_country_text_view, 14);
        sViewsWithIds.put(R.id.edit_data_country_spinner, 15);
        sViewsWithIds.put(R.id.edit_data_province_container, 16);
        sViewsWithIds.put(R.id.edit_data_province_text_view, 17);
        sViewsWithIds.put(R.id.edit_data_province_spinner, 18);
        sViewsWithIds.put(R.id.edit_data_save_image_view, 19);
        sViewsWithIds.put(R.id.delete_user_container, 20);
        sViewsWithIds.put(R.id.delete_user_text_view, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEditPersonalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root, three bound EditTexts and 18 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentEditPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor; for example slot 3 goes to editDataEmailEditText,
        // slot 2 to editDataLastNameEditText and slot 1 to editDataNameEditText.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[19]
        );
        // Tags on the three bound EditTexts and the root are cleared once the views sit in fields.
        this.editDataEmailEditText.setTag(null);
        this.editDataLastNameEditText.setTag(null);
        this.editDataNameEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step: sets flag 0x2 and asks for a rebind only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending user bit is replaced. 0x2 still passes
                // the 0x3 mask in executeBindings, so a full pass follows.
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
        // Id 2 is the only variable accepted; any other id returns false and changes nothing. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (2 == variableId) {
            setUser((UserDataUiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable UserDataUiItem User) {
        // The field is set before the flag, so the rebind that follows reads the new item.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 2 are told the user changed, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setUser during the pass sets fresh
        // bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userSurname = null;
        java.lang.String userName = null;
        cx.grapho.melarossa.ui.profile.uiitems.UserDataUiItem user = mUser;
        java.lang.String userEmail = null;

        // Mask 0x3 covers both the user bit and the invalidate-all bit; after setUser dirtyFlags
        // is 0x1, and 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user all three strings stay null and the fields receive null text.
                if (user != null) {
                    // read user.surname
                    userSurname = user.getSurname();
                    // read user.name
                    userName = user.getName();
                    // read user.email
                    userEmail = user.getEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each string is written to its EditText through the data-binding text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDataEmailEditText, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDataLastNameEditText, userSurname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDataNameEditText, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
