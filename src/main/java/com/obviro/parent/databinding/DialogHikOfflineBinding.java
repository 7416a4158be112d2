/*
 * Binds the dialog_hik_offline layout, keeping its LinearLayout root and a single TextView.
 * inflate builds the tree and bind either wraps the one required child or throws naming its id
 * when it is absent.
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

public final class DialogHikOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child held. Other views in the layout are reachable only through getRoot.
   */
  @NonNull
  public final TextView tvAction;

  private DialogHikOfflineBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHikOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root layout_ attributes are unresolved, since no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHikOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps root as the layout root for bind. A null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_hik_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHikOfflineBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id in "id".
    int id;
    // With a single lookup, a break here always reports tv_action.
    missingId: {
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast happens here, so a root that is not a LinearLayout throws ClassCastException even
      // when tv_action exists.
      return new DialogHikOfflineBinding((LinearLayout) rootView, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
