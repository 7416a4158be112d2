/*
 * Gives typed access to the two image children of one inflated item_common_media layout, so
 * callers need no repeated findViewById lookups. Both inflate overloads end in bind. bind finds
 * each child, fails fast if either is absent, and wraps everything around the RelativeLayout root.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

/**
 * Binding class for layout type item_common_media.
 */
public final class ItemCommonMediaBinding implements ViewBinding {

    /**
     * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so a root of
     * any other type throws ClassCastException there.
     */
    private final RelativeLayout rootView;

    public final ImageView picture;

    public final ImageView videoMark;

    private ItemCommonMediaBinding(RelativeLayout rootView, ImageView picture,
                                   ImageView videoMark) {
        this.rootView = rootView;
        this.picture = picture;
        this.videoMark = videoMark;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no layout params from a container and is never
     * attached.
     */
    public static ItemCommonMediaBinding inflate(LayoutInflater inflater) {
        return ItemCommonMediaBinding.inflate(inflater, null, false);
    }

    public static ItemCommonMediaBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately lets a parent supply layout params
        // while attachment stays optional. If attachToParent is true, parent must not be null, or
        // addView throws.
        View view = inflater.inflate(R.layout.item_common_media, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemCommonMediaBinding.bind(view);
    }

    public static ItemCommonMediaBinding bind(View view) {
        int id;
        // The lookup searches below the given view, not the view itself. Absence yields null,
        // which the check turns into an exception naming the missing id.
        ImageView picture = ViewBindings.findChildViewById(view, R.id.picture);
        if (picture == null) {
            id = R.id.picture;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        ImageView videoMark = ViewBindings.findChildViewById(view, R.id.video_mark);
        if (videoMark == null) {
            id = R.id.video_mark;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        // Reached only after both lookups succeed, so neither field is ever null.
        return new ItemCommonMediaBinding((RelativeLayout) view, picture, videoMark);
    }
}
