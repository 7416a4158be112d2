/*
 * Turns the activity_main layout into an object holding its ConstraintLayout root and seven
 * identified child views, among them a CommonTabLayout and a plain View. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves each id in turn, either
 * constructing the object or throwing with the name of the first id it could not find.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.obviro.parent.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerMain;

  @NonNull
  public final ImageView ivPublishMain;

  @NonNull
  public final LinearLayout publishMain;

  /**
   * Typed as plain View, so any view class under publish_main_cover passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View publishMainCover;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutMain;

  @NonNull
  public final TextView tvPublishMain;

  /**
   * Receives only views bind has already found and checked, in the same order bind passes them.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerMain, @NonNull ImageView ivPublishMain,
      @NonNull LinearLayout publishMain, @NonNull View publishMainCover,
      @NonNull CommonTabLayout tabLayout, @NonNull ConstraintLayout tabLayoutMain,
      @NonNull TextView tvPublishMain) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.ivPublishMain = ivPublishMain;
    this.publishMain = publishMain;
    this.publishMainCover = publishMainCover;
    this.tabLayout = tabLayout;
    this.tabLayoutMain = tabLayoutMain;
    this.tvPublishMain = tvPublishMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no parent-based LayoutParams; attaching it is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the layout root the return value. The parent only informs which
    // LayoutParams the root gets.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if tab_layout is absent, four lookups pass, id becomes R.id.tab_layout, and the
    // break skips the constructor call.
    missingId: {
      id = R.id.container_main;
      // Searches the root's descendants but not the root, and yields null when the root is not a
      // ViewGroup. A view of another class under this id throws ClassCastException here.
      FrameLayout containerMain = ViewBindings.findChildViewById(rootView, id);
      if (containerMain == null) {
        break missingId;
      }

      id = R.id.iv_publish_main;
      ImageView ivPublishMain = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishMain == null) {
        break missingId;
      }

      id = R.id.publish_main;
      LinearLayout publishMain = ViewBindings.findChildViewById(rootView, id);
      if (publishMain == null) {
        break missingId;
      }

      id = R.id.publish_main_cover;
      View publishMainCover = ViewBindings.findChildViewById(rootView, id);
      if (publishMainCover == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_main;
      ConstraintLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.tv_publish_main;
      TextView tvPublishMain = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishMain == null) {
        break missingId;
      }

      // The root cast is checked only after all seven children are found.
      return new ActivityMainBinding((ConstraintLayout) rootView, containerMain, ivPublishMain,
          publishMain, publishMainCover, tabLayout, tabLayoutMain, tvPublishMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the first missing id in lookup order, as a NullPointerException carrying its
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
