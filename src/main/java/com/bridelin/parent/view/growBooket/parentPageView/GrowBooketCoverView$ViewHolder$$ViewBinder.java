package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

/**
 * Fills the cover holder's fields from the inflated cover layout. Every id must be present and
 * match the field's type, or findRequiredView or castView throws while the page is built.
 */
public class GrowBooketCoverView$ViewHolder$$ViewBinder<T extends GrowBooketCoverView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_page_bg, "field 'mIvPageBg'");
    target.mIvPageBg = finder.castView(view, R.id.iv_page_bg, "field 'mIvPageBg'");
    view = finder.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'");
    target.mIvTitle = finder.castView(view, R.id.iv_title, "field 'mIvTitle'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mIvCover'");
    target.mIvCover = finder.castView(view, R.id.iv_cover, "field 'mIvCover'");
    view = finder.findRequiredView(source, R.id.ll_change_cover, "field 'mLlChangeCover'");
    target.mLlChangeCover = finder.castView(view, R.id.ll_change_cover, "field 'mLlChangeCover'");
    view = finder.findRequiredView(source, R.id.iv_kindergarten_logo, "field 'mIvKindergartenLogo'");
    target.mIvKindergartenLogo = finder.castView(view, R.id.iv_kindergarten_logo, "field 'mIvKindergartenLogo'");
    view = finder.findRequiredView(source, R.id.tv_kindergarten_name, "field 'mTvKindergartenName'");
    target.mTvKindergartenName = finder.castView(view, R.id.tv_kindergarten_name, "field 'mTvKindergartenName'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
  }

  /**
   * Drops the references set in bind; the views themselves are not touched.
   */
  @Override public void unbind(T target) {
    target.mIvPageBg = null;
    target.mIvTitle = null;
    target.mIvCover = null;
    target.mLlChangeCover = null;
    target.mIvKindergartenLogo = null;
    target.mTvKindergartenName = null;
    target.fl_content = null;
  }
}
