/*
 * Binds a card layout whose root is a YcCardView, together with an image, an inner
 * ConstraintLayout and two TextViews. The root is exposed twice, through getRoot and as
 * itemHomeFeedParentCompanion. The inflate overloads funnel into bind, which resolves the four
 * child ids in order and constructs the binding only once all of them exist.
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
import com.zyp.cardview.YcCardView;

public final class LayoutCompanionCardBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final ImageView itemCompanionImg;

  @NonNull
  public final ConstraintLayout itemCompanionLayout;

  @NonNull
  public final TextView itemCompanionTip;

  @NonNull
  public final TextView itemCompanionTitle;

  @NonNull
  public final YcCardView itemHomeFeedParentCompanion;

  private LayoutCompanionCardBinding(@NonNull YcCardView rootView,
      @NonNull ImageView itemCompanionImg, @NonNull ConstraintLayout itemCompanionLayout,
      @NonNull TextView itemCompanionTip, @NonNull TextView itemCompanionTitle,
      @NonNull YcCardView itemHomeFeedParentCompanion) {
    this.rootView = rootView;
    this.itemCompanionImg = itemCompanionImg;
    this.itemCompanionLayout = itemCompanionLayout;
    this.itemCompanionTip = itemCompanionTip;
    this.itemCompanionTitle = itemCompanionTitle;
    this.itemHomeFeedParentCompanion = itemHomeFeedParentCompanion;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the card root even when a parent
    // is supplied. The optional addView afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_companion_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_companion_img;
      ImageView itemCompanionImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanionImg == null) {
        break missingId;
      }

      id = R.id.item_companion_layout;
      ConstraintLayout itemCompanionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanionLayout == null) {
        break missingId;
      }

      id = R.id.item_companion_tip;
      TextView itemCompanionTip = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanionTip == null) {
        break missingId;
      }

      id = R.id.item_companion_title;
      TextView itemCompanionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanionTitle == null) {
        break missingId;
      }

      // Here the root is cast after the child lookups, so a missing child raises
      // NullPointerException before a root of another type would raise ClassCastException. The
      // root is cast rather than looked up because findChildViewById never matches the root
      // itself.
      YcCardView itemHomeFeedParentCompanion = (YcCardView) rootView;

      return new LayoutCompanionCardBinding((YcCardView) rootView, itemCompanionImg,
          itemCompanionLayout, itemCompanionTip, itemCompanionTitle, itemHomeFeedParentCompanion);
    }
    // The message ends with the resource name of whichever of the four ids failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
