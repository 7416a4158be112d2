/*
 * Gives views typed access to children of several home feed item layouts through extension
 * properties, one per child. Each getter calls the matching generated binding's bind on the
 * receiver and returns one field. The receiver must therefore be the root of that layout. A new
 * binding is created on every read, and inline copies that call into each use site.
 */
package com.obviro.parent.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import com.obviro.parent.databinding.ItemCompanionHomeFeedBinding
import com.obviro.parent.databinding.ItemGraduationClassmateMessageFeedBinding
import com.obviro.parent.databinding.ItemGuardianActivityHomeFeedBinding
import com.obviro.parent.databinding.ItemTaskHomeFeedBinding
import com.bridelin.library.ShadowLayout

/**
 * The two calendar properties bind different layouts: this one the guardian activity item, the
 * next one the task item.
 */
internal inline val View.item_home_feed_parent_calendar: TextView
    get() = ItemGuardianActivityHomeFeedBinding.bind(this).itemHomeFeedParentCalendar


internal inline val View.item_home_feed_task_calendar: TextView
    get() = ItemTaskHomeFeedBinding.bind(this).itemHomeFeedTaskCalendar



/**
 * The three companion properties reach through the nested itemHomeFeedParentCompanion binding.
 */
internal inline val View.item_companion_img: ImageView
    get() = ItemCompanionHomeFeedBinding.bind(this).itemHomeFeedParentCompanion.itemCompanionImg


internal inline val View.item_companion_layout: ConstraintLayout
    get() = ItemCompanionHomeFeedBinding.bind(this).itemHomeFeedParentCompanion.itemCompanionLayout


internal inline val View.item_companion_title: TextView
    get() = ItemCompanionHomeFeedBinding.bind(this).itemHomeFeedParentCompanion.itemCompanionTitle


/**
 * Each classmate message property binds the same layout again on every read, so several reads in a
 * row repeat the binding work.
 */
internal inline val View.item_classmate_message_name: EmojiAppCompatTextView
    get() = ItemGraduationClassmateMessageFeedBinding.bind(this).itemClassmateMessageName


internal inline val View.item_classmate_message_role: TextView
    get() = ItemGraduationClassmateMessageFeedBinding.bind(this).itemClassmateMessageRole


internal inline val View.item_classmate_message_audio: LinearLayout
    get() = ItemGraduationClassmateMessageFeedBinding.bind(this).itemClassmateMessageAudio



internal inline val View.tv_dration: TextView
    get() = ItemGraduationClassmateMessageFeedBinding.bind(this).tvDration


/**
 * iv_cover and tv_title come from the nested itemClassmateGraduationCard binding, while
 * tv_classmate_card_name is on the outer layout.
 */
internal inline val View.iv_cover: ImageView
    get() = ItemGraduationClassmateMessageFeedBinding.bind(this).itemClassmateGraduationCard.ivCover


internal inline val View.tv_classmate_card_name: TextView
    get() = ItemGraduationClassmateMessageFeedBinding.bind(this).tvClassmateCardName


internal inline val View.tv_title: TextView
    get() = ItemGraduationClassmateMessageFeedBinding.bind(this).itemClassmateGraduationCard.tvTitle


/**
 * Returns the nested card binding's root view, typed as ShadowLayout.
 */
internal inline val View.item_classmate_graduation_card: ShadowLayout
    get() = ItemGraduationClassmateMessageFeedBinding.bind(this).itemClassmateGraduationCard.root
