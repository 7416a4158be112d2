/*
 * Wraps the views of the R.layout.item_edit_feeds_base layout in one object so callers get typed
 * references without looking up each child. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up ten child views by ID and either builds the
 * binding or throws, naming the first ID it could not find. Because every field is final and set
 * only by the private constructor, a binding that exists holds a non-null reference for each of
 * its views.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemEditFeedsBaseBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; its type is ConstraintLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox baseChecked;

  @NonNull
  public final LinearLayout baseCheckedLayout;

  @NonNull
  public final TextView baseCheckedText;

  @NonNull
  public final FrameLayout baseContent;

  @NonNull
  public final LinearLayout baseContentContainer;

  @NonNull
  public final View baseContentCover;

  @NonNull
  public final View baseContentFrame;

  @NonNull
  public final View baseGroupLine;

  @NonNull
  public final TextView baseRemoveMark;

  @NonNull
  public final TextView currentPageMark;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a non-null view.
   */
  private ItemEditFeedsBaseBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox baseChecked,
      @NonNull LinearLayout baseCheckedLayout, @NonNull TextView baseCheckedText,
      @NonNull FrameLayout baseContent, @NonNull LinearLayout baseContentContainer,
      @NonNull View baseContentCover, @NonNull View baseContentFrame, @NonNull View baseGroupLine,
      @NonNull TextView baseRemoveMark, @NonNull TextView currentPageMark) {
    this.rootView = rootView;
    this.baseChecked = baseChecked;
    this.baseCheckedLayout = baseCheckedLayout;
    this.baseCheckedText = baseCheckedText;
    this.baseContent = baseContent;
    this.baseContentContainer = baseContentContainer;
    this.baseContentCover = baseContentCover;
    this.baseContentFrame = baseContentFrame;
    this.baseGroupLine = baseGroupLine;
    this.baseRemoveMark = baseRemoveMark;
    this.currentPageMark = currentPageMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditFeedsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root from its XML layout
    // attributes; they appear only once some caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditFeedsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here, so the inflater can build layout
    // params that suit the parent's type. The call also returns the layout root itself rather than
    // the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_edit_feeds_base, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditFeedsBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id holding
    // the view that was missing. Lookups run in a fixed order and stop at the first failure, so
    // only one missing ID is ever reported.
    missingId: {
      id = R.id.base_checked;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      CheckBox baseChecked = ViewBindings.findChildViewById(rootView, id);
      if (baseChecked == null) {
        break missingId;
      }

      id = R.id.base_checked_layout;
      LinearLayout baseCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseCheckedLayout == null) {
        break missingId;
      }

      id = R.id.base_checked_text;
      TextView baseCheckedText = ViewBindings.findChildViewById(rootView, id);
      if (baseCheckedText == null) {
        break missingId;
      }

      id = R.id.base_content;
      FrameLayout baseContent = ViewBindings.findChildViewById(rootView, id);
      if (baseContent == null) {
        break missingId;
      }

      id = R.id.base_content_container;
      LinearLayout baseContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContentContainer == null) {
        break missingId;
      }

      id = R.id.base_content_cover;
      View baseContentCover = ViewBindings.findChildViewById(rootView, id);
      if (baseContentCover == null) {
        break missingId;
      }

      id = R.id.base_content_frame;
      View baseContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (baseContentFrame == null) {
        break missingId;
      }

      id = R.id.base_group_line;
      View baseGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (baseGroupLine == null) {
        break missingId;
      }

      id = R.id.base_remove_mark;
      TextView baseRemoveMark = ViewBindings.findChildViewById(rootView, id);
      if (baseRemoveMark == null) {
        break missingId;
      }

      id = R.id.current_page_mark;
      TextView currentPageMark = ViewBindings.findChildViewById(rootView, id);
      if (currentPageMark == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemEditFeedsBaseBinding((ConstraintLayout) rootView, baseChecked,
          baseCheckedLayout, baseCheckedText, baseContent, baseContentContainer, baseContentCover,
          baseContentFrame, baseGroupLine, baseRemoveMark, currentPageMark);
    }
    // Reached only through a break. For example, if base_checked, base_checked_layout and
    // base_checked_text are found but base_content is not, id is R.id.base_content.
    // getResourceName then turns it into a name of the form package:id/base_content for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
