/*
 * Gives typed, non-null references to the views of the activity_director_mailbox layout. inflate
 * builds the view tree from that layout and hands its root to bind, and bind can also be called on
 * a tree inflated elsewhere. bind looks up each required id beneath the root in a fixed order and
 * calls the private constructor only when every lookup succeeded, so an instance never holds a
 * missing view. The first id that cannot be found ends binding with a NullPointerException that
 * names it.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDirectorMailboxBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. bind fills it with the root it was given, cast to
   * ConstraintLayout, and every public field below was found beneath this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final FrameLayout inboxView;

  @NonNull
  public final ImageView ivInbox;

  @NonNull
  public final ImageView ivOutbox;

  @NonNull
  public final LinearLayout llInbox;

  @NonNull
  public final LinearLayout llOutbox;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout outboxView;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final SmartRefreshLayout refreshMailbox;

  @NonNull
  public final RecyclerView rvInbox;

  @NonNull
  public final RecyclerView rvOutbox;

  /**
   * A ViewStub removes itself from the hierarchy when inflated, so afterwards this field still
   * refers to the detached stub. The inflated content is the view returned by ViewStub.inflate.
   */
  @NonNull
  public final ViewStub stubNoDataInbox;

  @NonNull
  public final ViewStub stubNoDataOutbox;

  @NonNull
  public final ViewStub stubNoInternet;

  @NonNull
  public final LinearLayout tabView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInbox;

  @NonNull
  public final TextView tvOutbox;

  @NonNull
  public final TextView tvSend;

  private ActivityDirectorMailboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SquareImageView finishPage,
      @NonNull FrameLayout inboxView, @NonNull ImageView ivInbox, @NonNull ImageView ivOutbox,
      @NonNull LinearLayout llInbox, @NonNull LinearLayout llOutbox, @NonNull ProgressBar loading,
      @NonNull FrameLayout outboxView, @NonNull TextView pageTitle,
      @NonNull SmartRefreshLayout refreshMailbox, @NonNull RecyclerView rvInbox,
      @NonNull RecyclerView rvOutbox, @NonNull ViewStub stubNoDataInbox,
      @NonNull ViewStub stubNoDataOutbox, @NonNull ViewStub stubNoInternet,
      @NonNull LinearLayout tabView, @NonNull Toolbar toolbar, @NonNull TextView tvInbox,
      @NonNull TextView tvOutbox, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.finishPage = finishPage;
    this.inboxView = inboxView;
    this.ivInbox = ivInbox;
    this.ivOutbox = ivOutbox;
    this.llInbox = llInbox;
    this.llOutbox = llOutbox;
    this.loading = loading;
    this.outboxView = outboxView;
    this.pageTitle = pageTitle;
    this.refreshMailbox = refreshMailbox;
    this.rvInbox = rvInbox;
    this.rvOutbox = rvOutbox;
    this.stubNoDataInbox = stubNoDataInbox;
    this.stubNoDataOutbox = stubNoDataOutbox;
    this.stubNoInternet = stubNoInternet;
    this.tabView = tabView;
    this.toolbar = toolbar;
    this.tvInbox = tvInbox;
    this.tvOutbox = tvOutbox;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes then have nothing to
   * be resolved against, so whoever adds the root to a container supplies its layout parameters.
   */
  @NonNull
  public static ActivityDirectorMailboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityDirectorMailboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches here. Passing parent still lets the inflater build layout
    // parameters of the parent's kind for the root, and the optional addView below then uses them.
    View root = inflater.inflate(R.layout.activity_director_mailbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectorMailboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out of this labelled block and skips the return, so the code after
    // the block runs only on failure.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that failed. Checks
      // run in this order, so if appbar and toolbar were both missing, the exception would name
      // appbar only.
      id = R.id.appbar;
      // findChildViewById searches below rootView and returns null when nothing has the id. Its
      // generic result is cast to the local's type, so a view with this id but of another class
      // throws ClassCastException here.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.inbox_view;
      FrameLayout inboxView = ViewBindings.findChildViewById(rootView, id);
      if (inboxView == null) {
        break missingId;
      }

      id = R.id.iv_inbox;
      ImageView ivInbox = ViewBindings.findChildViewById(rootView, id);
      if (ivInbox == null) {
        break missingId;
      }

      id = R.id.iv_outbox;
      ImageView ivOutbox = ViewBindings.findChildViewById(rootView, id);
      if (ivOutbox == null) {
        break missingId;
      }

      id = R.id.ll_inbox;
      LinearLayout llInbox = ViewBindings.findChildViewById(rootView, id);
      if (llInbox == null) {
        break missingId;
      }

      id = R.id.ll_outbox;
      LinearLayout llOutbox = ViewBindings.findChildViewById(rootView, id);
      if (llOutbox == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.outbox_view;
      FrameLayout outboxView = ViewBindings.findChildViewById(rootView, id);
      if (outboxView == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.refresh_mailbox;
      SmartRefreshLayout refreshMailbox = ViewBindings.findChildViewById(rootView, id);
      if (refreshMailbox == null) {
        break missingId;
      }

      id = R.id.rv_inbox;
      RecyclerView rvInbox = ViewBindings.findChildViewById(rootView, id);
      if (rvInbox == null) {
        break missingId;
      }

      id = R.id.rv_outbox;
      RecyclerView rvOutbox = ViewBindings.findChildViewById(rootView, id);
      if (rvOutbox == null) {
        break missingId;
      }

      id = R.id.stub_no_data_inbox;
      ViewStub stubNoDataInbox = ViewBindings.findChildViewById(rootView, id);
      if (stubNoDataInbox == null) {
        break missingId;
      }

      id = R.id.stub_no_data_outbox;
      ViewStub stubNoDataOutbox = ViewBindings.findChildViewById(rootView, id);
      if (stubNoDataOutbox == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      ViewStub stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }

      id = R.id.tab_view;
      LinearLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_inbox;
      TextView tvInbox = ViewBindings.findChildViewById(rootView, id);
      if (tvInbox == null) {
        break missingId;
      }

      id = R.id.tv_outbox;
      TextView tvOutbox = ViewBindings.findChildViewById(rootView, id);
      if (tvOutbox == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root is cast last, after all lookups passed. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new ActivityDirectorMailboxBinding((ConstraintLayout) rootView, appbar, finishPage,
          inboxView, ivInbox, ivOutbox, llInbox, llOutbox, loading, outboxView, pageTitle,
          refreshMailbox, rvInbox, rvOutbox, stubNoDataInbox, stubNoDataOutbox, stubNoInternet,
          tabView, toolbar, tvInbox, tvOutbox, tvSend);
    }
    // The label and this local share a name without clashing, because labels have their own
    // namespace. For tab_view the message reads "Missing required view with ID:
    // com.obviro.parent:id/tab_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this, so it propagates to the caller of bind or of either inflate
    // method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
