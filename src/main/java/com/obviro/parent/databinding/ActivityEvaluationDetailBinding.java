/*
 * Binds sixteen views of layout activity_evaluation_detail to public final fields under a
 * CoordinatorLayout root. Each inflate overload inflates that layout and passes it to bind. bind
 * searches for every view by ID in a fixed order and hands them all to the private constructor
 * only after all are found. When one is absent, bind throws an exception naming the first missing
 * ID, so no object exists with a null field. The fields are assigned once and stay fixed for the
 * binding's life.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityEvaluationDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView avatarEvaluationReport;

  /**
   * The AppBarLayout and the CollapsingToolbarLayout in toolbarLayout are separate lookups; each
   * must be present under its own ID or bind fails.
   */
  @NonNull
  public final AppBarLayout barLayoutReport;

  @NonNull
  public final TextView evaluationCardSubTitle;

  @NonNull
  public final ImageView evaluationCardThumb;

  @NonNull
  public final TextView evaluationCardTitle;

  @NonNull
  public final ConstraintLayout evaluationTipCard;

  @NonNull
  public final RecyclerView eventsReport;

  /**
   * Typed as plain View, so the lookup accepts any view class the layout places under fake_view.
   */
  @NonNull
  public final View fakeView;

  @NonNull
  public final SquareImageView finishEvaluationReport;

  @NonNull
  public final TextView nameEvaluationReport;

  @NonNull
  public final ConstraintLayout reportTitleLayout;

  @NonNull
  public final TextView termEvaluationReport;

  @NonNull
  public final TextView titleEvaluationReport;

  @NonNull
  public final TextView titleEvaluationSmall;

  @NonNull
  public final Toolbar toolbarEvaluationReport;

  /**
   * The last view bind checks, so it is reported missing only when all fifteen earlier lookups
   * succeeded.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * Receives the views already checked by bind; the constructor itself does no checking and only
   * copies references.
   */
  private ActivityEvaluationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView avatarEvaluationReport, @NonNull AppBarLayout barLayoutReport,
      @NonNull TextView evaluationCardSubTitle, @NonNull ImageView evaluationCardThumb,
      @NonNull TextView evaluationCardTitle, @NonNull ConstraintLayout evaluationTipCard,
      @NonNull RecyclerView eventsReport, @NonNull View fakeView,
      @NonNull SquareImageView finishEvaluationReport, @NonNull TextView nameEvaluationReport,
      @NonNull ConstraintLayout reportTitleLayout, @NonNull TextView termEvaluationReport,
      @NonNull TextView titleEvaluationReport, @NonNull TextView titleEvaluationSmall,
      @NonNull Toolbar toolbarEvaluationReport,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.avatarEvaluationReport = avatarEvaluationReport;
    this.barLayoutReport = barLayoutReport;
    this.evaluationCardSubTitle = evaluationCardSubTitle;
    this.evaluationCardThumb = evaluationCardThumb;
    this.evaluationCardTitle = evaluationCardTitle;
    this.evaluationTipCard = evaluationTipCard;
    this.eventsReport = eventsReport;
    this.fakeView = fakeView;
    this.finishEvaluationReport = finishEvaluationReport;
    this.nameEvaluationReport = nameEvaluationReport;
    this.reportTitleLayout = reportTitleLayout;
    this.termEvaluationReport = termEvaluationReport;
    this.titleEvaluationReport = titleEvaluationReport;
    this.titleEvaluationSmall = titleEvaluationSmall;
    this.toolbarEvaluationReport = toolbarEvaluationReport;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout passed to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent while
    // leaving placement to the addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_evaluation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs sixteen lookups in sequence and leaves the block at the first null; a view present under
   * an ID but of another class throws ClassCastException at its assignment.
   */
  @NonNull
  public static ActivityEvaluationDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.avatar_evaluation_report;
      // Each lookup searches below rootView; id is set first so the error path can name the ID
      // that failed.
      ImageView avatarEvaluationReport = ViewBindings.findChildViewById(rootView, id);
      if (avatarEvaluationReport == null) {
        break missingId;
      }

      id = R.id.barLayout_report;
      // The ID barLayout_report keeps its mixed case, and the field name follows it.
      AppBarLayout barLayoutReport = ViewBindings.findChildViewById(rootView, id);
      if (barLayoutReport == null) {
        break missingId;
      }

      id = R.id.evaluation_card_sub_title;
      TextView evaluationCardSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluationCardSubTitle == null) {
        break missingId;
      }

      id = R.id.evaluation_card_thumb;
      ImageView evaluationCardThumb = ViewBindings.findChildViewById(rootView, id);
      if (evaluationCardThumb == null) {
        break missingId;
      }

      id = R.id.evaluation_card_title;
      TextView evaluationCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (evaluationCardTitle == null) {
        break missingId;
      }

      id = R.id.evaluation_tip_card;
      ConstraintLayout evaluationTipCard = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTipCard == null) {
        break missingId;
      }

      id = R.id.events_report;
      RecyclerView eventsReport = ViewBindings.findChildViewById(rootView, id);
      if (eventsReport == null) {
        break missingId;
      }

      id = R.id.fake_view;
      // A null here means the layout lacks fake_view, and control skips every remaining lookup.
      View fakeView = ViewBindings.findChildViewById(rootView, id);
      if (fakeView == null) {
        break missingId;
      }

      id = R.id.finish_evaluation_report;
      SquareImageView finishEvaluationReport = ViewBindings.findChildViewById(rootView, id);
      if (finishEvaluationReport == null) {
        break missingId;
      }

      id = R.id.name_evaluation_report;
      TextView nameEvaluationReport = ViewBindings.findChildViewById(rootView, id);
      if (nameEvaluationReport == null) {
        break missingId;
      }

      id = R.id.report_title_layout;
      ConstraintLayout reportTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleLayout == null) {
        break missingId;
      }

      id = R.id.term_evaluation_report;
      TextView termEvaluationReport = ViewBindings.findChildViewById(rootView, id);
      if (termEvaluationReport == null) {
        break missingId;
      }

      id = R.id.title_evaluation_report;
      TextView titleEvaluationReport = ViewBindings.findChildViewById(rootView, id);
      if (titleEvaluationReport == null) {
        break missingId;
      }

      id = R.id.title_evaluation_small;
      TextView titleEvaluationSmall = ViewBindings.findChildViewById(rootView, id);
      if (titleEvaluationSmall == null) {
        break missingId;
      }

      id = R.id.toolbar_evaluation_report;
      Toolbar toolbarEvaluationReport = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEvaluationReport == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // toolbar_layout is checked last, so the error names it only when every other view was
      // found.
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new ActivityEvaluationDetailBinding((CoordinatorLayout) rootView,
          avatarEvaluationReport, barLayoutReport, evaluationCardSubTitle, evaluationCardThumb,
          evaluationCardTitle, evaluationTipCard, eventsReport, fakeView, finishEvaluationReport,
          nameEvaluationReport, reportTitleLayout, termEvaluationReport, titleEvaluationReport,
          titleEvaluationSmall, toolbarEvaluationReport, toolbarLayout);
    }
    // id is the ID of the failed lookup: with avatar_evaluation_report found and barLayout_report
    // absent, it equals R.id.barLayout_report. Its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
