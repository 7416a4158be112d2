/*
 * Lets the user publish either at the current time or at a custom past date and minute, and hands
 * the choice back to the calling activity. openActivity starts it for a result with an optional
 * existing time. onCreate runs initView, which wires the pickers and buttons, before initData,
 * which loads that time into the pickers. The picker listeners keep the date and time fields and
 * the two check boxes in step. The publish button joins the two fields and checks them through
 * resolveCustomPublishTime.
 */
package com.obviro.parent.ui.publish

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivitySelectTimeBinding
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.setSelectDivider
import com.obviro.parent.utils.toDateOrNull

import java.util.Calendar
import java.util.Date

class SelectPublishTimeActivity : BaseActivity() {
    private lateinit var viewBinding: ActivitySelectTimeBinding
    private val timePickerActivitySelectTime get() = viewBinding.timePickerActivitySelectTime
    private val datePickerActivitySelectTime get() = viewBinding.datePickerActivitySelectTime
    private val tvDayActivitySelectTime get() = viewBinding.tvDayActivitySelectTime
    private val tvYearActivitySelectTime get() = viewBinding.tvYearActivitySelectTime
    private val cbCurrentTimeActivitySelectTime get() = viewBinding.cbCurrentTimeActivitySelectTime
    private val cbCustomTimeActivitySelectTime get() = viewBinding.cbCustomTimeActivitySelectTime
    private val llCurrentTimeActivitySelectTime get() = viewBinding.llCurrentTimeActivitySelectTime
    private val llCustomTimeActivitySelectTime get() = viewBinding.llCustomTimeActivitySelectTime
    private val viewDayActivitySelectTime get() = viewBinding.viewDayActivitySelectTime
    private val viewYearActivitySelectTime get() = viewBinding.viewYearActivitySelectTime
    private val ivBackActivitySelectTime get() = viewBinding.ivBackActivitySelectTime
    private val btnPublishActivityTime get() = viewBinding.btnPublishActivityTime
    private val titleActivitySelectTime get() = viewBinding.titleActivitySelectTime
    /**
     * Holds the shown day and minute text. They stay empty until initData fills them, and at
     * publish they are joined with a single space.
     */
    private var date: String = ""
    private var time: String = ""
    /**
     * The raw extra is kept so that resolveCustomPublishTime can return it verbatim when the user
     * leaves its minute unchanged.
     */
    private var publishTime: String? = null

    companion object {
        /**
         * The same "publishTime" key carries the incoming time and the returned result. A null
         * time opens the screen on "current time".
         */
        fun openActivity(
            context: Activity,
            publishTime: String?,
            requestCode: Int
        ) {
            val intent = Intent(
                context,
                SelectPublishTimeActivity::class.java
            ).putExtra("publishTime", publishTime)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySelectTimeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // initView must run first so the pickers are already set up and listening. initData's
        // updateDate and hour/minute assignments can then fire those listeners, which in turn
        // rewrite date and time and check the custom box.
        initView()
        initData()
    }

    private fun initData() {
        publishTime = intent.getStringExtra("publishTime")
        // A missing or unparseable extra gives null, which means "current time" everywhere below.
        val customDate = publishTime?.toDateOrNull()
        val selectedDate = customDate ?: Date()
        date = selectedDate.formatBy("yyyy-MM-dd").orEmpty()
        time = selectedDate.formatBy("HH:mm").orEmpty()
        // The pickers are moved only for a custom time. Otherwise the date picker keeps the
        // current date set by init in initView.
        if (customDate != null) {
            val calendar = Calendar.getInstance()
            calendar.time = customDate
            datePickerActivitySelectTime.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            timePickerActivitySelectTime.currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            timePickerActivitySelectTime.currentMinute = calendar.get(Calendar.MINUTE)
        }
        cbCustomTimeActivitySelectTime.isChecked = customDate != null
        cbCurrentTimeActivitySelectTime.isChecked = customDate == null
        tvYearActivitySelectTime.text = date
        tvDayActivitySelectTime.text = time
    }

    private fun initView() {
        titleActivitySelectTime.let {
            it.paint.isFakeBoldText = true
        }
        timePickerActivitySelectTime.setIs24HourView(true)
        datePickerActivitySelectTime.setSelectDivider(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.color_FFE239
                )
            )
        )
        timePickerActivitySelectTime.setSelectDivider(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.color_FFE239
                )
            )
        )
        // Switches between the time picker and the date picker. The tapped tab's underline turns
        // to the highlight colour and the other tab's underline turns grey.
        tvDayActivitySelectTime.setOnClickListener {
            timePickerActivitySelectTime.visibility = View.VISIBLE
            datePickerActivitySelectTime.visibility = View.GONE
            viewYearActivitySelectTime.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_A2A2A2
                )
            )
            viewDayActivitySelectTime.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FFE239
                )
            )
        }
        tvYearActivitySelectTime.setOnClickListener {
            timePickerActivitySelectTime.visibility = View.GONE
            datePickerActivitySelectTime.visibility = View.VISIBLE
            viewYearActivitySelectTime.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_FFE239
                )
            )
            viewDayActivitySelectTime.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_A2A2A2
                )
            )
        }
        val calendar = Calendar.getInstance()
        // The date picker starts at the current date. Its month arrives zero-based, so 2 becomes
        // "03" after +1, and any change marks the custom option.
        datePickerActivitySelectTime.init(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, monthOfYear, dayOfMonth ->
            val m = String.format("%02d", monthOfYear + 1)
            val d = String.format("%02d", dayOfMonth)
            date = getString(R.string.date_format_line, year, m, d)
            tvYearActivitySelectTime.text = date
            cbCustomTimeActivitySelectTime.isChecked = true
            cbCurrentTimeActivitySelectTime.isChecked = false
        }
        timePickerActivitySelectTime.setOnTimeChangedListener { _, hourOfDay, minute ->
            val h = String.format("%02d", hourOfDay)
            val m = String.format("%02d", minute)
            time = getString(R.string.time_format, h, m)
            tvDayActivitySelectTime.text = time
            cbCustomTimeActivitySelectTime.isChecked = true
            cbCurrentTimeActivitySelectTime.isChecked = false
        }
        // Only the date is capped. A later minute on the current day can still be picked, and
        // resolveCustomPublishTime rejects it at publish.
        datePickerActivitySelectTime.maxDate = Date().time
        // The two rows act as a pair of radio buttons: tapping one checks its box and clears the
        // other.
        llCurrentTimeActivitySelectTime.setOnClickListener {
            cbCurrentTimeActivitySelectTime.isChecked = true
            cbCustomTimeActivitySelectTime.isChecked = false
        }
        llCustomTimeActivitySelectTime.setOnClickListener {
            cbCurrentTimeActivitySelectTime.isChecked = false
            cbCustomTimeActivitySelectTime.isChecked = true
        }
        ivBackActivitySelectTime.setOnClickListener { finish() }
        btnPublishActivityTime.setOnClickListener {
            // Choosing "current time" returns a null extra, so the caller receives no specific
            // time.
            val result = if (cbCustomTimeActivitySelectTime.isChecked) {
                // If the custom time is rejected, a toast is shown and the listener returns early,
                // leaving the screen open with no result set.
                resolveCustomPublishTime(publishTime, "$date $time") ?: run {
                    ToastUtils.toast(getString(R.string.select_time_error))
                    return@setOnClickListener
                }
            } else {
                null
            }
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("publishTime", result)
            )
            finish()
        }
    }

}

// Keeps the original time when its minute was not changed; otherwise uses the selected minute.
// Returns null when the resulting time is not in the past.
fun resolveCustomPublishTime(
    originalTime: String?,
    selectedMinute: String,
    nowMillis: Long = System.currentTimeMillis()
): String? {
    // An unchanged selection is detected by formatting the original to the minute. For example, an
    // original with seconds 12:30:45 compared against a selection ending 12:30 matches, so the
    // original string comes back with its seconds intact as long as it is earlier than nowMillis.
    val originDate = originalTime.toDateOrNull()
    if (originDate != null && originDate.formatBy("yyyy-MM-dd HH:mm") == selectedMinute) {
        return originalTime.takeIf { originDate.time < nowMillis }
    }

    // Seconds are set to ":00", so a changed selection always lands on a whole minute. Text that
    // does not parse returns null.
    val selectedDate = "$selectedMinute:00".toDateOrNull() ?: return null
    // The time must be strictly earlier than nowMillis. Accepted times are then converted from
    // milliseconds through TimeUtils.getTime.
    return selectedDate.takeIf { it.time < nowMillis }?.let { TimeUtils.getTime(it.time) }
}
