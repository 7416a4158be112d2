/*
 * Binds the comment detail no-data layout, a LinearLayout root with a description text and an
 * image. inflate builds the tree and calls bind, which finds both children in order and throws
 * naming the first missing ID, so both fields are non-null in any returned binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

/** A view binding that supports inflation and binding into a {@link LinearLayout} root type. */
public final class DefaultCommentDetailNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultDes;

  /**
   * The same default_title ID is a TextView in the habit no-data binding; here the layout must
   * supply an ImageView for it.
   */
  @NonNull
  public final ImageView defaultTitle;

  private DefaultCommentDetailNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView defaultDes, @NonNull ImageView defaultTitle) {
    this.rootView = rootView;
    this.defaultDes = defaultDes;
    this.defaultTitle = defaultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultCommentDetailNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultCommentDetailNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the LinearLayout root for bind; attachToParent true
    // then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.default_comment_detail_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultCommentDetailNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.default_des;
      TextView defaultDes = ViewBindings.findChildViewById(rootView, id);
      if (defaultDes == null) {
        break missingId;
      }

      // If default_des is found but this lookup returns null, id is already R.id.default_title and
      // the exception names that resource.
      id = R.id.default_title;
      ImageView defaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      return new DefaultCommentDetailNoDataBinding((LinearLayout) rootView, defaultDes,
          defaultTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
