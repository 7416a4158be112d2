/*
 * Binds the home feed header, whose root is a ConstraintLayout, to sixteen typed fields. They
 * cover a RecyclerView with its title and container, a ViewPager inside a FrameLayout, a message
 * strip with a count and thumbnail, and three placeholder areas. Inflation always ends in bind,
 * which resolves every child id in a fixed order and stops at the first absent one with a
 * NullPointerException carrying that id's name. Two placeholders are wrapped at once in their own
 * binding classes, giving nested access to their views, while the third is kept as the raw
 * ViewStub.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obviro.parent.R;

public final class ItemHeaderHomeFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accompanyLayout;

  @NonNull
  public final RecyclerView accompanyList;

  @NonNull
  public final TextView accompanyTitle;

  @NonNull
  public final LinearLayout allAccompany;

  @NonNull
  public final FrameLayout bannerHome;

  @NonNull
  public final ViewPager bannerHomeContent;

  @NonNull
  public final LinearLayout clazzCircle;

  @NonNull
  public final ImageView interactiveMessage;

  @NonNull
  public final ImageView ivAllGif;

  @NonNull
  public final TextView newMessageCount;

  @NonNull
  public final LinearLayout newMessageLayout;

  @NonNull
  public final ImageView newMessageThumb;

  /**
   * A nested binding built in bind from the view found at stub_no_feed_parent; its fields give
   * access to that sub-tree's children.
   */
  @NonNull
  public final StubDefaultNoFeedParentBinding stubNoFeedParent;

  @NonNull
  public final DefaultNoInternetBinding stubNoInternet;

  /**
   * Once a ViewStub is inflated it removes itself from its parent, so after that this field still
   * refers to the stub, not to the inflated content.
   */
  @NonNull
  public final ViewStub stubStudentRemoved;

  @NonNull
  public final TextView tvAllAccompany;

  private ItemHeaderHomeFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accompanyLayout, @NonNull RecyclerView accompanyList,
      @NonNull TextView accompanyTitle, @NonNull LinearLayout allAccompany,
      @NonNull FrameLayout bannerHome, @NonNull ViewPager bannerHomeContent,
      @NonNull LinearLayout clazzCircle, @NonNull ImageView interactiveMessage,
      @NonNull ImageView ivAllGif, @NonNull TextView newMessageCount,
      @NonNull LinearLayout newMessageLayout, @NonNull ImageView newMessageThumb,
      @NonNull StubDefaultNoFeedParentBinding stubNoFeedParent,
      @NonNull DefaultNoInternetBinding stubNoInternet, @NonNull ViewStub stubStudentRemoved,
      @NonNull TextView tvAllAccompany) {
    this.rootView = rootView;
    this.accompanyLayout = accompanyLayout;
    this.accompanyList = accompanyList;
    this.accompanyTitle = accompanyTitle;
    this.allAccompany = allAccompany;
    this.bannerHome = bannerHome;
    this.bannerHomeContent = bannerHomeContent;
    this.clazzCircle = clazzCircle;
    this.interactiveMessage = interactiveMessage;
    this.ivAllGif = ivAllGif;
    this.newMessageCount = newMessageCount;
    this.newMessageLayout = newMessageLayout;
    this.newMessageThumb = newMessageThumb;
    this.stubNoFeedParent = stubNoFeedParent;
    this.stubNoInternet = stubNoInternet;
    this.stubStudentRemoved = stubStudentRemoved;
    this.tvAllAccompany = tvAllAccompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters; the view is added separately below, and
    // that call throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_header_home_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderHomeFeedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accompany_layout;
      // Lookups run in this order, so if both accompany_layout and banner_home are absent, the
      // exception names only accompany_layout.
      ConstraintLayout accompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (accompanyLayout == null) {
        break missingId;
      }

      id = R.id.accompany_list;
      RecyclerView accompanyList = ViewBindings.findChildViewById(rootView, id);
      if (accompanyList == null) {
        break missingId;
      }

      id = R.id.accompany_title;
      TextView accompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (accompanyTitle == null) {
        break missingId;
      }

      id = R.id.all_accompany;
      LinearLayout allAccompany = ViewBindings.findChildViewById(rootView, id);
      if (allAccompany == null) {
        break missingId;
      }

      id = R.id.banner_home;
      FrameLayout bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.banner_home_content;
      ViewPager bannerHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerHomeContent == null) {
        break missingId;
      }

      id = R.id.clazz_circle;
      LinearLayout clazzCircle = ViewBindings.findChildViewById(rootView, id);
      if (clazzCircle == null) {
        break missingId;
      }

      id = R.id.interactive_message;
      ImageView interactiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMessage == null) {
        break missingId;
      }

      id = R.id.iv_all_gif;
      ImageView ivAllGif = ViewBindings.findChildViewById(rootView, id);
      if (ivAllGif == null) {
        break missingId;
      }

      id = R.id.new_message_count;
      TextView newMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (newMessageCount == null) {
        break missingId;
      }

      id = R.id.new_message_layout;
      LinearLayout newMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (newMessageLayout == null) {
        break missingId;
      }

      id = R.id.new_message_thumb;
      ImageView newMessageThumb = ViewBindings.findChildViewById(rootView, id);
      if (newMessageThumb == null) {
        break missingId;
      }

      id = R.id.stub_no_feed_parent;
      // Taken as a plain View because it is handed straight to the nested binding's bind rather
      // than stored.
      View stubNoFeedParent = ViewBindings.findChildViewById(rootView, id);
      if (stubNoFeedParent == null) {
        break missingId;
      }
      // Exceptions from this nested bind leave the method directly and skip the missing-id
      // handling below.
      StubDefaultNoFeedParentBinding binding_stubNoFeedParent = StubDefaultNoFeedParentBinding.bind(stubNoFeedParent);

      id = R.id.stub_no_internet;
      View stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }
      // Reached only after the no-feed placeholder and its nested binding were built; the
      // no-internet sub-tree is bound the same way.
      DefaultNoInternetBinding binding_stubNoInternet = DefaultNoInternetBinding.bind(stubNoInternet);

      id = R.id.stub_student_removed;
      // Inflating a ViewStub removes it from its parent, so binding a tree whose stub was already
      // inflated cannot return the stub here.
      ViewStub stubStudentRemoved = ViewBindings.findChildViewById(rootView, id);
      if (stubStudentRemoved == null) {
        break missingId;
      }

      id = R.id.tv_all_accompany;
      TextView tvAllAccompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAccompany == null) {
        break missingId;
      }

      // The two placeholders go in as their nested bindings, not as raw views, and the root must
      // be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemHeaderHomeFeedBinding((ConstraintLayout) rootView, accompanyLayout,
          accompanyList, accompanyTitle, allAccompany, bannerHome, bannerHomeContent, clazzCircle,
          interactiveMessage, ivAllGif, newMessageCount, newMessageLayout, newMessageThumb,
          binding_stubNoFeedParent, binding_stubNoInternet, stubStudentRemoved, tvAllAccompany);
    }
    // Turns the id left at the break into its resource name for the message; for example, the name
    // ends in id/tv_all_accompany when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
