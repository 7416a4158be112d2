/*
 * Looks up the head, name and status views of an item_contacts row; every call runs
 * ItemContactsBinding.bind on the view again, so bindItem binds three times per row.
 */
package com.obviro.parent.ui.chat.contacts

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.obviro.parent.databinding.ItemContactsBinding

internal fun View.getItem_contacts_head(): ImageView {
    return ItemContactsBinding.bind(this).itemContactsHead
}

internal fun View.getItem_contacts_name(): TextView {
    return ItemContactsBinding.bind(this).itemContactsName
}

internal fun View.getItem_contacts_status(): TextView {
    return ItemContactsBinding.bind(this).itemContactsStatus
}
