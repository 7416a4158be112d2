/*
 * Binds one calendar month block: a LinearLayout root with a header text view, a RecyclerView for
 * the day grid, and a divider view. Inflation hands the root to bind, which resolves the three
 * children in a fixed order. It returns the binding only when all are present. Otherwise it throws
 * a NullPointerException naming the first missing resource.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatCalendarMonthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is held; its layout manager and adapter are not set here and must
   * be set before it shows items.
   */
  @NonNull
  public final RecyclerView rvMonthGrid;

  @NonNull
  public final TextView tvMonthHeader;

  @NonNull
  public final View vMonthDivider;

  private ChatCalendarMonthItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMonthGrid, @NonNull TextView tvMonthHeader,
      @NonNull View vMonthDivider) {
    this.rootView = rootView;
    this.rvMonthGrid = rvMonthGrid;
    this.tvMonthHeader = tvMonthHeader;
    this.vMonthDivider = vMonthDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the block stays detached and lacks container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCalendarMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the addView call below attaches
    // it when the flag is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.chat_calendar_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCalendarMonthItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run grid, header, divider; the first null breaks out with id still set to that
    // view's ID.
    missingId: {
      id = R.id.rvMonthGrid;
      RecyclerView rvMonthGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthGrid == null) {
        break missingId;
      }

      id = R.id.tvMonthHeader;
      TextView tvMonthHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthHeader == null) {
        break missingId;
      }

      id = R.id.vMonthDivider;
      View vMonthDivider = ViewBindings.findChildViewById(rootView, id);
      if (vMonthDivider == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout for this cast to succeed.
      return new ChatCalendarMonthItemBinding((LinearLayout) rootView, rvMonthGrid, tvMonthHeader,
          vMonthDivider);
    }
    // Names the missing ID in the exception so a layout mismatch is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
