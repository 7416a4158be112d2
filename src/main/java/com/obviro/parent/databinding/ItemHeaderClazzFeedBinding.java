/*
 * Binds the item_header_clazz_feed layout, a ConstraintLayout root with two TextView children, to
 * typed fields; inflate creates the views and bind either wraps them or throws, naming the first
 * missing ID.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemHeaderClazzFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a TextView: bind assigns the lookup result to a TextView, so a view of another type
   * under no_data_layout throws ClassCastException there.
   */
  @NonNull
  public final TextView noDataLayout;

  @NonNull
  public final TextView todoCount;

  private ItemHeaderClazzFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noDataLayout, @NonNull TextView todoCount) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.todoCount = todoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderClazzFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderClazzFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; addView below attaches the root, and throws on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_header_clazz_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderClazzFeedBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.no_data_layout;
      TextView noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.todo_count;
      TextView todoCount = ViewBindings.findChildViewById(rootView, id);
      if (todoCount == null) {
        break missingId;
      }

      return new ItemHeaderClazzFeedBinding((ConstraintLayout) rootView, noDataLayout, todoCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
