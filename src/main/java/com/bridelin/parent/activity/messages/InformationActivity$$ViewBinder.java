/*
 * Binds the four views that InformationActivity marks with ids into its fields, and clears them
 * again. bind looks each view up in the given source and casts it to the field's type, and unbind
 * sets the same four fields back to null.
 */
package com.bridelin.parent.activity.messages;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.NoDataLayout;

public class InformationActivity$$ViewBinder<T extends com.bridelin.parent.activity.messages.InformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, and the quoted text names the
   * field in that error, so every id listed here must exist in the activity's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewTitleBar, "field 'mAppTitleBar'");
    target.mAppTitleBar = finder.<AppTitleBar>castView(view, R.id.viewTitleBar, "field 'mAppTitleBar'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.<SwipeRefreshLayout>castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'mNoDataLayout'");
    target.mNoDataLayout = finder.<NoDataLayout>castView(view, R.id.no_data_layout, "field 'mNoDataLayout'");
  }

  /**
   * Nulling the fields lets the activity drop its view references after it is destroyed, so any
   * later code must not touch them.
   */
  @Override public void unbind(T target) {
    target.mAppTitleBar = null;
    target.recyclerView = null;
    target.srlRefresh = null;
    target.mNoDataLayout = null;
  }
}
