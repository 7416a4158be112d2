/*
 * Binds the album no-data layout, whose ConstraintLayout root holds an image and a text. bind
 * reuses the root as one field, looks up the other two children in order and throws naming the
 * first missing one; the inflate overloads only build the tree and call bind.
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

/** A view binding that supports inflation and binding into a {@link ConstraintLayout} root type. */
public final class DefaultAlbumNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root object itself, so this field and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout defaultAlbumNoData;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDefaultAlbumData;

  private DefaultAlbumNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout defaultAlbumNoData, @NonNull ImageView image,
      @NonNull TextView tvDefaultAlbumData) {
    this.rootView = rootView;
    this.defaultAlbumNoData = defaultAlbumNoData;
    this.image = image;
    this.tvDefaultAlbumData = tvDefaultAlbumData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultAlbumNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultAlbumNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_album_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultAlbumNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child could be reported.
      ConstraintLayout defaultAlbumNoData = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_default_album_data;
      TextView tvDefaultAlbumData = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAlbumData == null) {
        break missingId;
      }

      return new DefaultAlbumNoDataBinding((ConstraintLayout) rootView, defaultAlbumNoData, image,
          tvDefaultAlbumData);
    }
    // Reached only through a break, when id still holds the ID of the lookup that returned null;
    // the name is resolved from the root's resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
