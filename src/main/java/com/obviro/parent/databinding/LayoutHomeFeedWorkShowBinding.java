/*
 * Binds the work-show layout, which has a ShadowLayout root and a single image child. inflate
 * creates the tree and hands it to bind, which throws a NullPointerException naming iv_work_show
 * if that child is absent.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.bridelin.library.ShadowLayout;

public final class LayoutHomeFeedWorkShowBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ImageView ivWorkShow;

  private LayoutHomeFeedWorkShowBinding(@NonNull ShadowLayout rootView,
      @NonNull ImageView ivWorkShow) {
    this.rootView = rootView;
    this.ivWorkShow = ivWorkShow;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFeedWorkShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFeedWorkShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that the view handed to bind is the inflated root,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.layout_home_feed_work_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFeedWorkShowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    // The label and the String named missingId below do not clash, because Java keeps labels in
    // their own namespace.
    missingId: {
      id = R.id.iv_work_show;
      // findChildViewById searches below rootView only, so an id set on the root itself would not
      // be found.
      ImageView ivWorkShow = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkShow == null) {
        break missingId;
      }

      return new LayoutHomeFeedWorkShowBinding((ShadowLayout) rootView, ivWorkShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
