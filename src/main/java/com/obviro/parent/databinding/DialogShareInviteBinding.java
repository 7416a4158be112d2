/*
 * Holds typed references to the seven child views of the invite dialog: a background image, a
 * light image, the child avatar, its wrapping layout, close and open images, and the invite text.
 * The inflate overloads create the tree from the layout resource and pass its root to bind, which
 * resolves each id in declaration order. bind either returns a binding holding every view or
 * throws naming the first id it could not find, so callers never receive a partly filled binding.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.bridelin.library.ShadowLayout;

/**
 * Binding for R.layout.dialog_share_invite with a ConstraintLayout root. childAvatarLayout is a
 * ShadowLayout from com.bridelin.library, so the layout must declare that class under
 * child_avatar_layout.
 */
public final class DialogShareInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgLight;

  @NonNull
  public final ImageView childAvatar;

  /**
   * The field is assigned from a generic lookup in bind, so a view of another class under
   * child_avatar_layout throws ClassCastException inside bind.
   */
  @NonNull
  public final ShadowLayout childAvatarLayout;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final ImageView inviteBackground;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final ImageView openDialog;

  private DialogShareInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgLight,
      @NonNull ImageView childAvatar, @NonNull ShadowLayout childAvatarLayout,
      @NonNull ImageView closeDialog, @NonNull ImageView inviteBackground,
      @NonNull TextView inviteText, @NonNull ImageView openDialog) {
    this.rootView = rootView;
    this.bgLight = bgLight;
    this.childAvatar = childAvatar;
    this.childAvatarLayout = childAvatarLayout;
    this.closeDialog = closeDialog;
    this.inviteBackground = inviteBackground;
    this.inviteText = inviteText;
    this.openDialog = openDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root rather than the parent, which bind needs.
    // parent is still passed so its layout params apply. addView runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareInviteBinding bind(@NonNull View rootView) {
    int id;
    // The order is bg_light, child_avatar, child_avatar_layout, close_dialog, invite_background,
    // invite_text, open_dialog. Each break leaves id at the failing entry, so a layout missing
    // invite_text and open_dialog reports invite_text.
    missingId: {
      id = R.id.bg_light;
      ImageView bgLight = ViewBindings.findChildViewById(rootView, id);
      if (bgLight == null) {
        break missingId;
      }

      id = R.id.child_avatar;
      ImageView childAvatar = ViewBindings.findChildViewById(rootView, id);
      if (childAvatar == null) {
        break missingId;
      }

      id = R.id.child_avatar_layout;
      ShadowLayout childAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (childAvatarLayout == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.invite_background;
      ImageView inviteBackground = ViewBindings.findChildViewById(rootView, id);
      if (inviteBackground == null) {
        break missingId;
      }

      id = R.id.invite_text;
      TextView inviteText = ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      id = R.id.open_dialog;
      ImageView openDialog = ViewBindings.findChildViewById(rootView, id);
      if (openDialog == null) {
        break missingId;
      }

      // This runs only when all seven lookups succeed. The ConstraintLayout cast throws
      // ClassCastException for any other root class.
      return new DialogShareInviteBinding((ConstraintLayout) rootView, bgLight, childAvatar,
          childAvatarLayout, closeDialog, inviteBackground, inviteText, openDialog);
    }
    // getResourceName maps the int id back to its name for the message. The thrown type is
    // NullPointerException, so callers that catch by type must expect that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
