package com.obviro.parent.ui.access.card

import android.view.View
import android.widget.TextView

import com.obviro.parent.databinding.DialogHikOfflineBinding

/**
 * The receiver must be the root of the dialog layout. Each access binds it again.
 */
val View.tv_action: TextView
    get() = DialogHikOfflineBinding.bind(this).tvAction
