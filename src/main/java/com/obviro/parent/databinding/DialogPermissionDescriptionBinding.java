/*
 * Binds R.layout.dialog_permission_description, whose FrameLayout root holds one required
 * TextView, tvDescription. inflate builds the tree, and bind checks for tv_description before it
 * either returns the binding or throws.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogPermissionDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * This is the same FrameLayout object as rootLayout and getRoot(), exposed as a public field;
   * bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDescription;

  private DialogPermissionDescriptionBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout rootView, @NonNull TextView tvDescription) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so the new root, not the parent, reaches
    // bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when tv_description is present.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new DialogPermissionDescriptionBinding((FrameLayout) rootView, rootView1,
          tvDescription);
    }
    // This is reached only when tv_description is absent, since that is the sole break. The name
    // is resolved from the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
