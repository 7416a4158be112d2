/*
 * Holds typed references to the views of term_feed_guide_layout, which has a ConstraintLayout
 * root. Both inflate overloads inflate the layout and pass the new root to bind. bind checks three
 * required children in order (albums image, message text, tip text) and returns a binding only if
 * all are present. The first absent id is turned into its resource name and thrown in a
 * NullPointerException.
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

public final class TermFeedGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView termFeedGuideAlbums;

  /**
   * Same object as the root, because bind stores the root here instead of searching for a child.
   * This field and getRoot() therefore return the same view.
   */
  @NonNull
  public final ConstraintLayout termFeedGuideLayout;

  @NonNull
  public final TextView termFeedGuideMessage;

  @NonNull
  public final TextView termFeedGuideTip;

  private TermFeedGuideLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView termFeedGuideAlbums, @NonNull ConstraintLayout termFeedGuideLayout,
      @NonNull TextView termFeedGuideMessage, @NonNull TextView termFeedGuideTip) {
    this.rootView = rootView;
    this.termFeedGuideAlbums = termFeedGuideAlbums;
    this.termFeedGuideLayout = termFeedGuideLayout;
    this.termFeedGuideMessage = termFeedGuideMessage;
    this.termFeedGuideTip = termFeedGuideTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermFeedGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermFeedGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the branch below does. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.term_feed_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermFeedGuideLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block and skips the constructor call, with id still
    // holding the failed lookup. For example, if only the tip is absent, the exception names
    // R.id.term_feed_guide_tip.
    missingId: {
      id = R.id.term_feed_guide_albums;
      ImageView termFeedGuideAlbums = ViewBindings.findChildViewById(rootView, id);
      if (termFeedGuideAlbums == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only after the albums
      // image was found.
      ConstraintLayout termFeedGuideLayout = (ConstraintLayout) rootView;

      id = R.id.term_feed_guide_message;
      TextView termFeedGuideMessage = ViewBindings.findChildViewById(rootView, id);
      if (termFeedGuideMessage == null) {
        break missingId;
      }

      id = R.id.term_feed_guide_tip;
      TextView termFeedGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (termFeedGuideTip == null) {
        break missingId;
      }

      return new TermFeedGuideLayoutBinding((ConstraintLayout) rootView, termFeedGuideAlbums,
          termFeedGuideLayout, termFeedGuideMessage, termFeedGuideTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
