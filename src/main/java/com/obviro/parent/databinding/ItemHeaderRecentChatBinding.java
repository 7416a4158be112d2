/*
 * Binds the recent-chat header, whose root is a LinearLayout, to seventeen typed fields. They are
 * three ConstraintLayouts plus image and text views whose ids carry the prefixes customer_service,
 * director_mailbox, mailbox and qqs. Either inflate overload builds the tree from
 * item_header_recent_chat and passes the root to bind, which resolves all seventeen ids one after
 * another. It returns the instance only when each one was found, and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemHeaderRecentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerServiceContent;

  @NonNull
  public final ImageView customerServiceHead;

  /**
   * Found by its own id, like the views whose ids share its prefix; bind never checks that those
   * views actually sit inside it.
   */
  @NonNull
  public final ConstraintLayout customerServiceLayout;

  @NonNull
  public final TextView customerServiceName;

  @NonNull
  public final TextView customerServiceUnreadNumber;

  @NonNull
  public final ImageView directorMailboxHead;

  @NonNull
  public final ConstraintLayout directorMailboxLayout;

  @NonNull
  public final TextView directorMailboxUnreadNumber;

  @NonNull
  public final TextView mailboxContent;

  @NonNull
  public final TextView mailboxName;

  @NonNull
  public final TextView mailboxTime;

  @NonNull
  public final TextView qqsContent;

  @NonNull
  public final ImageView qqsHead;

  @NonNull
  public final ConstraintLayout qqsLayout;

  @NonNull
  public final TextView qqsName;

  @NonNull
  public final TextView qqsTime;

  @NonNull
  public final TextView qqsUnreadNumber;

  /**
   * Only bind calls this, after every lookup succeeded. The argument order must match the call at
   * the end of bind, because many arguments share the TextView type and a swap would still
   * compile.
   */
  private ItemHeaderRecentChatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerServiceContent, @NonNull ImageView customerServiceHead,
      @NonNull ConstraintLayout customerServiceLayout, @NonNull TextView customerServiceName,
      @NonNull TextView customerServiceUnreadNumber, @NonNull ImageView directorMailboxHead,
      @NonNull ConstraintLayout directorMailboxLayout,
      @NonNull TextView directorMailboxUnreadNumber, @NonNull TextView mailboxContent,
      @NonNull TextView mailboxName, @NonNull TextView mailboxTime, @NonNull TextView qqsContent,
      @NonNull ImageView qqsHead, @NonNull ConstraintLayout qqsLayout, @NonNull TextView qqsName,
      @NonNull TextView qqsTime, @NonNull TextView qqsUnreadNumber) {
    this.rootView = rootView;
    this.customerServiceContent = customerServiceContent;
    this.customerServiceHead = customerServiceHead;
    this.customerServiceLayout = customerServiceLayout;
    this.customerServiceName = customerServiceName;
    this.customerServiceUnreadNumber = customerServiceUnreadNumber;
    this.directorMailboxHead = directorMailboxHead;
    this.directorMailboxLayout = directorMailboxLayout;
    this.directorMailboxUnreadNumber = directorMailboxUnreadNumber;
    this.mailboxContent = mailboxContent;
    this.mailboxName = mailboxName;
    this.mailboxTime = mailboxTime;
    this.qqsContent = qqsContent;
    this.qqsHead = qqsHead;
    this.qqsLayout = qqsLayout;
    this.qqsName = qqsName;
    this.qqsTime = qqsTime;
    this.qqsUnreadNumber = qqsUnreadNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderRecentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout parameters are ignored, so the caller decides them
    // when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderRecentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only uses parent for layout parameters; the explicit addView
    // below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_recent_chat, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the view stays in parent even
      // though no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderRecentChatBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, not row by row: with qqs_head and
      // customer_service_name both absent, the exception names customer_service_name.
      id = R.id.customer_service_content;
      TextView customerServiceContent = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceContent == null) {
        break missingId;
      }

      id = R.id.customer_service_head;
      ImageView customerServiceHead = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceHead == null) {
        break missingId;
      }

      id = R.id.customer_service_layout;
      ConstraintLayout customerServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceLayout == null) {
        break missingId;
      }

      id = R.id.customer_service_name;
      TextView customerServiceName = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceName == null) {
        break missingId;
      }

      id = R.id.customer_service_unread_number;
      TextView customerServiceUnreadNumber = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceUnreadNumber == null) {
        break missingId;
      }

      id = R.id.director_mailbox_head;
      ImageView directorMailboxHead = ViewBindings.findChildViewById(rootView, id);
      if (directorMailboxHead == null) {
        break missingId;
      }

      id = R.id.director_mailbox_layout;
      // If the layout repeats an id, only the first match the tree search reaches is bound, and
      // the duplicates go unreported.
      ConstraintLayout directorMailboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (directorMailboxLayout == null) {
        break missingId;
      }

      id = R.id.director_mailbox_unread_number;
      TextView directorMailboxUnreadNumber = ViewBindings.findChildViewById(rootView, id);
      if (directorMailboxUnreadNumber == null) {
        break missingId;
      }

      id = R.id.mailbox_content;
      TextView mailboxContent = ViewBindings.findChildViewById(rootView, id);
      if (mailboxContent == null) {
        break missingId;
      }

      id = R.id.mailbox_name;
      TextView mailboxName = ViewBindings.findChildViewById(rootView, id);
      if (mailboxName == null) {
        break missingId;
      }

      id = R.id.mailbox_time;
      TextView mailboxTime = ViewBindings.findChildViewById(rootView, id);
      if (mailboxTime == null) {
        break missingId;
      }

      id = R.id.qqs_content;
      TextView qqsContent = ViewBindings.findChildViewById(rootView, id);
      if (qqsContent == null) {
        break missingId;
      }

      id = R.id.qqs_head;
      ImageView qqsHead = ViewBindings.findChildViewById(rootView, id);
      if (qqsHead == null) {
        break missingId;
      }

      id = R.id.qqs_layout;
      ConstraintLayout qqsLayout = ViewBindings.findChildViewById(rootView, id);
      if (qqsLayout == null) {
        break missingId;
      }

      id = R.id.qqs_name;
      TextView qqsName = ViewBindings.findChildViewById(rootView, id);
      if (qqsName == null) {
        break missingId;
      }

      id = R.id.qqs_time;
      TextView qqsTime = ViewBindings.findChildViewById(rootView, id);
      if (qqsTime == null) {
        break missingId;
      }

      id = R.id.qqs_unread_number;
      // This is the last of the seventeen lookups; reaching the constructor means every field is
      // non-null, as the @NonNull annotations promise.
      TextView qqsUnreadNumber = ViewBindings.findChildViewById(rootView, id);
      if (qqsUnreadNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ItemHeaderRecentChatBinding((LinearLayout) rootView, customerServiceContent,
          customerServiceHead, customerServiceLayout, customerServiceName,
          customerServiceUnreadNumber, directorMailboxHead, directorMailboxLayout,
          directorMailboxUnreadNumber, mailboxContent, mailboxName, mailboxTime, qqsContent,
          qqsHead, qqsLayout, qqsName, qqsTime, qqsUnreadNumber);
    }
    // For example, a missing qqs_time leaves id at R.id.qqs_time, and the message ends with a name
    // in package:id/qqs_time form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a resource error, so callers can
    // tell it apart from other null failures only by the message naming the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
