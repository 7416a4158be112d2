/*
 * Binds the dialog_graduation_photo layout: a LinearLayout root with two TextViews, three
 * ImageViews and a nested LinearLayout. The inflate overloads create the tree and pass it to bind.
 * bind looks up the six children in a fixed sequence and hands them to the private constructor, or
 * throws naming the first id it could not find. All public fields are final and non-null once the
 * binding exists.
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

public final class DialogGraduationPhotoBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to LinearLayout. A different root type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionChoose;

  @NonNull
  public final TextView actionClose;

  @NonNull
  public final ImageView ivFace1;

  @NonNull
  public final ImageView ivFace2;

  @NonNull
  public final ImageView ivFace3;

  /**
   * A LinearLayout nested inside the root, found by the id ll_face_2. It is distinct from rootView
   * even though both share that type.
   */
  @NonNull
  public final LinearLayout llFace2;

  private DialogGraduationPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionChoose, @NonNull TextView actionClose, @NonNull ImageView ivFace1,
      @NonNull ImageView ivFace2, @NonNull ImageView ivFace3, @NonNull LinearLayout llFace2) {
    this.rootView = rootView;
    this.actionChoose = actionChoose;
    this.actionClose = actionClose;
    this.ivFace1 = ivFace1;
    this.ivFace2 = ivFace2;
    this.ivFace3 = ivFace3;
    this.llFace2 = llFace2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGraduationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is neither attached nor sized by a parent, since the root's layout_ attributes
    // need one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGraduationPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root for bind, and attachment follows
    // only on request. attachToParent true with a null parent throws NullPointerException in
    // addView.
    View root = inflater.inflate(R.layout.dialog_graduation_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGraduationPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id in "id".
    int id;
    // The lookups run in field order and break at the first null.
    missingId: {
      id = R.id.action_choose;
      TextView actionChoose = ViewBindings.findChildViewById(rootView, id);
      if (actionChoose == null) {
        break missingId;
      }

      id = R.id.action_close;
      TextView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.iv_face1;
      ImageView ivFace1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFace1 == null) {
        break missingId;
      }

      id = R.id.iv_face2;
      ImageView ivFace2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFace2 == null) {
        break missingId;
      }

      id = R.id.iv_face3;
      ImageView ivFace3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFace3 == null) {
        break missingId;
      }

      // Example: if ll_face_2 is the only view missing, the five earlier lookups succeed, then id
      // = R.id.ll_face_2 and the block breaks here.
      id = R.id.ll_face_2;
      LinearLayout llFace2 = ViewBindings.findChildViewById(rootView, id);
      if (llFace2 == null) {
        break missingId;
      }

      // Only reachable once all six views were found. This is where the root is cast.
      return new DialogGraduationPhotoBinding((LinearLayout) rootView, actionChoose, actionClose,
          ivFace1, ivFace2, ivFace3, llFace2);
    }
    // Builds the message from the id left at the break, e.g. package:id/ll_face_2 for the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
