/*
 * Wraps the view tree inflated from activity_mail_reply in an object exposing its ConstraintLayout
 * root and twenty-one identified child views as final public fields. The inflate overloads create
 * the tree, attach it to a parent only on request, and then call bind. bind is the only place
 * views are resolved. It searches for each id in turn, leaves the labeled block at the first one
 * it cannot find, and turns that id into a readable resource name for the exception. When every id
 * resolves, it builds the instance through the private constructor.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

/**
 * Objects of this type are made only by bind, since the constructor is private. Their fields
 * cannot be reassigned after construction.
 */
public final class ActivityMailReplyBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts it to ConstraintLayout, so the layout's top element
   * must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final LinearLayout llViewDetail;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final NestedScrollView nestview;

  @NonNull
  public final TextView pageTitle;

  /**
   * This field is the view with id parent_view inside the layout. It is unrelated to the ViewGroup
   * parent argument of inflate.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final ConstraintLayout publishInfo;

  @NonNull
  public final LinearLayout replyView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvClazz;

  @NonNull
  public final TextView tvClazzFlag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateFlag;

  @NonNull
  public final TextView tvParentContent;

  @NonNull
  public final TextView tvParentContentFlag;

  @NonNull
  public final TextView tvReplyReplyDate;

  @NonNull
  public final TextView tvReplyTeacherName;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvSenderFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores references that bind has already resolved and null-checked. Because most
   * parameters are TextView, the order here and in bind's call must stay in step or fields would
   * silently point at the wrong views.
   */
  private ActivityMailReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SquareImageView finishPage, @NonNull LinearLayout llViewDetail,
      @NonNull ProgressBar loading, @NonNull NestedScrollView nestview,
      @NonNull TextView pageTitle, @NonNull LinearLayout parentView,
      @NonNull ConstraintLayout publishInfo, @NonNull LinearLayout replyView,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvClazz, @NonNull TextView tvClazzFlag,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvDateFlag,
      @NonNull TextView tvParentContent, @NonNull TextView tvParentContentFlag,
      @NonNull TextView tvReplyReplyDate, @NonNull TextView tvReplyTeacherName,
      @NonNull TextView tvSender, @NonNull TextView tvSenderFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.finishPage = finishPage;
    this.llViewDetail = llViewDetail;
    this.loading = loading;
    this.nestview = nestview;
    this.pageTitle = pageTitle;
    this.parentView = parentView;
    this.publishInfo = publishInfo;
    this.replyView = replyView;
    this.titleBar = titleBar;
    this.tvClazz = tvClazz;
    this.tvClazzFlag = tvClazzFlag;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDateFlag = tvDateFlag;
    this.tvParentContent = tvParentContent;
    this.tvParentContentFlag = tvParentContentFlag;
    this.tvReplyReplyDate = tvReplyReplyDate;
    this.tvReplyTeacherName = tvReplyTeacherName;
    this.tvSender = tvSender;
    this.tvSenderFlag = tvSenderFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root is returned detached and without
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given. The
    // parent is still used to create suitable LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_mail_reply, parent, false);
    // A true flag with a null parent fails here with NullPointerException before any view is
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach. A layout missing a view is therefore already
    // inside the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityMailReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id variable is declared outside the block so its last value survives a break. For
    // example, if reply_view is missing, seven lookups succeed, the eighth sets id to
    // R.id.reply_view and breaks.
    missingId: {
      id = R.id.finish_page;
      // The lookup skips the root and scans its descendants, returning null for a root that is not
      // a ViewGroup. A found view of the wrong class fails with ClassCastException at this
      // assignment, not with the missing-view message.
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.ll_view_detail;
      LinearLayout llViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (llViewDetail == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nestview;
      NestedScrollView nestview = ViewBindings.findChildViewById(rootView, id);
      if (nestview == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.parent_view;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.publish_info;
      ConstraintLayout publishInfo = ViewBindings.findChildViewById(rootView, id);
      if (publishInfo == null) {
        break missingId;
      }

      id = R.id.reply_view;
      LinearLayout replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_clazz;
      TextView tvClazz = ViewBindings.findChildViewById(rootView, id);
      if (tvClazz == null) {
        break missingId;
      }

      id = R.id.tv_clazz_flag;
      TextView tvClazzFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvClazzFlag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_flag;
      TextView tvDateFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFlag == null) {
        break missingId;
      }

      id = R.id.tv_parent_content;
      TextView tvParentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvParentContent == null) {
        break missingId;
      }

      id = R.id.tv_parent_content_flag;
      TextView tvParentContentFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvParentContentFlag == null) {
        break missingId;
      }

      id = R.id.tv_reply_reply_date;
      TextView tvReplyReplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyReplyDate == null) {
        break missingId;
      }

      id = R.id.tv_reply_teacher_name;
      TextView tvReplyTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_sender_flag;
      TextView tvSenderFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookups are finished before the root is cast, so a root of the wrong type with all
      // children present ends in ClassCastException here.
      return new ActivityMailReplyBinding((ConstraintLayout) rootView, finishPage, llViewDetail,
          loading, nestview, pageTitle, parentView, publishInfo, replyView, titleBar, tvClazz,
          tvClazzFlag, tvContent, tvDate, tvDateFlag, tvParentContent, tvParentContentFlag,
          tvReplyReplyDate, tvReplyTeacherName, tvSender, tvSenderFlag, tvTitle);
    }
    // getResourceName gives the package:type/entry form, for example
    // "com.obviro.parent:id/reply_view". It throws Resources.NotFoundException if the id has no
    // name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A single exception names only the first missing id in the lookup order above, even if later
    // ids are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
