/*
 * Fills the fourteen bound fields of a ViewHolderOneImg from its row view and clears them on
 * unbind, going through the fields in the same order in both methods.
 */
package com.bridelin.parent.fragment.GrowRecord;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bridelin.parent.R;

/**
 * Typed on T, so it also serves any subclass of ViewHolderOneImg. castView casts to each field's
 * declared type, so in the layout the four image ids must be RoundedImageView, imgFrame a
 * FrameLayout, and lineRight, lineRecord and lineAll LinearLayouts.
 */
public class RecyclerViewAdapter$ViewHolderOneImg$$ViewBinder<T extends RecyclerViewAdapter.ViewHolderOneImg> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required. If the layout lacks one, say txt_Recordtime, findRequiredView
   * throws there: the fields after it, lineRecord through lineAll, are never assigned, while those
   * before it keep their views. txt_title, txt_name and lineAll are also looked up by the other
   * three holder binders, so all four row layouts must define those ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageOne, "field 'mImageOne'");
    target.mImageOne = finder.castView(view, R.id.imageOne, "field 'mImageOne'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'mTxtTime'");
    target.mTxtTime = finder.castView(view, R.id.txt_time, "field 'mTxtTime'");
    view = finder.findRequiredView(source, R.id.imageTwo, "field 'mImageTwo'");
    target.mImageTwo = finder.castView(view, R.id.imageTwo, "field 'mImageTwo'");
    view = finder.findRequiredView(source, R.id.imageThree, "field 'mImageThree'");
    target.mImageThree = finder.castView(view, R.id.imageThree, "field 'mImageThree'");
    view = finder.findRequiredView(source, R.id.imageFour, "field 'mImageFour'");
    target.mImageFour = finder.castView(view, R.id.imageFour, "field 'mImageFour'");
    view = finder.findRequiredView(source, R.id.lineRight, "field 'mLineRight'");
    target.mLineRight = finder.castView(view, R.id.lineRight, "field 'mLineRight'");
    view = finder.findRequiredView(source, R.id.txt_play, "field 'mTxtPlay'");
    target.mTxtPlay = finder.castView(view, R.id.txt_play, "field 'mTxtPlay'");
    view = finder.findRequiredView(source, R.id.txt_Recordtime, "field 'mTxtRecordtime'");
    target.mTxtRecordtime = finder.castView(view, R.id.txt_Recordtime, "field 'mTxtRecordtime'");
    view = finder.findRequiredView(source, R.id.lineRecord, "field 'mLineRecord'");
    target.mLineRecord = finder.castView(view, R.id.lineRecord, "field 'mLineRecord'");
    view = finder.findRequiredView(source, R.id.imgFrame, "field 'mImgFrame'");
    target.mImgFrame = finder.castView(view, R.id.imgFrame, "field 'mImgFrame'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'mTxtContent'");
    target.mTxtContent = finder.castView(view, R.id.txt_content, "field 'mTxtContent'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'mTxtName'");
    target.mTxtName = finder.castView(view, R.id.txt_name, "field 'mTxtName'");
    view = finder.findRequiredView(source, R.id.lineAll, "field 'mLineAll'");
    target.mLineAll = finder.castView(view, R.id.lineAll, "field 'mLineAll'");
  }

  /**
   * Clears all fourteen references, so bind must run again before the holder's views are used.
   */
  @Override public void unbind(T target) {
    target.mImageOne = null;
    target.mTxtTime = null;
    target.mImageTwo = null;
    target.mImageThree = null;
    target.mImageFour = null;
    target.mLineRight = null;
    target.mTxtPlay = null;
    target.mTxtRecordtime = null;
    target.mLineRecord = null;
    target.mImgFrame = null;
    target.mTxtContent = null;
    target.mTxtTitle = null;
    target.mTxtName = null;
    target.mLineAll = null;
  }
}
