/*
 * Holds typed references to the ten required child views of the item_album_task layout and to its
 * LinearLayout root. Both inflate methods build the layout from resources and pass the new root to
 * bind. bind looks up each child by id in a fixed order and hands them, with the cast root, to the
 * private constructor. No instance is created unless every lookup succeeds; the first absent id
 * ends the search with a NullPointerException naming it. The references are final, so one binding
 * stays tied to one inflated view tree.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareLayout;
import com.obviro.parent.R;
import com.obviro.parent.widgets.AudioLayout;

public final class ItemAlbumTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioLayout itemMainTaskAlAudio;

  @NonNull
  public final LinearLayout itemMainTaskLlPics;

  @NonNull
  public final SquareLayout itemMainTaskSlPic1;

  @NonNull
  public final SquareLayout itemMainTaskSlPic2;

  @NonNull
  public final SquareLayout itemMainTaskSlPic3;

  @NonNull
  public final EmojiTextView itemMainTaskTvContent;

  @NonNull
  public final EmojiTextView itemMainTaskTvName;

  @NonNull
  public final EmojiTextView itemMainTaskTvTask;

  @NonNull
  public final EmojiTextView itemMainTaskTvTitle;

  @NonNull
  public final TextView itemMainTaskTvVisibleRange;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ItemAlbumTaskBinding(@NonNull LinearLayout rootView,
      @NonNull AudioLayout itemMainTaskAlAudio, @NonNull LinearLayout itemMainTaskLlPics,
      @NonNull SquareLayout itemMainTaskSlPic1, @NonNull SquareLayout itemMainTaskSlPic2,
      @NonNull SquareLayout itemMainTaskSlPic3, @NonNull EmojiTextView itemMainTaskTvContent,
      @NonNull EmojiTextView itemMainTaskTvName, @NonNull EmojiTextView itemMainTaskTvTask,
      @NonNull EmojiTextView itemMainTaskTvTitle, @NonNull TextView itemMainTaskTvVisibleRange) {
    this.rootView = rootView;
    this.itemMainTaskAlAudio = itemMainTaskAlAudio;
    this.itemMainTaskLlPics = itemMainTaskLlPics;
    this.itemMainTaskSlPic1 = itemMainTaskSlPic1;
    this.itemMainTaskSlPic2 = itemMainTaskSlPic2;
    this.itemMainTaskSlPic3 = itemMainTaskSlPic3;
    this.itemMainTaskTvContent = itemMainTaskTvContent;
    this.itemMainTaskTvName = itemMainTaskTvName;
    this.itemMainTaskTvTask = itemMainTaskTvTask;
    this.itemMainTaskTvTitle = itemMainTaskTvTitle;
    this.itemMainTaskTvVisibleRange = itemMainTaskTvVisibleRange;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params;
    // the caller supplies them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params for that
    // parent type. Attaching is done below, so the binding is made either way. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_album_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so after a break the code below reports the first missing view.
    // Example: if the audio and pics views exist but item_main_task_sl_pic1 does not, the break
    // happens with id still set to it, and the later seven ids are never checked.
    missingId: {
      id = R.id.item_main_task_al_audio;
      // A view found under this id but of another type fails the unchecked assignment with a
      // ClassCastException, not through the null path.
      AudioLayout itemMainTaskAlAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTaskAlAudio == null) {
        break missingId;
      }

      id = R.id.item_main_task_ll_pics;
      LinearLayout itemMainTaskLlPics = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTaskLlPics == null) {
        break missingId;
      }

      id = R.id.item_main_task_sl_pic1;
      SquareLayout itemMainTaskSlPic1 = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTaskSlPic1 == null) {
        break missingId;
      }

      id = R.id.item_main_task_sl_pic2;
      SquareLayout itemMainTaskSlPic2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTaskSlPic2 == null) {
        break missingId;
      }

      id = R.id.item_main_task_sl_pic3;
      SquareLayout itemMainTaskSlPic3 = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTaskSlPic3 == null) {
        break missingId;
      }

      id = R.id.item_main_task_tv_content;
      EmojiTextView itemMainTaskTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTaskTvContent == null) {
        break missingId;
      }

      id = R.id.item_main_task_tv_name;
      EmojiTextView itemMainTaskTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTaskTvName == null) {
        break missingId;
      }

      id = R.id.item_main_task_tv_task;
      EmojiTextView itemMainTaskTvTask = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTaskTvTask == null) {
        break missingId;
      }

      id = R.id.item_main_task_tv_title;
      EmojiTextView itemMainTaskTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTaskTvTitle == null) {
        break missingId;
      }

      id = R.id.item_main_task_tv_visible_range;
      TextView itemMainTaskTvVisibleRange = ViewBindings.findChildViewById(rootView, id);
      if (itemMainTaskTvVisibleRange == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root cast throws ClassCastException
      // if the layout's outermost element is not a LinearLayout.
      return new ItemAlbumTaskBinding((LinearLayout) rootView, itemMainTaskAlAudio,
          itemMainTaskLlPics, itemMainTaskSlPic1, itemMainTaskSlPic2, itemMainTaskSlPic3,
          itemMainTaskTvContent, itemMainTaskTvName, itemMainTaskTvTask, itemMainTaskTvTitle,
          itemMainTaskTvVisibleRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
