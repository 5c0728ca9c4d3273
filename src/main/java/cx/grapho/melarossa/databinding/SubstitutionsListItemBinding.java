/*
 * Holds typed references to the substitutions list item's root and two text views found by id. The
 * root itself serves as the substitution container, so rootView and substitutionContainer refer to
 * the same ConstraintLayout. bind checks the ingredients view, then the name view, and throws on
 * the first one missing, naming its id. inflate always inflates unattached, adds the view to the
 * parent itself if asked, and then calls bind.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cx.grapho.melarossa.R;

public final class SubstitutionsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the same object as rootView; no separate container view is looked up.
   */
  @NonNull
  public final ConstraintLayout substitutionContainer;

  @NonNull
  public final TextView substitutionIngredientsTextView;

  @NonNull
  public final TextView substitutionNameTextView;

  private SubstitutionsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout substitutionContainer,
      @NonNull TextView substitutionIngredientsTextView,
      @NonNull TextView substitutionNameTextView) {
    this.rootView = rootView;
    this.substitutionContainer = substitutionContainer;
    this.substitutionIngredientsTextView = substitutionIngredientsTextView;
    this.substitutionNameTextView = substitutionNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubstitutionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubstitutionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the item root, not the parent, is returned. attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.substitutions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubstitutionsListItemBinding bind(@NonNull View rootView) {
    // The root view itself is the substitution container
    ConstraintLayout substitutionContainer = (ConstraintLayout) rootView;

    // id keeps the last id tried, so the exception names the first missing view. If the
    // ingredients view is absent, the name view is never looked up.
    int id;
    missingId: {
      id = R.id.substitution_ingredients_text_view;
      TextView substitutionIngredientsTextView = rootView.findViewById(id);
      if (substitutionIngredientsTextView == null) {
        break missingId;
      }

      id = R.id.substitution_name_text_view;
      TextView substitutionNameTextView = rootView.findViewById(id);
      if (substitutionNameTextView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the container.
      return new SubstitutionsListItemBinding((ConstraintLayout) rootView, substitutionContainer,
          substitutionIngredientsTextView, substitutionNameTextView);
    }
    // Reached only through a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
