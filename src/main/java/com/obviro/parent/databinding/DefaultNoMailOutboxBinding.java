/*
 * Gives typed access to the default_no_mail_outbox layout: a ConstraintLayout root and the image
 * view ivNoMail. It looks that view up with the same id the inbox binding uses, but inside its own
 * layout. When the view is absent, bind throws a NullPointerException naming the id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DefaultNoMailOutboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoMail;

  private DefaultNoMailOutboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoMail) {
    this.rootView = rootView;
    this.ivNoMail = ivNoMail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultNoMailOutboxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied as LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultNoMailOutboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the view is added to parent here, so
    // parent must not be null.
    View root = inflater.inflate(R.layout.default_no_mail_outbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultNoMailOutboxBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_no_mail;
      ImageView ivNoMail = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMail == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new DefaultNoMailOutboxBinding((ConstraintLayout) rootView, ivNoMail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
