/*
 * Wires the fifteen views of GrowBooketHealthView.ViewHolder to their layout ids, and clears them
 * again. bind looks up each view in the source by id and casts it to the type of its holder field.
 * unbind nulls the same fields. Both lists must stay in step with the @Bind annotations in the
 * holder.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowBooketHealthView$ViewHolder$$ViewBinder<T extends GrowBooketHealthView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView fails with an error when an id is absent from
   * source, so a layout missing any one of these ids cannot be bound. castView converts the view
   * to the declared field type, ImageView or TextView, and the quoted text names the field in
   * those errors.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The "_first" ids fill the upper record's fields. The "_second" ids below fill the second
    // record's fields in the same order.
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.tv_date_first, "field 'mTvDateFirst'");
    target.mTvDateFirst = finder.castView(view, R.id.tv_date_first, "field 'mTvDateFirst'");
    view = finder.findRequiredView(source, R.id.tv_height_first, "field 'mTvHeightFirst'");
    target.mTvHeightFirst = finder.castView(view, R.id.tv_height_first, "field 'mTvHeightFirst'");
    view = finder.findRequiredView(source, R.id.tv_height_first_comment, "field 'mTvHeightFirstComment'");
    target.mTvHeightFirstComment = finder.castView(view, R.id.tv_height_first_comment, "field 'mTvHeightFirstComment'");
    view = finder.findRequiredView(source, R.id.tv_weight_first, "field 'mTvWeightFirst'");
    target.mTvWeightFirst = finder.castView(view, R.id.tv_weight_first, "field 'mTvWeightFirst'");
    view = finder.findRequiredView(source, R.id.tv_weight_first_comment, "field 'mTvWeightFirstComment'");
    target.mTvWeightFirstComment = finder.castView(view, R.id.tv_weight_first_comment, "field 'mTvWeightFirstComment'");
    view = finder.findRequiredView(source, R.id.tv_sight_first, "field 'mTvSightFirst'");
    target.mTvSightFirst = finder.castView(view, R.id.tv_sight_first, "field 'mTvSightFirst'");
    view = finder.findRequiredView(source, R.id.tv_sight_first_comment, "field 'mTvSightFirstComment'");
    target.mTvSightFirstComment = finder.castView(view, R.id.tv_sight_first_comment, "field 'mTvSightFirstComment'");
    view = finder.findRequiredView(source, R.id.tv_date_second, "field 'mTvDateSecond'");
    target.mTvDateSecond = finder.castView(view, R.id.tv_date_second, "field 'mTvDateSecond'");
    view = finder.findRequiredView(source, R.id.tv_height_second, "field 'mTvHeightSecond'");
    target.mTvHeightSecond = finder.castView(view, R.id.tv_height_second, "field 'mTvHeightSecond'");
    view = finder.findRequiredView(source, R.id.tv_height_second_comment, "field 'mTvHeightSecondComment'");
    target.mTvHeightSecondComment = finder.castView(view, R.id.tv_height_second_comment, "field 'mTvHeightSecondComment'");
    view = finder.findRequiredView(source, R.id.tv_weight_second, "field 'mTvWeightSecond'");
    target.mTvWeightSecond = finder.castView(view, R.id.tv_weight_second, "field 'mTvWeightSecond'");
    view = finder.findRequiredView(source, R.id.tv_weight_second_comment, "field 'mTvWeightSecondComment'");
    target.mTvWeightSecondComment = finder.castView(view, R.id.tv_weight_second_comment, "field 'mTvWeightSecondComment'");
    view = finder.findRequiredView(source, R.id.tv_sight_second, "field 'mTvSightSecond'");
    target.mTvSightSecond = finder.castView(view, R.id.tv_sight_second, "field 'mTvSightSecond'");
    view = finder.findRequiredView(source, R.id.tv_sight_second_comment, "field 'mTvSightSecondComment'");
    target.mTvSightSecondComment = finder.castView(view, R.id.tv_sight_second_comment, "field 'mTvSightSecondComment'");
  }

  /**
   * Drops every reference bound above, so the holder no longer keeps the inflated views alive.
   * After this every field is null, and initData must not be called on the holder.
   */
  @Override public void unbind(T target) {
    target.mIvBg = null;
    target.mTvDateFirst = null;
    target.mTvHeightFirst = null;
    target.mTvHeightFirstComment = null;
    target.mTvWeightFirst = null;
    target.mTvWeightFirstComment = null;
    target.mTvSightFirst = null;
    target.mTvSightFirstComment = null;
    target.mTvDateSecond = null;
    target.mTvHeightSecond = null;
    target.mTvHeightSecondComment = null;
    target.mTvWeightSecond = null;
    target.mTvWeightSecondComment = null;
    target.mTvSightSecond = null;
    target.mTvSightSecondComment = null;
  }
}
