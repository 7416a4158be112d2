/*
 * Holds typed references to seven child views of the item_accompanies_card layout, with a
 * LinearLayout as the root. inflate creates the tree from the layout and sends its root to bind.
 * bind looks up every child by id and returns a holder only when all of them exist. Otherwise it
 * stops at the first absent one and throws with that view's resource name. The references are
 * final, so a holder stays tied to the tree it was built from.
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
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemAccompaniesCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardActionRecord;

  @NonNull
  public final TextView cardActionView;

  /**
   * Despite its name, this field is bound as a TextView, not an image. The declared type is what
   * bind assigns, so the layout's view for card_fake_cover must be a TextView or a subclass.
   */
  @NonNull
  public final TextView cardFakeCover;

  @NonNull
  public final ImageView cardImg;

  @NonNull
  public final TextView cardPublishTime;

  @NonNull
  public final EmojiAppCompatTextView cardTitle;

  @NonNull
  public final TextView cardType;

  private ItemAccompaniesCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardActionRecord, @NonNull TextView cardActionView,
      @NonNull TextView cardFakeCover, @NonNull ImageView cardImg,
      @NonNull TextView cardPublishTime, @NonNull EmojiAppCompatTextView cardTitle,
      @NonNull TextView cardType) {
    this.rootView = rootView;
    this.cardActionRecord = cardActionRecord;
    this.cardActionView = cardActionView;
    this.cardFakeCover = cardFakeCover;
    this.cardImg = cardImg;
    this.cardPublishTime = cardPublishTime;
    this.cardTitle = cardTitle;
    this.cardType = cardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccompaniesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccompaniesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent as false no matter what the caller passes. A true value is
    // handled by the explicit addView that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_accompanies_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccompaniesCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // There are seven lookups in the order the fields are declared. Each one overwrites id first,
    // so after a break, id holds the id of the view that was not found. Example: if card_img is
    // missing, the three TextViews before it are found, the fourth lookup returns null, and the
    // last three are never checked.
    missingId: {
      id = R.id.card_action_record;
      TextView cardActionRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardActionRecord == null) {
        break missingId;
      }

      id = R.id.card_action_view;
      TextView cardActionView = ViewBindings.findChildViewById(rootView, id);
      if (cardActionView == null) {
        break missingId;
      }

      id = R.id.card_fake_cover;
      TextView cardFakeCover = ViewBindings.findChildViewById(rootView, id);
      if (cardFakeCover == null) {
        break missingId;
      }

      id = R.id.card_img;
      ImageView cardImg = ViewBindings.findChildViewById(rootView, id);
      if (cardImg == null) {
        break missingId;
      }

      id = R.id.card_publish_time;
      TextView cardPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (cardPublishTime == null) {
        break missingId;
      }

      id = R.id.card_title;
      // findChildViewById is generic, so the result is cast to the variable's type on assignment.
      // If the layout had a plain TextView with this id, this line would throw a
      // ClassCastException instead of taking the missing-view path.
      EmojiAppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_type;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ItemAccompaniesCardBinding((LinearLayout) rootView, cardActionRecord,
          cardActionView, cardFakeCover, cardImg, cardPublishTime, cardTitle, cardType);
    }
    // getResourceName turns the stored int id into a readable name for the message, so the error
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
