/*
 * Wraps the activity_switch_baby layout with typed references to a RecyclerView, a ProgressBar, a
 * Toolbar and a SquareImageView. Both inflate overloads end in bind, which finds the four children
 * by id in order. bind throws a NullPointerException naming the first id that is absent; otherwise
 * it builds the binding around the root cast to CoordinatorLayout.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivitySwitchBabyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView babyList;

  @NonNull
  public final SquareImageView finishSwitchBaby;

  @NonNull
  public final ProgressBar switchBabyLoading;

  @NonNull
  public final Toolbar toolbarSwitchBaby;

  private ActivitySwitchBabyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView babyList, @NonNull SquareImageView finishSwitchBaby,
      @NonNull ProgressBar switchBabyLoading, @NonNull Toolbar toolbarSwitchBaby) {
    this.rootView = rootView;
    this.babyList = babyList;
    this.finishSwitchBaby = finishSwitchBaby;
    this.switchBabyLoading = switchBabyLoading;
    this.toolbarSwitchBaby = toolbarSwitchBaby;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the later addView does the attaching and
    // dereferences the parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_switch_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchBabyBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // Order matters only for the error: if both baby_list and toolbar_switch_baby are absent, the
    // message names baby_list because it is checked first.
    missingId: {
      id = R.id.baby_list;
      RecyclerView babyList = ViewBindings.findChildViewById(rootView, id);
      if (babyList == null) {
        break missingId;
      }

      id = R.id.finish_switch_baby;
      SquareImageView finishSwitchBaby = ViewBindings.findChildViewById(rootView, id);
      if (finishSwitchBaby == null) {
        break missingId;
      }

      id = R.id.switch_baby_loading;
      // The result is assigned straight to the declared type through the generic return of
      // findChildViewById. A view with this id but of another class therefore fails with
      // ClassCastException rather than taking the null break.
      ProgressBar switchBabyLoading = ViewBindings.findChildViewById(rootView, id);
      if (switchBabyLoading == null) {
        break missingId;
      }

      id = R.id.toolbar_switch_baby;
      Toolbar toolbarSwitchBaby = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSwitchBaby == null) {
        break missingId;
      }

      return new ActivitySwitchBabyBinding((CoordinatorLayout) rootView, babyList, finishSwitchBaby,
          switchBabyLoading, toolbarSwitchBaby);
    }
    // Builds the message from the resource name of the id left by the break, of the form
    // <package>:id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
