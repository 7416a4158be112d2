/*
 * Binds the activity_edit_comment layout's image control, text view, emoji-capable editor and
 * button to typed final fields. inflate inflates the layout, optionally attaches it, and hands the
 * root to bind. bind checks the four ids in order and either builds the binding or throws a
 * NullPointerException naming the first one missing.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityEditCommentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SquareImageView editCommentBack;

  @NonNull
  public final TextView editCommentChar;

  @NonNull
  public final EmojiAppCompatEditText editCommentContent;

  @NonNull
  public final Button editCommentPublish;

  /**
   * Reached only from bind, after all four lookups returned views, so none of these fields can be
   * null.
   */
  private ActivityEditCommentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SquareImageView editCommentBack, @NonNull TextView editCommentChar,
      @NonNull EmojiAppCompatEditText editCommentContent, @NonNull Button editCommentPublish) {
    this.rootView = rootView;
    this.editCommentBack = editCommentBack;
    this.editCommentChar = editCommentChar;
    this.editCommentContent = editCommentContent;
    this.editCommentPublish = editCommentPublish;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and then calling addView keeps attaching optional while
   * still letting the parent shape the root's layout parameters. A true flag with a null parent
   * fails at addView.
   */
  @NonNull
  public static ActivityEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edit_comment_back;
      SquareImageView editCommentBack = ViewBindings.findChildViewById(rootView, id);
      if (editCommentBack == null) {
        break missingId;
      }

      id = R.id.edit_comment_char;
      TextView editCommentChar = ViewBindings.findChildViewById(rootView, id);
      if (editCommentChar == null) {
        break missingId;
      }

      id = R.id.edit_comment_content;
      EmojiAppCompatEditText editCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (editCommentContent == null) {
        break missingId;
      }

      id = R.id.edit_comment_publish;
      Button editCommentPublish = ViewBindings.findChildViewById(rootView, id);
      if (editCommentPublish == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout. Any other root type
      // fails here with ClassCastException even though every child was found.
      return new ActivityEditCommentBinding((CoordinatorLayout) rootView, editCommentBack,
          editCommentChar, editCommentContent, editCommentPublish);
    }
    // If edit_comment_publish were absent, the first three checks pass, id ends as
    // R.id.edit_comment_publish, and the message reads "Missing required view with ID:
    // com.obviro.parent:id/edit_comment_publish".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
