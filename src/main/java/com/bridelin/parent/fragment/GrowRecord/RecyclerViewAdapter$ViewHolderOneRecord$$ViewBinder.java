/*
 * Binds the eight view fields of a ViewHolderOneRecord from its row view, with one
 * findRequiredView and castView pair per field, and sets them to null on unbind.
 */
package com.bridelin.parent.fragment.GrowRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class RecyclerViewAdapter$ViewHolderOneRecord$$ViewBinder<T extends RecyclerViewAdapter.ViewHolderOneRecord> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id throws from findRequiredView, with the field's name in the message. castView
   * casts to the field type, so media_label must be a RelativeLayout, lineAll a LinearLayout and
   * the other six TextViews.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_play, "field 'mTxtPlay'");
    target.mTxtPlay = finder.castView(view, R.id.txt_play, "field 'mTxtPlay'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
    target.mTxtTime = finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
    view = finder.findRequiredView(source, R.id.media_label, "field 'mMediaLabel'");
    target.mMediaLabel = finder.castView(view, R.id.media_label, "field 'mMediaLabel'");
    view = finder.findRequiredView(source, R.id.txt_record_content, "field 'mTxtRecordContent'");
    target.mTxtRecordContent = finder.castView(view, R.id.txt_record_content, "field 'mTxtRecordContent'");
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
   * Undoes bind field by field in the same order, leaving the holder with no view references.
   */
  @Override public void unbind(T target) {
    target.mTxtPlay = null;
    target.mTxtTime = null;
    target.mMediaLabel = null;
    target.mTxtRecordContent = null;
    target.mTxtTitle = null;
    target.mTxtContent = null;
    target.mTxtName = null;
    target.mLineAll = null;
  }
}
