/*
 * Binds the four child views of BabySayItemView.ViewHolder by resource id and clears them again in
 * unbind. ButterKnife locates this class by name when the holder calls ButterKnife.bind.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.ImageView.CodeHttpImageView;
import com.bridelin.parent.view.TextView.YouYuanFontTextView;

public class BabySayItemView$ViewHolder$$ViewBinder<T extends BabySayItemView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes bind fail, and a view of the wrong widget type fails the cast.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date_time_and_name, "field 'mTvDateTimeAndName'");
    target.mTvDateTimeAndName = finder.castView(view, R.id.tv_date_time_and_name, "field 'mTvDateTimeAndName'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.iv_code, "field 'mIvCode'");
  }

  /**
   * Releases the holder's view references only; no views are looked up.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvDateTimeAndName = null;
    target.mTvContent = null;
    target.mIvCode = null;
  }
}
