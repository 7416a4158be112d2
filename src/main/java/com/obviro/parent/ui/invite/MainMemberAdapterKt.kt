/*
 * Lets item views read the item_family_member views by property; each getter binds the view again,
 * so it throws on a view that lacks those ids.
 */
@file:JvmName("MainMemberAdapterKt")

package com.obviro.parent.ui.invite

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obviro.parent.databinding.ItemFamilyMemberBinding

val View.member_name: TextView
    get() = ItemFamilyMemberBinding.bind(this).memberName

val View.member_add: ImageView
    get() = ItemFamilyMemberBinding.bind(this).memberAdd

val View.member_status: TextView
    get() = ItemFamilyMemberBinding.bind(this).memberStatus

val View.member_icon: ImageView
    get() = ItemFamilyMemberBinding.bind(this).memberIcon
