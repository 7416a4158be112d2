/*
 * Binds the single-text-view layout item_date_tab: inflate creates the tree and may attach it,
 * then bind finds the text view, throws if it is absent, and wraps it with its FrameLayout root.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

/**
 * Binding class for layout type item_date_tab.
 */
public final class ItemDateTabBinding implements ViewBinding {

    /**
     * bind casts the incoming view to FrameLayout, so a root of another type throws
     * ClassCastException.
     */
    private final FrameLayout rootView;

    public final TextView itemDate;

    private ItemDateTabBinding(FrameLayout rootView, TextView itemDate) {
        this.rootView = rootView;
        this.itemDate = itemDate;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemDateTabBinding inflate(LayoutInflater inflater) {
        return ItemDateTabBinding.inflate(inflater, null, false);
    }

    public static ItemDateTabBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView runs only on request and requires a non-null parent then.
        View view = inflater.inflate(R.layout.item_date_tab, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemDateTabBinding.bind(view);
    }

    public static ItemDateTabBinding bind(View view) {
        int id;
        // A missing child yields null here, which the check below converts to an exception naming
        // the id.
        TextView itemDate = ViewBindings.findChildViewById(view, R.id.item_date);
        if (itemDate == null) {
            id = R.id.item_date;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(id)));
        }
        return new ItemDateTabBinding((FrameLayout) view, itemDate);
    }
}
