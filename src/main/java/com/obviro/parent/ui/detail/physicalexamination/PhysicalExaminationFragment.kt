/*
 * Shows one student's physical examination or physical fitness record, given as a JSON string in
 * the fragment arguments. newInstance stores the JSON under the "PhysicalExamination" key.
 * onViewCreated parses it with Gson into the library's PhysicalExaminationFragment model and hands
 * it to initView, which picks the examination or the fitness container by examination type. For
 * each metric, initView calls setDataToView or setFitnessDataToView, which show the row only when
 * its value is non-null and hide it otherwise. All view access goes through the nullable binding
 * that exists from onCreateView until onDestroyView, so rows can only be filled between those two
 * calls.
 */
package com.obviro.parent.ui.detail.physicalexamination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.gson.Gson
import com.obviro.library.api.type.StudentsExaminationTypeEnum
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.databinding.FragmentPhysicalExaminationBinding
import com.obviro.parent.databinding.ItemPhysicalExaminationDataBinding
import com.obviro.parent.databinding.ItemPhysicalFitnessDataBinding
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.toDate
import com.obviro.parent.utils.toSimpleString

/**
 * Keeps no model state of its own. The record is parsed again from the arguments each time the
 * view is created, so a recreated view rebuilds every row from the same JSON.
 */
class PhysicalExaminationFragment : BaseFragment() {

    /**
     * Holds the inflated layout only from onCreateView until onDestroyView. Every property below
     * reads through it.
     */
    private var _viewBinding: FragmentPhysicalExaminationBinding? = null
    /**
     * Each view property is a getter evaluated on every access, not a stored reference. After
     * onDestroyView clears the binding, these getters yield null, so the ?. calls in initView and
     * the null checks in the two setters do nothing.
     */
    private val item_album_physical_examination_title: TextView? get() = _viewBinding?.itemAlbumPhysicalExaminationTitle
    private val item_physical_examination_creator: TextView? get() = _viewBinding?.itemPhysicalExaminationCreator
    /**
     * Each metric row is an included layout whose root is a LinearLayout. The setters re-bind that
     * root with the row's own binding class to reach its icon and text children.
     */
    private val item_physical_examination_height: LinearLayout? get() = _viewBinding?.itemPhysicalExaminationHeight?.root
    private val item_physical_examination_weight: LinearLayout? get() = _viewBinding?.itemPhysicalExaminationWeight?.root
    private val item_physical_examination_left_eyesight: LinearLayout? get() = _viewBinding?.itemPhysicalExaminationLeftEyesight?.root
    private val item_physical_examination_right_eyesight: LinearLayout? get() = _viewBinding?.itemPhysicalExaminationRightEyesight?.root
    private val item_physical_examination_heme: LinearLayout? get() = _viewBinding?.itemPhysicalExaminationHeme?.root
    private val item_physical_examination_tooth: LinearLayout? get() = _viewBinding?.itemPhysicalExaminationTooth?.root
    /**
     * Only one of these two containers is shown: the examination branch shows ll_examination, and
     * both fitness branches show ll_fitness.
     */
    private val ll_examination: LinearLayout? get() = _viewBinding?.llExamination
    private val ll_fitness: LinearLayout? get() = _viewBinding?.llFitness
    /**
     * These 22 fitness rows are shared by both fitness types. Each fitness branch either fills or
     * hides every one of them, so no row keeps its layout default visibility.
     */
    private val item_fitness_height: LinearLayout? get() = _viewBinding?.itemFitnessHeight?.root
    private val item_fitness_weight: LinearLayout? get() = _viewBinding?.itemFitnessWeight?.root
    private val item_fitness_vital_capacity: LinearLayout? get() = _viewBinding?.itemFitnessVitalCapacity?.root
    private val item_fitness_single_foot_stand: LinearLayout? get() = _viewBinding?.itemFitnessSingleFootStand?.root
    private val item_fitness_standing_jump: LinearLayout? get() = _viewBinding?.itemFitnessStandingJump?.root
    private val item_fitness_forward_bending: LinearLayout? get() = _viewBinding?.itemFitnessForwardBending?.root
    private val item_fitness_straight_run: LinearLayout? get() = _viewBinding?.itemFitnessStraightRun?.root
    private val item_fitness_jump_with_both_feet: LinearLayout? get() = _viewBinding?.itemFitnessJumpWithBothFeet?.root
    private val item_fitness_left_hand_throw: LinearLayout? get() = _viewBinding?.itemFitnessLeftHandThrow?.root
    private val item_fitness_right_hand_throw: LinearLayout? get() = _viewBinding?.itemFitnessRightHandThrow?.root
    private val item_fitness_back_forth: LinearLayout? get() = _viewBinding?.itemFitnessBackForth?.root
    private val item_fitness_left_hand_bounce: LinearLayout? get() = _viewBinding?.itemFitnessLeftHandBounce?.root
    private val item_fitness_right_hand_bounce: LinearLayout? get() = _viewBinding?.itemFitnessRightHandBounce?.root
    private val item_fitness_football: LinearLayout? get() = _viewBinding?.itemFitnessFootball?.root
    private val item_fitness_rope_skipping: LinearLayout? get() = _viewBinding?.itemFitnessRopeSkipping?.root
    private val item_fitness_grip_trength: LinearLayout? get() = _viewBinding?.itemFitnessGripTrength?.root
    private val item_fitness_steeplechase: LinearLayout? get() = _viewBinding?.itemFitnessSteeplechase?.root
    private val item_fitness_balance_beam: LinearLayout? get() = _viewBinding?.itemFitnessBalanceBeam?.root
    private val item_fitness_shot_tennis: LinearLayout? get() = _viewBinding?.itemFitnessShotTennis?.root
    private val item_fitness_tap_ball: LinearLayout? get() = _viewBinding?.itemFitnessTapBall?.root
    private val item_fitness_hang: LinearLayout? get() = _viewBinding?.itemFitnessHang?.root
    private val item_fitness_hop: LinearLayout? get() = _viewBinding?.itemFitnessHop?.root

    companion object {

        /**
         * The argument must be JSON for
         * com.obviro.library.api.fragment.PhysicalExaminationFragment, because onViewCreated parses
         * it back into that type.
         */
        fun newInstance(examination: String) =
            PhysicalExaminationFragment().apply {
                // The key must match the one read with getString in onViewCreated. With a
                // different key, the JSON would not be found.
                arguments = Bundle().apply {
                    // The value is stored through putSerializable, but it is a String, so
                    // getString in onViewCreated returns the same object.
                    putSerializable("PhysicalExamination", examination)
                }
            }
    }

    /**
     * Adds nothing beyond the superclass call; no state is restored here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root to the
        // container itself.
        _viewBinding = FragmentPhysicalExaminationBinding.inflate(inflater, container, false)

        return _viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are expected to hold the JSON from newInstance. Parsing happens here
        // rather than in onCreate because initView needs the binding's views to exist.
        val examinationJson = arguments?.getString("PhysicalExamination")
        // The model is written with its full package name because its simple name is the same as
        // this fragment class.
        val item: com.obviro.library.api.fragment.PhysicalExaminationFragment = Gson().fromJson(
            examinationJson,
            com.obviro.library.api.fragment.PhysicalExaminationFragment::class.java
        )
        // Runs once per view creation. The rows are filled after the view exists and before it is
        // shown.
        initView(item)
    }

    private fun initView(item: com.obviro.library.api.fragment.PhysicalExaminationFragment) {
        // The examination type chooses the container, the source of title, creator and units
        // (physicalExamination or physicalFitness), and the rows that are filled. Any other type
        // falls to the empty else branch, which sets no text and leaves both containers as the
        // layout defines them.
        when (item.examinationType()) {
            StudentsExaminationTypeEnum.PHYSICAL_EXAMINATION -> {
                ll_examination?.visibility = View.VISIBLE
                ll_fitness?.visibility = View.GONE
                // The book supplies title, creator, happen date and units, while every measured
                // value and assessment is read from item itself.
                val book = item.physicalExamination()
                // The student name and the book title are joined with no separator between them.
                item_album_physical_examination_title?.setText(item.student()?.name() + book?.title())
                val createName = book?.creator()?.nickname()
                // The pattern prints the year, month and day followed by the Chinese unit
                // characters, with no zero padding: month 3 and day 5 print as 3月5日, not 03月05日.
                val happenTime = book?.happenedAt()?.toDate()?.formatBy("yyyy年M月d日")
                val createTime = item.createdAt()?.toDate()?.formatBy("yyyy年M月d日")
                // The creator string resource receives three arguments in this order: creator
                // nickname, the date the examination happened, and the date the record was
                // created.
                item_physical_examination_creator?.setText(
                    String.format(
                        getString(R.string.physical_examination_creator),
                        createName,
                        happenTime,
                        createTime
                    )
                )

                // A missing unit becomes an empty string, so the row text is the value followed by
                // a single space.
                val heightUnit: String = book?.heightUnit() ?: ""
                // A null height gives empty text, never shown, because the same null check hides
                // the row.
                setDataToView(
                    item_physical_examination_height,
                    item.height() != null,
                    R.drawable.ic_height,
                    getString(R.string.height),
                    heightUnit,
                    item.height()?.toString().orEmpty(),
                    item.heightAssessment() ?: ""
                )

                val weightUnit: String = book?.weightUnit() ?: ""
                setDataToView(
                    item_physical_examination_weight,
                    item.weight() != null,
                    R.drawable.ic_weight,
                    getString(R.string.weight),
                    weightUnit,
                    item.weight()?.toString().orEmpty(),
                    item.weightAssessment() ?: ""
                )

                // Eyesight rows pass no unit, so a value such as 5.0 is shown as "5.0 " with a
                // trailing space.
                setDataToView(
                    item_physical_examination_left_eyesight,
                    item.leftEye() != null,
                    R.drawable.ic_left_eye,
                    getString(R.string.left_eyesight),
                    "",
                    item.leftEye()?.toString().orEmpty(),
                    item.leftEyeAssessment() ?: ""
                )

                setDataToView(
                    item_physical_examination_right_eyesight,
                    item.rightEye() != null,
                    R.drawable.ic_right_eye,
                    getString(R.string.right_eyesight),
                    "",
                    item.rightEye()?.toString().orEmpty(),
                    item.rightEyeAssessment() ?: ""
                )

                // Haemoglobin and caries take their units from the book in the same way as height
                // and weight, defaulting to an empty string.
                val hemeUnit: String = book?.hemeUnit() ?: ""
                setDataToView(
                    item_physical_examination_heme,
                    item.heme() != null,
                    R.drawable.ic_heme,
                    getString(R.string.heme),
                    hemeUnit,
                    item.heme()?.toString().orEmpty(),
                    item.hemeAssessment() ?: ""

                )

                val cariesUnit: String = book?.cariesUnit() ?: ""
                setDataToView(
                    item_physical_examination_tooth,
                    item.caries() != null,
                    R.drawable.ic_tooth,
                    getString(R.string.caries),
                    cariesUnit,
                    item.caries()?.toString().orEmpty(),
                    item.cariesAssessment() ?: ""
                )
            }
            // First fitness type. Several timed metrics here (single foot stand, straight run,
            // jump with both feet, back and forth, football) go through
            // TimeUtils.formatsSecondTime with an empty unit, so their text is whatever that call
            // returns plus a trailing space. That argument is computed even when the metric is
            // null; the null check then hides the row.
            StudentsExaminationTypeEnum.PHYSICAL_FITNESS -> {
                ll_examination?.visibility = View.GONE
                ll_fitness?.visibility = View.VISIBLE
                // Both fitness types read the title, creator and happen date from
                // physicalFitness(), not from physicalExamination().
                val book = item.physicalFitness()
                item_album_physical_examination_title?.setText(item.student()?.name() + book?.title())
                val createName = book?.creator()?.nickname()
                val happenTime = book?.happenedAt()?.toDate()?.formatBy("yyyy年M月d日")
                val createTime = item.createdAt()?.toDate()?.formatBy("yyyy年M月d日")
                item_physical_examination_creator?.setText(
                    String.format(
                        getString(R.string.physical_examination_creator),
                        createName,
                        happenTime,
                        createTime
                    )
                )

                //设置身高数据
                setFitnessDataToView(
                    item_fitness_height,
                    item.height() != null,
                    R.drawable.ic_height,
                    R.string.height,
                    "cm",
                    item.height()?.toString().orEmpty()
                )

                //设置体重数据
                setFitnessDataToView(
                    item_fitness_weight,
                    item.weight() != null,
                    R.drawable.ic_weight,
                    R.string.weight,
                    "kg",
                    item.weight()?.toString().orEmpty()
                )

                //设置肺活量数据
                setFitnessDataToView(
                    item_fitness_vital_capacity,
                    item.vitalCapacity() != null,
                    R.drawable.ic_vital_capacity,
                    R.string.vital_capacity,
                    "ml",
                    item.vitalCapacity()?.toString().orEmpty()
                )

                //设置单腿站立数据
                setFitnessDataToView(
                    item_fitness_single_foot_stand,
                    item.singleFootStand() != null,
                    R.drawable.ic_single_foot_stand,
                    R.string.single_foot_stand,
                    "",
                    TimeUtils.formatsSecondTime(item.singleFootStand())
                )

                //设置立定跳远
                setFitnessDataToView(
                    item_fitness_standing_jump,
                    item.standingLongJump() != null,
                    R.drawable.ic_standing_long_jump,
                    R.string.standing_long_jump,
                    "cm",
                    item.standingLongJump()?.toSimpleString() ?: ""
                )

                //设置坐位体前屈
                setFitnessDataToView(
                    item_fitness_forward_bending,
                    item.settingForwardBending() != null,
                    R.drawable.ic_setting_forward_bending,
                    R.string.setting_forward_bending,
                    "cm",
                    item.settingForwardBending()?.toSimpleString() ?: ""
                )

                //设置直线跑
                setFitnessDataToView(
                    item_fitness_straight_run,
                    item.straightRun() != null,
                    R.drawable.ic_straight_run,
                    R.string.straight_run,
                    "",
                    TimeUtils.formatsSecondTime(item.straightRun())
                )

                //设置双脚连续跳
                setFitnessDataToView(
                    item_fitness_jump_with_both_feet,
                    item.jumpWithBothFeet() != null,
                    R.drawable.ic_jump_with_both_feet,
                    R.string.jump_with_both_feet,
                    "",
                    TimeUtils.formatsSecondTime(item.jumpWithBothFeet())
                )

                //设置左手投掷
                setFitnessDataToView(
                    item_fitness_left_hand_throw,
                    item.leftHandThrow() != null,
                    R.drawable.ic_left_throw,
                    R.string.left_hand_throw,
                    "m",
                    item.leftHandThrow()?.toSimpleString() ?: ""
                )

                //设置右手投掷
                setFitnessDataToView(
                    item_fitness_right_hand_throw,
                    item.rightHandThrow() != null,
                    R.drawable.ic_shot_tennis,
                    R.string.right_hand_throw,
                    "m",
                    item.rightHandThrow()?.toSimpleString() ?: ""
                )

                //设置往返跑
                setFitnessDataToView(
                    item_fitness_back_forth,
                    item.backAndForth() != null,
                    R.drawable.ic_straight_run,
                    R.string.back_and_forth,
                    "",
                    TimeUtils.formatsSecondTime(item.backAndForth())
                )

                //设置左手运球
                setFitnessDataToView(
                    item_fitness_left_hand_bounce,
                    item.leftHandBounce() != null,
                    R.drawable.ic_left_hand_bounce,
                    R.string.left_hand_bounce,
                    "次",
                    item.leftHandBounce()?.toString().orEmpty()
                )

                //设置右手运球
                setFitnessDataToView(
                    item_fitness_right_hand_bounce,
                    item.rightHandBounce() != null,
                    R.drawable.ic_right_hand_bounce,
                    R.string.right_hand_bounce,
                    "次",
                    item.rightHandBounce()?.toString().orEmpty()
                )

                //设置曲线运球射门
                setFitnessDataToView(
                    item_fitness_football,
                    item.footballCurveDribbleShot() != null,
                    R.drawable.ic_football_curve_dribble_shot,
                    R.string.football_curve_dribble_shot,
                    "",
                    TimeUtils.formatsSecondTime(item.footballCurveDribbleShot())
                )

                //设置1分钟跳绳
                setFitnessDataToView(
                    item_fitness_rope_skipping,
                    item.ropeSkipping() != null,
                    R.drawable.ic_rope_skipping,
                    R.string.one_min_rope_skipping,
                    "次",
                    item.ropeSkipping()?.toString().orEmpty()
                )

                // These seven rows belong only to the second fitness type. Hiding them here,
                // together with the 15 rows filled above, gives all 22 fitness rows an explicit
                // visibility.
                item_fitness_grip_trength?.visibility = View.GONE
                item_fitness_steeplechase?.visibility = View.GONE
                item_fitness_balance_beam?.visibility = View.GONE
                item_fitness_shot_tennis?.visibility = View.GONE
                item_fitness_tap_ball?.visibility = View.GONE
                item_fitness_hang?.visibility = View.GONE
                item_fitness_hop?.visibility = View.GONE
            }
            // Second fitness type. It fills 14 rows and hides the 8 rows that belong only to the
            // first type. Jump with both feet and back and forth are shown here with
            // toSimpleString and an "s" unit instead of formatsSecondTime. Rope skipping uses the
            // rope_skipping label instead of one_min_rope_skipping.
            StudentsExaminationTypeEnum.PHYSICAL_FITNESS_V2 -> {
                ll_examination?.visibility = View.GONE
                ll_fitness?.visibility = View.VISIBLE
                val book = item.physicalFitness()
                item_album_physical_examination_title?.setText(item.student()?.name() + book?.title())
                val createName = book?.creator()?.nickname()
                val happenTime = book?.happenedAt()?.toDate()?.formatBy("yyyy年M月d日")
                val createTime = item.createdAt()?.toDate()?.formatBy("yyyy年M月d日")
                item_physical_examination_creator?.setText(
                    String.format(
                        getString(R.string.physical_examination_creator),
                        createName,
                        happenTime,
                        createTime
                    )
                )

                //设置身高数据
                setFitnessDataToView(
                    item_fitness_height,
                    item.height() != null,
                    R.drawable.ic_height,
                    R.string.height,
                    "cm",
                    item.height()?.toString().orEmpty()
                )

                //设置体重数据
                setFitnessDataToView(
                    item_fitness_weight,
                    item.weight() != null,
                    R.drawable.ic_weight,
                    R.string.weight,
                    "kg",
                    item.weight()?.toString().orEmpty()
                )

                //设置握力数据
                setFitnessDataToView(
                    item_fitness_grip_trength,
                    item.gripStrength() != null,
                    R.drawable.ic_grip_strength,
                    R.string.grip_strength,
                    "kg",
                    item.gripStrength()?.toSimpleString() ?: ""
                )

                //设置立定跳远
                setFitnessDataToView(
                    item_fitness_standing_jump,
                    item.standingLongJump() != null,
                    R.drawable.ic_standing_long_jump,
                    R.string.standing_long_jump,
                    "cm",
                    item.standingLongJump()?.toSimpleString() ?: ""
                )

                //设置坐位体前屈
                setFitnessDataToView(
                    item_fitness_forward_bending,
                    item.settingForwardBending() != null,
                    R.drawable.ic_setting_forward_bending,
                    R.string.setting_forward_bending,
                    "cm",
                    item.settingForwardBending()?.toSimpleString() ?: ""
                )

                //设置双脚连续跳
                setFitnessDataToView(
                    item_fitness_jump_with_both_feet,
                    item.jumpWithBothFeet() != null,
                    R.drawable.ic_jump_with_both_feet,
                    R.string.jump_with_both_feet,
                    "s",
                    item.jumpWithBothFeet()?.toSimpleString() ?: ""
                )

                //设置障碍
                setFitnessDataToView(
                    item_fitness_steeplechase,
                    item.steeplechase() != null,
                    R.drawable.ic_steeplechase,
                    R.string.steeplechase,
                    "s",
                    item.steeplechase()?.toSimpleString() ?: ""
                )

                //设置平衡木
                setFitnessDataToView(
                    item_fitness_balance_beam,
                    item.balanceBeam() != null,
                    R.drawable.ic_balance_beam,
                    R.string.balance_beam,
                    "s",
                    item.balanceBeam()?.toSimpleString() ?: ""
                )

                //设置网球
                setFitnessDataToView(
                    item_fitness_shot_tennis,
                    item.shotTennis() != null,
                    R.drawable.ic_shot_tennis,
                    R.string.shot_tennis,
                    "m",
                    item.shotTennis()?.toSimpleString() ?: ""
                )

                //设置往返跑
                setFitnessDataToView(
                    item_fitness_back_forth,
                    item.backAndForth() != null,
                    R.drawable.ic_straight_run,
                    R.string.back_and_forth,
                    "s",
                    item.backAndForth()?.toSimpleString() ?: ""
                )

                //设置拍球
                setFitnessDataToView(
                    item_fitness_tap_ball,
                    item.tapBall() != null,
                    R.drawable.ic_tap_ball,
                    R.string.tap_ball,
                    "个",
                    item.tapBall()?.toString().orEmpty()
                )

                //设置跳绳
                setFitnessDataToView(
                    item_fitness_rope_skipping,
                    item.ropeSkipping() != null,
                    R.drawable.ic_rope_skipping,
                    R.string.rope_skipping,
                    "次",
                    item.ropeSkipping()?.toString().orEmpty()
                )

                //设置悬垂
                setFitnessDataToView(
                    item_fitness_hang,
                    item.hang() != null,
                    R.drawable.ic_hang,
                    R.string.hang,
                    "s",
                    item.hang()?.toSimpleString() ?: ""
                )

                //设置单脚跳
                setFitnessDataToView(
                    item_fitness_hop,
                    item.hop() != null,
                    R.drawable.ic_hop,
                    R.string.hop,
                    "m",
                    item.hop()?.toSimpleString() ?: ""
                )

                // These eight rows appear only in the first fitness type. Hiding them completes
                // the 22 rows for this branch.
                item_fitness_vital_capacity?.visibility = View.GONE
                item_fitness_single_foot_stand?.visibility = View.GONE
                item_fitness_straight_run?.visibility = View.GONE
                item_fitness_left_hand_throw?.visibility = View.GONE
                item_fitness_right_hand_throw?.visibility = View.GONE
                item_fitness_left_hand_bounce?.visibility = View.GONE
                item_fitness_right_hand_bounce?.visibility = View.GONE
                item_fitness_football?.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Fills one examination row with an icon, a label, "value unit" text and an assessment. The
     * caller decides visibility through dataNotNull, so the value and assessment strings may be
     * empty when the row is hidden.
     */
    private fun setDataToView(
        view: View?,
        dataNotNull: Boolean,
        @DrawableRes imageType: Int,
        type: String,
        unit: String,
        parameter: String,
        result: String
    ) {
        // The view is null when the binding is gone, in which case there is nothing to update.
        if (view == null) {
            return
        }

        if (dataNotNull) {
            // Binding an existing root requires the row layout to contain the child ids that
            // ItemPhysicalExaminationDataBinding expects. Otherwise bind fails at runtime.
            val itemBinding = ItemPhysicalExaminationDataBinding.bind(view)
            view.visibility = View.VISIBLE
            itemBinding.imageType.setBackgroundResource(imageType)
            itemBinding.type.setText(type)
            // The value and unit are joined with one space: height 120.5 with unit "cm" gives
            // "120.5 cm", and an empty unit leaves "120.5 ".
            itemBinding.parameter.setText("$parameter $unit")
            itemBinding.result.setText(result)
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Fitness counterpart of setDataToView. It takes the label as a string resource id and has no
     * assessment field; the null handling and visibility rules are the same.
     */
    private fun setFitnessDataToView(
        view: View?,
        dataNotNull: Boolean,
        @DrawableRes imageType: Int,
        type: Int,
        unit: String,
        parameter: String
    ) {
        if (view == null) {
            return
        }

        if (dataNotNull) {
            val itemBinding = ItemPhysicalFitnessDataBinding.bind(view)
            view.visibility = View.VISIBLE
            itemBinding.imageType.setBackgroundResource(imageType)
            // The label is resolved here, so callers pass R.string ids instead of text. getString
            // needs the fragment to be attached, which holds while initView runs from
            // onViewCreated.
            itemBinding.type.setText(getString(type))
            itemBinding.parameter.setText("$parameter $unit")
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Clears the binding before the superclass call, so the view getters yield null from this
     * point on.
     */
    override fun onDestroyView() {
        _viewBinding = null
        super.onDestroyView()
    }
}
