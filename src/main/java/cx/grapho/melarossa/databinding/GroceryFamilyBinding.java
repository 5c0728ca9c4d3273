/*
 * View binding for the grocery_family layout: bind looks up a name TextView and a RecyclerView
 * under a ConstraintLayout root and wraps them. Both inflate overloads inflate the layout and then
 * call bind.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cx.grapho.melarossa.R;

public final class GroceryFamilyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView familyNameTextView;

    @NonNull
    public final RecyclerView groceryFamilyView;

    private GroceryFamilyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView familyNameTextView, @NonNull RecyclerView groceryFamilyView) {
        this.rootView = rootView;
        this.familyNameTextView = familyNameTextView;
        this.groceryFamilyView = groceryFamilyView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroceryFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GroceryFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand when asked, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.grocery_family, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroceryFamilyBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing view can be reported by name
        int id;
        missingId: {
            id = R.id.family_name_text_view;
            // The lookups run in order and stop at the first missing view, so only that view is
            // named in the error.
            TextView familyNameTextView = rootView.findViewById(id);
            if (familyNameTextView == null) {
                break missingId;
            }

            id = R.id.grocery_family_view;
            RecyclerView groceryFamilyView = rootView.findViewById(id);
            if (groceryFamilyView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of any other type throws
            // ClassCastException.
            return new GroceryFamilyBinding((ConstraintLayout) rootView, familyNameTextView,
                    groceryFamilyView);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
