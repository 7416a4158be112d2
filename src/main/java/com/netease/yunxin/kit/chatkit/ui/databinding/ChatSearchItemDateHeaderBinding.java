/*
 * Binds the date header row of search results, a LinearLayout root holding one TextView, to typed
 * fields. inflate loads the layout and calls bind, which looks up that TextView by ID and throws,
 * naming it, if it is missing.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatSearchItemDateHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateHeader;

  /**
   * Only bind creates instances, after confirming the TextView exists.
   */
  private ChatSearchItemDateHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDateHeader) {
    this.rootView = rootView;
    this.tvDateHeader = tvDateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSearchItemDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params, and addView attaches
    // when requested.
    View root = inflater.inflate(R.layout.chat_search_item_date_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSearchItemDateHeaderBinding bind(@NonNull View rootView) {
    // Holds tv_date_header's ID so the error path can name it.
    int id;
    missingId: {
      id = R.id.tv_date_header;
      TextView tvDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ChatSearchItemDateHeaderBinding((LinearLayout) rootView, tvDateHeader);
    }
    // The resource name, such as one ending in ":id/tv_date_header", is what the exception message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
