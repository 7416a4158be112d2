/*
 * Binds a LinearLayout-rooted layout with a single text view named ok. The binding is reached
 * either through inflate or by passing an existing root to bind.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogShareWeChatSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ok;

  private DialogShareWeChatSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView ok) {
    this.rootView = rootView;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWeChatSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWeChatSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. When attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_share_we_chat_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWeChatSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ok;
      // findChildViewById searches the views under rootView but not rootView itself, so a root
      // carrying the ok id would not satisfy this lookup.
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new DialogShareWeChatSuccessBinding((LinearLayout) rootView, ok);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
