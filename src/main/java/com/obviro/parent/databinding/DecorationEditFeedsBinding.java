/*
 * Wraps the decoration edit feeds layout: a checked marker made of an image, a text and a
 * LinearLayout, plus a count text and an emoji-capable name text. The two inflate methods produce
 * a root and pass it to bind, which fetches all five children in a fixed order and either returns
 * a complete binding or throws naming the first ID it could not find.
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
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

/** A view binding that supports inflation and binding into a {@link ConstraintLayout} root type. */
public final class DecorationEditFeedsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baseSubjectCheckedImage;

  @NonNull
  public final LinearLayout baseSubjectCheckedLayout;

  @NonNull
  public final TextView baseSubjectCheckedText;

  @NonNull
  public final TextView baseSubjectCount;

  /**
   * Uses the emoji compat text view type, so the layout must declare that class for
   * base_subject_name or the typed lookup fails with a ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView baseSubjectName;

  private DecorationEditFeedsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView baseSubjectCheckedImage,
      @NonNull LinearLayout baseSubjectCheckedLayout, @NonNull TextView baseSubjectCheckedText,
      @NonNull TextView baseSubjectCount, @NonNull EmojiAppCompatTextView baseSubjectName) {
    this.rootView = rootView;
    this.baseSubjectCheckedImage = baseSubjectCheckedImage;
    this.baseSubjectCheckedLayout = baseSubjectCheckedLayout;
    this.baseSubjectCheckedText = baseSubjectCheckedText;
    this.baseSubjectCount = baseSubjectCount;
    this.baseSubjectName = baseSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecorationEditFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecorationEditFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated root rather than the parent, and bind
    // needs that root; the parent only provides layout params until addView runs.
    View root = inflater.inflate(R.layout.decoration_edit_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecorationEditFeedsBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of the labeled block, so the constructor below runs only
    // when every view was found.
    missingId: {
      id = R.id.base_subject_checked_image;
      ImageView baseSubjectCheckedImage = ViewBindings.findChildViewById(rootView, id);
      if (baseSubjectCheckedImage == null) {
        break missingId;
      }

      // Lookups run in this fixed order, which decides the reported ID when several are missing:
      // with both the checked image and this layout absent, the first break happens earlier and id
      // names base_subject_checked_image.
      id = R.id.base_subject_checked_layout;
      LinearLayout baseSubjectCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseSubjectCheckedLayout == null) {
        break missingId;
      }

      id = R.id.base_subject_checked_text;
      TextView baseSubjectCheckedText = ViewBindings.findChildViewById(rootView, id);
      if (baseSubjectCheckedText == null) {
        break missingId;
      }

      id = R.id.base_subject_count;
      TextView baseSubjectCount = ViewBindings.findChildViewById(rootView, id);
      if (baseSubjectCount == null) {
        break missingId;
      }

      id = R.id.base_subject_name;
      EmojiAppCompatTextView baseSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (baseSubjectName == null) {
        break missingId;
      }

      return new DecorationEditFeedsBinding((ConstraintLayout) rootView, baseSubjectCheckedImage,
          baseSubjectCheckedLayout, baseSubjectCheckedText, baseSubjectCount, baseSubjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
