package com.obviro.parent.ui.clazz.plan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obviro.parent.databinding.ItemReleasedGrowthPlanBinding
import com.obviro.parent.widgets.GrowthPlanAudioLayout

/**
 * Each getter calls ItemReleasedGrowthPlanBinding.bind(this) again. That builds a new binding and
 * looks up every child view on every access. Reading several views in a row repeats the work, so
 * holding one binding per item is cheaper. The receiver must be the root of the growth plan item
 * layout. bind throws if a required child id is missing.
 */
internal val View.item_plan1: ConstraintLayout get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan1
/**
 * Plan slots 1 to 4 each expose the same six views: container, completed icon, content, title,
 * type and uncompleted label. There are exactly four slots. More plans than that have nowhere to
 * go.
 */
internal val View.item_plan1_completed: ImageView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan1Completed
internal val View.item_plan1_content: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan1Content
internal val View.item_plan1_title: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan1Title
internal val View.item_plan1_type: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan1Type
internal val View.item_plan1_uncompleted: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan1Uncompleted
internal val View.item_plan2: ConstraintLayout get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan2
internal val View.item_plan2_completed: ImageView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan2Completed
internal val View.item_plan2_content: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan2Content
internal val View.item_plan2_title: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan2Title
internal val View.item_plan2_type: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan2Type
internal val View.item_plan2_uncompleted: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan2Uncompleted
internal val View.item_plan3: ConstraintLayout get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan3
internal val View.item_plan3_completed: ImageView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan3Completed
internal val View.item_plan3_content: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan3Content
internal val View.item_plan3_title: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan3Title
internal val View.item_plan3_type: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan3Type
internal val View.item_plan3_uncompleted: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan3Uncompleted
internal val View.item_plan4: ConstraintLayout get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan4
internal val View.item_plan4_completed: ImageView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan4Completed
internal val View.item_plan4_content: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan4Content
internal val View.item_plan4_title: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan4Title
internal val View.item_plan4_type: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan4Type
internal val View.item_plan4_uncompleted: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlan4Uncompleted
/**
 * These remaining getters cover the item header, body and audio views rather than a numbered slot.
 */
internal val View.item_plan_audio: GrowthPlanAudioLayout get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanAudio
internal val View.item_plan_clazz: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanClazz
internal val View.item_plan_content: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanContent
internal val View.item_plan_publish: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanPublish
internal val View.item_plan_read_more: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanReadMore
internal val View.item_plan_title: TextView get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanTitle
internal val View.item_plan_top: ConstraintLayout get() = ItemReleasedGrowthPlanBinding.bind(this).itemPlanTop
