/*
 * Extension properties reach the item_access_face text views from any View by binding
 * ItemAccessFaceBinding on every read.
 */
@file:JvmName("AccessFacesAdapterKt")

package com.obviro.parent.ui.access.card

import android.view.View
import android.widget.TextView
import com.obviro.parent.databinding.ItemAccessFaceBinding

internal val View.tv_face_desc: TextView get() = ItemAccessFaceBinding.bind(this).tvFaceDesc

internal val View.tv_face_name: TextView get() = ItemAccessFaceBinding.bind(this).tvFaceName
