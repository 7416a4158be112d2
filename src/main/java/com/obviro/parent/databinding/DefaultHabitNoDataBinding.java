/*
 * Binds the habit no-data layout, a LinearLayout root with a description text and a title text.
 * The inflate overloads build the tree and hand its root to bind, which looks up both children in
 * order and throws naming the first missing ID.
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

/** A view binding that supports inflation and binding into a {@link LinearLayout} root type. */
public final class DefaultHabitNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView defaultDes;

  /**
   * The same default_title ID is an ImageView in the comment detail no-data binding; here the
   * layout must supply a TextView.
   */
  @NonNull
  public final TextView defaultTitle;

  private DefaultHabitNoDataBinding(@NonNull LinearLayout rootView, @NonNull TextView defaultDes,
      @NonNull TextView defaultTitle) {
    this.rootView = rootView;
    this.defaultDes = defaultDes;
    this.defaultTitle = defaultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultHabitNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultHabitNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than parent, which bind requires; parent, when
    // given, only sets layout params until addView.
    View root = inflater.inflate(R.layout.default_habit_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultHabitNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.default_des;
      TextView defaultDes = ViewBindings.findChildViewById(rootView, id);
      if (defaultDes == null) {
        break missingId;
      }

      id = R.id.default_title;
      TextView defaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      return new DefaultHabitNoDataBinding((LinearLayout) rootView, defaultDes, defaultTitle);
    }
    // Reached only by break: with default_des missing, id is R.id.default_des and the title is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
