/*
 * Holds typed references to every view that a weekly diet pager layout needs, so callers can use
 * them without repeated id lookups. The layout is inflated through either inflate overload, which
 * both end in bind. bind looks up each required view by id in a fixed order and stops at the first
 * one that is absent. A fully resolved set is passed to the private constructor, so an instance
 * exists only when all fourteen child views were found.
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

/**
 * Each instance is immutable: every view field is final and is set once in the constructor from
 * the lookups made in bind.
 */
public final class FragmentDietWeeklyPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView day1TextView;

  @NonNull
  public final TextView day2TextView;

  @NonNull
  public final TextView day3TextView;

  @NonNull
  public final TextView day4TextView;

  @NonNull
  public final TextView day5TextView;

  @NonNull
  public final TextView day6TextView;

  @NonNull
  public final TextView day7TextView;

  @NonNull
  public final ConstraintLayout day8TextView;

  @NonNull
  public final ConstraintLayout weeklyDateContainer;

  @NonNull
  public final TextView weeklyDateTextView;

  @NonNull
  public final ConstraintLayout weeklyLine1Container;

  @NonNull
  public final ConstraintLayout weeklyLine2Container;

  @NonNull
  public final ConstraintLayout weeklyLine3Container;

  @NonNull
  public final ConstraintLayout weeklyLine4Container;

  /**
   * Private, so bind is the only way to build an instance; it only stores the views that bind
   * already checked for null.
   */
  private FragmentDietWeeklyPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView day1TextView, @NonNull TextView day2TextView,
      @NonNull TextView day3TextView, @NonNull TextView day4TextView,
      @NonNull TextView day5TextView, @NonNull TextView day6TextView,
      @NonNull TextView day7TextView, @NonNull ConstraintLayout day8TextView,
      @NonNull ConstraintLayout weeklyDateContainer, @NonNull TextView weeklyDateTextView,
      @NonNull ConstraintLayout weeklyLine1Container,
      @NonNull ConstraintLayout weeklyLine2Container,
      @NonNull ConstraintLayout weeklyLine3Container,
      @NonNull ConstraintLayout weeklyLine4Container) {
    this.rootView = rootView;
    this.day1TextView = day1TextView;
    this.day2TextView = day2TextView;
    this.day3TextView = day3TextView;
    this.day4TextView = day4TextView;
    this.day5TextView = day5TextView;
    this.day6TextView = day6TextView;
    this.day7TextView = day7TextView;
    this.day8TextView = day8TextView;
    this.weeklyDateContainer = weeklyDateContainer;
    this.weeklyDateTextView = weeklyDateTextView;
    this.weeklyLine1Container = weeklyLine1Container;
    this.weeklyLine2Container = weeklyLine2Container;
    this.weeklyLine3Container = weeklyLine3Container;
    this.weeklyLine4Container = weeklyLine4Container;
  }

  /**
   * Returns the layout's top view, which is the same view that was given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent; the resulting root has no parent until the caller adds it
   * to one.
   */
  @NonNull
  public static FragmentDietWeeklyPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only decides whether the root is added to parent; parent is still passed to the
   * inflater so the root gets layout params built for that parent type.
   */
  @NonNull
  public static FragmentDietWeeklyPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which bind needs to search for the child ids.
    View root = inflater.inflate(R.layout.fragment_diet_weekly_pager, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path is used whether the view was just inflated or already existed.
    return bind(root);
  }

  /**
   * Throws NullPointerException instead of returning a partly filled binding when any required id
   * is missing from rootView.
   */
  @NonNull
  public static FragmentDietWeeklyPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the return, so the code after it runs only on failure,
    // with id still holding the lookup that failed; for example a missing day 3 view leaves id at
    // R.id.day_3_text_view.
    missingId: {
      id = R.id.day_1_text_view;
      TextView day1TextView = rootView.findViewById(id);
      if (day1TextView == null) {
        break missingId;
      }

      id = R.id.day_2_text_view;
      TextView day2TextView = rootView.findViewById(id);
      if (day2TextView == null) {
        break missingId;
      }

      id = R.id.day_3_text_view;
      TextView day3TextView = rootView.findViewById(id);
      if (day3TextView == null) {
        break missingId;
      }

      id = R.id.day_4_text_view;
      TextView day4TextView = rootView.findViewById(id);
      if (day4TextView == null) {
        break missingId;
      }

      id = R.id.day_5_text_view;
      TextView day5TextView = rootView.findViewById(id);
      if (day5TextView == null) {
        break missingId;
      }

      id = R.id.day_6_text_view;
      TextView day6TextView = rootView.findViewById(id);
      if (day6TextView == null) {
        break missingId;
      }

      id = R.id.day_7_text_view;
      TextView day7TextView = rootView.findViewById(id);
      if (day7TextView == null) {
        break missingId;
      }

      id = R.id.day_8_text_view;
      ConstraintLayout day8TextView = rootView.findViewById(id);
      if (day8TextView == null) {
        break missingId;
      }

      id = R.id.weekly_date_container;
      ConstraintLayout weeklyDateContainer = rootView.findViewById(id);
      if (weeklyDateContainer == null) {
        break missingId;
      }

      id = R.id.weekly_date_text_view;
      TextView weeklyDateTextView = rootView.findViewById(id);
      if (weeklyDateTextView == null) {
        break missingId;
      }

      id = R.id.weekly_line_1_container;
      ConstraintLayout weeklyLine1Container = rootView.findViewById(id);
      if (weeklyLine1Container == null) {
        break missingId;
      }

      id = R.id.weekly_line_2_container;
      ConstraintLayout weeklyLine2Container = rootView.findViewById(id);
      if (weeklyLine2Container == null) {
        break missingId;
      }

      id = R.id.weekly_line_3_container;
      ConstraintLayout weeklyLine3Container = rootView.findViewById(id);
      if (weeklyLine3Container == null) {
        break missingId;
      }

      id = R.id.weekly_line_4_container;
      ConstraintLayout weeklyLine4Container = rootView.findViewById(id);
      if (weeklyLine4Container == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, because it is cast here after all the child
      // lookups succeed.
      return new FragmentDietWeeklyPagerBinding((ConstraintLayout) rootView, day1TextView,
          day2TextView, day3TextView, day4TextView, day5TextView, day6TextView, day7TextView,
          day8TextView, weeklyDateContainer, weeklyDateTextView, weeklyLine1Container,
          weeklyLine2Container, weeklyLine3Container, weeklyLine4Container);
    }
    // The numeric id is turned into its resource name so that the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
