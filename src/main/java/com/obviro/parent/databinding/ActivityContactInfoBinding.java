/*
 * Gives typed access to the views of the activity_contact_info layout, including a ViewStub that
 * stays un-inflated until a caller inflates it. The inflate methods inflate the layout and hand
 * its root to bind. bind looks up each child by ID and only then calls the private constructor, so
 * a returned binding never holds a null field. A missing ID ends in a NullPointerException that
 * names it, and a root that is not a ConstraintLayout ends in a ClassCastException.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

/**
 * A view binding for <code>R.layout.activity_contact_info</code> layout file.
 */
public final class ActivityContactInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentFrame;

  @NonNull
  public final ConstraintLayout clNationalDay;

  @NonNull
  public final TextView clazz;

  @NonNull
  public final ConstraintLayout contactInfoLayout;

  /**
   * Holds the ViewStub object itself. Inflating it swaps the stub out of the hierarchy for its
   * target layout, and this field then still refers to the removed stub, not to the inflated view.
   */
  @NonNull
  public final ViewStub contactInfoStubNoInternet;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView finishPage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sendMessage;

  /**
   * Private, so instances exist only after bind has checked every argument.
   */
  private ActivityContactInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentFrame, @NonNull ConstraintLayout clNationalDay,
      @NonNull TextView clazz, @NonNull ConstraintLayout contactInfoLayout,
      @NonNull ViewStub contactInfoStubNoInternet, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView finishPage, @NonNull ImageView headImage, @NonNull TextView name,
      @NonNull ProgressBar progressBar, @NonNull TextView sendMessage) {
    this.rootView = rootView;
    this.clContentFrame = clContentFrame;
    this.clNationalDay = clNationalDay;
    this.clazz = clazz;
    this.contactInfoLayout = contactInfoLayout;
    this.contactInfoStubNoInternet = contactInfoStubNoInternet;
    this.contentLayout = contentLayout;
    this.finishPage = finishPage;
    this.headImage = headImage;
    this.name = name;
    this.progressBar = progressBar;
    this.sendMessage = sendMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so root is the inflated layout itself; parent, if given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_contact_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that yields null breaks out with id set to the failing ID. If every lookup
    // succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.cl_content_frame;
      ConstraintLayout clContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (clContentFrame == null) {
        break missingId;
      }

      id = R.id.cl_national_day;
      ConstraintLayout clNationalDay = ViewBindings.findChildViewById(rootView, id);
      if (clNationalDay == null) {
        break missingId;
      }

      id = R.id.clazz;
      TextView clazz = ViewBindings.findChildViewById(rootView, id);
      if (clazz == null) {
        break missingId;
      }

      id = R.id.contact_info_layout;
      ConstraintLayout contactInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoLayout == null) {
        break missingId;
      }

      // The stub is required like any other child, so bind throws if this ID cannot be found under
      // rootView.
      id = R.id.contact_info_stub_no_internet;
      ViewStub contactInfoStubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoStubNoInternet == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.finish_page;
      ImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.head_image;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_message;
      TextView sendMessage = ViewBindings.findChildViewById(rootView, id);
      if (sendMessage == null) {
        break missingId;
      }

      // All eleven lookups succeeded by this point. The cast of rootView is checked only here.
      return new ActivityContactInfoBinding((ConstraintLayout) rootView, clContentFrame,
          clNationalDay, clazz, contactInfoLayout, contactInfoStubNoInternet, contentLayout,
          finishPage, headImage, name, progressBar, sendMessage);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if head_image is the first absent view, the message names head_image even when
    // later IDs are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
