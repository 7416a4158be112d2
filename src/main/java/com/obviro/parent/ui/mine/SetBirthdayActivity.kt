/*
 * Full-screen page that makes the user pick a birthday for the current child and saves it through
 * MinePresenter. onCreate inflates the binding, attaches the presenter and builds the title,
 * avatar and date picker. The picker listener records the chosen date, and confirming sends only
 * that birthday to updateChildInfo. When the presenter answers through setChild, the page stores
 * the returned child, reports RESULT_OK to whoever started it, and closes.
 */
package com.obviro.parent.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.api.GraduationStatusQuery
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.ProfileNewVersionQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.api.VipQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.GraduationStatusEnum
import com.obviro.library.bean.Hobby
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivitySetBirthdayBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.SpManager
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setSelectDivider

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class SetBirthdayActivity : BaseActivity(), MineContract.View {

    companion object {
        /**
         * Returns without launching when the fragment or its context is null; otherwise the result
         * comes back to the fragment under requestCode.
         */
        fun start(fragment: Fragment?, requestCode: Int) {
            val intent = Intent(fragment?.context ?: return, SetBirthdayActivity::class.java)
            fragment?.startActivityForResult(intent, requestCode)
        }

        fun start(activity: Activity?, requestCode: Int) {
            val intent = Intent(activity ?: return, SetBirthdayActivity::class.java)
            activity?.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * These getters read viewBinding on each access, so they work only after onCreate has assigned
     * it; earlier use throws because it is lateinit.
     */
    private val childNameTip get() = viewBinding.childNameTip
    private val birthdayPicker get() = viewBinding.birthdayPicker
    private val birthdayConfirmTxt get() = viewBinding.birthdayConfirmTxt
    private val birthdayLoading get() = viewBinding.birthdayLoading
    private val bthTitle get() = viewBinding.bthTitle
    private val birthdayAvatar get() = viewBinding.birthdayAvatar
    /**
     * Parsed once, at construction, from childJson as it is then; setChild later rewrites
     * childJson but not this value.
     */
    private val fragment = Gson().fromJson(childJson, ChildFragment::class.java)

    private lateinit var viewBinding: ActivitySetBirthdayBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySetBirthdayBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        mPresenter.attachView(this)
        initView()
    }

    private val mPresenter by lazy { MinePresenter(MineModel) }

    private fun initView() {

        setBackgroundFit()

        childNameTip.text = getString(R.string.set_birthday_tip, fragment?.name())

        val nameStr = getString(R.string.who_birthday, fragment?.name())

        val nameSpanStr = SpannableString(nameStr)
        val nameSpanStyle = StyleSpan(Typeface.BOLD)
        // Bolds the first N characters, where N is the child's name length, e.g. a four-letter
        // name bolds characters 0 to 3; this matches the name only if who_birthday begins with it.
        nameSpanStr.setSpan(nameSpanStyle, 0, fragment.name()?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        bthTitle.text = nameSpanStr


        birthdayAvatar.loadUrl(context = this, url = fragment.avatarUrl(), circleCrop = true, placeholder = IApplication.instance.placeCircle)


        // toDayCalendar is overwritten by the picker to hold the chosen date, while
        // toDayFalseCalendar keeps today for the comparison in the listener.
        val toDayCalendar: Calendar = Calendar.getInstance(Locale.CHINA)
        val toDayFalseCalendar: Calendar = Calendar.getInstance(Locale.CHINA)
        birthdayPicker.setSelectDivider(ColorDrawable(ContextCompat.getColor(this, R.color.color_FFE239)))
        // Caps the picker at now, so no future birthday can be picked.
        birthdayPicker.maxDate = toDayCalendar.timeInMillis
        // Month values are zero-based as in Calendar. Selecting today disables confirm, and any
        // other day enables it; before the first change, the button keeps its layout state.
        birthdayPicker.init(toDayCalendar.get(Calendar.YEAR), toDayCalendar.get(Calendar.MONTH), toDayCalendar.get(Calendar.DAY_OF_MONTH)) { _, year, monthOfYear, dayOfMonth ->
            val isToDay: Boolean = year == toDayFalseCalendar.get(Calendar.YEAR) && monthOfYear == toDayFalseCalendar.get(Calendar.MONTH) && dayOfMonth == toDayFalseCalendar.get(Calendar.DAY_OF_MONTH)
            birthdayConfirmTxt.isEnabled = !isToDay
            toDayCalendar[Calendar.YEAR] = year
            toDayCalendar[Calendar.MONTH] = monthOfYear
            toDayCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        }
        birthdayConfirmTxt.setOnClickListener {
            showLoading()
            // The sent date keeps the time of day from when toDayCalendar was created, with only
            // year, month and day replaced.
            mPresenter.updateChildInfo(childId, userId, birthday = toDayCalendar.time)
        }
    }


    private fun setBackgroundFit() {
        // Lets the layout extend under the status bar, whose colour is then set to match the page.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setStatusBarStyle(ContextCompat.getColor(this, R.color.color_FFE447), false)
    }

    /**
     * Not calling super keeps the page open, so leaving it normally goes through setChild after a
     * successful save.
     */
    override fun onBackPressed() {
        // 此处强制用户设置生日
    }

    /**
     * Required abstract View callbacks that this page has no use for.
     */
    override fun loadChildList(data: GuardianQuery.Data) {
    }

    override fun loadSetNewLoginedChildIdResult(data: SwitchChild.Data) {
    }

    /**
     * Called with the updated child; childJson is stored before the result is set, so the caller
     * sees the new data once RESULT_OK arrives.
     */
    override fun setChild(child: ChildFragment) {
        childJson = Gson().toJson(child)
        SpManager.saveAccountCancellation(childId, child.accountCancellation())
        dismissLoading()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun loadInvitationsResult(result: JsonObject) {
    }

    override fun onHobbiesLoad(hobbies: ArrayList<Hobby>, isCreateHobby: Boolean) {
    }

    override fun onLogOut(result: JsonObject) {
    }


    override fun showLoading() {
        birthdayLoading.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        birthdayLoading.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching after destruction stops presenter replies from reaching this finished
        // activity.
        mPresenter.detachView(this)
    }

}
