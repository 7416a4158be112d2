/*
 * Binds the item_publish_add_audio layout, whose root is a SquareLayout, to typed fields for an
 * audio image and a record label. inflate builds the tree and passes its root to bind, which
 * requires both children and throws on the first one absent.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareLayout;
import com.obviro.parent.R;

public final class ItemPublishAddAudioBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final SquareLayout addRecordActivityPublish;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final TextView tvRecord;

  private ItemPublishAddAudioBinding(@NonNull SquareLayout rootView,
      @NonNull SquareLayout addRecordActivityPublish, @NonNull ImageView ivAudio,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.addRecordActivityPublish = addRecordActivityPublish;
    this.ivAudio = ivAudio;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishAddAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishAddAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by the addView below, which throws
    // NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_publish_add_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishAddAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills this field, so no lookup can fail here; a root that is not a
      // SquareLayout throws ClassCastException before any id is set.
      SquareLayout addRecordActivityPublish = (SquareLayout) rootView;

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      return new ItemPublishAddAudioBinding((SquareLayout) rootView, addRecordActivityPublish,
          ivAudio, tvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
