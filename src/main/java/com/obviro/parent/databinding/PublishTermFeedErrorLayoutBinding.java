/*
 * Binds the publish_term_feed_error_layout view tree: a ConstraintLayout root with the cancel,
 * submit and title TextViews and an ImageView named image. inflate creates the tree and hands it
 * to bind. bind resolves the four children in a fixed order and builds the holder, so callers
 * reach the views through final fields instead of repeated lookups.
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

public final class PublishTermFeedErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  private PublishTermFeedErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView image, @NonNull TextView submit,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.image = image;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishTermFeedErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishTermFeedErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment false here, the parent only supplies layout parameters. The root is added to
    // it below when attachToParent asks for that.
    View root = inflater.inflate(R.layout.publish_term_feed_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishTermFeedErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first child that was not found. For example, with cancel and image present but
    // submit absent, id ends as R.id.submit.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PublishTermFeedErrorLayoutBinding((ConstraintLayout) rootView, cancel, image,
          submit, title);
    }
    // The numeric id is turned into its resource name, so the NullPointerException message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
