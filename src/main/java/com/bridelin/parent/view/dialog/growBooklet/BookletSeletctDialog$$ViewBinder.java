/*
 * Connects the dialog's layout views to its fields and routes taps on four of them to its onClick
 * handler. bind looks up each view by id in the given source, casts it to the field's type and
 * stores it on the target; the cancel, add, decrease and confirm views also get a click listener
 * that forwards to target.onClick. unbind clears every field bind set. bind needs the layout
 * already inflated, so the dialog calls it after setting its content view.
 */
package com.bridelin.parent.view.dialog.growBooklet;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridelin.parent.R;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.TextView.BottomLineTextView;

public class BookletSeletctDialog$$ViewBinder<T extends com.bridelin.parent.view.dialog.growBooklet.BookletSeletctDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from the layout, ButterKnife throws and names
   * the field in the description string, so views later in the list are never bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
    // ButterKnife's debouncing listener drops a tap that arrives while another is still being
    // handled, so a double tap on cancel or confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Views without a click handler are only cast and assigned; the description string appears
    // only in the error when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_instruction, "field 'mTvInstruction'");
    target.mTvInstruction = finder.castView(view, R.id.tv_instruction, "field 'mTvInstruction'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_nums, "field 'mTvBuyNums'");
    target.mTvBuyNums = finder.castView(view, R.id.tv_buy_nums, "field 'mTvBuyNums'");
    view = finder.findRequiredView(source, R.id.tv_decrese, "field 'mTvDecrese' and method 'onClick'");
    target.mTvDecrese = finder.castView(view, R.id.tv_decrese, "field 'mTvDecrese'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cover_select, "field 'mTvCoverSelect'");
    target.mTvCoverSelect = finder.castView(view, R.id.tv_cover_select, "field 'mTvCoverSelect'");
    view = finder.findRequiredView(source, R.id.rg_cover, "field 'mRgCover'");
    target.mRgCover = finder.castView(view, R.id.rg_cover, "field 'mRgCover'");
    view = finder.findRequiredView(source, R.id.tm_cover, "field 'tm_cover'");
    target.tm_cover = finder.castView(view, R.id.tm_cover, "field 'tm_cover'");
    view = finder.findRequiredView(source, R.id.hsv_container, "field 'mHsvContainer'");
    target.mHsvContainer = finder.castView(view, R.id.hsv_container, "field 'mHsvContainer'");
    view = finder.findRequiredView(source, R.id.term_container, "field 'term_container'");
    target.term_container = finder.castView(view, R.id.term_container, "field 'term_container'");
  }

  /**
   * Nulls the same thirteen fields that bind filled, so the target no longer holds views after
   * unbinding; click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvCancel = null;
    target.mIvThumb = null;
    target.mTvPrice = null;
    target.mTvInstruction = null;
    target.mTvAdd = null;
    target.mTvBuyNums = null;
    target.mTvDecrese = null;
    target.mTvConfirm = null;
    target.mTvCoverSelect = null;
    target.mRgCover = null;
    target.tm_cover = null;
    target.mHsvContainer = null;
    target.term_container = null;
  }
}
