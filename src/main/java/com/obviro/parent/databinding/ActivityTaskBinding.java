/*
 * Gives typed access to the activity_task layout: plain views, lists, a refresh container, two
 * ViewStubs, and three children exposed as their own binding objects rather than as views. inflate
 * builds the tree and hands its root to bind, which checks twenty-four ids in a fixed order. For
 * the three wrapped children, bind passes the found view to that binding class's own bind before
 * moving on. The first absent id stops the walk and ends in a NullPointerException naming it;
 * otherwise all results go to the private constructor with the root cast to CoordinatorLayout.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.obviro.parent.widgets.ExpandableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as plain View, so the lookup imposes no class on it; any view with the blank_view id
   * satisfies bind.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final SquareImageView finishTask;

  @NonNull
  public final ExpandableTextView homeworkContent;

  @NonNull
  public final EmojiAppCompatTextView homeworkExtraInfo;

  @NonNull
  public final TextView homeworkLink;

  /**
   * Holds the binding built from the view found at homework_style_page, so callers reach that
   * subtree's views through this object and its root through its getRoot.
   */
  @NonNull
  public final LayoutSpecialStyleLargeBinding homeworkStylePage;

  @NonNull
  public final EmojiAppCompatTextView homeworkTitle;

  @NonNull
  public final TextView homeworkType;

  @NonNull
  public final RecyclerView imageListHomework;

  @NonNull
  public final NestedScrollView layoutFeed;

  @NonNull
  public final TextView layoutNoFinishTask;

  @NonNull
  public final LayoutLinkCardBinding linkCardLayout;

  @NonNull
  public final TextView openUnfinishedChildren;

  @NonNull
  public final SmartRefreshLayout rlWorkShowList;

  @NonNull
  public final TextView sendInfoHomework;

  /**
   * Holds the ViewStub itself as found at bind time. Once inflated, a stub is removed from the
   * tree and replaced by its layout, so the inflated content must be taken from the value
   * ViewStub.inflate returns, not from this field.
   */
  @NonNull
  public final ViewStub stubNoData;

  /**
   * Not a ViewStub despite its name: the view found at stub_no_internet is wrapped at once as a
   * DefaultNoInternetBinding, so that view must already be in the tree when bind runs.
   */
  @NonNull
  public final DefaultNoInternetBinding stubNoInternet;

  @NonNull
  public final ViewStub stubNoPermission;

  @NonNull
  public final TextView taskPageTitle;

  @NonNull
  public final Toolbar toolbarTask;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvGoFinishTask;

  @NonNull
  public final TextView workRequirement;

  @NonNull
  public final RecyclerView workShowList;

  /**
   * Takes the three wrapped children as binding objects, not as their root views, matching the
   * field types.
   */
  private ActivityTaskBinding(@NonNull CoordinatorLayout rootView, @NonNull View blankView,
      @NonNull SquareImageView finishTask, @NonNull ExpandableTextView homeworkContent,
      @NonNull EmojiAppCompatTextView homeworkExtraInfo, @NonNull TextView homeworkLink,
      @NonNull LayoutSpecialStyleLargeBinding homeworkStylePage,
      @NonNull EmojiAppCompatTextView homeworkTitle, @NonNull TextView homeworkType,
      @NonNull RecyclerView imageListHomework, @NonNull NestedScrollView layoutFeed,
      @NonNull TextView layoutNoFinishTask, @NonNull LayoutLinkCardBinding linkCardLayout,
      @NonNull TextView openUnfinishedChildren, @NonNull SmartRefreshLayout rlWorkShowList,
      @NonNull TextView sendInfoHomework, @NonNull ViewStub stubNoData,
      @NonNull DefaultNoInternetBinding stubNoInternet, @NonNull ViewStub stubNoPermission,
      @NonNull TextView taskPageTitle, @NonNull Toolbar toolbarTask, @NonNull TextView tvExpand,
      @NonNull TextView tvGoFinishTask, @NonNull TextView workRequirement,
      @NonNull RecyclerView workShowList) {
    this.rootView = rootView;
    this.blankView = blankView;
    this.finishTask = finishTask;
    this.homeworkContent = homeworkContent;
    this.homeworkExtraInfo = homeworkExtraInfo;
    this.homeworkLink = homeworkLink;
    this.homeworkStylePage = homeworkStylePage;
    this.homeworkTitle = homeworkTitle;
    this.homeworkType = homeworkType;
    this.imageListHomework = imageListHomework;
    this.layoutFeed = layoutFeed;
    this.layoutNoFinishTask = layoutNoFinishTask;
    this.linkCardLayout = linkCardLayout;
    this.openUnfinishedChildren = openUnfinishedChildren;
    this.rlWorkShowList = rlWorkShowList;
    this.sendInfoHomework = sendInfoHomework;
    this.stubNoData = stubNoData;
    this.stubNoInternet = stubNoInternet;
    this.stubNoPermission = stubNoPermission;
    this.taskPageTitle = taskPageTitle;
    this.toolbarTask = toolbarTask;
    this.tvExpand = tvExpand;
    this.tvGoFinishTask = tvGoFinishTask;
    this.workRequirement = workRequirement;
    this.workShowList = workShowList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attachment is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Each lookup is checked before the next one starts. A nested bind runs between checks, so its
    // work is skipped entirely when an earlier id is missing.
    missingId: {
      id = R.id.blank_view;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.finish_task;
      SquareImageView finishTask = ViewBindings.findChildViewById(rootView, id);
      if (finishTask == null) {
        break missingId;
      }

      id = R.id.homework_content;
      ExpandableTextView homeworkContent = ViewBindings.findChildViewById(rootView, id);
      if (homeworkContent == null) {
        break missingId;
      }

      id = R.id.homework_extra_info;
      EmojiAppCompatTextView homeworkExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeworkExtraInfo == null) {
        break missingId;
      }

      id = R.id.homework_link;
      TextView homeworkLink = ViewBindings.findChildViewById(rootView, id);
      if (homeworkLink == null) {
        break missingId;
      }

      id = R.id.homework_style_page;
      // Found as a plain View, leaving its class to the nested binding; a null here breaks out
      // before that binding is attempted.
      View homeworkStylePage = ViewBindings.findChildViewById(rootView, id);
      if (homeworkStylePage == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a found view; its
      // result replaces the raw view in the constructor call.
      LayoutSpecialStyleLargeBinding binding_homeworkStylePage = LayoutSpecialStyleLargeBinding.bind(homeworkStylePage);

      id = R.id.homework_title;
      EmojiAppCompatTextView homeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeworkTitle == null) {
        break missingId;
      }

      id = R.id.homework_type;
      TextView homeworkType = ViewBindings.findChildViewById(rootView, id);
      if (homeworkType == null) {
        break missingId;
      }

      id = R.id.image_list_homework;
      RecyclerView imageListHomework = ViewBindings.findChildViewById(rootView, id);
      if (imageListHomework == null) {
        break missingId;
      }

      id = R.id.layout_feed;
      NestedScrollView layoutFeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeed == null) {
        break missingId;
      }

      id = R.id.layout_no_finish_task;
      TextView layoutNoFinishTask = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFinishTask == null) {
        break missingId;
      }

      id = R.id.link_card_layout;
      View linkCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkCardLayout == null) {
        break missingId;
      }
      // Same pattern as homework_style_page: the view is wrapped in its own binding before the
      // walk continues with open_unfinished_children.
      LayoutLinkCardBinding binding_linkCardLayout = LayoutLinkCardBinding.bind(linkCardLayout);

      id = R.id.open_unfinished_children;
      TextView openUnfinishedChildren = ViewBindings.findChildViewById(rootView, id);
      if (openUnfinishedChildren == null) {
        break missingId;
      }

      id = R.id.rl_workShow_list;
      SmartRefreshLayout rlWorkShowList = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkShowList == null) {
        break missingId;
      }

      id = R.id.send_info_homework;
      TextView sendInfoHomework = ViewBindings.findChildViewById(rootView, id);
      if (sendInfoHomework == null) {
        break missingId;
      }

      id = R.id.stub_no_data;
      // Assigned as a ViewStub, so bind expects stub_no_data to still be a ViewStub in the tree; a
      // view of another class carrying that id fails the typed assignment with ClassCastException.
      ViewStub stubNoData = ViewBindings.findChildViewById(rootView, id);
      if (stubNoData == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      View stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }
      // Wraps the view the same way as the other two nested bindings, here between the two
      // ViewStub lookups.
      DefaultNoInternetBinding binding_stubNoInternet = DefaultNoInternetBinding.bind(stubNoInternet);

      id = R.id.stub_no_permission;
      ViewStub stubNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (stubNoPermission == null) {
        break missingId;
      }

      id = R.id.task_page_title;
      TextView taskPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskPageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_task;
      Toolbar toolbarTask = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTask == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_go_finish_task;
      TextView tvGoFinishTask = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFinishTask == null) {
        break missingId;
      }

      id = R.id.work_requirement;
      TextView workRequirement = ViewBindings.findChildViewById(rootView, id);
      if (workRequirement == null) {
        break missingId;
      }

      // workShow_list is the last id checked, so its absence is detected only after every other
      // view, including the three nested bindings, has been found.
      id = R.id.workShow_list;
      RecyclerView workShowList = ViewBindings.findChildViewById(rootView, id);
      if (workShowList == null) {
        break missingId;
      }

      // All twenty-four lookups succeeded when this runs; stubNoData and stubNoPermission go in as
      // raw stubs, while the three wrapped children go in as bindings.
      return new ActivityTaskBinding((CoordinatorLayout) rootView, blankView, finishTask,
          homeworkContent, homeworkExtraInfo, homeworkLink, binding_homeworkStylePage, homeworkTitle,
          homeworkType, imageListHomework, layoutFeed, layoutNoFinishTask, binding_linkCardLayout,
          openUnfinishedChildren, rlWorkShowList, sendInfoHomework, stubNoData,
          binding_stubNoInternet, stubNoPermission, taskPageTitle, toolbarTask, tvExpand,
          tvGoFinishTask, workRequirement, workShowList);
    }
    // Example: with homework_title absent, id is R.id.homework_title at the break, and the message
    // ends with <package>:id/homework_title. The homework_style_page binding already built by then
    // is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
