package com.obviro.parent.ui.growupbook

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.emoji.widget.EmojiTextView

import com.obviro.library.widgets.SquareLayout
import com.obviro.parent.databinding.ItemAlbumBookBaseBinding
import com.obviro.parent.databinding.ItemAlbumCollectionBinding
import com.obviro.parent.databinding.ItemAlbumGuardianBinding
import com.obviro.parent.databinding.ItemAlbumTaskBinding
import com.obviro.parent.widgets.AudioLayout
import com.loopeer.shadow.ShadowView

/**
 * Each accessor here calls bind() again, which looks the views up by id on every access and keeps
 * nothing. When setting several fields, bind once into a local instead. The base accessors expect
 * the row's root view, the one inflated from the base item layout.
 */
internal val View.item_base_content_layout: ShadowView
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseContentLayout

internal val View.item_base_date_layout: LinearLayout
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseDateLayout

internal val View.item_base_day: TextView
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseDay

internal val View.item_base_month: TextView
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseMonth

internal val View.item_base_term_tag: TextView
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseTermTag

internal val View.item_base_year: TextView
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseYear

// The card-specific layout is the first child of the shared content container
private val View.albumContentView
    get() = ItemAlbumBookBaseBinding.bind(this).itemBaseContentLayout.getChildAt(0)

/**
 * Collection, guardian and task accessors bind to the first child of the content container. That
 * child must already be attached and must come from the matching card layout. Generated bind()
 * throws when a required id is missing, so a task accessor used on a guardian card fails at
 * runtime rather than returning null.
 */
internal val View.item_main_collection_ll_pics: LinearLayout
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionLlPics

internal val View.item_main_collection_sl_pic1: SquareLayout
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionSlPic1

internal val View.item_main_collection_sl_pic2: SquareLayout
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionSlPic2

internal val View.item_main_collection_sl_pic3: SquareLayout
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionSlPic3

internal val View.item_main_collection_tv_content: EmojiTextView
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionTvContent

internal val View.item_main_collection_tv_name: EmojiTextView
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionTvName

internal val View.item_main_collection_tv_title: EmojiTextView
    get() = ItemAlbumCollectionBinding.bind(albumContentView).itemMainCollectionTvTitle

/**
 * Guardian and task cards carry an audio view and a visible-range label; the collection card has
 * neither.
 */
internal val View.item_main_guardian_al_audio: AudioLayout
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianAlAudio

internal val View.item_main_guardian_ll_pics: LinearLayout
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianLlPics

internal val View.item_main_guardian_sl_pic1: SquareLayout
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianSlPic1

internal val View.item_main_guardian_sl_pic2: SquareLayout
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianSlPic2

internal val View.item_main_guardian_sl_pic3: SquareLayout
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianSlPic3

internal val View.item_main_guardian_tv_content: EmojiTextView
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianTvContent

internal val View.item_main_guardian_tv_name: EmojiTextView
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianTvName

internal val View.item_main_guardian_tv_title: EmojiTextView
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianTvTitle

internal val View.item_main_guardian_tv_visible_range: TextView
    get() = ItemAlbumGuardianBinding.bind(albumContentView).itemMainGuardianTvVisibleRange

internal val View.item_main_task_al_audio: AudioLayout
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskAlAudio

internal val View.item_main_task_ll_pics: LinearLayout
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskLlPics

internal val View.item_main_task_sl_pic1: SquareLayout
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskSlPic1

internal val View.item_main_task_sl_pic2: SquareLayout
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskSlPic2

internal val View.item_main_task_sl_pic3: SquareLayout
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskSlPic3

internal val View.item_main_task_tv_content: EmojiTextView
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskTvContent

internal val View.item_main_task_tv_name: EmojiTextView
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskTvName

/**
 * Only the task card has this extra text field.
 */
internal val View.item_main_task_tv_task: EmojiTextView
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskTvTask

internal val View.item_main_task_tv_title: EmojiTextView
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskTvTitle

internal val View.item_main_task_tv_visible_range: TextView
    get() = ItemAlbumTaskBinding.bind(albumContentView).itemMainTaskTvVisibleRange
