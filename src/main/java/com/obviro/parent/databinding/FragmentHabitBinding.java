/*
 * Holds typed references to the views of the fragment_habit layout, built either by inflate, which
 * delegates to bind, or by bind on an existing root. bind resolves four children and the tips text
 * by id in order, and treats the root itself as the single-habit container instead of looking it
 * up. Any missing child makes bind throw with that child's resource name.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obviro.parent.R;

public final class FragmentHabitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton habitClose;

  @NonNull
  public final TextView habitCount;

  @NonNull
  public final RecyclerView habitList;

  @NonNull
  public final TextView habitTitle;

  @NonNull
  public final ConstraintLayout singleHabitRoot;

  @NonNull
  public final TextView tvHabitTips;

  private FragmentHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton habitClose, @NonNull TextView habitCount,
      @NonNull RecyclerView habitList, @NonNull TextView habitTitle,
      @NonNull ConstraintLayout singleHabitRoot, @NonNull TextView tvHabitTips) {
    this.rootView = rootView;
    this.habitClose = habitClose;
    this.habitCount = habitCount;
    this.habitList = habitList;
    this.habitTitle = habitTitle;
    this.singleHabitRoot = singleHabitRoot;
    this.tvHabitTips = tvHabitTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, so root stays the layout's own root; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    // id tracks the lookup in progress so the exception after the block can name whichever view
    // was absent first.
    missingId: {
      id = R.id.habit_close;
      FloatingActionButton habitClose = ViewBindings.findChildViewById(rootView, id);
      if (habitClose == null) {
        break missingId;
      }

      id = R.id.habit_count;
      TextView habitCount = ViewBindings.findChildViewById(rootView, id);
      if (habitCount == null) {
        break missingId;
      }

      id = R.id.habit_list;
      RecyclerView habitList = ViewBindings.findChildViewById(rootView, id);
      if (habitList == null) {
        break missingId;
      }

      id = R.id.habit_title;
      TextView habitTitle = ViewBindings.findChildViewById(rootView, id);
      if (habitTitle == null) {
        break missingId;
      }

      // singleHabitRoot is the root view itself, so it needs no lookup or null check and is the
      // same object getRoot returns; both casts require the layout root to be a ConstraintLayout,
      // otherwise a ClassCastException is thrown here before tv_habit_tips is checked.
      ConstraintLayout singleHabitRoot = (ConstraintLayout) rootView;

      id = R.id.tv_habit_tips;
      TextView tvHabitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitTips == null) {
        break missingId;
      }

      return new FragmentHabitBinding((ConstraintLayout) rootView, habitClose, habitCount,
          habitList, habitTitle, singleHabitRoot, tvHabitTips);
    }
    // The name comes from the last id set before the break, for example R.id.habit_list when that
    // list is absent even though habit_close and habit_count were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
