/*
 * Lets the user choose who can see a feed post and returns that choice to the calling screen.
 * openActivity launches it with the current visibility and the feed type, both passed as raw
 * string values. initView parses them back, hides the rows the feed type does not allow, and
 * checks the box matching the incoming visibility. Each row click updates feedVisibleType and
 * leaves one box checked. Confirming returns the field as a Serializable enum under the same
 * "feedVisibleType" key.
 */
package com.obviro.parent.ui.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivitySelectAuthorityBinding
import java.io.Serializable

class SelectAuthorityActivity : BaseActivity() {

    private lateinit var viewBinding: ActivitySelectAuthorityBinding

    /**
     * Holds the current selection and is what gets returned; it starts as whatever the launch
     * intent parsed to, so it may stay null.
     */
    private var feedVisibleType: FeedVisibleTypeEnum? = null
    /**
     * Only used to decide which option rows are visible; it is never returned.
     */
    private var mFeedType = FeedTypeEnum.`$UNKNOWN`

    private val ivBackActivitySelectAuthority get() = viewBinding.ivBackActivitySelectAuthority

    private val btnOkActivitySelectAuthority get() = viewBinding.btnOkActivitySelectAuthority

    private val llOpenActivitySelectAuthority get() = viewBinding.llOpenActivitySelectAuthority

    private val llOpenFamilyTeacher get() = viewBinding.llOpenFamilyTeacher

    private val llSecretActivitySelectAuthority get() =viewBinding.llSecretActivitySelectAuthority

    private val cbOpenActivitySelectAuthority get() = viewBinding.cbOpenActivitySelectAuthority

    private val cbOpenFamilyTeacher get() = viewBinding.cbOpenFamilyTeacher

    private val cbSecretActivitySelectAuthority get() = viewBinding.cbSecretActivitySelectAuthority

    private val tvTips get() = viewBinding.tvTips

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySelectAuthorityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        initView()
        initListener()
    }


    private fun initView() {
        mFeedType = FeedTypeEnum.safeValueOf(intent.getStringExtra("feedType"))
        feedVisibleType =
            FeedVisibleTypeEnum.safeValueOf(intent.getStringExtra("feedVisibleType"))
        // Task types hide the private row, while activity, companion and $UNKNOWN types show all
        // three rows. Every other type hides the teacher-and-guardian row. The tip text shows
        // exactly when the private row does.
        when(mFeedType){
            FeedTypeEnum.GUARDIAN_TASK, FeedTypeEnum.TEACHER_TASK -> {        //任务：无私密选项
                llOpenFamilyTeacher.visibility = View.VISIBLE
                llSecretActivitySelectAuthority.visibility = View.GONE
                tvTips.visibility = View.GONE
            }
            FeedTypeEnum.GUARDIAN_ACTIVITY, FeedTypeEnum.COMPANION_FEED, FeedTypeEnum.`$UNKNOWN` -> {
                //显示全部选项
                llOpenFamilyTeacher.visibility = View.VISIBLE
                llSecretActivitySelectAuthority.visibility = View.VISIBLE
                tvTips.visibility = View.VISIBLE
            }
            else -> {       //其他类型：无老师和家长选项
                llOpenFamilyTeacher.visibility = View.GONE
                llSecretActivitySelectAuthority.visibility = View.VISIBLE
                tvTips.visibility = View.VISIBLE
            }
        }
        // Only the checkboxes change here, not feedVisibleType. If no visibility was passed, the
        // private box is checked, but confirming right away returns the parsed value rather than
        // ONLY_GUARDIANS.
        when (feedVisibleType) {
            FeedVisibleTypeEnum.ALL_CHILDREN -> {       //公开班级动态
                cbOpenActivitySelectAuthority.isChecked = true
                cbOpenFamilyTeacher.isChecked = false
                cbSecretActivitySelectAuthority.isChecked = false
            }
            FeedVisibleTypeEnum.GUARDIANS_TEACHERS -> { //公开给老师和家长
                cbOpenActivitySelectAuthority.isChecked = false
                cbOpenFamilyTeacher.isChecked = true
                cbSecretActivitySelectAuthority.isChecked = false
            }
            else -> {
                cbOpenActivitySelectAuthority.isChecked = false     //默认私密状态，含不传feedVisibleType参数
                cbOpenFamilyTeacher.isChecked = false
                cbSecretActivitySelectAuthority.isChecked = true
            }
        }
    }

    private fun initListener() {
        // Each row handler sets the field first, then clears all boxes before checking its own, so
        // only one box is ever checked.
        llOpenActivitySelectAuthority.setOnClickListener {
            feedVisibleType = FeedVisibleTypeEnum.ALL_CHILDREN
            clearCheck()
            cbOpenActivitySelectAuthority.isChecked = true
        }

        llOpenFamilyTeacher.setOnClickListener {
            feedVisibleType = FeedVisibleTypeEnum.GUARDIANS_TEACHERS
            clearCheck()
            cbOpenFamilyTeacher.isChecked = true
        }

        llSecretActivitySelectAuthority.setOnClickListener {
            feedVisibleType = FeedVisibleTypeEnum.ONLY_GUARDIANS
            clearCheck()
            cbSecretActivitySelectAuthority.isChecked = true
        }

        // Finishing without setResult leaves the Activity default of RESULT_CANCELED, so the
        // caller keeps its old visibility.
        ivBackActivitySelectAuthority.setOnClickListener {
            finish()
        }

        btnOkActivitySelectAuthority.setOnClickListener {
            val intent = Intent()
            // The result carries the enum object itself, unlike the raw string used in the launch
            // intent, so the caller must read it as a Serializable extra. It can be null.
            intent.putExtra("feedVisibleType", feedVisibleType as Serializable?)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    private fun clearCheck() {
        cbOpenActivitySelectAuthority.isChecked = false
        cbOpenFamilyTeacher.isChecked = false
        cbSecretActivitySelectAuthority.isChecked = false
    }

    companion object {
        /**
         * The requestCode passed here is the one the caller's onActivityResult receives with the
         * chosen visibility.
         */
        fun openActivity(activity: Activity, feedVisibleType: FeedVisibleTypeEnum, requestCode:Int, feedType: FeedTypeEnum) {
            val intent = Intent(activity, SelectAuthorityActivity::class.java)
            intent.putExtra("feedVisibleType", feedVisibleType.rawValue())
            intent.putExtra("feedType", feedType.rawValue())
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
