/*
 * Exposes the views of `R.layout.activity_accompanies`, rooted in a `CoordinatorLayout`, as
 * fourteen typed fields. Among them are an `AppBarLayout`, a `CollapsingToolbarLayout`, a
 * `Toolbar`, a `SlidingTabLayout`, a `ViewPager` and a `RecyclerView`. `inflate` builds the tree
 * and forwards its root to `bind`, which fetches each required id in turn and constructs the
 * binding only when all are found; otherwise it throws with the name of the first absent one. No
 * view is configured or connected to another here; callers do that through the fields.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.obviro.parent.widgets.RoundFrameLayout;

/**
 * Fourteen child views plus the root, all required by `bind` and all non-null once an instance
 * exists.
 */
public final class ActivityAccompaniesBinding implements ViewBinding {
  /**
   * Kept as `CoordinatorLayout`, the class `bind` casts its argument to, so the layout's top
   * element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout accompaniesAppbar;

  @NonNull
  public final SquareImageView accompaniesBack;

  /**
   * `EmojiAppCompatTextView` comes from the androidx emoji widget library, so the element with id
   * `accompanies_banner` has to be that class for the assignment in `bind` to succeed.
   */
  @NonNull
  public final EmojiAppCompatTextView accompaniesBanner;

  @NonNull
  public final TextView accompaniesCancel;

  @NonNull
  public final CollapsingToolbarLayout accompaniesCollapsed;

  @NonNull
  public final TextView accompaniesCollectCount;

  /**
   * `RoundFrameLayout` is this app's own widget class, and the layout element under
   * `accompanies_drawer` must be of it.
   */
  @NonNull
  public final RoundFrameLayout accompaniesDrawer;

  @NonNull
  public final ImageView accompaniesImg;

  @NonNull
  public final ImageView accompaniesMore;

  /**
   * `accompaniesTab` and `accompanyPage` are found independently; nothing here links the tab strip
   * to the pager.
   */
  @NonNull
  public final SlidingTabLayout accompaniesTab;

  @NonNull
  public final TextView accompaniesTitle;

  @NonNull
  public final Toolbar accompaniesToolbar;

  @NonNull
  public final RecyclerView accompaniesTopicList;

  /**
   * Its id, `accompany_page`, does not share the `accompanies_` prefix of the other ids, so a
   * rename in either the layout or here must keep the two matching.
   */
  @NonNull
  public final ViewPager accompanyPage;

  /**
   * Private; `bind` calls it only after every one of the fourteen lookups has succeeded.
   */
  private ActivityAccompaniesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout accompaniesAppbar, @NonNull SquareImageView accompaniesBack,
      @NonNull EmojiAppCompatTextView accompaniesBanner, @NonNull TextView accompaniesCancel,
      @NonNull CollapsingToolbarLayout accompaniesCollapsed, @NonNull TextView accompaniesCollectCount,
      @NonNull RoundFrameLayout accompaniesDrawer, @NonNull ImageView accompaniesImg,
      @NonNull ImageView accompaniesMore, @NonNull SlidingTabLayout accompaniesTab,
      @NonNull TextView accompaniesTitle, @NonNull Toolbar accompaniesToolbar,
      @NonNull RecyclerView accompaniesTopicList, @NonNull ViewPager accompanyPage) {
    this.rootView = rootView;
    this.accompaniesAppbar = accompaniesAppbar;
    this.accompaniesBack = accompaniesBack;
    this.accompaniesBanner = accompaniesBanner;
    this.accompaniesCancel = accompaniesCancel;
    this.accompaniesCollapsed = accompaniesCollapsed;
    this.accompaniesCollectCount = accompaniesCollectCount;
    this.accompaniesDrawer = accompaniesDrawer;
    this.accompaniesImg = accompaniesImg;
    this.accompaniesMore = accompaniesMore;
    this.accompaniesTab = accompaniesTab;
    this.accompaniesTitle = accompaniesTitle;
    this.accompaniesToolbar = accompaniesToolbar;
    this.accompaniesTopicList = accompaniesTopicList;
    this.accompanyPage = accompanyPage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and skips attaching, so the returned root is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, using `parent` only for layout
    // parameters. A true flag then adds the root here, which requires a non-null `parent`.
    View root = inflater.inflate(R.layout.activity_accompanies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow field order and the first null ends the block, so the exception names only the
   * earliest absent id, such as `accompanies_appbar` if the whole app bar is missing.
   */
  @NonNull
  public static ActivityAccompaniesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      // Setting `id` ahead of each lookup keeps it equal to the failed id when control breaks out.
      id = R.id.accompanies_appbar;
      AppBarLayout accompaniesAppbar = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesAppbar == null) {
        break missingId;
      }

      id = R.id.accompanies_back;
      SquareImageView accompaniesBack = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesBack == null) {
        break missingId;
      }

      id = R.id.accompanies_banner;
      EmojiAppCompatTextView accompaniesBanner = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesBanner == null) {
        break missingId;
      }

      id = R.id.accompanies_cancel;
      TextView accompaniesCancel = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesCancel == null) {
        break missingId;
      }

      id = R.id.accompanies_collapsed;
      CollapsingToolbarLayout accompaniesCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesCollapsed == null) {
        break missingId;
      }

      id = R.id.accompanies_collect_count;
      TextView accompaniesCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesCollectCount == null) {
        break missingId;
      }

      id = R.id.accompanies_drawer;
      RoundFrameLayout accompaniesDrawer = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesDrawer == null) {
        break missingId;
      }

      id = R.id.accompanies_img;
      ImageView accompaniesImg = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesImg == null) {
        break missingId;
      }

      id = R.id.accompanies_more;
      ImageView accompaniesMore = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesMore == null) {
        break missingId;
      }

      id = R.id.accompanies_tab;
      SlidingTabLayout accompaniesTab = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesTab == null) {
        break missingId;
      }

      id = R.id.accompanies_title;
      TextView accompaniesTitle = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesTitle == null) {
        break missingId;
      }

      id = R.id.accompanies_toolbar;
      Toolbar accompaniesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesToolbar == null) {
        break missingId;
      }

      id = R.id.accompanies_topic_list;
      RecyclerView accompaniesTopicList = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesTopicList == null) {
        break missingId;
      }

      id = R.id.accompany_page;
      ViewPager accompanyPage = ViewBindings.findChildViewById(rootView, id);
      if (accompanyPage == null) {
        break missingId;
      }

      // Reached only with all fourteen views found; the cast throws `ClassCastException` when the
      // bound root is not a `CoordinatorLayout`.
      return new ActivityAccompaniesBinding((CoordinatorLayout) rootView, accompaniesAppbar,
          accompaniesBack, accompaniesBanner, accompaniesCancel, accompaniesCollapsed,
          accompaniesCollectCount, accompaniesDrawer, accompaniesImg, accompaniesMore, accompaniesTab,
          accompaniesTitle, accompaniesToolbar, accompaniesTopicList, accompanyPage);
    }
    // Converts the numeric id to its full resource name in `package:type/entry` form before
    // building the `NullPointerException` message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
