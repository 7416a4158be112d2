/*
 * Binds one item_companion_home_feed row: seventeen child views plus a nested binding for an
 * included card, all held in final fields behind a ConstraintLayout root. The two inflate methods
 * create the tree, optionally add it to a parent, then hand it to bind. bind resolves every child
 * in a fixed order and throws on the first one missing, so a layout change surfaces as an
 * immediate error naming that id. A successful bind yields a holder with no null fields and no
 * state beyond these references.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.obviro.parent.ui.interactive.widget.SimpleLikeAndCommentLayout;
import com.obviro.parent.widgets.AudioLayout;
import com.obviro.parent.widgets.AvatarBorderView;
import com.obviro.parent.widgets.ExpandableTextView;
import com.obviro.parent.widgets.NineGridLayout;

/**
 * The constructor is private, so instances come only from the static factories, which validate
 * every child first.
 */
public final class ItemCompanionHomeFeedBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so any other root
     * type throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final AvatarBorderView itemHomeAvatar;
    public final SimpleLikeAndCommentLayout itemHomeCommentLayout;
    public final AudioLayout itemHomeFeedParentAudio;
    public final TextView itemHomeFeedParentCalendar;
    /**
     * Unlike the other fields, this holds a binding rather than a view; the card's own children
     * are reached through it.
     */
    public final LayoutCompanionCardBinding itemHomeFeedParentCompanion;
    public final ExpandableTextView itemHomeFeedParentContent;
    public final NineGridLayout itemHomeFeedParentGrid;
    public final TextView itemHomeFeedParentLock;
    public final ImageView itemHomeFeedParentMenu;
    public final ImageView itemHomeFeedParentPlayVideo;
    public final TextView itemHomeFeedParentRole;
    public final EmojiAppCompatTextView itemHomeFeedParentTitle;
    public final ImageView itemHomeFeedParentVideoCover;
    public final FrameLayout itemHomeFeedParentVideoLayout;
    public final EmojiAppCompatTextView itemHomeName;
    public final ImageView itemIvHomeFeedHomeContent;
    public final LinearLayout itemLlHomeFeedHomeContent;
    public final TextView itemTvHomeFeedHomeContent;

    /**
     * Only stores its arguments and checks nothing itself; the non-null guarantee comes entirely
     * from bind rejecting absent children before calling it.
     */
    private ItemCompanionHomeFeedBinding(ConstraintLayout rootView, AvatarBorderView itemHomeAvatar, SimpleLikeAndCommentLayout itemHomeCommentLayout, AudioLayout itemHomeFeedParentAudio, TextView itemHomeFeedParentCalendar, LayoutCompanionCardBinding itemHomeFeedParentCompanion, ExpandableTextView itemHomeFeedParentContent, NineGridLayout itemHomeFeedParentGrid, TextView itemHomeFeedParentLock, ImageView itemHomeFeedParentMenu, ImageView itemHomeFeedParentPlayVideo, TextView itemHomeFeedParentRole, EmojiAppCompatTextView itemHomeFeedParentTitle, ImageView itemHomeFeedParentVideoCover, FrameLayout itemHomeFeedParentVideoLayout, EmojiAppCompatTextView itemHomeName, ImageView itemIvHomeFeedHomeContent, LinearLayout itemLlHomeFeedHomeContent, TextView itemTvHomeFeedHomeContent) {
        this.rootView = rootView;
        this.itemHomeAvatar = itemHomeAvatar;
        this.itemHomeCommentLayout = itemHomeCommentLayout;
        this.itemHomeFeedParentAudio = itemHomeFeedParentAudio;
        this.itemHomeFeedParentCalendar = itemHomeFeedParentCalendar;
        this.itemHomeFeedParentCompanion = itemHomeFeedParentCompanion;
        this.itemHomeFeedParentContent = itemHomeFeedParentContent;
        this.itemHomeFeedParentGrid = itemHomeFeedParentGrid;
        this.itemHomeFeedParentLock = itemHomeFeedParentLock;
        this.itemHomeFeedParentMenu = itemHomeFeedParentMenu;
        this.itemHomeFeedParentPlayVideo = itemHomeFeedParentPlayVideo;
        this.itemHomeFeedParentRole = itemHomeFeedParentRole;
        this.itemHomeFeedParentTitle = itemHomeFeedParentTitle;
        this.itemHomeFeedParentVideoCover = itemHomeFeedParentVideoCover;
        this.itemHomeFeedParentVideoLayout = itemHomeFeedParentVideoLayout;
        this.itemHomeName = itemHomeName;
        this.itemIvHomeFeedHomeContent = itemIvHomeFeedHomeContent;
        this.itemLlHomeFeedHomeContent = itemLlHomeFeedHomeContent;
        this.itemTvHomeFeedHomeContent = itemTvHomeFeedHomeContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and false, so the root is created
     * detached and without parent layout params.
     */
    public static ItemCompanionHomeFeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCompanionHomeFeedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false, then calling addView only on request, keeps
        // layout-param resolution from parent separate from attaching. With attachToParent true, a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_companion_home_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so when the lookups fail, the view has already been
        // added to the parent.
        return bind(root);
    }

    /**
     * Resolves children in field order. The first null result throws NullPointerException, and no
     * later lookup runs, so with several ids absent only the earliest is reported.
     */
    public static ItemCompanionHomeFeedBinding bind(View view) {
        // Assigned only on a failure path, just to feed the resource-name lookup in the error
        // message.
        int id;
        // findChildViewById is generic in its return type, so the target type comes from this
        // assignment. A child with the right id but an incompatible class throws
        // ClassCastException here rather than the missing-view error.
        AvatarBorderView itemHomeAvatar = ViewBindings.findChildViewById(view, R.id.item_home_avatar);
        if (itemHomeAvatar == null) {
            id = R.id.item_home_avatar;
            // getResourceName gives the full package:type/entry form, so the message reads like
            // "Missing required view with ID: <package>:id/item_home_avatar". That makes the
            // failing entry identifiable even though the id is only an int.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        SimpleLikeAndCommentLayout itemHomeCommentLayout = ViewBindings.findChildViewById(view, R.id.item_home_comment_layout);
        if (itemHomeCommentLayout == null) {
            id = R.id.item_home_comment_layout;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Custom widget types are matched only by id and assignment type; their own constructors
        // have already run during inflation, before this lookup.
        AudioLayout itemHomeFeedParentAudio = ViewBindings.findChildViewById(view, R.id.item_home_feed_parent_audio);
        if (itemHomeFeedParentAudio == null) {
            id = R.id.item_home_feed_parent_audio;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        TextView itemHomeFeedParentCalendar = ViewBindings.findChildViewById(view, R.id.item_home_feed_parent_calendar);
        if (itemHomeFeedParentCalendar == null) {
            id = R.id.item_home_feed_parent_calendar;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Taken as a plain View because it is the root of an included layout. It must exist before
        // it can be wrapped by the card's binding below.
        View itemHomeFeedParentCompanionView = ViewBindings.findChildViewById(view, R.id.item_home_feed_parent_companion);
        if (itemHomeFeedParentCompanionView == null) {
            id = R.id.item_home_feed_parent_companion;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Delegates to the card binding's own bind. If that throws, it does so before the lookups
        // that follow, so a fault inside the card hides any later missing ids in this layout.
        LayoutCompanionCardBinding itemHomeFeedParentCompanion = LayoutCompanionCardBinding.bind(itemHomeFeedParentCompanionView);
        // Checks resume for this layout's own children after the nested card is bound.
        ExpandableTextView itemHomeFeedParentContent = ViewBindings.findChildViewById(view, R.id.item_home_feed_parent_content);
        if (itemHomeFeedParentContent == null) {
            id = R.id.item_home_feed_parent_content;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        NineGridLayout itemHomeFeedParentGrid = ViewBindings.findChildViewById(view, R.id.item_home_feed_parent_grid);
        if (itemHomeFeedParentGrid == null) {
            id = R.id.item_home_feed_parent_grid;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        TextView itemHomeFeedParentLock = ViewBindings.findChildViewById(view, R.id.item_home_feed_parent_lock);
        if (itemHomeFeedParentLock == null) {
            id = R.id.item_home_feed_parent_lock;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        ImageView itemHomeFeedParentMenu = ViewBindings.findChildViewById(view, R.id.item_home_feed_parent_menu);
        if (itemHomeFeedParentMenu == null) {
            id = R.id.item_home_feed_parent_menu;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The play button and video cover are resolved as separate ImageViews, so each must be
        // present independently.
        ImageView itemHomeFeedParentPlayVideo = ViewBindings.findChildViewById(view, R.id.item_home_feed_parent_play_video);
        if (itemHomeFeedParentPlayVideo == null) {
            id = R.id.item_home_feed_parent_play_video;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        TextView itemHomeFeedParentRole = ViewBindings.findChildViewById(view, R.id.item_home_feed_parent_role);
        if (itemHomeFeedParentRole == null) {
            id = R.id.item_home_feed_parent_role;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        EmojiAppCompatTextView itemHomeFeedParentTitle = ViewBindings.findChildViewById(view, R.id.item_home_feed_parent_title);
        if (itemHomeFeedParentTitle == null) {
            id = R.id.item_home_feed_parent_title;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        ImageView itemHomeFeedParentVideoCover = ViewBindings.findChildViewById(view, R.id.item_home_feed_parent_video_cover);
        if (itemHomeFeedParentVideoCover == null) {
            id = R.id.item_home_feed_parent_video_cover;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The video container is checked after its inner image views, which only affects which
        // missing id gets reported first.
        FrameLayout itemHomeFeedParentVideoLayout = ViewBindings.findChildViewById(view, R.id.item_home_feed_parent_video_layout);
        if (itemHomeFeedParentVideoLayout == null) {
            id = R.id.item_home_feed_parent_video_layout;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Typed as an emoji-capable text view; a plain TextView with this id would fail the
        // assignment cast.
        EmojiAppCompatTextView itemHomeName = ViewBindings.findChildViewById(view, R.id.item_home_name);
        if (itemHomeName == null) {
            id = R.id.item_home_name;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        ImageView itemIvHomeFeedHomeContent = ViewBindings.findChildViewById(view, R.id.item_iv_home_feed_home_content);
        if (itemIvHomeFeedHomeContent == null) {
            id = R.id.item_iv_home_feed_home_content;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        LinearLayout itemLlHomeFeedHomeContent = ViewBindings.findChildViewById(view, R.id.item_ll_home_feed_home_content);
        if (itemLlHomeFeedHomeContent == null) {
            id = R.id.item_ll_home_feed_home_content;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // This is the last lookup; when it passes, every field argument of the constructor is
        // known to be non-null.
        TextView itemTvHomeFeedHomeContent = ViewBindings.findChildViewById(view, R.id.item_tv_home_feed_home_content);
        if (itemTvHomeFeedHomeContent == null) {
            id = R.id.item_tv_home_feed_home_content;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root itself is never looked up by id, only cast. The nested card binding goes in as
        // a binding object, not as its root view.
        return new ItemCompanionHomeFeedBinding((ConstraintLayout) view, itemHomeAvatar, itemHomeCommentLayout, itemHomeFeedParentAudio, itemHomeFeedParentCalendar, itemHomeFeedParentCompanion, itemHomeFeedParentContent, itemHomeFeedParentGrid, itemHomeFeedParentLock, itemHomeFeedParentMenu, itemHomeFeedParentPlayVideo, itemHomeFeedParentRole, itemHomeFeedParentTitle, itemHomeFeedParentVideoCover, itemHomeFeedParentVideoLayout, itemHomeName, itemIvHomeFeedHomeContent, itemLlHomeFeedHomeContent, itemTvHomeFeedHomeContent);
    }
}
