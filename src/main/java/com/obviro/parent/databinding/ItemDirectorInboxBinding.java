/*
 * Binds one item_director_inbox row: an inner ConstraintLayout, a rounded avatar image from a
 * third-party library, three text views and a plain marker view, all under a ConstraintLayout
 * root. inflate creates the tree and may attach it before calling bind. bind looks up each child
 * in field order, throws on the first absent one, and otherwise builds a holder whose fields are
 * all non-null.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.parent.R;

/**
 * Binding class for layout type item_director_inbox.
 */
public final class ItemDirectorInboxBinding implements ViewBinding {

    /**
     * The root is a ConstraintLayout, as is the nested info view below; the root is obtained by
     * casting, not by id lookup.
     */
    private final ConstraintLayout rootView;

    /**
     * A container inside the row, separate from the root; its own children are resolved from the
     * root, not through it.
     */
    public final ConstraintLayout infoView;

    /**
     * Typed with the library's rounded image view, so a child with this id of another view class
     * fails the assignment cast.
     */
    public final SelectableRoundedImageView ivAvatar;

    public final TextView tvContent;

    public final TextView tvName;

    public final TextView tvTime;

    /**
     * Kept as a plain View; only its existence is verified, not its class.
     */
    public final View unreadView;

    /**
     * Only stores references; validation has already happened in bind.
     */
    private ItemDirectorInboxBinding(ConstraintLayout rootView, ConstraintLayout infoView,
                                     SelectableRoundedImageView ivAvatar, TextView tvContent,
                                     TextView tvName, TextView tvTime, View unreadView) {
        this.rootView = rootView;
        this.infoView = infoView;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.unreadView = unreadView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemDirectorInboxBinding inflate(LayoutInflater inflater) {
        // Detached inflation with no parent params.
        return ItemDirectorInboxBinding.inflate(inflater, null, false);
    }

    public static ItemDirectorInboxBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Attach is false here; addView happens separately and needs a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.item_director_inbox, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemDirectorInboxBinding.bind(view);
    }

    /**
     * Six lookups in field order; the first null throws, so later ids go unchecked in that call.
     */
    public static ItemDirectorInboxBinding bind(View view) {
        int id;
        // The ids here are resolved only within this row's tree, so the same names used by other
        // layouts do not clash.
        ConstraintLayout infoView = ViewBindings.findChildViewById(view, R.id.info_view);
        if (infoView == null) {
            id = R.id.info_view;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        SelectableRoundedImageView ivAvatar = ViewBindings.findChildViewById(view, R.id.iv_avatar);
        if (ivAvatar == null) {
            id = R.id.iv_avatar;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        TextView tvContent = ViewBindings.findChildViewById(view, R.id.tv_content);
        if (tvContent == null) {
            id = R.id.tv_content;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        TextView tvName = ViewBindings.findChildViewById(view, R.id.tv_name);
        if (tvName == null) {
            id = R.id.tv_name;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        TextView tvTime = ViewBindings.findChildViewById(view, R.id.tv_time);
        if (tvTime == null) {
            id = R.id.tv_time;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        // Last check; passing it guarantees the constructor gets no null child.
        View unreadView = ViewBindings.findChildViewById(view, R.id.unread_view);
        if (unreadView == null) {
            id = R.id.unread_view;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        // Casts the root; a non-ConstraintLayout root throws ClassCastException even after all
        // children were found.
        return new ItemDirectorInboxBinding((ConstraintLayout) view, infoView, ivAvatar, tvContent,
                tvName, tvTime, unreadView);
    }
}
