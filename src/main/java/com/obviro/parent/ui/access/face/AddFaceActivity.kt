/*
 * Shows a child's face-access entry in one of two modes: adding a new face when no id extra is
 * given, or managing an existing face when an id is given. The activity reads id, role and
 * roleList from its intent, sets up the chosen mode in initView, and wires clicks to a role
 * picker, a duplicate-role warning, a privacy-consent dialog and a removal confirmation. Removal
 * goes through the presenter, whose result returns in onUnbindFace. Role choices and bind
 * completion arrive as RxBus events in onMessageEvent, so the activity stays registered with the
 * bus from onCreate until onDestroy.
 */
package com.obviro.parent.ui.access.face

import com.obviro.parent.databinding.DialogDuplicateRoleBinding
import com.obviro.parent.databinding.DialogAccessFacePrivaceBinding
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obviro.library.api.AttendanceUnbindFace
import com.obviro.library.api.type.MutationErrorEnum
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityAddFaceBinding
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.ConfirmDialog
import com.obviro.parent.widgets.dialogs.CustomDialogFragment

class AddFaceActivity : BaseActivity(), FacebodyContract.View {

    /**
     * Built lazily on first access; it is attached to this view in onCreate and detached in
     * onDestroy, so presenter callbacks only target a live activity.
     */
    private val mPresenter by lazy {
        FacebodyPresenter(FacebodyModel)
    }
    /**
     * A non-blank id selects edit mode; it is only assigned from the intent in onCreate.
     */
    private var id: String? = null
    private var role: String? = null
    /**
     * Roles listed here, other than the two fixed role strings checked on upload, trigger the
     * duplicate-role warning before the consent dialog.
     */
    private var roleList: ArrayList<String>? = null

    //隐私说明弹窗中是否已勾选；true-已勾选，可上传；false-未勾选
    var isCheck = false

    companion object {
        /**
         * Every argument is optional and a null context starts nothing; the extra keys must match
         * the ones read back in onCreate.
         */
        fun start(context: Context?, id: String? = null, role: String? = null, roleList: ArrayList<String>? = null) {
            context?.startActivity(Intent(context, AddFaceActivity::class.java).apply {
                putExtra("id", id)
                putExtra("role", role)
                putStringArrayListExtra("roleList",roleList)
            })
        }
    }

    private lateinit var viewBinding: ActivityAddFaceBinding
    /**
     * These getters read viewBinding on each access, so they may only be used after onCreate has
     * assigned it.
     */
    private val finishPage: SquareImageView get() = viewBinding.finishPage
    private val pageTitle: TextView get() = viewBinding.pageTitle
    private val ivFace: ImageView get() = viewBinding.ivFace
    private val tvRole: TextView get() = viewBinding.tvRole
    private val tvName: TextView get() = viewBinding.tvName
    private val llChoose: LinearLayout get() = viewBinding.llChoose
    private val ivRoleNext: ImageView get() = viewBinding.ivRoleNext
    private val tvUpload: TextView get() = viewBinding.tvUpload
    private val tvRemove: TextView get() = viewBinding.tvRemove
    private val llPrivacy: LinearLayout get() = viewBinding.llPrivacy
    private val llTips: LinearLayout get() = viewBinding.llTips

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAddFaceBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        mPresenter.attachView(this)
        // Extras are read before initView because initView chooses its mode from id and its role
        // label from role.
        id = intent.getStringExtra("id")
        role = intent.getStringExtra("role")
        roleList = intent.getStringArrayListExtra("roleList")
        RxBus.get().register(this)
        initView()
    }

    private fun initView() {
        tvName.text = getCurrentChildName()
        // A null or blank id means add mode: the role can still be picked, removal is hidden and
        // the tips are shown.
        if (id.isNullOrBlank()) {
            pageTitle.text = getString(R.string.add_face_avatar)
            ivFace.setImageResource(R.drawable.ic_face)
            llPrivacy.visibility = View.GONE
            llTips.visibility = View.VISIBLE
            tvRemove.visibility = View.GONE
            tvUpload.text = getString(R.string.upload_face_avatar)
            llChoose.isEnabled = true
            ivRoleNext.visibility = View.VISIBLE
            tvRole.setTextColor(ContextCompat.getColor(this, R.color.color_3C8FD0))
        } else {
            // Edit mode: the role is fixed, so the picker row is disabled and its arrow hidden,
            // and the remove action appears.
            pageTitle.text = getString(R.string.family_info)
            tvRole.text = "${getCurrentChildName()}$role"
            ivFace.setImageResource(R.drawable.ic_face_privacy)
            llPrivacy.visibility = View.VISIBLE
            llTips.visibility = View.GONE
            tvRemove.visibility = View.VISIBLE
            tvUpload.text = getString(R.string.reupload_face_avatar)
            llChoose.isEnabled = false
            ivRoleNext.visibility = View.GONE
            tvRole.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
        }

        llChoose.setClick {
            // The picker only receives the current role; its choice comes back through the
            // SelectFaceRoleResult event, not a return value.
            SelectFaceRoleDialogFragment.newInstance(role).show(supportFragmentManager, "role")
        }

        tvUpload.setClick {
            // A blank role stops here with a toast, so neither dialog opens without a role.
            if (role.isNullOrBlank()) {
                ToastUtils.toast(getString(R.string.please_select_role))
                return@setClick
            }
            // Either fixed role string, or a role absent from roleList (including when roleList is
            // null), goes straight to consent; e.g. role "A" with roleList ["A"] shows the
            // duplicate warning first.
            if (role.equals("亲人") || role.equals("朋友") || roleList?.contains(role.toString()) != true) {
                showPrivaceDialog()
            } else {
                showRoleDuplicationDialog()
            }
        }

        tvRemove.setClick {
            // The id!! in the confirm callback relies on this check, since id is not reassigned
            // after onCreate.
            if (!id.isNullOrBlank()) {
                ConfirmDialog(this).builder
                    .setMessage(getString(R.string.remove_face_message, getCurrentChildName() + role))
                    .setPositiveButton(getString(R.string.confirm_remove)) { _, _ ->
                        mPresenter.attendanceUnbindFace(id!!)
                    }
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setCancelable(true)
                    .create().show()
            }
        }

        finishPage.setClick {
            finish()
        }
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    /**
     * A null data or null mutation result shows the generic failure toast; a result with no error
     * closes the page; OFFLINE gets its own message and any other error shows the enum name.
     */
    override fun onUnbindFace(data: AttendanceUnbindFace.Data?) {
        data?.attendanceUnbindFace()?.run {
            if (error() == null){
                finish()
            }else{
                when(error()){
                    MutationErrorEnum.OFFLINE -> ToastUtils.toast(getString(R.string.error_offline))
                    else -> ToastUtils.toast(error()?.name.toString())
                }
            }
        } ?: ToastUtils.toast(getString(R.string.remove_fail))
    }

    /**
     * Bottom-sheet consent dialog; uploading continues to AddFaceAvatarActivity only after the
     * checkbox is ticked.
     */
    fun showPrivaceDialog() {
        CustomDialogFragment.Builder
            .getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_access_face_privace)
            .setNoTitle(true)
            .setAnimationId(R.anim.dialog_enter_bottom)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setWidthPercentage(1f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(rootView: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    // Resetting here makes each newly built dialog start unchecked, even if an
                    // earlier one was left ticked.
                    isCheck = false
                    rootView.iv_close.setClick {
                        dialog.dismiss()
                    }
                    rootView.iv_check.setOnClickListener {
                        // The toggle flips both the flag and the action button's look and
                        // clickability, keeping the two in step.
                        isCheck = !isCheck
                        if (isCheck) {
                            rootView.iv_check.setImageResource(R.drawable.ic_choosed)
                            rootView.tv_upload_action.setBackgroundResource(R.drawable.bg_corner_20_ffe239)
                            rootView.tv_upload_action.setTextColor(ContextCompat.getColor(this@AddFaceActivity,R.color.color_3e3c46))
                            rootView.tv_upload_action.isClickable =true
                        } else {
                            rootView.iv_check.setImageResource(R.drawable.ic_unchoosed)
                            rootView.tv_upload_action.setBackgroundResource(R.drawable.bg_corner_20_acacac)
                            rootView.tv_upload_action.setTextColor(ContextCompat.getColor(this@AddFaceActivity,R.color.white))
                            rootView.tv_upload_action.isClickable =false
                        }
                    }
                    rootView.tv_privacy_desc.setOnClickListener {
                        WebActivity.start("https://privacy.example/face", this@AddFaceActivity)
                    }
                    rootView.tv_upload_action.setClick {
                        //未勾选时不可上传
                        if (isCheck){
                            // Role is checked again because it may have changed through the role
                            // event since the dialog opened.
                            role?.takeIf { it.isNotBlank() }?.apply {
                                AddFaceAvatarActivity.start(this@AddFaceActivity, id, this)
                            } ?: kotlin.run {
                                ToastUtils.toast(getString(R.string.please_select_role))
                            }
                        }
                    }
                }
            })
            .show(supportFragmentManager)
    }

    /**
     * Centered warning that outside taps cannot close; choosing keep dismisses it and opens the
     * consent dialog, so the upload path still passes through consent.
     */
    private fun showRoleDuplicationDialog() {
        CustomDialogFragment.Builder
            .getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.dialog_duplicate_role)
            .setNoTitle(true)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(rootView: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    rootView.tv_back.setClick {
                        dialog.dismiss()
                    }
                    rootView.tv_keep.setClick {
                        dialog.dismiss()
                        showPrivaceDialog()
                    }
                }
            })
            .show(supportFragmentManager)
    }

    /**
     * Runs on the main thread, so views can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        kotlin.run {
            when (event.msg) {
                CommonEvent.SelectFaceRoleResult -> {
                    // Data that is not a String sets role to null, which clears the label and
                    // makes the next upload tap show the select-role toast.
                    role = event.data as? String
                    tvRole.text = role
                }
                CommonEvent.BindAccessFace -> {
                    // Bind completion closes this page, leaving the upload flow's result to
                    // whoever handles the event elsewhere.
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
        RxBus.get().unRegister(this)
    }
}

/**
 * Each access binds the dialog layout's generated binding to this view, so these accessors only
 * work on roots inflated from the matching dialog layout.
 */
private val View.tv_back: TextView get() = DialogDuplicateRoleBinding.bind(this).tvBack
private val View.tv_keep: TextView get() = DialogDuplicateRoleBinding.bind(this).tvKeep
private val View.iv_close: ImageView get() = DialogAccessFacePrivaceBinding.bind(this).ivClose
private val View.iv_check: ImageView get() = DialogAccessFacePrivaceBinding.bind(this).ivCheck
private val View.tv_upload_action: TextView get() = DialogAccessFacePrivaceBinding.bind(this).tvUploadAction
private val View.tv_privacy_desc: TextView get() = DialogAccessFacePrivaceBinding.bind(this).tvPrivacyDesc
