package com.obviro.parent.ui.access.face

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.obviro.parent.databinding.DialogAccessFacePrivaceBinding
import com.obviro.parent.databinding.DialogDuplicateRoleBinding

/**
 * Each access calls bind() again on the receiver, so the view must be the root of the matching
 * dialog layout.
 */
private val View.tv_back: TextView get() = DialogDuplicateRoleBinding.bind(this).tvBack
private val View.tv_keep: TextView get() = DialogDuplicateRoleBinding.bind(this).tvKeep
/**
 * Same pattern for the face privacy dialog; binding fails if the expected child views are absent.
 */
private val View.iv_close: ImageView get() = DialogAccessFacePrivaceBinding.bind(this).ivClose
private val View.iv_check: ImageView get() = DialogAccessFacePrivaceBinding.bind(this).ivCheck
private val View.tv_upload_action: TextView get() = DialogAccessFacePrivaceBinding.bind(this).tvUploadAction
private val View.tv_privacy_desc: TextView get() = DialogAccessFacePrivaceBinding.bind(this).tvPrivacyDesc
