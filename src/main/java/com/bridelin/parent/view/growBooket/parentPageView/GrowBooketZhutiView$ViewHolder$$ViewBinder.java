/*
 * Looks up each of the nine child views that GrowBooketZhutiView.ViewHolder needs, by resource id
 * inside a source view, and stores each one in the matching holder field. unbind later clears
 * those same fields. ButterKnife finds this class by its name when the holder calls
 * ButterKnife.bind. The quoted field description passed with each lookup is what the finder
 * reports when a lookup or cast fails.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.TextView.HuaYiXiaoMaiTextView;
import com.bridelin.parent.view.TextView.YouYuanFontTextView;

public class GrowBooketZhutiView$ViewHolder$$ViewBinder<T extends GrowBooketZhutiView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout that lacks any of these ids makes bind fail rather
    // than leave a field null.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.tv_during, "field 'mTvDuring'");
    target.mTvDuring = finder.castView(view, R.id.tv_during, "field 'mTvDuring'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_flower, "field 'mIvFlower'");
    target.mIvFlower = finder.castView(view, R.id.iv_flower, "field 'mIvFlower'");
    // The field name is used exactly as the holder declares it, and the description string must
    // match it.
    view = finder.findRequiredView(source, R.id.iv_title_iamge, "field 'iv_title_iamge'");
    target.iv_title_iamge = finder.castView(view, R.id.iv_title_iamge, "field 'iv_title_iamge'");
    view = finder.findRequiredView(source, R.id.fl_date, "field 'fl_date'");
    target.fl_date = finder.castView(view, R.id.fl_date, "field 'fl_date'");
    // The fl_content id is cast to the holder's RelativeLayout field, so the layout must use a
    // RelativeLayout for that id or the cast fails.
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
  }

  /**
   * Only drops the holder's references to its views and does no lookups; it expects a target that
   * bind has already filled.
   */
  @Override public void unbind(T target) {
    target.mIvBg = null;
    target.mTvDuring = null;
    target.mTvDate = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mIvFlower = null;
    target.iv_title_iamge = null;
    target.fl_date = null;
    target.mFlContent = null;
  }
}
