/*
 * Binds the fifteen views of layout activity_edit_mail to public final fields under a LinearLayout
 * root. Both inflate overloads end in bind, which looks up every view by ID in a fixed order and
 * builds the object only after all are found. The first absent view raises an exception naming its
 * resource, so a caller never gets a binding with a null field. Fields are assigned once in the
 * private constructor and are not reassigned.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityEditMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  /**
   * Typed as plain View, so whatever class the layout uses for this ID is accepted by the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SquareImageView finishPage;

  /**
   * This field and inputTitle share the type EmojiAppCompatEditText; a layout view of a different
   * class under either ID makes bind throw ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatEditText inputContent;

  @NonNull
  public final EmojiAppCompatEditText inputTitle;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClazz;

  @NonNull
  public final TextView tvClazzTitle;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvWriter;

  @NonNull
  public final TextView tvWriterTitle;

  /**
   * Takes the views in the order bind found them; each parameter lands in the field of the same
   * name.
   */
  private ActivityEditMailBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull View divider, @NonNull SquareImageView finishPage,
      @NonNull EmojiAppCompatEditText inputContent, @NonNull EmojiAppCompatEditText inputTitle,
      @NonNull ImageView ivSwitch, @NonNull TextView pageTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvClazz, @NonNull TextView tvClazzTitle, @NonNull TextView tvContact,
      @NonNull TextView tvCount, @NonNull TextView tvPhoneNumber, @NonNull TextView tvWriter,
      @NonNull TextView tvWriterTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.divider = divider;
    this.finishPage = finishPage;
    this.inputContent = inputContent;
    this.inputTitle = inputTitle;
    this.ivSwitch = ivSwitch;
    this.pageTitle = pageTitle;
    this.toolbar = toolbar;
    this.tvClazz = tvClazz;
    this.tvClazzTitle = tvClazzTitle;
    this.tvContact = tvContact;
    this.tvCount = tvCount;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvWriter = tvWriter;
    this.tvWriterTitle = tvWriterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The LinearLayout bind received, returned unchanged on every call.
    return rootView;
  }

  @NonNull
  public static ActivityEditMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to the explicit addView step
    // so both overloads share one inflate path.
    View root = inflater.inflate(R.layout.activity_edit_mail, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups search the same tree whether or not the root
    // now has a parent.
    return bind(root);
  }

  /**
   * Looks up the fifteen views one by one and stops at the first missing one; a found view of the
   * wrong class throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityEditMailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.btn_send;
      // findChildViewById searches the views below rootView; a null result jumps past the return
      // to the error code.
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.input_content;
      EmojiAppCompatEditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_title;
      EmojiAppCompatEditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clazz;
      TextView tvClazz = ViewBindings.findChildViewById(rootView, id);
      if (tvClazz == null) {
        break missingId;
      }

      id = R.id.tv_clazz_title;
      TextView tvClazzTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClazzTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_writer;
      TextView tvWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvWriter == null) {
        break missingId;
      }

      id = R.id.tv_writer_title;
      TextView tvWriterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterTitle == null) {
        break missingId;
      }

      // Only reached once every lookup above returned a view; the root cast fails with
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityEditMailBinding((LinearLayout) rootView, btnSend, divider, finishPage,
          inputContent, inputTitle, ivSwitch, pageTitle, toolbar, tvClazz, tvClazzTitle, tvContact,
          tvCount, tvPhoneNumber, tvWriter, tvWriterTitle);
    }
    // id holds the ID set just before the failing lookup; for example, with btn_send and divider
    // present but finish_page absent, it equals R.id.finish_page here.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource's full name is appended, so the message identifies which entry the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
