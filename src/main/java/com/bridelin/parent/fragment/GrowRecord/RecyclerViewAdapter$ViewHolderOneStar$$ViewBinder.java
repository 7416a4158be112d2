/*
 * Binds the six view fields of a ViewHolderOneStar from the row view and clears them on unbind.
 * lineStar and lineAll are bound as LinearLayouts and the rest as TextViews.
 */
package com.bridelin.parent.fragment.GrowRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class RecyclerViewAdapter$ViewHolderOneStar$$ViewBinder<T extends RecyclerViewAdapter.ViewHolderOneStar> implements ButterKnife.ViewBinder<T> {
  /**
   * Stops at the first id the layout lacks, because findRequiredView throws there, and leaves the
   * earlier fields set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lineStar, "field 'mLineStar'");
    target.mLineStar = finder.castView(view, R.id.lineStar, "field 'mLineStar'");
    view = finder.findRequiredView(source, R.id.comments, "field 'mComments'");
    target.mComments = finder.castView(view, R.id.comments, "field 'mComments'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txt_content, "field 'mTxtContent'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.lineAll, "field 'mLineAll'");
    target.mLineAll = finder.castView(view, R.id.lineAll, "field 'mLineAll'");
  }

  /**
   * Nulls the six fields set by bind.
   */
  @Override public void unbind(T target) {
    target.mLineStar = null;
    target.mComments = null;
    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtName = null;
    target.mLineAll = null;
  }
}
