/*
 * Gives typed access to the default_no_internet layout: a LinearLayout root and one text view,
 * reloadData. Inflating goes through bind, which looks the text view up under the root and throws
 * a NullPointerException with its resource name if it is absent.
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

public final class DefaultNoInternetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reloadData;

  private DefaultNoInternetBinding(@NonNull LinearLayout rootView, @NonNull TextView reloadData) {
    this.rootView = rootView;
    this.reloadData = reloadData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the view is added to parent afterwards only on request, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.default_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultNoInternetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.reload_data;
      TextView reloadData = ViewBindings.findChildViewById(rootView, id);
      if (reloadData == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new DefaultNoInternetBinding((LinearLayout) rootView, reloadData);
    }
    // With only one lookup, id here is always that of reload_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
