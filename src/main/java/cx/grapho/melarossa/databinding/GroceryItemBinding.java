/*
 * View binding for the grocery_item layout: bind finds a CheckBox and a quantity TextView under a
 * ConstraintLayout root and keeps them in final fields. Both inflate overloads reach bind after
 * inflating the layout.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cx.grapho.melarossa.R;

public final class GroceryItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox groceryCheckbox;

    @NonNull
    public final TextView groceryQtyTextView;

    private GroceryItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox groceryCheckbox, @NonNull TextView groceryQtyTextView) {
        this.rootView = rootView;
        this.groceryCheckbox = groceryCheckbox;
        this.groceryQtyTextView = groceryQtyTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroceryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroceryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied after inflation through addView, which requires a non-null
        // parent when it is true.
        View root = inflater.inflate(R.layout.grocery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroceryItemBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing view can be reported by name
        int id;
        missingId: {
            id = R.id.grocery_checkbox;
            // The checkbox is looked up first, so if both views are missing the error names
            // grocery_checkbox.
            CheckBox groceryCheckbox = rootView.findViewById(id);
            if (groceryCheckbox == null) {
                break missingId;
            }

            id = R.id.grocery_qty_text_view;
            TextView groceryQtyTextView = rootView.findViewById(id);
            if (groceryQtyTextView == null) {
                break missingId;
            }

            // Casting the root means bind accepts only a ConstraintLayout root.
            return new GroceryItemBinding((ConstraintLayout) rootView, groceryCheckbox,
                    groceryQtyTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException that carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
