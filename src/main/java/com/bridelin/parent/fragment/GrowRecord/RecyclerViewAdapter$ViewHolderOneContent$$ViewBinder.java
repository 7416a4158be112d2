/*
 * Looks up each of the seven views of a ViewHolderOneContent row by resource id, stores it in the
 * matching holder field, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor reaches bind here with the row view as source.
 */
package com.bridelin.parent.fragment.GrowRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class RecyclerViewAdapter$ViewHolderOneContent$$ViewBinder<T extends RecyclerViewAdapter.ViewHolderOneContent> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view with findRequiredView, which throws if the id is absent from
   * the inflated layout, then castView casts it to the field's type; the quoted field name only
   * labels the error. A failure stops the method, so fields bound before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_Allcontent, "field 'mTxtAllcontent'");
    target.mTxtAllcontent = finder.castView(view, R.id.txt_Allcontent, "field 'mTxtAllcontent'");
    view = finder.findRequiredView(source, R.id.lineStar, "field 'mLineStar'");
    target.mLineStar = finder.castView(view, R.id.lineStar, "field 'mLineStar'");
    view = finder.findRequiredView(source, R.id.scontent, "field 'mScontent'");
    target.mScontent = finder.castView(view, R.id.scontent, "field 'mScontent'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_stitle, "field 'mTxtStitle'");
    target.mTxtStitle = finder.castView(view, R.id.txt_stitle, "field 'mTxtStitle'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.lineAll, "field 'mLineAll'");
    target.mLineAll = finder.castView(view, R.id.lineAll, "field 'mLineAll'");
  }

  /**
   * Sets the same seven fields back to null so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.mTxtAllcontent = null;
    target.mLineStar = null;
    target.mScontent = null;
    target.mTxtTitle = null;
    target.mTxtStitle = null;
    target.mTxtName = null;
    target.mLineAll = null;
  }
}
