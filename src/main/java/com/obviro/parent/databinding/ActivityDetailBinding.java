/*
 * Binds the views of one detail screen layout to typed, non-null fields, so callers reach them
 * without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind. Both paths end in bind, which looks
 * up each child by id, checks it for null and only then calls the private constructor. Two of the
 * fields hold nested binding objects for included layouts rather than plain views. Once built, the
 * binding only hands out references: it keeps no other state and changes none of the views.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.obviro.parent.ui.interactive.widget.InputCommentLayout;
import com.obviro.parent.ui.interactive.widget.LikeAndCommentLayout;
import com.obviro.parent.widgets.AudioLayout;
import com.loopeer.shadow.ShadowView;

/**
 * Every field is final and is set once in the private constructor, so a binding obtained from bind
 * or inflate never has a null field. The views themselves stay owned by the hierarchy under the
 * root; the binding only points at them.
 */
public final class ActivityDetailBinding implements ViewBinding {
  /**
   * Private and typed as the layout's top container; callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AudioLayout alAudioActivityDetail;

  @NonNull
  public final ConstraintLayout clTaskActivityDetail;

  @NonNull
  public final ConstraintLayout contentMainActivityDetail;

  @NonNull
  public final TextView guardianHabitDes;

  /**
   * Holds a nested binding, not a view. bind finds the included layout's top view by id and passes
   * it to LayoutSpecialStyleSmallBinding.bind, so the children of that included layout are reached
   * through this object.
   */
  @NonNull
  public final LayoutSpecialStyleSmallBinding guardianStylePage;

  @NonNull
  public final LikeAndCommentLayout guardianTaskCommentLayout;

  @NonNull
  public final InputCommentLayout guardianTaskInputLayout;

  @NonNull
  public final SquareImageView ivBackActivityDetail;

  @NonNull
  public final ImageView ivDeleteActivityDetail;

  @NonNull
  public final ImageView ivEditActivityDetail;

  @NonNull
  public final ImageView ivHeadActivityDetail;

  @NonNull
  public final ImageView ivOpenTaskActivityDetail;

  @NonNull
  public final SquareImageView ivShare;

  @NonNull
  public final ImageView ivTaskActivityDetail;

  @NonNull
  public final ImageView ivVisibleRange;

  /**
   * Another nested binding, built the same way as guardianStylePage, but wrapped by
   * LayoutCompanionCardBinding.bind.
   */
  @NonNull
  public final LayoutCompanionCardBinding layoutFeedCompanion;

  @NonNull
  public final LinearLayout llEditActivityDetail;

  @NonNull
  public final LinearLayout llOpenMomentActivityDetail;

  @NonNull
  public final LinearLayout llVisibleRange;

  @NonNull
  public final ProgressBar pbActivityDetail;

  /**
   * Only the RecyclerView reference is bound here; nothing in this class sets its adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvPicsDetail;

  @NonNull
  public final NestedScrollView scrollGuardianTask;

  /**
   * The three ViewStub fields keep referring to the stubs themselves. Once a stub is inflated it
   * leaves the hierarchy, so the inflated layout must be taken from the return value of
   * ViewStub.inflate, not from these fields.
   */
  @NonNull
  public final ViewStub stubNoData;

  @NonNull
  public final ViewStub stubNoInternetDetail;

  @NonNull
  public final ViewStub stubNoPermission;

  @NonNull
  public final ShadowView svOpenTaskActivityDetail;

  @NonNull
  public final TextView titleActivityDetail;

  @NonNull
  public final Toolbar toolbarDetail;

  @NonNull
  public final EmojiTextView tvContentActivityDetail;

  @NonNull
  public final TextView tvDateActivityDetail;

  @NonNull
  public final EmojiTextView tvNameActivityDetail;

  @NonNull
  public final TextView tvOpenMomentActivityDetail;

  @NonNull
  public final EmojiAppCompatTextView tvTaskFinishNumActivityDetail;

  @NonNull
  public final EmojiAppCompatTextView tvTaskTitleActivityDetail;

  @NonNull
  public final EmojiTextView tvTitleActivityDetail;

  @NonNull
  public final TextView tvVisibleRange;

  /**
   * Private so that instances come only from bind, which null-checks every argument first. The
   * parameter order must match the argument list at the end of bind. Several neighbouring
   * parameters share a type, such as the ImageView ones, so swapping two of them would still
   * compile but wire the wrong views.
   */
  private ActivityDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AudioLayout alAudioActivityDetail, @NonNull ConstraintLayout clTaskActivityDetail,
      @NonNull ConstraintLayout contentMainActivityDetail, @NonNull TextView guardianHabitDes,
      @NonNull LayoutSpecialStyleSmallBinding guardianStylePage,
      @NonNull LikeAndCommentLayout guardianTaskCommentLayout,
      @NonNull InputCommentLayout guardianTaskInputLayout,
      @NonNull SquareImageView ivBackActivityDetail, @NonNull ImageView ivDeleteActivityDetail,
      @NonNull ImageView ivEditActivityDetail, @NonNull ImageView ivHeadActivityDetail,
      @NonNull ImageView ivOpenTaskActivityDetail, @NonNull SquareImageView ivShare,
      @NonNull ImageView ivTaskActivityDetail, @NonNull ImageView ivVisibleRange,
      @NonNull LayoutCompanionCardBinding layoutFeedCompanion,
      @NonNull LinearLayout llEditActivityDetail, @NonNull LinearLayout llOpenMomentActivityDetail,
      @NonNull LinearLayout llVisibleRange, @NonNull ProgressBar pbActivityDetail,
      @NonNull RecyclerView rvPicsDetail, @NonNull NestedScrollView scrollGuardianTask,
      @NonNull ViewStub stubNoData, @NonNull ViewStub stubNoInternetDetail,
      @NonNull ViewStub stubNoPermission, @NonNull ShadowView svOpenTaskActivityDetail,
      @NonNull TextView titleActivityDetail, @NonNull Toolbar toolbarDetail,
      @NonNull EmojiTextView tvContentActivityDetail, @NonNull TextView tvDateActivityDetail,
      @NonNull EmojiTextView tvNameActivityDetail, @NonNull TextView tvOpenMomentActivityDetail,
      @NonNull EmojiAppCompatTextView tvTaskFinishNumActivityDetail,
      @NonNull EmojiAppCompatTextView tvTaskTitleActivityDetail,
      @NonNull EmojiTextView tvTitleActivityDetail, @NonNull TextView tvVisibleRange) {
    this.rootView = rootView;
    this.alAudioActivityDetail = alAudioActivityDetail;
    this.clTaskActivityDetail = clTaskActivityDetail;
    this.contentMainActivityDetail = contentMainActivityDetail;
    this.guardianHabitDes = guardianHabitDes;
    this.guardianStylePage = guardianStylePage;
    this.guardianTaskCommentLayout = guardianTaskCommentLayout;
    this.guardianTaskInputLayout = guardianTaskInputLayout;
    this.ivBackActivityDetail = ivBackActivityDetail;
    this.ivDeleteActivityDetail = ivDeleteActivityDetail;
    this.ivEditActivityDetail = ivEditActivityDetail;
    this.ivHeadActivityDetail = ivHeadActivityDetail;
    this.ivOpenTaskActivityDetail = ivOpenTaskActivityDetail;
    this.ivShare = ivShare;
    this.ivTaskActivityDetail = ivTaskActivityDetail;
    this.ivVisibleRange = ivVisibleRange;
    this.layoutFeedCompanion = layoutFeedCompanion;
    this.llEditActivityDetail = llEditActivityDetail;
    this.llOpenMomentActivityDetail = llOpenMomentActivityDetail;
    this.llVisibleRange = llVisibleRange;
    this.pbActivityDetail = pbActivityDetail;
    this.rvPicsDetail = rvPicsDetail;
    this.scrollGuardianTask = scrollGuardianTask;
    this.stubNoData = stubNoData;
    this.stubNoInternetDetail = stubNoInternetDetail;
    this.stubNoPermission = stubNoPermission;
    this.svOpenTaskActivityDetail = svOpenTaskActivityDetail;
    this.titleActivityDetail = titleActivityDetail;
    this.toolbarDetail = toolbarDetail;
    this.tvContentActivityDetail = tvContentActivityDetail;
    this.tvDateActivityDetail = tvDateActivityDetail;
    this.tvNameActivityDetail = tvNameActivityDetail;
    this.tvOpenMomentActivityDetail = tvOpenMomentActivityDetail;
    this.tvTaskFinishNumActivityDetail = tvTaskFinishNumActivityDetail;
    this.tvTaskTitleActivityDetail = tvTaskTitleActivityDetail;
    this.tvTitleActivityDetail = tvTitleActivityDetail;
    this.tvVisibleRange = tvVisibleRange;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout. This is the same view that bind was
   * given, the top of the inflated layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout attributes are not
   * turned into LayoutParams from any container. The caller must add getRoot to a window or parent
   * itself.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater is always told not to attach, even when attachToParent is true. When it
    // attaches, it returns the parent instead of the layout's own root, and bind needs that root.
    // Passing parent here still lets the inflater build LayoutParams that fit that parent.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. When it is false, parent may be null, as in the one-argument inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, as long as it is the CoordinatorLayout at the top
   * of this layout. A root of another type makes the cast at the end throw a ClassCastException,
   * but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // throw below. The return inside the block is the only exit on success. Lookups run in the
    // same order as the fields. So when both al_audio_activity_detail and iv_share are missing,
    // al_audio_activity_detail is the one reported.
    missingId: {
      id = R.id.al_audio_activity_detail;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. The result is cast to the declared type by the assignment. A
      // view with the right id but an unrelated class therefore fails with a ClassCastException
      // rather than the missing-view message.
      AudioLayout alAudioActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (alAudioActivityDetail == null) {
        break missingId;
      }

      id = R.id.cl_task_activity_detail;
      ConstraintLayout clTaskActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (clTaskActivityDetail == null) {
        break missingId;
      }

      id = R.id.content_main_activity_detail;
      ConstraintLayout contentMainActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (contentMainActivityDetail == null) {
        break missingId;
      }

      id = R.id.guardian_habit_des;
      TextView guardianHabitDes = ViewBindings.findChildViewById(rootView, id);
      if (guardianHabitDes == null) {
        break missingId;
      }

      id = R.id.guardian_style_page;
      // Looked up as a plain View, because only the nested binding needs its concrete type; a null
      // still counts as missing.
      View guardianStylePage = ViewBindings.findChildViewById(rootView, id);
      if (guardianStylePage == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups. Any exception it throws for its own
      // children leaves this method uncaught, ahead of the checks for the ids that follow.
      LayoutSpecialStyleSmallBinding binding_guardianStylePage = LayoutSpecialStyleSmallBinding.bind(guardianStylePage);

      id = R.id.guardian_task_comment_layout;
      LikeAndCommentLayout guardianTaskCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (guardianTaskCommentLayout == null) {
        break missingId;
      }

      id = R.id.guardian_task_input_layout;
      InputCommentLayout guardianTaskInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (guardianTaskInputLayout == null) {
        break missingId;
      }

      id = R.id.iv_back_activity_detail;
      SquareImageView ivBackActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivityDetail == null) {
        break missingId;
      }

      id = R.id.iv_delete_activity_detail;
      ImageView ivDeleteActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteActivityDetail == null) {
        break missingId;
      }

      id = R.id.iv_edit_activity_detail;
      ImageView ivEditActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivEditActivityDetail == null) {
        break missingId;
      }

      id = R.id.iv_head_activity_detail;
      ImageView ivHeadActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadActivityDetail == null) {
        break missingId;
      }

      id = R.id.iv_open_task_activity_detail;
      ImageView ivOpenTaskActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenTaskActivityDetail == null) {
        break missingId;
      }

      id = R.id.iv_share;
      SquareImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_task_activity_detail;
      ImageView ivTaskActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskActivityDetail == null) {
        break missingId;
      }

      id = R.id.iv_visible_range;
      ImageView ivVisibleRange = ViewBindings.findChildViewById(rootView, id);
      if (ivVisibleRange == null) {
        break missingId;
      }

      id = R.id.layout_feed_companion;
      View layoutFeedCompanion = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedCompanion == null) {
        break missingId;
      }
      // Same pattern as guardian_style_page: only the wrapper binding is kept, not the found view.
      LayoutCompanionCardBinding binding_layoutFeedCompanion = LayoutCompanionCardBinding.bind(layoutFeedCompanion);

      id = R.id.ll_edit_activity_detail;
      LinearLayout llEditActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (llEditActivityDetail == null) {
        break missingId;
      }

      id = R.id.ll_open_moment_activity_detail;
      LinearLayout llOpenMomentActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOpenMomentActivityDetail == null) {
        break missingId;
      }

      id = R.id.ll_visible_range;
      LinearLayout llVisibleRange = ViewBindings.findChildViewById(rootView, id);
      if (llVisibleRange == null) {
        break missingId;
      }

      id = R.id.pb_activity_detail;
      ProgressBar pbActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbActivityDetail == null) {
        break missingId;
      }

      id = R.id.rv_pics_detail;
      RecyclerView rvPicsDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPicsDetail == null) {
        break missingId;
      }

      id = R.id.scroll_guardian_task;
      NestedScrollView scrollGuardianTask = ViewBindings.findChildViewById(rootView, id);
      if (scrollGuardianTask == null) {
        break missingId;
      }

      id = R.id.stub_no_data;
      // This lookup expects the stub not yet inflated. ViewStub.inflate takes the stub out of its
      // parent, so after that this id can be absent from the tree.
      ViewStub stubNoData = ViewBindings.findChildViewById(rootView, id);
      if (stubNoData == null) {
        break missingId;
      }

      id = R.id.stub_no_internet_detail;
      ViewStub stubNoInternetDetail = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternetDetail == null) {
        break missingId;
      }

      id = R.id.stub_no_permission;
      ViewStub stubNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (stubNoPermission == null) {
        break missingId;
      }

      id = R.id.sv_open_task_activity_detail;
      ShadowView svOpenTaskActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (svOpenTaskActivityDetail == null) {
        break missingId;
      }

      id = R.id.title_activity_detail;
      TextView titleActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleActivityDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_detail;
      // This must be the androidx Toolbar class. A platform android.widget.Toolbar with this id
      // fails the assignment cast.
      Toolbar toolbarDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetail == null) {
        break missingId;
      }

      id = R.id.tv_content_activity_detail;
      EmojiTextView tvContentActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvContentActivityDetail == null) {
        break missingId;
      }

      id = R.id.tv_date_activity_detail;
      TextView tvDateActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDateActivityDetail == null) {
        break missingId;
      }

      id = R.id.tv_name_activity_detail;
      EmojiTextView tvNameActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvNameActivityDetail == null) {
        break missingId;
      }

      id = R.id.tv_open_moment_activity_detail;
      TextView tvOpenMomentActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenMomentActivityDetail == null) {
        break missingId;
      }

      id = R.id.tv_task_finish_num_activity_detail;
      EmojiAppCompatTextView tvTaskFinishNumActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFinishNumActivityDetail == null) {
        break missingId;
      }

      id = R.id.tv_task_title_activity_detail;
      EmojiAppCompatTextView tvTaskTitleActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitleActivityDetail == null) {
        break missingId;
      }

      id = R.id.tv_title_activity_detail;
      EmojiTextView tvTitleActivityDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActivityDetail == null) {
        break missingId;
      }

      id = R.id.tv_visible_range;
      // This is the last lookup. If only tv_visible_range is missing, every earlier view was
      // found, and id still holds this value when the code reaches the throw.
      TextView tvVisibleRange = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleRange == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view, so no argument here is null. The root
      // cast relies on the layout's top element being a CoordinatorLayout, which is the type
      // getRoot promises.
      return new ActivityDetailBinding((CoordinatorLayout) rootView, alAudioActivityDetail,
          clTaskActivityDetail, contentMainActivityDetail, guardianHabitDes, binding_guardianStylePage,
          guardianTaskCommentLayout, guardianTaskInputLayout, ivBackActivityDetail,
          ivDeleteActivityDetail, ivEditActivityDetail, ivHeadActivityDetail, ivOpenTaskActivityDetail,
          ivShare, ivTaskActivityDetail, ivVisibleRange, binding_layoutFeedCompanion,
          llEditActivityDetail, llOpenMomentActivityDetail, llVisibleRange, pbActivityDetail,
          rvPicsDetail, scrollGuardianTask, stubNoData, stubNoInternetDetail, stubNoPermission,
          svOpenTaskActivityDetail, titleActivityDetail, toolbarDetail, tvContentActivityDetail,
          tvDateActivityDetail, tvNameActivityDetail, tvOpenMomentActivityDetail,
          tvTaskFinishNumActivityDetail, tvTaskTitleActivityDetail, tvTitleActivityDetail,
          tvVisibleRange);
    }
    // id still holds the last value assigned before the break. getResourceName returns the
    // "package:type/entry" form, so a missing share icon gives "Missing required view with ID:
    // com.obviro.parent:id/iv_share".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a dedicated type. Code that
    // wants to recover from a missing view must catch that class, and no binding is returned on
    // this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
