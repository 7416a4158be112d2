/*
 * Binds one item_contacts row: a divider, an image and two text views under a ConstraintLayout
 * root. Inflation and binding follow the same path as the other row bindings: inflate, optionally
 * attach, then bind validates each child in turn and throws on the first one absent.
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
 * Binding class for layout type item_contacts.
 */
public final class ItemContactsBinding implements ViewBinding {

    /**
     * Set from the view passed to bind via a cast, so that view must itself be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so any view class with this id passes; only its presence is checked.
     */
    public final View itemContactsDivider;

    public final ImageView itemContactsHead;

    public final TextView itemContactsName;

    public final TextView itemContactsStatus;

    /**
     * Private, so every instance has passed the null checks in bind.
     */
    private ItemContactsBinding(ConstraintLayout rootView, View itemContactsDivider,
                                ImageView itemContactsHead, TextView itemContactsName,
                                TextView itemContactsStatus) {
        this.rootView = rootView;
        this.itemContactsDivider = itemContactsDivider;
        this.itemContactsHead = itemContactsHead;
        this.itemContactsName = itemContactsName;
        this.itemContactsStatus = itemContactsStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemContactsBinding inflate(LayoutInflater inflater) {
        // Creates a detached root with no parent layout params.
        return ItemContactsBinding.inflate(inflater, null, false);
    }

    public static ItemContactsBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation; addView below does the optional attaching, and
        // needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.item_contacts, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemContactsBinding.bind(view);
    }

    /**
     * Lookups run in the order divider, head, name, status. Only the first absent id is ever named
     * in the exception.
     */
    public static ItemContactsBinding bind(View view) {
        int id;
        // The search covers descendants of view but not view itself; a null result means no child
        // carries this id.
        View itemContactsDivider = ViewBindings.findChildViewById(view, R.id.item_contacts_divider);
        if (itemContactsDivider == null) {
            id = R.id.item_contacts_divider;
            // concat builds the same message as string addition; getResourceName supplies the full
            // package:type/entry name of the missing id.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        ImageView itemContactsHead = ViewBindings.findChildViewById(view, R.id.item_contacts_head);
        if (itemContactsHead == null) {
            id = R.id.item_contacts_head;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        TextView itemContactsName = ViewBindings.findChildViewById(view, R.id.item_contacts_name);
        if (itemContactsName == null) {
            id = R.id.item_contacts_name;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        TextView itemContactsStatus = ViewBindings.findChildViewById(view, R.id.item_contacts_status);
        if (itemContactsStatus == null) {
            id = R.id.item_contacts_status;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        // Reached only if all four lookups found a view.
        return new ItemContactsBinding((ConstraintLayout) view, itemContactsDivider, itemContactsHead,
                itemContactsName, itemContactsStatus);
    }
}
