/*
 * Binds the dialog_graduation_photo_crop layout, whose LinearLayout root holds two TextViews and
 * an inner LinearLayout. inflate creates the tree and returns bind's result. bind resolves the
 * three children in order, throws a NullPointerException naming the first missing one, and
 * otherwise gives them to the private constructor as final, non-null fields.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogGraduationPhotoCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView action;

  /**
   * The inner LinearLayout with id content_layout. It is a separate view from rootView, and the
   * view with that id must be a LinearLayout or bind fails on the cast.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView title;

  private DialogGraduationPhotoCropBinding(@NonNull LinearLayout rootView,
      @NonNull TextView action, @NonNull LinearLayout contentLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.contentLayout = contentLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGraduationPhotoCropBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is detached and its root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGraduationPhotoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so root is always the layout's own root. With attachToParent true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_graduation_photo_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGraduationPhotoCropBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This id comes from the app's R class, so only a view tagged with that resource is accepted
      // here.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root other than LinearLayout throws
      // ClassCastException on this cast.
      return new DialogGraduationPhotoCropBinding((LinearLayout) rootView, action, contentLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
