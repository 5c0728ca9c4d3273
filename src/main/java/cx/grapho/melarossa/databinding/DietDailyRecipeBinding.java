/*
 * Binds a recipe row with a ConstraintLayout root and eight required descendants: containers for
 * the recipe, a substitution and a video, an image in each, and text views for the recipe name and
 * ingredients. As in the other view bindings, inflate never attaches during inflation, appends the
 * root to the parent only on request, and then calls bind. bind searches the subtree by id in a
 * fixed order. It returns a binding only when all eight views are found; otherwise it throws,
 * naming the first id that was not found.
 */
package cx.grapho.melarossa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cx.grapho.melarossa.R;

public final class DietDailyRecipeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout recipeContainer;

  @NonNull
  public final ImageView recipeImageView;

  @NonNull
  public final TextView recipeIngredientsTextView;

  @NonNull
  public final TextView recipeNameTextView;

  @NonNull
  public final ConstraintLayout substitutionContainer;

  @NonNull
  public final ImageView substitutionImageView;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ImageView videoImageView;

  /**
   * The constructor is private, so every instance comes from bind, which passes only views it has
   * already found non-null.
   */
  private DietDailyRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout recipeContainer, @NonNull ImageView recipeImageView,
      @NonNull TextView recipeIngredientsTextView, @NonNull TextView recipeNameTextView,
      @NonNull ConstraintLayout substitutionContainer, @NonNull ImageView substitutionImageView,
      @NonNull ConstraintLayout videoContainer, @NonNull ImageView videoImageView) {
    this.rootView = rootView;
    this.recipeContainer = recipeContainer;
    this.recipeImageView = recipeImageView;
    this.recipeIngredientsTextView = recipeIngredientsTextView;
    this.recipeNameTextView = recipeNameTextView;
    this.substitutionContainer = substitutionContainer;
    this.substitutionImageView = substitutionImageView;
    this.videoContainer = videoContainer;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietDailyRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietDailyRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent is used only for layout parameters, and the binding
    // wraps the layout's own root. With true, the root is appended through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.diet_daily_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietDailyRecipeBinding bind(@NonNull View rootView) {
    // The lookup order decides which id the error reports. If both recipe_image_view and
    // video_image_view are missing, the exception names recipe_image_view, because its check runs
    // first and breaks out of the block.
    int id;
    missingId: {
      id = R.id.recipe_container;
      ConstraintLayout recipeContainer = rootView.findViewById(id);
      if (recipeContainer == null) {
        break missingId;
      }
      id = R.id.recipe_image_view;
      ImageView recipeImageView = rootView.findViewById(id);
      if (recipeImageView == null) {
        break missingId;
      }
      id = R.id.recipe_ingredients_text_view;
      TextView recipeIngredientsTextView = rootView.findViewById(id);
      if (recipeIngredientsTextView == null) {
        break missingId;
      }
      id = R.id.recipe_name_text_view;
      TextView recipeNameTextView = rootView.findViewById(id);
      if (recipeNameTextView == null) {
        break missingId;
      }
      id = R.id.substitution_container;
      ConstraintLayout substitutionContainer = rootView.findViewById(id);
      if (substitutionContainer == null) {
        break missingId;
      }
      id = R.id.substitution_image_view;
      ImageView substitutionImageView = rootView.findViewById(id);
      if (substitutionImageView == null) {
        break missingId;
      }
      id = R.id.video_container;
      ConstraintLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }
      id = R.id.video_image_view;
      ImageView videoImageView = rootView.findViewById(id);
      if (videoImageView == null) {
        break missingId;
      }
      // This line is reached only after all eight lookups succeed. The root is cast to
      // ConstraintLayout, which throws ClassCastException if the layout's root is of another type.
      return new DietDailyRecipeBinding((ConstraintLayout) rootView, recipeContainer, recipeImageView,
          recipeIngredientsTextView, recipeNameTextView, substitutionContainer, substitutionImageView,
          videoContainer, videoImageView);
    }
    // The numeric id of the failed lookup is turned into its resource name so that the exception
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
