/*
 * Binds the rename dialog layout, keeping its root LinearLayout, title and two button text views,
 * and the EditText that takes the new name. Calls run inflate, then bind. Bind finds each child by
 * ID in a fixed order and returns a binding only when all four exist. Otherwise it throws a
 * NullPointerException with the name of the first missing ID.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatBotSubSessionRenameDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * An EditText rather than a TextView, so callers can read and edit the entered name through it.
   */
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView saveButton;

  private ChatBotSubSessionRenameDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView dialogTitle, @NonNull EditText nameInput,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBotSubSessionRenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBotSubSessionRenameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here always keeps the inflater from attaching; the flag decides separately whether
    // addView runs, which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_bot_sub_session_rename_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBotSubSessionRenameDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is reassigned before every lookup, a break carries the ID of the first missing
    // view out of the block; lookups after it are never attempted.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // This cast requires the root of the inflated layout to be a LinearLayout.
      return new ChatBotSubSessionRenameDialogBinding((LinearLayout) rootView, cancelButton,
          dialogTitle, nameInput, saveButton);
    }
    // Produces a readable resource name for the missing view's ID to put in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
