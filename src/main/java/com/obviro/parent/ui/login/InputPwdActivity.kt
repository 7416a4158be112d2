/*
 * Runs the password step of phone-number login, either entering an existing password or setting a
 * new one, as chosen by the "isSetPwd" extra that start passes in. The next-step button checks the
 * length, then gives the presenter the encrypted password and device id through login or setPwd.
 * Both success callbacks store the user id and token, reset Retrofit and request invitations. A
 * zero "code" in that result leads to the child-list query, and loadChildList picks the child to
 * sign in as, fills the session fields and routes to the guide, child-info, publish or main
 * screen. The activity stays registered on RxBus from onCreate to onDestroy, so bus events can
 * close it.
 */
package com.obviro.parent.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.StudentLoginFailureReasonEnum
import com.obviro.library.api.type.StudentStatusTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.net.RetrofitManager
import com.obviro.library.utils.JsonToMapList
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.Child
import com.obviro.parent.databinding.ActivityInputPwdBinding
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.guide.CompleteChildInfoActivity
import com.obviro.parent.ui.guide.GuideH5Activity
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.utils.AppUtil
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.EncryptionUtil
import com.obviro.parent.utils.StatusBarUtil

/**
 * 输入密码界面
 */
class InputPwdActivity : BaseLoginActivity() {

    /**
     * Read from the "number" extra; while it is null, the forgot-password link and the next-step
     * button do nothing.
     */
    private var number: String? = null  //手机号

    /**
     * Read once in onCreate; it decides both the hint and rule lines in initData and which
     * presenter call the submit button makes.
     */
    private var isSetPwd = false

    /**
     * Assigned in onCreate before any accessor below is used; each accessor reads through it on
     * every access, so touching one earlier throws an uninitialized-property error.
     */
    private lateinit var viewBinding: ActivityInputPwdBinding
    private val etPwd: EditText
        get() = viewBinding.etPwdActivityInputPwd
    private val btnNextStep: Button
        get() = viewBinding.btnNextStepActivityInputPwd
    private val ivBack: ImageView
        get() = viewBinding.ivBackActivityInputPwd
    private val ivEyes: ImageView
        get() = viewBinding.ivEyesActivityInputPwd
    private val pbActivity: ProgressBar
        get() = viewBinding.pbActivityInputPwd
    private val rule1: TextView
        get() = viewBinding.rule1
    private val rule2: TextView
        get() = viewBinding.rule2
    private val tvForget: TextView
        get() = viewBinding.tvForgetActivityInputPwd
    private val tvNum: TextView
        get() = viewBinding.tvNumActivityInputPwd

    /**
     * Backed by Preference under the key "childCount" with default 0; loadChildList writes the
     * number of qualifying child entries here.
     */
    var childCount by Preference("childCount", 0)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityInputPwdBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        StatusBarUtil.setMargin(this, ivBack)
        // Registration lets onMessageEvent receive bus events; it is paired with unRegister in
        // onDestroy.
        RxBus.get().register(this)
        if (intent != null) {
            number = intent.getStringExtra("number")
            isSetPwd = intent.getBooleanExtra("isSetPwd", false)
        }
        initData()
        initListener()
        // Focus and the soft keyboard are requested 100 ms later through the field's own message
        // queue, so they run after the content view has been set.
        etPwd.postDelayed({
            etPwd.requestFocus()
            val inputManager =
                inputMethodManager
            inputManager.showSoftInput(etPwd, 0)
        }, 100)
    }

    private fun initData() {
        tvNum.text = number
        // Enter mode shows the forgot-password link and hides both rule lines; set mode does the
        // reverse.
        if (!isSetPwd) {
            etPwd.hint = this.getString(R.string.input_pwd)
            tvForget.visibility = View.VISIBLE
            rule1.visibility = View.GONE
            rule2.visibility = View.GONE
        } else {
            etPwd.hint = this.getString(R.string.set_pwd)
            tvForget.visibility = View.GONE
            rule1.visibility = View.VISIBLE
            rule2.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        ivBack.setOnClickListener { finish() }

        ivEyes.setOnClickListener { setValueType(etPwd) }
        // Opens the auth-code screen with the reset-password action for the current number.
        tvForget.setOnClickListener {
            number?.let {
                InputAuthCodeActivity.start(
                    InputAuthCodeActivity.Companion.CodeAction.ResetPassword.action, it,
                    this
                )
            }
        }

        btnNextStep.setOnClickListener {
            hideKeyBoard()
            number?.let { number ->
                val strVal = etPwd.text.toString()

                // Both modes use the same checks and differ only in strings and the presenter
                // call: empty input gets its own toast, then any length outside 8..20 inclusive is
                // refused, so 7 characters fail while 8 or 20 pass.
                if (isSetPwd) {
                    if (strVal.isEmpty()) {
                        ToastUtils.toast(this.getString(R.string.please_set_pwd))
                    } else {
                        if (strVal.length < 8 || strVal.length > 20) {
                            ToastUtils.toast(this.getString(R.string.pwd_length_error))
                        } else {
                            // passwordString and deviceIdString are the encrypting getters below,
                            // so the presenter gets encrypted values read at call time, not strVal
                            // itself.
                            mPresenter.setPwd(number, smsCode, passwordString, deviceIdString)
                        }
                    }
                } else {
                    if (strVal.isEmpty()) {
                        ToastUtils.toast(this.getString(R.string.please_input_pwd))
                    } else {
                        if (strVal.length < 8 || strVal.length > 20) {
                            ToastUtils.toast(this.getString(R.string.error_20106))
                        } else {
                            mPresenter.login(number, passwordString, deviceIdString)
                        }
                    }
                }
            }
        }
    }


    /**
     * 显示加载框
     */
    override fun showLoading() {
        // Both loading overrides keep the base behaviour and also show or hide the inline progress
        // bar.
        super.showLoading()
        pbActivity.visibility = View.VISIBLE
    }

    /**
     * 隐藏加载框
     */
    override fun dismissLoading() {
        super.dismissLoading()
        pbActivity.visibility = View.GONE
    }

    override fun setPwdSuccess(dataMap: HashMap<String, Any>?) {
        // Values are put into string templates, so a null map or missing key gives the text "null"
        // instead of an exception.
        userId = "${dataMap?.get("user_id")}"
        UserManager.setUserToken("${dataMap?.get("token")}")
        // The reset comes after the token is saved and before getInvitationsResult issues the next
        // request.
        RetrofitManager.resetRetrofit()
        mPresenter.getInvitationsResult()
    }

    /**
     * Same steps as setPwdSuccess, so both paths join at the invitations request.
     */
    override fun loginSuccess(dataMap: HashMap<String, Any>?) {
        userId = "${dataMap?.get("user_id")}"
        UserManager.setUserToken("${dataMap?.get("token")}")
        RetrofitManager.resetRetrofit()
        mPresenter.getInvitationsResult()
    }

    override fun loadInvitationsResult(result: JsonObject) {
        val dataMap = JsonToMapList.getMap(result.toString())
        // Only a "code" equal to 0 moves on to the child list; any other value or a null map stops
        // here without a message.
        if (dataMap?.get("code") == 0) {
            mPresenter.getChildList(userId)
        }
    }

    override fun loadChildList(data: GuardianQuery.Data) {
        //判断使用小孩
        val childList = arrayListOf<Child>()
        //过滤正常状态的孩子
        val children = data.guardian()?.children()
        // One Child entry is built for each (child, student) pair whose student status is normal,
        // or for every student of a child with isInit set; a child with two such students gives
        // two entries.
        if (!children.isNullOrEmpty()) {
            for (item in children) {
                val child = item.fragments().childFragment()
                val students = child.students()
                if (!students.isNullOrEmpty()) for (bean in students) {
                    if (bean.status()?.fragments()?.studentStatusFragment()?.type() == StudentStatusTypeEnum.IS_NORMAL || child.isInit) {
                        val info = Child().apply {
                            this.avatarUrl = child.avatarUrl()
                            this.birthday = child.birthday()
                            this.gender = child.gender()
                            this.childId = child.id()
                            this.role = child.role()
                            this.childName = child.name()
                            this.childJson = Gson().toJson(item.fragments().childFragment())
                            this.isInit = child.isInit()
                            this.studentId = bean.id()
                            this.clazzId = bean.clazz()?.id()
                            this.clazzName = bean.clazz()?.name()
                            this.termId = bean.clazz()?.term()?.id()
                            this.kindergartenId = bean.clazz()?.kindergarten()?.id()
                            this.kindergartenName = bean.clazz()?.kindergarten()?.name()
                            this.gradeLevel = bean.clazz()?.grade()?.level()
                            this.status = bean.status()?.fragments()?.studentStatusFragment()
                            this.kindDisabled =
                                bean.clazz()?.kindergarten()?.isDisabled() ?: false
                            // probationCanUsed is true unless the failure reason is
                            // KINDERGARTEN_EXPIRED, which includes a null afterGraduationInfo,
                            // whereas canLogin falls back to false.
                            this.probationCanUsed =
                                bean.afterGraduationInfo()?.failureReason() != StudentLoginFailureReasonEnum.KINDERGARTEN_EXPIRED
                            this.canLogin = bean.afterGraduationInfo()?.canLogin() ?: false
                            this.loginFailStatus =
                                bean.afterGraduationInfo()?.failureReason()
                            this.refused = child.refused()
                        }
                        childList.add(info)
                    }
                }
            }
            if (childList.isNotEmpty()) {
                // The body always returns, so this loop only asks whether any entry can log in;
                // the child actually used is chosen separately below.
                for (info in childList) {
                    if (info.canLogin) {
                        // Counts every qualifying entry, including ones that cannot log in.
                        this.childCount = childList.size
                        currentGuardianPhone = "${data.guardian()?.phone()}"
                        val loggedInChildId = data.guardian()?.loggedInChildId()
                        val loggedInStudentId = data.guardian()?.loggedInStudentId()
                        // Prefer the child and student the server reports as last logged in, if
                        // that entry can log in and is not refused; otherwise take the last such
                        // entry in list order. If every loginable entry is refused, an error toast
                        // is shown and nothing is saved.
                        var loginChild = childList.find {
                            it.childId == loggedInChildId && it.studentId == loggedInStudentId && it.canLogin && !it.refused
                        }
                        if (loginChild == null) loginChild =
                            childList.findLast { it.canLogin && !it.refused }
                        if (loginChild == null) {
                            ToastUtils.toast(this.getString(R.string.none_use_child_error))
                            return
                        }
                        // The chosen child's JSON is parsed back into ChildFragment to read
                        // account cancellation and the per-student AI-search and banned flags.
                        childJson = "${loginChild.childJson}"
                        val childBean =
                            Gson().fromJson(childJson, ChildFragment::class.java)
                        SpManager.saveAccountCancellation(
                            "${loginChild.childId}",
                            childBean.accountCancellation()
                        )
                        this.childId = "${loginChild.childId}"
                        this.currentUserRole = "${loginChild.role}"
                        this.currentChildName = "${loginChild.childName}"
                        this.studentId = "${loginChild.studentId}"
                        this.clazzId = "${loginChild.clazzId}"
                        this.kindergartenId = "${loginChild.kindergartenId}"
                        this.currentTermId = "${loginChild.termId}"
                        this.currentGradeLevel = loginChild.gradeLevel ?: 0
                        // True only when the child is initialised and has a role; in that case the
                        // first moment is also marked published, so those users skip
                        // PublishActivity.
                        this.isCompleteChildInfo = loginChild.let {
                            it.isInit && it.role != null
                        }
                        if (this.isCompleteChildInfo) {
                            this.isPublishFirstMoment = true
                        }
                        // Both flags come from the student whose id matches the chosen studentId;
                        // with no match, AI search is off and isBanned is false.
                        this.isOpenAiSearch = childBean.students()?.find {
                            it.id() == this.studentId
                        }?.openAiSearch() == true
                        this.isBanned = childBean.students()?.find {
                            it.id() == this.studentId
                        }?.isBanned() ?: false
                        isLogin = true
                        // Reports the chosen child and student to the presenter before the toast
                        // and navigation.
                        mPresenter.setNewLoginedChildId(this.childId, this.studentId)
                        ToastUtils.toast(this.getString(R.string.login_sucess))
                        // Routing order: the welcome guide if not yet shown, then child info if
                        // incomplete, then the publish intro if no first moment, otherwise the
                        // main screen.
                        if (!isWelcomeGuideShown) {
                            GuideH5Activity.start(this)
                        } else {
                            if (!isCompleteChildInfo) {
                                CompleteChildInfoActivity.start(this)
                            } else {
                                if (!isPublishFirstMoment)
                                    PublishActivity.introduceActivity(this)
                                else {
                                    MainActivity.start(this)
                                }
                            }
                        }
                        return
                    }
                }
            }
            // Reached when no entry can log in; the message depends only on the last entry's
            // failure reason, for example graduated gives a long toast and expired opens the
            // probation dialog. An empty list gives null and falls to the generic error.
            when (childList.lastOrNull()?.loginFailStatus) {
                StudentLoginFailureReasonEnum.STUDENT_GRADUATED -> ToastUtils.toast(
                    this.getString(R.string.graduation_cannot_login_toast), Toast.LENGTH_LONG
                )

                StudentLoginFailureReasonEnum.KINDERGARTEN_DISABLED -> ToastUtils.toast(
                    this.getString(R.string.kind_disabled_login_toast), Toast.LENGTH_LONG
                )

                StudentLoginFailureReasonEnum.KINDERGARTEN_EXPIRED -> DialogUtil.showProbationExpriedDialog(
                    this.supportFragmentManager
                )

                else -> ToastUtils.toast(this.getString(R.string.none_use_child_error))
            }
        } else {
            // Shown when the guardian has no children at all.
            ToastUtils.toast(this.getString(R.string.phone_no_join_kindergarten))
        }
    }

    /**
     * Delivered on the main thread. FinishLoginActivityEvent always closes this screen;
     * BackAuthCodeActivity closes it only in set-password mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.FinishLoginActivityEvent -> {
                finish()
            }

            CommonEvent.BackAuthCodeActivity -> {
                if (isSetPwd) finish()
            }
        }
    }

    /**
     * 设置输入框内容是否可见
     *
     * @param editText 实例对象
     */
    private fun setValueType(editText: EditText) {
        // This compares the variation bits of inputType against the visible variation. Any other
        // starting type is treated as hidden, so the first tap shows the text.
        if ((editText.inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            //设置密码不可见
            editText.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            ivEyes.setImageResource(R.drawable.ic_eye_closed)
        } else {
            //设置内容为可见
            editText.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            // Each branch swaps the icon together with inputType, so a closed eye marks hidden
            // text and an open eye visible text.
            ivEyes.setImageResource(R.drawable.ic_eye)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
    }

    private val passwordString: String
        get() {
            // Encrypts the field's current text each time it is read; only this encrypted form
            // reaches the presenter.
            return EncryptionUtil.encryptData(etPwd.text.toString())
        }

    private val deviceIdString: String
        get() {
            // Device id is also encrypted on each read, paired with the password in both presenter
            // calls.
            return EncryptionUtil.encryptData(AppUtil.getDeviceId())
        }

    companion object {
        /**
         * @param phone 手机号
         * @param isSetPwd true:设置/修改密码 false: 输入密码
         */
        fun start(
            isSetPwd: Boolean,
            phone: String?,
            context: Context?
        ) {
            val intent = Intent(
                context,
                InputPwdActivity::class.java
            ).apply {
                // Extra keys must match those read in onCreate: "number" for the phone and
                // "isSetPwd" for the mode.
                putExtra("number", phone)
                putExtra("isSetPwd", isSetPwd)
            }
            context?.startActivity(intent)
        }
    }
}
