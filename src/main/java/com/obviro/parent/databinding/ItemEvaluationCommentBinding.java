/*
 * Wraps the evaluation-comment list item layout in an object whose final fields hold its root
 * ShadowView and eight child views. Callers either inflate the layout through one of the two
 * inflate overloads or hand an already inflated view to bind. Both routes end in bind, which looks
 * up each child by id and passes them all to the private constructor. A missing child stops
 * binding with an exception that names the absent id, so a holder that exists has every field set.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.loopeer.shadow.ShadowView;

public final class ItemEvaluationCommentBinding implements ViewBinding {
  @NonNull
  private final ShadowView rootView;

  @NonNull
  public final TextView itemContentGuardian;

  @NonNull
  public final TextView itemContentTeacher;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemTerm;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView itemWriteAction;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemEvaluationCommentBinding(@NonNull ShadowView rootView,
      @NonNull TextView itemContentGuardian, @NonNull TextView itemContentTeacher,
      @NonNull ConstraintLayout itemLayout, @NonNull View itemLine, @NonNull TextView itemTerm,
      @NonNull TextView itemTitle, @NonNull TextView itemType, @NonNull TextView itemWriteAction) {
    this.rootView = rootView;
    this.itemContentGuardian = itemContentGuardian;
    this.itemContentTeacher = itemContentTeacher;
    this.itemLayout = itemLayout;
    this.itemLine = itemLine;
    this.itemTerm = itemTerm;
    this.itemTitle = itemTitle;
    this.itemType = itemType;
    this.itemWriteAction = itemWriteAction;
  }

  @Override
  @NonNull
  public ShadowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built from it, but attaching is held
    // back here and done below by addView. With attachToParent true, the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_evaluation_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationCommentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores the id before its lookup. When a lookup returns null, break
    // skips the return and leaves id pointing at the first missing view, which the code after the
    // block reports.
    missingId: {
      id = R.id.item_content_guardian;
      TextView itemContentGuardian = ViewBindings.findChildViewById(rootView, id);
      if (itemContentGuardian == null) {
        break missingId;
      }

      id = R.id.item_content_teacher;
      TextView itemContentTeacher = ViewBindings.findChildViewById(rootView, id);
      if (itemContentTeacher == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_term;
      TextView itemTerm = ViewBindings.findChildViewById(rootView, id);
      if (itemTerm == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.item_write_action;
      TextView itemWriteAction = ViewBindings.findChildViewById(rootView, id);
      if (itemWriteAction == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the layout's root to be a
      // ShadowView; any other root type throws ClassCastException.
      return new ItemEvaluationCommentBinding((ShadowView) rootView, itemContentGuardian,
          itemContentTeacher, itemLayout, itemLine, itemTerm, itemTitle, itemType,
          itemWriteAction);
    }
    // getResourceName turns the numeric id into its readable resource name in package:type/entry
    // form. For example, if item_title is missing, the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
