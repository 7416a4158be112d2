/*
 * Holds typed references to six child views of the item_album_book_base layout: a ShadowView
 * content area, a LinearLayout date group, and four TextViews for day, month, term tag and year.
 * inflate builds the tree and passes its root to bind. bind requires every child and throws with
 * the first missing one's resource name. The final fields all point into the single tree rooted at
 * the ConstraintLayout returned by getRoot.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.loopeer.shadow.ShadowView;

public final class ItemAlbumBookBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is bound with the ShadowView type, so the layout's view for item_base_content_layout must
   * be that class or a subclass. Otherwise bind throws a ClassCastException.
   */
  @NonNull
  public final ShadowView itemBaseContentLayout;

  @NonNull
  public final LinearLayout itemBaseDateLayout;

  @NonNull
  public final TextView itemBaseDay;

  @NonNull
  public final TextView itemBaseMonth;

  @NonNull
  public final TextView itemBaseTermTag;

  @NonNull
  public final TextView itemBaseYear;

  private ItemAlbumBookBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowView itemBaseContentLayout, @NonNull LinearLayout itemBaseDateLayout,
      @NonNull TextView itemBaseDay, @NonNull TextView itemBaseMonth,
      @NonNull TextView itemBaseTermTag, @NonNull TextView itemBaseYear) {
    this.rootView = rootView;
    this.itemBaseContentLayout = itemBaseContentLayout;
    this.itemBaseDateLayout = itemBaseDateLayout;
    this.itemBaseDay = itemBaseDay;
    this.itemBaseMonth = itemBaseMonth;
    this.itemBaseTermTag = itemBaseTermTag;
    this.itemBaseYear = itemBaseYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBookBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBookBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root. The explicit addView below does
    // it only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_album_book_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBookBaseBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // Children are checked in declaration order, with id updated before each search. If
    // item_base_month is missing, for instance, the content layout, date layout and day are found,
    // the fourth lookup breaks out, and term tag and year are not checked.
    missingId: {
      id = R.id.item_base_content_layout;
      ShadowView itemBaseContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseContentLayout == null) {
        break missingId;
      }

      id = R.id.item_base_date_layout;
      LinearLayout itemBaseDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseDateLayout == null) {
        break missingId;
      }

      id = R.id.item_base_day;
      TextView itemBaseDay = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseDay == null) {
        break missingId;
      }

      id = R.id.item_base_month;
      TextView itemBaseMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseMonth == null) {
        break missingId;
      }

      id = R.id.item_base_term_tag;
      TextView itemBaseTermTag = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseTermTag == null) {
        break missingId;
      }

      id = R.id.item_base_year;
      TextView itemBaseYear = ViewBindings.findChildViewById(rootView, id);
      if (itemBaseYear == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The root must be a
      // ConstraintLayout for the cast to work.
      return new ItemAlbumBookBaseBinding((ConstraintLayout) rootView, itemBaseContentLayout,
          itemBaseDateLayout, itemBaseDay, itemBaseMonth, itemBaseTermTag, itemBaseYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
