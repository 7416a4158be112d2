/*
 * Binds the views of the activity_comment_detail layout to typed fields. inflate turns that layout
 * into a view tree and passes its root to bind. bind looks up twenty-four child views by id, in a
 * fixed order, and hands them with the root to the private constructor. Three of those views are
 * ViewStub placeholders, so bind has to run while they are still in the tree, before any of them
 * is inflated. If any id is absent, bind throws a NullPointerException naming the first missing
 * one, so every field of an instance holds a view.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.obviro.parent.widgets.DashLinetextView;
import com.bridelin.library.ShadowLayout;

public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to RelativeLayout, so the layout's root element must be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SquareImageView backCommentDetail;

  @NonNull
  public final ShadowLayout commentDetailAddLayout;

  @NonNull
  public final NestedScrollView commentDetailContentLayout;

  @NonNull
  public final TextView commentDetailGuardianAuthor;

  @NonNull
  public final DashLinetextView commentDetailGuardianContent;

  @NonNull
  public final ShadowLayout commentDetailGuardianLayout;

  @NonNull
  public final ImageView commentDetailGuardianMenu;

  @NonNull
  public final ImageView commentDetailGuardianTitle;

  @NonNull
  public final ProgressBar commentDetailProgress;

  @NonNull
  public final TextView commentDetailTeacherAuthor;

  @NonNull
  public final DashLinetextView commentDetailTeacherContent;

  @NonNull
  public final ShadowLayout commentDetailTeacherLayout;

  @NonNull
  public final ImageView commentDetailTeacherTitle;

  @NonNull
  public final TextView commentDetailTerm;

  @NonNull
  public final TextView commentDetailTitle;

  @NonNull
  public final ImageView ivStartLine2;

  @NonNull
  public final SelectableRoundedImageView ivTeacherAvatar;

  @NonNull
  public final LinearLayout llTeacherBubble;

  @NonNull
  public final View statusView;

  /**
   * A ViewStub replaces itself in its parent when inflated. After that, this field still points at
   * the detached stub, and a second inflate call on it fails because it no longer has a parent.
   * The view returned by inflate is the one that now sits in the layout.
   */
  @NonNull
  public final ViewStub stubCommentDetailBadInternet;

  /**
   * The same stub rules apply: it can be inflated once only, and afterwards the field still names
   * the stub, not the view that replaced it.
   */
  @NonNull
  public final ViewStub stubCommentDetailNoData;

  /**
   * Also a ViewStub. bind looks it up like the others, so binding fails if it was inflated before
   * bind ran.
   */
  @NonNull
  public final ViewStub stubCommentDetailNull;

  @NonNull
  public final TextView titleActivityDetail;

  /**
   * Bound as a RelativeLayout, while ActivityCollectedVideoImageBinding binds a Toolbar to the
   * same id name. The field type must match the class this layout uses at that id.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private and called only by bind after every view has passed its null check, so no field is
   * ever null.
   */
  private ActivityCommentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull SquareImageView backCommentDetail,
      @NonNull ShadowLayout commentDetailAddLayout,
      @NonNull NestedScrollView commentDetailContentLayout,
      @NonNull TextView commentDetailGuardianAuthor,
      @NonNull DashLinetextView commentDetailGuardianContent,
      @NonNull ShadowLayout commentDetailGuardianLayout,
      @NonNull ImageView commentDetailGuardianMenu, @NonNull ImageView commentDetailGuardianTitle,
      @NonNull ProgressBar commentDetailProgress, @NonNull TextView commentDetailTeacherAuthor,
      @NonNull DashLinetextView commentDetailTeacherContent,
      @NonNull ShadowLayout commentDetailTeacherLayout,
      @NonNull ImageView commentDetailTeacherTitle, @NonNull TextView commentDetailTerm,
      @NonNull TextView commentDetailTitle, @NonNull ImageView ivStartLine2,
      @NonNull SelectableRoundedImageView ivTeacherAvatar, @NonNull LinearLayout llTeacherBubble,
      @NonNull View statusView, @NonNull ViewStub stubCommentDetailBadInternet,
      @NonNull ViewStub stubCommentDetailNoData, @NonNull ViewStub stubCommentDetailNull,
      @NonNull TextView titleActivityDetail, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.backCommentDetail = backCommentDetail;
    this.commentDetailAddLayout = commentDetailAddLayout;
    this.commentDetailContentLayout = commentDetailContentLayout;
    this.commentDetailGuardianAuthor = commentDetailGuardianAuthor;
    this.commentDetailGuardianContent = commentDetailGuardianContent;
    this.commentDetailGuardianLayout = commentDetailGuardianLayout;
    this.commentDetailGuardianMenu = commentDetailGuardianMenu;
    this.commentDetailGuardianTitle = commentDetailGuardianTitle;
    this.commentDetailProgress = commentDetailProgress;
    this.commentDetailTeacherAuthor = commentDetailTeacherAuthor;
    this.commentDetailTeacherContent = commentDetailTeacherContent;
    this.commentDetailTeacherLayout = commentDetailTeacherLayout;
    this.commentDetailTeacherTitle = commentDetailTeacherTitle;
    this.commentDetailTerm = commentDetailTerm;
    this.commentDetailTitle = commentDetailTitle;
    this.ivStartLine2 = ivStartLine2;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.llTeacherBubble = llTeacherBubble;
    this.statusView = statusView;
    this.stubCommentDetailBadInternet = stubCommentDetailBadInternet;
    this.stubCommentDetailNoData = stubCommentDetailNoData;
    this.stubCommentDetailNull = stubCommentDetailNull;
    this.titleActivityDetail = titleActivityDetail;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root that bind was given, already typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself. parent, when given, only supplies layout
    // params, and attaching happens in the next step. With attachToParent true and parent null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true and a lookup then fails, the tree is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still set to that view's id. The
    // twenty-four lookups run in field order, so only the first absent view is reported. Example:
    // a layout missing only stub_comment_detail_null passes twenty-one lookups and breaks at the
    // twenty-second, and the message names that stub.
    missingId: {
      id = R.id.back_comment_detail;
      // findChildViewById returns the result typed to this variable. If the layout holds another
      // class at this id, the assignment throws ClassCastException instead of breaking out.
      SquareImageView backCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (backCommentDetail == null) {
        break missingId;
      }

      id = R.id.comment_detail_add_layout;
      ShadowLayout commentDetailAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailAddLayout == null) {
        break missingId;
      }

      id = R.id.comment_detail_content_layout;
      NestedScrollView commentDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.comment_detail_guardian_author;
      TextView commentDetailGuardianAuthor = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailGuardianAuthor == null) {
        break missingId;
      }

      id = R.id.comment_detail_guardian_content;
      DashLinetextView commentDetailGuardianContent = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailGuardianContent == null) {
        break missingId;
      }

      id = R.id.comment_detail_guardian_layout;
      ShadowLayout commentDetailGuardianLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailGuardianLayout == null) {
        break missingId;
      }

      id = R.id.comment_detail_guardian_menu;
      ImageView commentDetailGuardianMenu = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailGuardianMenu == null) {
        break missingId;
      }

      id = R.id.comment_detail_guardian_title;
      ImageView commentDetailGuardianTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailGuardianTitle == null) {
        break missingId;
      }

      id = R.id.comment_detail_progress;
      ProgressBar commentDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailProgress == null) {
        break missingId;
      }

      id = R.id.comment_detail_teacher_author;
      TextView commentDetailTeacherAuthor = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailTeacherAuthor == null) {
        break missingId;
      }

      id = R.id.comment_detail_teacher_content;
      DashLinetextView commentDetailTeacherContent = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailTeacherContent == null) {
        break missingId;
      }

      id = R.id.comment_detail_teacher_layout;
      ShadowLayout commentDetailTeacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailTeacherLayout == null) {
        break missingId;
      }

      id = R.id.comment_detail_teacher_title;
      ImageView commentDetailTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailTeacherTitle == null) {
        break missingId;
      }

      id = R.id.comment_detail_term;
      TextView commentDetailTerm = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailTerm == null) {
        break missingId;
      }

      id = R.id.comment_detail_title;
      TextView commentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailTitle == null) {
        break missingId;
      }

      id = R.id.iv_start_line_2;
      ImageView ivStartLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStartLine2 == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      SelectableRoundedImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.ll_teacher_bubble;
      LinearLayout llTeacherBubble = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherBubble == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Once a stub has been inflated it is no longer in the tree, so this lookup cannot yield a
      // ViewStub any more and bind fails. This is why binding must come before any stub inflation.
      id = R.id.stub_comment_detail_bad_internet;
      ViewStub stubCommentDetailBadInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubCommentDetailBadInternet == null) {
        break missingId;
      }

      id = R.id.stub_comment_detail_no_data;
      ViewStub stubCommentDetailNoData = ViewBindings.findChildViewById(rootView, id);
      if (stubCommentDetailNoData == null) {
        break missingId;
      }

      id = R.id.stub_comment_detail_null;
      ViewStub stubCommentDetailNull = ViewBindings.findChildViewById(rootView, id);
      if (stubCommentDetailNull == null) {
        break missingId;
      }

      id = R.id.title_activity_detail;
      TextView titleActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleActivityDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast of rootView needs a
      // RelativeLayout root.
      return new ActivityCommentDetailBinding((RelativeLayout) rootView, backCommentDetail,
          commentDetailAddLayout, commentDetailContentLayout, commentDetailGuardianAuthor,
          commentDetailGuardianContent, commentDetailGuardianLayout, commentDetailGuardianMenu,
          commentDetailGuardianTitle, commentDetailProgress, commentDetailTeacherAuthor,
          commentDetailTeacherContent, commentDetailTeacherLayout, commentDetailTeacherTitle,
          commentDetailTerm, commentDetailTitle, ivStartLine2, ivTeacherAvatar, llTeacherBubble,
          statusView, stubCommentDetailBadInternet, stubCommentDetailNoData, stubCommentDetailNull,
          titleActivityDetail, toolbar);
    }
    // Runs only after a break. getResourceName turns the id of the first missing view into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
