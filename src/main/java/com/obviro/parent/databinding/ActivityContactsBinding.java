/*
 * Binds the views of the activity_contacts layout, among them a toolbar and app bar, a
 * RecyclerView, a ViewStub and widgets from the com.obviro.library.widgets package. Instances come
 * only from bind, called directly or through the inflate methods, which inflate
 * R.layout.activity_contacts and then bind its root. bind checks the fourteen child IDs one after
 * another and builds the binding only when all of them exist, so every public field is non-null.
 * The first missing ID aborts with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.MarqueTextView;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

/**
 * A view binding for <code>R.layout.activity_contacts</code> layout file.
 */
public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Bound as found in the layout; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView contacts;

  /**
   * Holds the stub itself. After the stub is inflated it leaves the hierarchy, and this field
   * keeps pointing at the removed stub.
   */
  @NonNull
  public final ViewStub contactsStubNoInternet;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final TextView groupCount;

  @NonNull
  public final ConstraintLayout groupLayout;

  @NonNull
  public final TextView groupSubTitle;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final LinearLayout imSwitchLayout;

  @NonNull
  public final ImageView ivImSwitch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the androidx.appcompat Toolbar, so the layout element under this ID must be that
   * class; a platform android.widget.Toolbar would fail the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MarqueTextView tvImSwitch;

  /**
   * Private, so the only construction path runs through bind's null checks.
   */
  private ActivityContactsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView contacts, @NonNull ViewStub contactsStubNoInternet,
      @NonNull ConstraintLayout contentLayout, @NonNull SquareImageView finishPage,
      @NonNull TextView groupCount, @NonNull ConstraintLayout groupLayout,
      @NonNull TextView groupSubTitle, @NonNull TextView groupTitle,
      @NonNull LinearLayout imSwitchLayout, @NonNull ImageView ivImSwitch,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull MarqueTextView tvImSwitch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contacts = contacts;
    this.contactsStubNoInternet = contactsStubNoInternet;
    this.contentLayout = contentLayout;
    this.finishPage = finishPage;
    this.groupCount = groupCount;
    this.groupLayout = groupLayout;
    this.groupSubTitle = groupSubTitle;
    this.groupTitle = groupTitle;
    this.imSwitchLayout = imSwitchLayout;
    this.ivImSwitch = ivImSwitch;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvImSwitch = tvImSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so the returned view is the layout root and not the parent;
    // parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id naming the failing view; full success returns from inside
    // the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.contacts;
      RecyclerView contacts = ViewBindings.findChildViewById(rootView, id);
      if (contacts == null) {
        break missingId;
      }

      id = R.id.contacts_stub_no_internet;
      ViewStub contactsStubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (contactsStubNoInternet == null) {
        break missingId;
      }

      // R.id.content_layout is also used by ActivityContactInfoBinding. That is harmless because
      // each lookup searches only below the rootView passed to this bind.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.group_count;
      TextView groupCount = ViewBindings.findChildViewById(rootView, id);
      if (groupCount == null) {
        break missingId;
      }

      id = R.id.group_layout;
      ConstraintLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.group_sub_title;
      TextView groupSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupSubTitle == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.im_switch_layout;
      LinearLayout imSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (imSwitchLayout == null) {
        break missingId;
      }

      id = R.id.iv_im_switch;
      ImageView ivImSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivImSwitch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // As with every lookup here, the assignment checks the view's class against the variable's
      // type, here the appcompat Toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_im_switch;
      MarqueTextView tvImSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvImSwitch == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast to succeed; the check happens
      // only after all fourteen children were found.
      return new ActivityContactsBinding((ConstraintLayout) rootView, appbar, contacts,
          contactsStubNoInternet, contentLayout, finishPage, groupCount, groupLayout, groupSubTitle,
          groupTitle, imSwitchLayout, ivImSwitch, progressBar, toolbar, tvImSwitch);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order appears; for example, a missing appbar hides any
    // later gaps such as toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
