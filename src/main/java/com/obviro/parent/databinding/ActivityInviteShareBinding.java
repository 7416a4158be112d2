/*
 * Collects the activity_invite_share layout's CoordinatorLayout root and nine required child views
 * into final fields. The inflate overloads produce the view tree and route it through bind. bind
 * resolves each id in a set order and quits at the first missing one with an exception naming it.
 * All fields are set once in the private constructor after every lookup succeeds, so each is
 * non-null afterwards.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.obviro.parent.widgets.LinedTextView;
import com.loopeer.shadow.ShadowView;

public final class ActivityInviteShareBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView agreeShare;

  @NonNull
  public final SquareImageView closeInviteShare;

  @NonNull
  public final ImageView envelopeBack;

  /**
   * Typed as the library's ShadowView, so the view under envelope_card must be compatible or bind
   * fails on that assignment.
   */
  @NonNull
  public final ShadowView envelopeCard;

  @NonNull
  public final ImageView envelopeCover;

  @NonNull
  public final TextView envelopeTip;

  /**
   * Uses the project's LinedTextView type; a plain TextView under this id would not satisfy bind.
   */
  @NonNull
  public final LinedTextView inviteLetterDetail;

  @NonNull
  public final TextView inviteLetterDetailTail;

  @NonNull
  public final TextView laterAction;

  /**
   * Only bind constructs this, and only with views already checked for null.
   */
  private ActivityInviteShareBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView agreeShare, @NonNull SquareImageView closeInviteShare,
      @NonNull ImageView envelopeBack, @NonNull ShadowView envelopeCard,
      @NonNull ImageView envelopeCover, @NonNull TextView envelopeTip,
      @NonNull LinedTextView inviteLetterDetail, @NonNull TextView inviteLetterDetailTail,
      @NonNull TextView laterAction) {
    this.rootView = rootView;
    this.agreeShare = agreeShare;
    this.closeInviteShare = closeInviteShare;
    this.envelopeBack = envelopeBack;
    this.envelopeCard = envelopeCard;
    this.envelopeCover = envelopeCover;
    this.envelopeTip = envelopeTip;
    this.inviteLetterDetail = inviteLetterDetail;
    this.inviteLetterDetailTail = inviteLetterDetailTail;
    this.laterAction = laterAction;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, because it would then return parent instead of the root bind
    // needs. Attachment, when requested, happens through addView after inflation.
    View root = inflater.inflate(R.layout.activity_invite_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out here with id naming the failing view, skipping the return
    // that creates the binding.
    missingId: {
      id = R.id.agree_share;
      TextView agreeShare = ViewBindings.findChildViewById(rootView, id);
      if (agreeShare == null) {
        break missingId;
      }

      id = R.id.close_invite_share;
      SquareImageView closeInviteShare = ViewBindings.findChildViewById(rootView, id);
      if (closeInviteShare == null) {
        break missingId;
      }

      id = R.id.envelope_back;
      ImageView envelopeBack = ViewBindings.findChildViewById(rootView, id);
      if (envelopeBack == null) {
        break missingId;
      }

      id = R.id.envelope_card;
      ShadowView envelopeCard = ViewBindings.findChildViewById(rootView, id);
      if (envelopeCard == null) {
        break missingId;
      }

      id = R.id.envelope_cover;
      ImageView envelopeCover = ViewBindings.findChildViewById(rootView, id);
      if (envelopeCover == null) {
        break missingId;
      }

      id = R.id.envelope_tip;
      TextView envelopeTip = ViewBindings.findChildViewById(rootView, id);
      if (envelopeTip == null) {
        break missingId;
      }

      id = R.id.invite_letter_detail;
      LinedTextView inviteLetterDetail = ViewBindings.findChildViewById(rootView, id);
      if (inviteLetterDetail == null) {
        break missingId;
      }

      id = R.id.invite_letter_detail_tail;
      TextView inviteLetterDetailTail = ViewBindings.findChildViewById(rootView, id);
      if (inviteLetterDetailTail == null) {
        break missingId;
      }

      // If later_action alone is absent, all eight earlier views are found and then thrown away,
      // and the message names later_action.
      id = R.id.later_action;
      TextView laterAction = ViewBindings.findChildViewById(rootView, id);
      if (laterAction == null) {
        break missingId;
      }

      // Requires a CoordinatorLayout root; another root type throws ClassCastException here.
      return new ActivityInviteShareBinding((CoordinatorLayout) rootView, agreeShare,
          closeInviteShare, envelopeBack, envelopeCard, envelopeCover, envelopeTip,
          inviteLetterDetail, inviteLetterDetailTail, laterAction);
    }
    // Converts the last attempted id into its package:type/name resource name so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
