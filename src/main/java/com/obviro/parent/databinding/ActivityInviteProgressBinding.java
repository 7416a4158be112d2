/*
 * Wraps the activity_invite_progress layout, a LinearLayout root with eleven required children, in
 * one object of final fields. inflate creates the tree, optionally attaches it to a parent, then
 * hands the root to bind. bind checks the ids one by one in declaration order. The first absent id
 * ends the search, and an exception is thrown naming it. Because the constructor is private and
 * only called after all checks pass, a returned binding never holds a null view.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityInviteProgressBinding implements ViewBinding {
  /**
   * The layout's root, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so the view under authority_layout must be one or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout authorityLayout;

  @NonNull
  public final TextView familyAuthority;

  @NonNull
  public final ImageView familyAvatar;

  @NonNull
  public final Button familyCancelInvite;

  @NonNull
  public final TextView familyInviteStatus;

  @NonNull
  public final TextView familyNumber;

  @NonNull
  public final Button familyRemove;

  @NonNull
  public final TextView familyRole;

  @NonNull
  public final Button familySendInvite;

  @NonNull
  public final SquareImageView pageBack;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Private so that instances can only come from bind's fully checked lookups.
   */
  private ActivityInviteProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout authorityLayout, @NonNull TextView familyAuthority,
      @NonNull ImageView familyAvatar, @NonNull Button familyCancelInvite,
      @NonNull TextView familyInviteStatus, @NonNull TextView familyNumber,
      @NonNull Button familyRemove, @NonNull TextView familyRole, @NonNull Button familySendInvite,
      @NonNull SquareImageView pageBack, @NonNull LinearLayout phoneLayout) {
    this.rootView = rootView;
    this.authorityLayout = authorityLayout;
    this.familyAuthority = familyAuthority;
    this.familyAvatar = familyAvatar;
    this.familyCancelInvite = familyCancelInvite;
    this.familyInviteStatus = familyInviteStatus;
    this.familyNumber = familyNumber;
    this.familyRemove = familyRemove;
    this.familyRole = familyRole;
    this.familySendInvite = familySendInvite;
    this.pageBack = pageBack;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root, not the parent, and bind
    // can cast it. A non-null parent still supplies layout params; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_invite_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block used as a forward jump: any null lookup breaks here, and only the final return
    // inside it produces a binding.
    missingId: {
      id = R.id.authority_layout;
      LinearLayout authorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorityLayout == null) {
        break missingId;
      }

      id = R.id.family_authority;
      TextView familyAuthority = ViewBindings.findChildViewById(rootView, id);
      if (familyAuthority == null) {
        break missingId;
      }

      id = R.id.family_avatar;
      ImageView familyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (familyAvatar == null) {
        break missingId;
      }

      id = R.id.family_cancel_invite;
      Button familyCancelInvite = ViewBindings.findChildViewById(rootView, id);
      if (familyCancelInvite == null) {
        break missingId;
      }

      id = R.id.family_invite_status;
      TextView familyInviteStatus = ViewBindings.findChildViewById(rootView, id);
      if (familyInviteStatus == null) {
        break missingId;
      }

      id = R.id.family_number;
      TextView familyNumber = ViewBindings.findChildViewById(rootView, id);
      if (familyNumber == null) {
        break missingId;
      }

      // If family_remove is missing but everything before it exists, id holds R.id.family_remove
      // at the break, the six earlier views are dropped, and later ids are never checked.
      id = R.id.family_remove;
      Button familyRemove = ViewBindings.findChildViewById(rootView, id);
      if (familyRemove == null) {
        break missingId;
      }

      id = R.id.family_role;
      TextView familyRole = ViewBindings.findChildViewById(rootView, id);
      if (familyRole == null) {
        break missingId;
      }

      id = R.id.family_send_invite;
      Button familySendInvite = ViewBindings.findChildViewById(rootView, id);
      if (familySendInvite == null) {
        break missingId;
      }

      id = R.id.page_back;
      SquareImageView pageBack = ViewBindings.findChildViewById(rootView, id);
      if (pageBack == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // Root must be a LinearLayout for this cast; otherwise a ClassCastException escapes instead
      // of the missing-view error.
      return new ActivityInviteProgressBinding((LinearLayout) rootView, authorityLayout,
          familyAuthority, familyAvatar, familyCancelInvite, familyInviteStatus, familyNumber,
          familyRemove, familyRole, familySendInvite, pageBack, phoneLayout);
    }
    // Only reached via a break; the numeric id becomes a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
