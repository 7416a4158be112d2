/*
 * Binds a LinearLayout-rooted layout holding two text views, one for a report date and one for a
 * report name. Both inflate overloads create the tree and hand its root to bind. bind looks up
 * date_evaluation_report before name_evaluation_report and constructs the binding only when both
 * are found.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class FooterEvaluationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateEvaluationReport;

  @NonNull
  public final TextView nameEvaluationReport;

  private FooterEvaluationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateEvaluationReport, @NonNull TextView nameEvaluationReport) {
    this.rootView = rootView;
    this.dateEvaluationReport = dateEvaluationReport;
    this.nameEvaluationReport = nameEvaluationReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the layout's own LinearLayout, not parent. parent only supplies layout
    // params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.footer_evaluation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterEvaluationDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress so the error path can name it. With date_evaluation_report
    // present and name_evaluation_report missing, the exception carries the name_evaluation_report
    // resource name.
    missingId: {
      id = R.id.date_evaluation_report;
      TextView dateEvaluationReport = ViewBindings.findChildViewById(rootView, id);
      if (dateEvaluationReport == null) {
        break missingId;
      }

      id = R.id.name_evaluation_report;
      TextView nameEvaluationReport = ViewBindings.findChildViewById(rootView, id);
      if (nameEvaluationReport == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FooterEvaluationDetailBinding((LinearLayout) rootView, dateEvaluationReport,
          nameEvaluationReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
