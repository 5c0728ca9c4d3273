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

/**
 * View binding for fragment_imc_evaluation (the BMI evaluation screen): the comment, the BMI value
 * and the coloured indicator. No data variables; every child is required.
 */
public final class FragmentImcEvaluationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imcCommentTextView;

  @NonNull
  public final TextView imcEvaluationBmiView;

  @NonNull
  public final ImageView imcEvaluationImageView;

  private FragmentImcEvaluationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imcCommentTextView, @NonNull TextView imcEvaluationBmiView,
      @NonNull ImageView imcEvaluationImageView) {
    this.rootView = rootView;
    this.imcCommentTextView = imcCommentTextView;
    this.imcEvaluationBmiView = imcEvaluationBmiView;
    this.imcEvaluationImageView = imcEvaluationImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImcEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImcEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_imc_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImcEvaluationBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imc_comment_text_view;
      TextView imcCommentTextView = rootView.findViewById(id);
      if (imcCommentTextView == null) {
        break missingId;
      }

      id = R.id.imc_evaluation_bmi_view;
      TextView imcEvaluationBmiView = rootView.findViewById(id);
      if (imcEvaluationBmiView == null) {
        break missingId;
      }

      id = R.id.imc_evaluation_image_view;
      ImageView imcEvaluationImageView = rootView.findViewById(id);
      if (imcEvaluationImageView == null) {
        break missingId;
      }

      return new FragmentImcEvaluationBinding((ConstraintLayout) rootView, imcCommentTextView,
          imcEvaluationBmiView, imcEvaluationImageView);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
