/*
 * Binds the six views of the single-entry baby-say holder: background image, title, date-and-name
 * line, content, code image and content frame. bind finds each one by id in the source and casts
 * it to the field type. unbind sets them all back to null.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.ImageView.CodeHttpImageView;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.TextView.YouYuanFontTextView;

public class GrowBooketBabySayView$ViewHolderSingleItem$$ViewBinder<T extends GrowBooketBabySayView.ViewHolderSingleItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws on a missing id and castView throws on a view of another class, so
    // the layout and the field types must match.
    view = finder.findRequiredView(source, R.id.iv_page_bg, "field 'mIvPageBg'");
    target.mIvPageBg = finder.castView(view, R.id.iv_page_bg, "field 'mIvPageBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date_time_and_name, "field 'mTvDateTimeAndName'");
    target.mTvDateTimeAndName = finder.castView(view, R.id.tv_date_time_and_name, "field 'mTvDateTimeAndName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.iv_code, "field 'mIvCode'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the views be released when the holder outlives them.
    target.mIvPageBg = null;
    target.mTvTitle = null;
    target.mTvDateTimeAndName = null;
    target.mTvContent = null;
    target.mIvCode = null;
    target.mFlContent = null;
  }
}
