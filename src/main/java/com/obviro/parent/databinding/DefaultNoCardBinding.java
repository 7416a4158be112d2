/*
 * Gives typed access to the default_no_card layout: its ConstraintLayout root, an image view and a
 * text view. Both inflate overloads end in bind, which can also wrap a view inflated elsewhere.
 * bind resolves each required child in order and, on the first one missing, throws a
 * NullPointerException carrying that view's resource name.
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

public final class DefaultNoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddAccessCard;

  @NonNull
  public final TextView tvAddAccessCrad;

  private DefaultNoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddAccessCard, @NonNull TextView tvAddAccessCrad) {
    this.rootView = rootView;
    this.ivAddAccessCard = ivAddAccessCard;
    this.tvAddAccessCrad = tvAddAccessCrad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultNoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultNoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand below, while parent still supplies
    // LayoutParams. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.default_no_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultNoCardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_add_access_card;
      ImageView ivAddAccessCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAccessCard == null) {
        break missingId;
      }

      id = R.id.tv_add_access_crad;
      TextView tvAddAccessCrad = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccessCrad == null) {
        break missingId;
      }

      return new DefaultNoCardBinding((ConstraintLayout) rootView, ivAddAccessCard,
          tvAddAccessCrad);
    }
    // Reached only through a break, so id holds the first lookup that came back null; for example,
    // a missing text view reports the name of tv_add_access_crad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
