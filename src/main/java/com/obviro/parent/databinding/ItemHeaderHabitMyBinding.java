/*
 * Wraps a habit header card and its four child views in one object whose fields give typed access
 * to them. Both inflate overloads build the view tree from item_header_habit_my and hand its root
 * to bind. bind looks up the children by id and either returns a filled instance or throws, naming
 * the first id it could not find.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.zyp.cardview.YcCardView;

public final class ItemHeaderHabitMyBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final TextView habitEndDate;

  @NonNull
  public final ImageView habitIcon;

  @NonNull
  public final ImageView habitTarget;

  @NonNull
  public final EmojiAppCompatTextView habitTitle;

  private ItemHeaderHabitMyBinding(@NonNull YcCardView rootView, @NonNull TextView habitEndDate,
      @NonNull ImageView habitIcon, @NonNull ImageView habitTarget,
      @NonNull EmojiAppCompatTextView habitTitle) {
    this.rootView = rootView;
    this.habitEndDate = habitEndDate;
    this.habitIcon = habitIcon;
    this.habitTarget = habitTarget;
    this.habitTitle = habitTitle;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderHabitMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied, so the caller
    // must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderHabitMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_habit_my, parent, false);
    // The view is attached before bind runs, so parent must be non-null here, and a failing bind
    // still leaves the view added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderHabitMyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.habit_end_date;
      TextView habitEndDate = ViewBindings.findChildViewById(rootView, id);
      if (habitEndDate == null) {
        break missingId;
      }

      id = R.id.habit_icon;
      ImageView habitIcon = ViewBindings.findChildViewById(rootView, id);
      if (habitIcon == null) {
        break missingId;
      }

      id = R.id.habit_target;
      ImageView habitTarget = ViewBindings.findChildViewById(rootView, id);
      if (habitTarget == null) {
        break missingId;
      }

      id = R.id.habit_title;
      EmojiAppCompatTextView habitTitle = ViewBindings.findChildViewById(rootView, id);
      if (habitTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a YcCardView; any other root type throws
      // ClassCastException here.
      return new ItemHeaderHabitMyBinding((YcCardView) rootView, habitEndDate, habitIcon,
          habitTarget, habitTitle);
    }
    // If, say, habit_title is absent, id still holds R.id.habit_title, and the message ends with
    // its resource name in package:id/habit_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
