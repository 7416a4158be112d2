/*
 * Binds one item_director_outbox row: an inner ConstraintLayout, an image view and three text
 * views under a ConstraintLayout root. Apart from the image view replacing the avatar and the
 * absent marker view, it follows the inbox binding's ids. Creation goes inflate, optional attach,
 * then bind, which checks each child in order and throws on the first missing id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

/**
 * Binding class for layout type item_director_outbox.
 */
public final class ItemDirectorOutboxBinding implements ViewBinding {

    /**
     * Obtained by casting the view passed to bind, which therefore must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * A nested container looked up by id like any other child; the root is never matched by this
     * id.
     */
    public final ConstraintLayout infoView;

    /**
     * A plain ImageView here, where the inbox row uses a rounded avatar type.
     */
    public final ImageView ivMail;

    public final TextView tvContent;

    public final TextView tvName;

    public final TextView tvTime;

    /**
     * Stores references only; every argument has already been null-checked by bind.
     */
    private ItemDirectorOutboxBinding(ConstraintLayout rootView, ConstraintLayout infoView,
                                      ImageView ivMail, TextView tvContent, TextView tvName,
                                      TextView tvTime) {
        this.rootView = rootView;
        this.infoView = infoView;
        this.ivMail = ivMail;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemDirectorOutboxBinding inflate(LayoutInflater inflater) {
        // Yields a detached root without parent layout params.
        return ItemDirectorOutboxBinding.inflate(inflater, null, false);
    }

    public static ItemDirectorOutboxBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then attaches only on request; a true flag with a null parent
        // throws in addView.
        View view = inflater.inflate(R.layout.item_director_outbox, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemDirectorOutboxBinding.bind(view);
    }

    /**
     * Five lookups in field order; the error names only the first id that is absent.
     */
    public static ItemDirectorOutboxBinding bind(View view) {
        int id;
        // The id names match the inbox layout's, but each lookup searches only below this row's
        // root.
        ConstraintLayout infoView = ViewBindings.findChildViewById(view, R.id.info_view);
        if (infoView == null) {
            id = R.id.info_view;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        ImageView ivMail = ViewBindings.findChildViewById(view, R.id.iv_mail);
        if (ivMail == null) {
            id = R.id.iv_mail;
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
        // The final lookup; once it passes, the holder can be built with no null fields.
        TextView tvTime = ViewBindings.findChildViewById(view, R.id.tv_time);
        if (tvTime == null) {
            id = R.id.tv_time;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        // The root cast happens last, so a wrong root type is reported only after every child has
        // been found.
        return new ItemDirectorOutboxBinding((ConstraintLayout) view, infoView, ivMail, tvContent,
                tvName, tvTime);
    }
}
