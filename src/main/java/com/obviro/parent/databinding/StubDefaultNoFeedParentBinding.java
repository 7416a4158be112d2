/*
 * Binds the stub_default_no_feed_parent layout, a ConstraintLayout root whose only required child
 * is the layoutNoFeedParent TextView. inflate creates the tree and passes it to bind. bind returns
 * the holder if that child is found and otherwise throws a NullPointerException carrying its
 * resource name.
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

public final class StubDefaultNoFeedParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView layoutNoFeedParent;

  private StubDefaultNoFeedParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView layoutNoFeedParent) {
    this.rootView = rootView;
    this.layoutNoFeedParent = layoutNoFeedParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubDefaultNoFeedParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubDefaultNoFeedParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, if given, only supplies layout parameters. Attaching is a separate step below
    // that needs parent to be non-null.
    View root = inflater.inflate(R.layout.stub_default_no_feed_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubDefaultNoFeedParentBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break from this block means layout_no_feed_parent was not found,
    // so id always names it in the message.
    missingId: {
      id = R.id.layout_no_feed_parent;
      TextView layoutNoFeedParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFeedParent == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new StubDefaultNoFeedParentBinding((ConstraintLayout) rootView, layoutNoFeedParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
