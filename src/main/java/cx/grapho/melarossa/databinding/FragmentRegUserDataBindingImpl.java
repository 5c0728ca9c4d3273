/*
 * Binds the user-registration layout. It gathers the layout's views into an indexed array, hands
 * them to the parent constructor, and copies the user item's first name, last name, email and
 * password into the text fields. All state sits in one dirty-flag word: bit 0x1 means a new user
 * item and bit 0x2 means a full invalidation. setUser and invalidateAll set bits and request a
 * rebind; executeBindings later snapshots and clears the word under the object lock, then writes
 * the views. Field text therefore changes only when that pass runs, not when setUser returns.
 */
package cx.grapho.melarossa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cx.grapho.melarossa.R;

/**
 * Adds no public members beyond the parent's; all behaviour comes from the overrides below.
 */
public class FragmentRegUserDataBindingImpl extends FragmentRegUserDataBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example R.id.nextButton maps to 37,
     * so bindings[37] becomes nextButton. Slots 0 to 5 are not listed because the root and the
     * five bound text fields are found by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fbLayout, 6);
        sViewsWithIds.put(R.id.fbLoginLabel, 7);
        sViewsWithIds.put(R.id.r003_register_with_fb_button, 8);
        sViewsWithIds.put(R.id.fb_register_image_view, 9);
        sViewsWithIds.put(R.id.registrationLayout, 10);
        sViewsWithIds.put(R.id.signupLabel, 11);
        sViewsWithIds.put(R.id.firstNameLayout, 12);
        sViewsWithIds.put(R.id.firstNameLabel, 13);
        sViewsWithIds.put(R.id.lastNameLayout, 14);
        sViewsWithIds.put(R.id.lastNameLabel, 15);
        sViewsWithIds.put(R.id.emailLayout, 16);
        sViewsWithIds.put(R.id.emailLabel, 17);
        sViewsWithIds.put(R.id.passwordLayout, 18);
        sViewsWithIds.put(R.id.passwordLabel, 19);
        sViewsWithIds.put(R.id.password_eye_image_view, 20);
        sViewsWithIds.put(R.id.confirmPasswordLayout, 21);
        sViewsWithIds.put(R.id.confirmPasswordLabel, 22);
        sViewsWithIds.put(R.id.confirm_password_eye_image_view, 23);
        sViewsWithIds.put(R.id.countryLayout, 24);
        sViewsWithIds.put(R.id.provinceLabel, 25);
        sViewsWithIds.put(R.id.country_select_spinner, 26);
        sViewsWithIds.put(R.id.stateLayout, 27);
        sViewsWithIds.put(R.id.couponLabel, 28);
        sViewsWithIds.put(R.id.state_select_spinner, 29);
        sViewsWithIds.put(R.id.privacyAndConditionLayout, 30);
        sViewsWithIds.put(R.id.privacy_text_view, 31);
        sViewsWithIds.put(R.id.privacy1CheckBox, 32);
        sViewsWithIds.put(R.id.privacy2CheckBox, 33);
        sViewsWithIds.put(R.id.privacy3CheckBox, 34);
        sViewsWithIds.put(R.id.condition_text_view, 35);
        sViewsWithIds.put(R.id.term_condition_checkbox, 36);
        // The highest slot is 37, which is why mapBindings is asked for 38 entries.
        sViewsWithIds.put(R.id.nextButton, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 38 must stay one more than the highest slot index; a new view at slot 38 would not fit in
     * the array.
     */
    public FragmentRegUserDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentRegUserDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed for changes. The bindings indices
        // must follow the parent constructor's parameter order, such as slot 35 for
        // conditionTextView first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[37]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (com.facebook.login.widget.LoginButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.Spinner) bindings[29]
            , (android.widget.CheckBox) bindings[36]
            );
        // Removes the binding-lookup tags that mapBindings used to find the bound text fields.
        this.confirmPasswordInputField.setTag(null);
        this.emailInputField.setTag(null);
        this.firstNameInputField.setTag(null);
        this.lastNameInputField.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordInputField.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills the fields even if setUser is never
        // called.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it, replacing any earlier bits. This is harmless because
     * executeBindings treats either bit as a reason to rewrite every field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * There are no included bindings to consult, so only this binding's own dirty bits decide the
     * answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 2, the user variable, is accepted. For example, setVariable(2, item) calls setUser
     * and returns true, while any other id changes nothing and returns false. A value of the wrong
     * type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding id of the "user" variable
        if (2 == variableId) {
            setUser((cx.grapho.melarossa.ui.registration.user.uiitems.UserRegUiItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before the flag is set, so a pass triggered by the flag reads the new
     * value. A null item is allowed and later writes null into each field.
     */
    @Override
    public void setUser(@Nullable cx.grapho.melarossa.ui.registration.user.uiitems.UserRegUiItem User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding react to a change of the user property, binding id 2.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so no field change
     * ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock. A setUser that arrives during
     * the pass sets a fresh bit and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mUser once so all four strings come from the same object even if setUser runs
        // meanwhile.
        cx.grapho.melarossa.ui.registration.user.uiitems.UserRegUiItem user = mUser;
        java.lang.String userPassword = null;
        java.lang.String userEmail = null;
        java.lang.String userFirstName = null;
        java.lang.String userLastName = null;

        // The 0x3 mask covers both the new-user bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user the four strings stay null, so the fields are given null text
                // rather than the code throwing.
                if (user != null) {
                    // read user.password
                    userPassword = user.getPassword();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.firstName
                    userFirstName = user.getFirstName();
                    // read user.lastName
                    userLastName = user.getLastName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The user's password is written into the confirm-password field as well as the
            // password field below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordInputField, userPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInputField, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInputField, userFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInputField, userLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInputField, userPassword);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
