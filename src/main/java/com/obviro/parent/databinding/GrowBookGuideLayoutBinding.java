/*
 * Binds the grow_book_guide_layout views, but owns no root of its own. inflate adds the layout's
 * views straight into the given parent and then binds that parent. bind finds the guideline, the
 * bubble and the head image under whatever view it receives, and getRoot returns that same view.
 * For an inflated instance, that view is the caller's parent.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.bubble.BubbleLayout;
import com.obviro.parent.R;

public final class GrowBookGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline growBookGuideline;

  @NonNull
  public final BubbleLayout growthBookTips;

  @NonNull
  public final ImageView growthBookTipsHead;

  private GrowBookGuideLayoutBinding(@NonNull View rootView, @NonNull Guideline growBookGuideline,
      @NonNull BubbleLayout growthBookTips, @NonNull ImageView growthBookTipsHead) {
    this.rootView = rootView;
    this.growBookGuideline = growBookGuideline;
    this.growthBookTips = growthBookTips;
    this.growthBookTipsHead = growthBookTipsHead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowBookGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a NullPointerException whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent and returns the parent rather than the new
    // views. Its result is ignored because bind searches the parent directly.
    inflater.inflate(R.layout.grow_book_guide_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GrowBookGuideLayoutBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.grow_book_guideline;
      Guideline growBookGuideline = ViewBindings.findChildViewById(rootView, id);
      if (growBookGuideline == null) {
        break missingId;
      }

      id = R.id.growth_book_tips;
      BubbleLayout growthBookTips = ViewBindings.findChildViewById(rootView, id);
      if (growthBookTips == null) {
        break missingId;
      }

      id = R.id.growth_book_tips_head;
      ImageView growthBookTipsHead = ViewBindings.findChildViewById(rootView, id);
      if (growthBookTipsHead == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view type can serve as the root; no
      // ClassCastException can occur here.
      return new GrowBookGuideLayoutBinding(rootView, growBookGuideline, growthBookTips,
          growthBookTipsHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
