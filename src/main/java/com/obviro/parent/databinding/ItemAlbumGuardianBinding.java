/*
 * Binds the album guardian item: an audio view, a picture container with three square picture
 * views, title, name and content emoji text views, and a visible-range text view, all under a
 * ConstraintLayout root. The inflate overloads create the layout and pass its root to bind, which
 * resolves the nine children in a fixed order. The constructor is private, so a binding exists
 * only after every lookup succeeded; otherwise bind throws NullPointerException naming the first
 * missing id.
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
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareLayout;
import com.obviro.parent.R;
import com.obviro.parent.widgets.AudioLayout;

public final class ItemAlbumGuardianBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The generic lookup result is assigned to AudioLayout, so a view with this id of another class
   * fails with ClassCastException at that assignment.
   */
  @NonNull
  public final AudioLayout itemMainGuardianAlAudio;

  @NonNull
  public final LinearLayout itemMainGuardianLlPics;

  @NonNull
  public final SquareLayout itemMainGuardianSlPic1;

  @NonNull
  public final SquareLayout itemMainGuardianSlPic2;

  @NonNull
  public final SquareLayout itemMainGuardianSlPic3;

  @NonNull
  public final EmojiTextView itemMainGuardianTvContent;

  @NonNull
  public final EmojiTextView itemMainGuardianTvName;

  @NonNull
  public final EmojiTextView itemMainGuardianTvTitle;

  @NonNull
  public final TextView itemMainGuardianTvVisibleRange;

  /**
   * Takes the root first and then the nine children in the same order bind looks them up; the
   * arguments are stored as given, without checks.
   */
  private ItemAlbumGuardianBinding(@NonNull ConstraintLayout rootView,
      @NonNull AudioLayout itemMainGuardianAlAudio,
      @NonNull LinearLayout itemMainGuardianLlPics,
      @NonNull SquareLayout itemMainGuardianSlPic1,
      @NonNull SquareLayout itemMainGuardianSlPic2,
      @NonNull SquareLayout itemMainGuardianSlPic3,
      @NonNull EmojiTextView itemMainGuardianTvContent,
      @NonNull EmojiTextView itemMainGuardianTvName,
      @NonNull EmojiTextView itemMainGuardianTvTitle,
      @NonNull TextView itemMainGuardianTvVisibleRange) {
    this.rootView = rootView;
    this.itemMainGuardianAlAudio = itemMainGuardianAlAudio;
    this.itemMainGuardianLlPics = itemMainGuardianLlPics;
    this.itemMainGuardianSlPic1 = itemMainGuardianSlPic1;
    this.itemMainGuardianSlPic2 = itemMainGuardianSlPic2;
    this.itemMainGuardianSlPic3 = itemMainGuardianSlPic3;
    this.itemMainGuardianTvContent = itemMainGuardianTvContent;
    this.itemMainGuardianTvName = itemMainGuardianTvName;
    this.itemMainGuardianTvTitle = itemMainGuardianTvTitle;
    this.itemMainGuardianTvVisibleRange = itemMainGuardianTvVisibleRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because inflate would then return
    // the parent instead of the item root that bind needs.
    View root = inflater.inflate(R.layout.item_album_guardian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumGuardianBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order, audio first. A layout lacking both the audio view and
    // tv_visible_range reports item_main_guardian_al_audio, and the last lookup is reached only
    // when the first eight succeed.
    missingId: {
      id = R.id.item_main_guardian_al_audio;
      AudioLayout itemMainGuardianAlAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemMainGuardianAlAudio == null) {
        break missingId;
      }

      id = R.id.item_main_guardian_ll_pics;
      LinearLayout itemMainGuardianLlPics = ViewBindings.findChildViewById(rootView, id);
      if (itemMainGuardianLlPics == null) {
        break missingId;
      }

      id = R.id.item_main_guardian_sl_pic1;
      SquareLayout itemMainGuardianSlPic1 = ViewBindings.findChildViewById(rootView, id);
      if (itemMainGuardianSlPic1 == null) {
        break missingId;
      }

      id = R.id.item_main_guardian_sl_pic2;
      SquareLayout itemMainGuardianSlPic2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMainGuardianSlPic2 == null) {
        break missingId;
      }

      id = R.id.item_main_guardian_sl_pic3;
      SquareLayout itemMainGuardianSlPic3 = ViewBindings.findChildViewById(rootView, id);
      if (itemMainGuardianSlPic3 == null) {
        break missingId;
      }

      id = R.id.item_main_guardian_tv_content;
      EmojiTextView itemMainGuardianTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMainGuardianTvContent == null) {
        break missingId;
      }

      id = R.id.item_main_guardian_tv_name;
      EmojiTextView itemMainGuardianTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemMainGuardianTvName == null) {
        break missingId;
      }

      id = R.id.item_main_guardian_tv_title;
      EmojiTextView itemMainGuardianTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMainGuardianTvTitle == null) {
        break missingId;
      }

      id = R.id.item_main_guardian_tv_visible_range;
      TextView itemMainGuardianTvVisibleRange = ViewBindings.findChildViewById(rootView, id);
      if (itemMainGuardianTvVisibleRange == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemAlbumGuardianBinding((ConstraintLayout) rootView, itemMainGuardianAlAudio,
          itemMainGuardianLlPics, itemMainGuardianSlPic1, itemMainGuardianSlPic2,
          itemMainGuardianSlPic3, itemMainGuardianTvContent, itemMainGuardianTvName,
          itemMainGuardianTvTitle, itemMainGuardianTvVisibleRange);
    }
    // Resolves the kept integer id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
