/*
 * Binds the AI helper message layout to typed fields. inflate loads the layout resource and hands
 * its root to bind. bind looks up thirteen child views by ID and passes them, with the root, to
 * the private constructor. Callers then reach the loading animation, the error row, the row
 * containers and the edit icons through the public final fields, and the root through getRoot. A
 * binding object exists only if all thirteen views were found; otherwise bind throws before any
 * instance is built.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatMessageAiHelperViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout to match the cast
   * bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aiLoadingLv;

  @NonNull
  public final TextView errorButton;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView firstEditIv;

  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout rowsContainer;

  @NonNull
  public final RecyclerView rowsContainerRecycler;

  @NonNull
  public final ImageView secondEditIv;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup returned a non-null view.
   */
  private ChatMessageAiHelperViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aiLoadingLv, @NonNull TextView errorButton,
      @NonNull LinearLayout errorContainer, @NonNull TextView errorText,
      @NonNull ImageView firstEditIv, @NonNull ConstraintLayout firstRow,
      @NonNull ImageView leftIcon, @NonNull TextView leftText,
      @NonNull LinearLayout loadingContainer, @NonNull ImageView rightIcon,
      @NonNull LinearLayout rowsContainer, @NonNull RecyclerView rowsContainerRecycler,
      @NonNull ImageView secondEditIv) {
    this.rootView = rootView;
    this.aiLoadingLv = aiLoadingLv;
    this.errorButton = errorButton;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.firstEditIv = firstEditIv;
    this.firstRow = firstRow;
    this.leftIcon = leftIcon;
    this.leftText = leftText;
    this.loadingContainer = loadingContainer;
    this.rightIcon = rightIcon;
    this.rowsContainer = rowsContainer;
    this.rowsContainerRecycler = rowsContainerRecycler;
    this.secondEditIv = secondEditIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageAiHelperViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no parent layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageAiHelperViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout params.
    // Attaching, if asked for, is done separately by addView below.
    View root = inflater.inflate(R.layout.chat_message_ai_helper_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageAiHelperViewBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the ID of the view that
    // was not found, which the error message below reports.
    int id;
    // Any break leaves this labeled block and falls through to the throw; the return at its end is
    // reached only when every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order, and the first miss stops the search. If both error_text
      // and left_icon were absent, only error_text would be reported.
      id = R.id.aiLoadingLv;
      LottieAnimationView aiLoadingLv = ViewBindings.findChildViewById(rootView, id);
      if (aiLoadingLv == null) {
        break missingId;
      }

      id = R.id.error_button;
      TextView errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.firstEditIv;
      ImageView firstEditIv = ViewBindings.findChildViewById(rootView, id);
      if (firstEditIv == null) {
        break missingId;
      }

      id = R.id.first_row;
      ConstraintLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rows_container;
      LinearLayout rowsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rowsContainer == null) {
        break missingId;
      }

      id = R.id.rowsContainerRecycler;
      RecyclerView rowsContainerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rowsContainerRecycler == null) {
        break missingId;
      }

      id = R.id.secondEditIv;
      ImageView secondEditIv = ViewBindings.findChildViewById(rootView, id);
      if (secondEditIv == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new ChatMessageAiHelperViewBinding((ConstraintLayout) rootView, aiLoadingLv, errorButton,
          errorContainer, errorText, firstEditIv, firstRow, leftIcon, leftText, loadingContainer,
          rightIcon, rowsContainer, rowsContainerRecycler, secondEditIv);
    }
    // getResourceName turns the int ID into its "package:type/entry" form, so a missing
    // error_button yields a message ending in ":id/error_button".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
