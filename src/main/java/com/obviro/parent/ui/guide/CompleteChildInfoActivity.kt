/*
 * Collects a child's profile (avatar, name, gender, birthday, hobbies and parent role), submits
 * it, and then sends the app to its next screen. The activity is the view for GuidePresenter:
 * dialog actions call presenter methods, and the presenter answers through setChild,
 * onHobbiesLoad, loadChildList and the loading callbacks. The avatar path runs from the Matisse
 * picker through a square Crop step to an upload. Each stage of that path is entered through
 * onActivityResult or a permission callback. Role choices and unbind results arrive as CommonEvent
 * messages on RxBus, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.obviro.parent.ui.guide

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.GenderEnum
import com.obviro.library.api.type.StudentLoginFailureReasonEnum
import com.obviro.library.api.type.StudentStatusTypeEnum
import com.obviro.library.bean.Hobby
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.Child
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityCompleteChildInfoBinding
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.invite.SelectParentRoleDialogFragment
import com.obviro.parent.ui.main.MainActivity
import com.obviro.parent.ui.main.NewChildUnbindDialogFragment
import com.obviro.parent.ui.mine.HobbyAdapter
import com.obviro.parent.ui.publish.PublishActivity
import com.obviro.parent.upload.UploadUtils
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.GlideLoader
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.SizeFilterWithTextAndLetter
import com.obviro.parent.utils.getRealPath
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.setSelectDivider
import com.obviro.parent.widgets.ConstraintHeightRecyclerView
import com.obviro.parent.widgets.dialogs.ActionSheetDialog
import com.soundcloud.android.crop.Crop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Form state is kept in plain fields (avatarObjectId, birthdayDate, gender, role, allHobbies) and
 * in the row TextViews. The submit button reads both, so each dialog that changes a value updates
 * the field and its label together.
 */
class CompleteChildInfoActivity : BaseActivity(), GuideContract.View {
    /**
     * Set in handleCorp once a cropped image exists. Submit refuses while it is null, so a profile
     * cannot be sent until an avatar has been picked and cropped.
     */
    private var avatarObjectId: String? = null
    /**
     * Null until the birthday dialog is confirmed, and submit requires it.
     */
    private var birthdayDate: Date? = null
    private var hobbyAdapter: HobbyAdapter? = null
    /**
     * Filled only by a SelectRoleResult event from the role dialog, and submit requires it.
     */
    private var role: String? = null
    /**
     * Image picked in Matisse; startCorp uses it as the crop input.
     */
    private var selectUri: Uri? = null
    private lateinit var viewBinding: ActivityCompleteChildInfoBinding
    private val btnSubmitActivityGuide: Button
        get() = viewBinding.btnSubmitActivityGuide
    private val ivAvatarActivityGuide: ImageView
        get() = viewBinding.ivAvatarActivityGuide
    private val ivBirthdayActivityGuide: ImageView
        get() = viewBinding.ivBirthdayActivityGuide
    private val ivHobbyActivityGuide: ImageView
        get() = viewBinding.ivHobbyActivityGuide
    private val ivNameActivityGuide: ImageView
        get() = viewBinding.ivNameActivityGuide
    private val ivRoleActivityGuide: ImageView
        get() = viewBinding.ivRoleActivityGuide
    private val llBirthdayActivityGuide: LinearLayout
        get() = viewBinding.llBirthdayActivityGuide
    private val llHobbyActivityGuide: LinearLayout
        get() = viewBinding.llHobbyActivityGuide
    private val llNameActivityGuide: LinearLayout
        get() = viewBinding.llNameActivityGuide
    private val llRoleActivityGuide: LinearLayout
        get() = viewBinding.llRoleActivityGuide
    private val llSexActivityGuide: LinearLayout
        get() = viewBinding.llSexActivityGuide
    private val pbLoadingActivityGuide: ProgressBar
        get() = viewBinding.pbLoadingActivityGuide
    private val tvBirthdayActivityGuide: TextView
        get() = viewBinding.tvBirthdayActivityGuide
    private val tvHobbyActivityGuide: TextView
        get() = viewBinding.tvHobbyActivityGuide
    private val tvNameActivityGuide: TextView
        get() = viewBinding.tvNameActivityGuide
    private val tvNotMyChild: TextView
        get() = viewBinding.tvNotMyChild
    private val tvRoleActivityGuide: TextView
        get() = viewBinding.tvRoleActivityGuide

    /**
     * Crop output file. It is Uri.EMPTY until startCorp creates a cache file; handleCorp then
     * displays and uploads it.
     */
    private var avatarUri = Uri.EMPTY
    /**
     * The same list object is handed to HobbyAdapter, so updates mutate it in place with clear/add
     * and then call notifyDataSetChanged, rather than assigning a new list.
     */
    internal var allHobbies: ArrayList<Hobby> = ArrayList()
    /**
     * Snapshot of allHobbies that the hobby dialog's Cancel restores.
     */
    private var oldAllHobbies: ArrayList<Hobby> =
        ArrayList()
    private val mPresenter: GuidePresenter by lazy { GuidePresenter() }
    /**
     * UNKNOWN means no gender has been chosen, and submit blocks on it.
     */
    internal var gender: GenderEnum? = GenderEnum.UNKNOWN

    /**
     * Parsed from the stored child JSON when the activity object is constructed; initData reads
     * its gender.
     */
    private val child = Gson().fromJson<ChildFragment>(getChildJson(), ChildFragment::class.java)
    /**
     * Stored through the Preference delegate under the key childCount, with default 0. A value of
     * 1 hides the not-my-child option.
     */
    var childCount: Int by Preference("childCount", 0)
    /**
     * Stored through the Preference delegate under the key isLogin. loadChildList sets it to true
     * after it picks a child.
     */
    var isLogin: Boolean by Preference("isLogin", false)

    private val ivSexActivityGuide : ImageView
        get() = viewBinding.ivSexActivityGuide
    private val tvSexActivityGuide : TextView
        get() = viewBinding.tvSexActivityGuide

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCompleteChildInfoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        RxBus.get().register(this)
        // The view is attached before initData runs, because initData asks the presenter for
        // hobbies and the results come back through this view.
        mPresenter.attachView(this)

        // Broadcasts FinishLoginActivityEvent on RxBus. This activity's own onMessageEvent has no
        // branch for that code.
        RxBus.get().post(CommonEvent(CommonEvent.FinishLoginActivityEvent))

        initData()

        initListener()
    }

    /**
     * Wires each row to its dialog. The hobby adapter is created once here over allHobbies and
     * reused by every hobby dialog that opens later.
     */
    private fun initListener() {
        ivAvatarActivityGuide.setOnClickListener {
            chooseAvatar()
        }
        llSexActivityGuide.setOnClickListener {
            // lateinit lets the item callbacks, which are built before build() returns, dismiss
            // the same sheet.
            lateinit var sex: ActionSheetDialog
            sex = ActionSheetDialog.Builder(this)
                .addItem(getString(R.string.male), null, object : ActionSheetDialog.OnSheetItemClickListener { override fun onClick(which: Int) {
                    tvSexActivityGuide.text = getString(R.string.male)
                    ivSexActivityGuide.visibility = View.GONE
                    gender = GenderEnum.MALE
                    sex.dismiss()
                } }).addItem(getString(R.string.female), null, object : ActionSheetDialog.OnSheetItemClickListener { override fun onClick(which: Int) {
                    tvSexActivityGuide.text = getString(R.string.female)
                    ivSexActivityGuide.visibility = View.GONE
                    gender = GenderEnum.FEMALE
                    sex.dismiss()
                } })
                .canTouchOut(true)
                .style(R.style.ActionSheetDialogStyle).build()
            sex.show()
        }
        llBirthdayActivityGuide.setOnClickListener {
            val context = this
            val birthdayDialog = Dialog(context, R.style.MineDialog)
            birthdayDialog.setCanceledOnTouchOutside(true)
            birthdayDialog.setCancelable(true)

            val view = View.inflate(context, R.layout.dialog_choose_birthday, null)

            birthdayDialog.setContentView(view)

            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val width = dm.widthPixels

            // The dialog is 80% of the screen width and wraps its height. For example, a 1080 px
            // wide screen gives (1080 * 0.8).toInt() = 864 px.
            birthdayDialog.window?.setLayout((width * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            val dialogPicker = view.findViewById<DatePicker>(R.id.dialog_birthday_picker)
            dialogPicker.setSelectDivider(ColorDrawable(ContextCompat.getColor(context, R.color.color_FFE239)))

            //更新日期
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            dialogPicker.updateDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])

            //时间选择不能大于今天
            dialogPicker.maxDate = System.currentTimeMillis()

            val cancel = view.findViewById<TextView>(R.id.dialog_birthday_cancel)
            cancel.setOnClickListener {
                birthdayDialog.dismiss()
            }

            val confirm = view.findViewById<TextView>(R.id.dialog_birthday_confirm)
            confirm.setOnClickListener {
                birthdayDialog.dismiss()
                // DatePicker months are zero-based, so month + 1 is shown, padded to two digits.
                // Picking 5 March gives month 2, shown as "03", and day "05".
                tvBirthdayActivityGuide.text = getString(
                    R.string.date_format_parent, dialogPicker.year,
                    "%02d".format(dialogPicker.month + 1),
                    "%02d".format(dialogPicker.dayOfMonth)
                )
                ivBirthdayActivityGuide.visibility = View.GONE

                // Only year, month and day are set. The time of day stays at the moment of
                // confirmation, because Calendar.getInstance starts from the current time.
                val instance = Calendar.getInstance(Locale.CHINA)
                instance.set(Calendar.YEAR, dialogPicker.year)
                instance.set(Calendar.MONTH, dialogPicker.month)
                instance.set(Calendar.DAY_OF_MONTH, dialogPicker.dayOfMonth)
                birthdayDate = instance.time

                refreshTextViewColor()
            }

            birthdayDialog.show()
        }
        llNameActivityGuide.setOnClickListener {

            val context = this
            val nameDialog = Dialog(context, R.style.MineDialog)
            nameDialog.setCanceledOnTouchOutside(true)
            nameDialog.setCancelable(true)
            val view = View.inflate(context, R.layout.dialog_modifi_name, null)
            nameDialog.setContentView(view)

            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val width = dm.widthPixels

            nameDialog.window?.setLayout((width * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            val cancel = view.findViewById<TextView>(R.id.dialog_name_cancel)
            cancel.setOnClickListener {
                nameDialog.dismiss()
            }

            val etName = view.findViewById<EditText>(R.id.dialog_name_edit)
            // The field uses SizeFilterWithTextAndLetter with 20 as its limit. It opens with the
            // current name and the cursor at its end.
            etName.filters = arrayOf(SizeFilterWithTextAndLetter(20))
            etName.setText(tvNameActivityGuide.text ?: null)
            etName.setSelection(etName.text.length)

            val confirm = view.findViewById<TextView>(R.id.dialog_name_confirm)
            confirm.setOnClickListener {
                // A name of only whitespace shows a toast and keeps the dialog open. Otherwise the
                // untrimmed text goes to the label, and submit later reads it from there.
                if (etName?.text?.trim()?.isEmpty() == true) {
                    ToastUtils.toast(getString(R.string.name_blank_warn))
                    return@setOnClickListener
                }
                tvNameActivityGuide.text = etName?.text
                ivNameActivityGuide.visibility = View.GONE

                refreshTextViewColor()

                nameDialog.dismiss()
            }

            nameDialog.show()

            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Posted to the field's queue so the keyboard request runs after show() has been
            // processed and the field is in a window.
            etName?.post {
                imm.showSoftInput(etName, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        // One adapter serves every hobby dialog; its check callback is set again each time the
        // dialog opens.
        hobbyAdapter = HobbyAdapter(this, allHobbies)
        llHobbyActivityGuide.setOnClickListener {
            // 兴趣
            val context = this
            val hobbyDialog = Dialog(context, R.style.MineDialog)
            hobbyDialog.setCanceledOnTouchOutside(true)
            hobbyDialog.setCancelable(true)

            // Pan mode keeps the focused create-hobby field visible above the keyboard instead of
            // resizing the dialog.
            hobbyDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val view = View.inflate(context, R.layout.dialog_choose_hobby, null)
            hobbyDialog.setContentView(view)

            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            val width = dm.widthPixels

            hobbyDialog.window?.setLayout((width * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)


            // Each opening records the current selection so Cancel can roll it back. The entries
            // are new Hobby copies, because the check callback changes isSelected on allHobbies
            // entries in place, and shared objects would change the snapshot too.
            oldAllHobbies.clear()
            allHobbies.forEach {
                oldAllHobbies.add(Hobby(it.id, it.name, it.isSelected))
            }

            val createView = view.findViewById<EditText>(R.id.dialog_hobby_create)
            val createConfirmView = view.findViewById<TextView>(R.id.dialog_hobby_create_confirm)
            createView.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // The add button is shown only while the field holds text.
                override fun afterTextChanged(p0: Editable?) {
                    if (p0?.length ?: 0 > 0){
                        createConfirmView.visibility = View.VISIBLE
                    }else {
                        createConfirmView.visibility = View.GONE
                    }
                }

            })



            // Only the Done action with non-empty text is consumed. Any other action returns false
            // so the keyboard's default handling runs. The text is cleared only when a create
            // request is actually sent.
            createView.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE && v.text.isNotEmpty()) {
                    // Creation is refused at the hobby cap because a newly created hobby comes
                    // back selected (see onHobbiesLoad).
                    if (checkHobbiesSize()) {
                        mPresenter.createHobby(getChildId(), v.text.toString())
                        v.setText("")
                    }
                    return@setOnEditorActionListener true
                } else {
                    return@setOnEditorActionListener false
                }
            }
            // Same path as the Done key. The button is visible only while the field has text.
            createConfirmView.setOnClickListener {
                if (checkHobbiesSize()) {
                    mPresenter.createHobby(getChildId(), createView.text.toString())
                    createView.setText("")
                }
            }

            val hobbyRv = view.findViewById<ConstraintHeightRecyclerView>(R.id.dialog_hobby_list)
            hobbyRv.layoutManager = LinearLayoutManager(context)
            hobbyRv.adapter = hobbyAdapter?.apply {
                // Returning false rejects the toggle. What the adapter then does with the row is
                // decided inside HobbyAdapter.
                setOnItemCheckChangeListener(object : HobbyAdapter.OnItemCheckChangeListener { override fun onItemCheckChanged(position: Int, isChecked: Boolean): Boolean {
                    val changedHobby = Hobby(allHobbies[position].id, allHobbies[position].name, isChecked)
                    // Five selected hobbies is the cap. With five ticked, ticking a sixth finds it
                    // missing from the selected list and is refused. Unticking one of the five
                    // finds it in that list and goes through, leaving four.
                    val isMaxHobbies = allHobbies.count { hobby -> hobby.isSelected } >= 5
                    if (isMaxHobbies && !allHobbies.filter { hobby -> hobby.isSelected }
                            .any { hobby -> hobby.id == changedHobby.id }) {
                        ToastUtils.toast(getString(R.string.max_hobby_warn))
                        return false
                    }

                    // The server update is sent first. The local change is then made on the
                    // existing Hobby object found by id, not on changedHobby.
                    mPresenter.updateUserHobby(changedHobby.id, changedHobby.isSelected, userId, getChildId())

                    allHobbies.find { hobby ->
                        hobby.id == changedHobby.id
                    }?.isSelected = changedHobby.isSelected

                    return true
                } })
            }

            val cancel = view.findViewById<TextView>(R.id.dialog_hobby_cancel)
            cancel.setOnClickListener {
                // Cancel refills the same list object from the snapshot, so the reference handed
                // to HobbyAdapter stays the one in use. Only local state is restored here; the
                // updateUserHobby requests already sent are not reversed.
                allHobbies.clear()
                oldAllHobbies.forEach {
                    allHobbies.add(Hobby(it.id, it.name, it.isSelected))
                }
                hobbyDialog.dismiss()
            }

            val confirm = view.findViewById<TextView>(R.id.dialog_hobby_confirm)
            confirm.setOnClickListener {
                val selectedList = ArrayList<String?>()
                allHobbies.filter { it.isSelected }
                    .forEach {
                        selectedList.add(it.id)
                    }

                // Confirm closes the dialog only when at least one hobby is selected.
                if (selectedList.size < 1) {
                    ToastUtils.toast(getString(R.string.please_choose_hobby))
                    return@setOnClickListener
                }

                hobbyDialog.dismiss()
                val builder = StringBuilder()
                allHobbies.filter { it.isSelected }
                    .forEach {
                        // Each name is followed by "、" and the last character is cut off, so
                        // hobbies A and B give "A、B、" and then "A、B".
                        builder.append(it.name).append("、")
                    }

                var hobbyStr = builder.toString()
                if (hobbyStr.isNotBlank()) {
                    tvHobbyActivityGuide.text = hobbyStr.substring(0, hobbyStr.length - 1)
                    ivHobbyActivityGuide.visibility = View.GONE
                } else {
                    tvHobbyActivityGuide.text = getString(R.string.no_content)
                    ivHobbyActivityGuide.visibility = View.VISIBLE

                }
                refreshTextViewColor()
            }

            hobbyDialog.show()

        }
        // The chosen role comes back as a SelectRoleResult event, which onMessageEvent handles.
        llRoleActivityGuide.setOnClickListener {
            SelectParentRoleDialogFragment.newInstance().show(supportFragmentManager, "role")

        }

        // Checks run in a fixed order and stop at the first missing value with a toast: avatar,
        // name, gender, birthday, at least one selected hobby, role. Only when all of them pass is
        // updateChildInfo sent. It receives the full hobby list, not just the selected entries.
        btnSubmitActivityGuide.setOnClickListener {
            if (avatarObjectId == null) {
                ToastUtils.toast(getString(R.string.please_choose_avatar))
                return@setOnClickListener
            }
            if (tvNameActivityGuide.text.toString().isBlank()) {
                ToastUtils.toast(getString(R.string.please_input_name))
                return@setOnClickListener
            }
            if (gender == GenderEnum.UNKNOWN) {
                ToastUtils.toast(getString(R.string.please_input_gender))
                return@setOnClickListener
            }
            if (birthdayDate == null) {
                ToastUtils.toast(getString(R.string.please_input_birthday))
                return@setOnClickListener
            }

            if (allHobbies.firstOrNull { it.isSelected } == null) {
                ToastUtils.toast(getString(R.string.please_input_hobby))
                return@setOnClickListener
            }

            if (role == null){
                ToastUtils.toast(getString(R.string.please_input_role))
                return@setOnClickListener
            }

            mPresenter.updateChildInfo(
                getChildId(),
                userId,
                avatarObjectId,
                birthdayDate,
                tvNameActivityGuide.text.toString(),
                allHobbies,
                gender,
                role
            )
        }
        // Opens the unbind dialog. A successful unbind arrives as UnbindChildSuccess, which
        // requests the child list again.
        tvNotMyChild.setClick {
            NewChildUnbindDialogFragment.newInstance(getChildId())
                .show(supportFragmentManager, "unbind")
        }
    }

    /**
     * Counts the selected hobbies and refuses with a toast at five or more. The hobby-create paths
     * use it.
     */
    private fun checkHobbiesSize(): Boolean {
        val hobbiesSize = allHobbies.filter { it.isSelected }.size
        if (hobbiesSize >= 5) {
            ToastUtils.toast(getString(R.string.max_hobby_warn))
            return false
        }
        return true
    }

    /**
     * The name comes from getCurrentChildName and the gender from the parsed child. A null child,
     * or any gender other than MALE or FEMALE, leaves gender UNKNOWN and shows the no_content text
     * with the hint icon still visible.
     */
    private fun initData() {
        tvNameActivityGuide.text = getCurrentChildName()
        ivNameActivityGuide.visibility = View.GONE

        gender = child?.gender() ?: GenderEnum.UNKNOWN
        tvSexActivityGuide.text = when (child?.gender()) {
            GenderEnum.MALE -> {
                ivSexActivityGuide.visibility = View.GONE
                getString(R.string.male)
            }

            GenderEnum.FEMALE -> {
                ivSexActivityGuide.visibility = View.GONE
                getString(R.string.female)
            }

            else -> {
                getString(R.string.no_content)
            }
        }

        if (childCount == 1){
            tvNotMyChild.visibility = View.GONE
        }

        // The results arrive through onHobbiesLoad, which also builds the hobby label.
        mPresenter.requestHobbies()
    }

    /**
     * Each of the five labels turns grey while its text equals the no_setting string and dark
     * otherwise. It compares text only, so it runs after a label changes.
     */
    internal fun refreshTextViewColor() {
        if (tvNameActivityGuide.text.toString() == getString(R.string.no_setting)) {
            tvNameActivityGuide.setTextColor(ContextCompat.getColor(this, R.color.color_8F8F8F))
        } else {
            tvNameActivityGuide.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D1E))
        }

        if (tvSexActivityGuide.text.toString() == getString(R.string.no_setting)) {
            tvSexActivityGuide.setTextColor(ContextCompat.getColor(this, R.color.color_8F8F8F))
        } else {
            tvSexActivityGuide.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D1E))
        }
        if (tvBirthdayActivityGuide.text.toString() == getString(R.string.no_setting)) {
            tvBirthdayActivityGuide.setTextColor(ContextCompat.getColor(this, R.color.color_8F8F8F))
        } else {
            tvBirthdayActivityGuide.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D1E))
        }

        if (tvHobbyActivityGuide.text.toString() == getString(R.string.no_setting)) {
            tvHobbyActivityGuide.setTextColor(ContextCompat.getColor(this, R.color.color_8F8F8F))
        } else {
            tvHobbyActivityGuide.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D1E))
        }

        if (tvRoleActivityGuide.text.toString() == getString(R.string.no_setting)) {
            tvRoleActivityGuide.setTextColor(ContextCompat.getColor(this, R.color.color_8F8F8F))
        } else {
            tvRoleActivityGuide.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D1E))
        }
    }

    /**
     * Stores the returned child's JSON, id, name and role, and marks the profile complete. childId
     * is assigned before getChildId() is used to save the child's account-cancellation flag.
     * Finally it opens PublishActivity's introduction.
     */
    override fun setChild(child: ChildFragment) {
        childJson = Gson().toJson(child)
        childId = child.id()
        currentChildName = child.name().toString()
        currentUserRole = child.role().toString()
        isCompleteChildInfo = true
        SpManager.saveAccountCancellation(getChildId(), child.accountCancellation())

        PublishActivity.introduceActivity(this)
    }

    /**
     * Handles two cases. With isCreateHobby set and exactly one hobby, that hobby is marked
     * selected and inserted at index 0, and every other entry and its selection is kept. Otherwise
     * the whole list is replaced and the label is rebuilt from the selected entries; none selected
     * shows no_content with the hint icon. Both cases end by refreshing the adapter, which shares
     * allHobbies.
     */
    override fun onHobbiesLoad(hobbies: ArrayList<Hobby>, isCreateHobby: Boolean) {

        if (isCreateHobby && hobbies.size == 1) {
            hobbies[0].isSelected = true
            allHobbies.addAll(0, hobbies)
        } else {
            allHobbies.clear()
            allHobbies.addAll(hobbies)

            val builder = StringBuilder()
            allHobbies.filter { it.isSelected }
                .forEach {
                    builder.append(it.name).append("、")
                }
            var hobbyStr = builder.toString()
            if (hobbyStr.isNotBlank()) {
                tvHobbyActivityGuide.text = hobbyStr.substring(0, hobbyStr.length - 1)
                ivHobbyActivityGuide.visibility = View.GONE
            } else {
                tvHobbyActivityGuide.text = getString(R.string.no_content)
                ivHobbyActivityGuide.visibility = View.VISIBLE
            }

        }
        hobbyAdapter?.notifyDataSetChanged()
        refreshTextViewColor()
    }

    override fun dismissLoading() {
        pbLoadingActivityGuide.visibility = View.GONE
    }

    override fun showLoading() {
        pbLoadingActivityGuide.visibility = View.VISIBLE
    }

    @AfterPermissionGranted(CHOOSE_AVATAR)
    private fun chooseAvatar() {
        if (MediaPermissionUtils.hasImageAccess(this)) {
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .hideCheckViewOnSingleMode(true)
                .groupByDate(true)
                .spanCount(4)
                .theme(R.style.Matisse)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.55f)
                .imageEngine(GlideLoader())
                .forResult(
                    CHOOSE_AVATAR
                )
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_read_storage),
                CHOOSE_AVATAR,
                *MediaPermissionUtils.getImagePermissions()
            )
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick or crop leaves the previous avatar
     * in place. A picker result leads to cropping. Crop.REQUEST_CROP and CORP both lead to
     * handleCorp.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                Crop.REQUEST_CROP -> {
                    handleCorp()
                }
                CHOOSE_AVATAR -> {
                    obtainAvatar(data)
                }
                CORP -> {
                    handleCorp()
                }
            }

        }
    }

    /**
     * Shows the cropped file as a circle and makes a new object id for a ".jpg" from the
     * kindergarten, child and user ids. It then starts the upload under that id. avatarObjectId is
     * set before the upload reports back, so submit's avatar check passes as soon as a crop
     * finishes.
     */
    private fun handleCorp() {
        ivAvatarActivityGuide.loadUrl(this, avatarUri.getRealPath(), circleCrop = true)

        avatarObjectId = UploadUtils.getObjectId(
            getKindergartenId(),
            ".jpg",
            getChildId(),
            userId,
            false
        )
        mPresenter.uploadAvatar(getChildId(), avatarUri, avatarObjectId.toString())
    }

    private fun obtainAvatar(data: Intent?) {
        selectUri = data?.data
        selectUri = Matisse.obtainResult(data)[0]
        selectUri?.let {
            if (MediaPermissionUtils.canWriteSharedStorage(this)) {
                startCorp()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.need_write_storage),
                    CORP,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
    }

    /**
     * msg is converted to Int to match event codes, and any other code has no effect. For
     * SelectRoleResult, data is cast to String, becomes the role and is shown as the role label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg?.toInt()) {
            CommonEvent.UnbindChildSuccess -> {
                mPresenter.getChildList(userId)
            }

            CommonEvent.SelectRoleResult -> {

                role = event.data as String
                tvRoleActivityGuide.text = role
                ivRoleActivityGuide.visibility = View.GONE
                refreshTextViewColor()
            }
        }
    }

    override fun onRefuse(isFinished: Boolean) {
        // Selects the GuideContract.View implementation of onRefuse explicitly.
        super<GuideContract.View>.onRefuse(isFinished)
    }

    /**
     * Flattens the guardian's children into one Child per student record whose status type is
     * IS_NORMAL. If a child's isInit is set, every one of its records is included. A child with no
     * student records adds nothing.
     */
    override fun loadChildList(data: GuardianQuery.Data) {
        val list = ArrayList<Child>()
        val children = data.guardian()?.children()
        if (!children.isNullOrEmpty()) {

            for (student in children) {

                val results = student.fragments()
                val childFragment = results.childFragment()
                childFragment.students()?.forEach {

                    if (it.status()?.fragments()?.studentStatusFragment()?.type() == StudentStatusTypeEnum.IS_NORMAL
                        || childFragment.isInit) {

                        val child = Child()
                        child.avatarUrl = childFragment.avatarUrl()
                        child.birthday = childFragment.birthday()
                        child.gender = childFragment.gender()
                        child.childId = childFragment.id()
                        child.role = childFragment.role()
                        child.childName = childFragment.name()
                        child.childJson =
                            Gson().toJson(student.fragments().childFragment())
                        child.isInit = childFragment.isInit
                        child.studentId = it.id()
                        child.clazzId = it.clazz()?.id()
                        child.clazzName = it.clazz()?.name()
                        child.termId = it.clazz()?.term()?.id()
                        child.kindergartenId = it.clazz()?.kindergarten()?.id()
                        child.kindergartenName = it.clazz()?.kindergarten()?.name()
                        child.gradeLevel = it.clazz()?.grade()?.level()
                        child.status = it.status()?.fragments()?.studentStatusFragment()
                        // A missing class or kindergarten counts as not disabled.
                        child.kindDisabled =
                            it.clazz()?.kindergarten()?.isDisabled() ?: false
                        // True unless the failure reason is KINDERGARTEN_EXPIRED, so a missing
                        // afterGraduationInfo gives true. canLogin, by contrast, is true only when
                        // the reply says so explicitly.
                        child.probationCanUsed = it.afterGraduationInfo()
                            ?.failureReason() !== StudentLoginFailureReasonEnum.KINDERGARTEN_EXPIRED
                        child.canLogin = it.afterGraduationInfo()?.canLogin() == true
                        child.loginFailStatus =
                            it.afterGraduationInfo()?.failureReason()
                        child.refused = childFragment.refused()
                        list.add(child)
                    }
                }
            }

            if (list.isNotEmpty()) {

                // This first lookup only checks whether any entry can log in at all. The actual
                // choice is made below.
                var child : Child? = list.lastOrNull {
                    it.canLogin
                }
                if (child != null){

                    currentGuardianPhone = data.guardian()?.phone().toString()
                    val loggedInChildId = data.guardian()?.loggedInChildId()
                    val loggedInStudentId = data.guardian()?.loggedInStudentId()
                    // The preference order is: first, the entry matching the guardian's logged-in
                    // child and student ids that can log in and is not refused. Failing that, the
                    // last entry that can log in and is not refused. If every login-capable entry
                    // is refused, nothing is chosen and a toast is shown.
                    val loggedInChild = list.firstOrNull {
                        it.childId == loggedInChildId &&
                                it.studentId == loggedInStudentId &&
                                it.canLogin && !it.refused
                    }
                    if (loggedInChild != null) {
                        child = loggedInChild
                    }else {
                        child = list.lastOrNull {
                            it.canLogin && !it.refused
                        }
                    }

                    if (child == null) {
                        ToastUtils.toast(getString(R.string.none_use_child_error))
                        return
                    }

                    // The chosen child's JSON is stored first, because the ChildFragment parsed
                    // next is read back through getChildJson().
                    childJson = child!!.childJson.toString()
                    val childFragment = Gson().fromJson<ChildFragment>(
                        getChildJson(),
                        ChildFragment::class.java)
                    SpManager.saveAccountCancellation(getChildId(), childFragment.accountCancellation())
                    childId = child!!.childId.toString()
                    currentUserRole = child!!.role.toString()
                    currentChildName = child.childName.toString()
                    studentId = child.studentId.toString()
                    clazzId = child.clazzId.toString()
                    kindergartenId = child.kindergartenId.toString()
                    currentTermId = child.termId.toString()
                    currentGradeLevel = child.gradeLevel ?: 0
                    // The profile counts as complete only when the child is initialised and has a
                    // role. A complete profile also sets isPublishFirstMoment.
                    isCompleteChildInfo = child.isInit && child.role != null

                    if (isCompleteChildInfo()) {
                        isPublishFirstMoment = true
                    }

                    // openAiSearch and isBanned come from the student entry whose id matches
                    // getStudentId(), which was just set from the chosen child. No match gives
                    // false for both.
                    val openAiSearch: Boolean? = childFragment.students()?.find {
                        it.id() == getStudentId()
                    }?.openAiSearch()

                    isOpenAiSearch = openAiSearch == true

                    isBanned = childFragment.students()?.find {
                        it.id() == getStudentId()
                    }?.isBanned ?: false

                    isLogin = true

                    // Reports the newly chosen child and student ids to the presenter.
                    mPresenter.setNewLoginedChildId(getChildId(), getStudentId())

                    ToastUtils.toast(getString(R.string.login_sucess))

                    // Navigation checks run in order and the first unmet step wins: welcome guide,
                    // child profile (this activity again through start), first publish, then the
                    // home tab.
                    if (!isWelcomeGuideShown()) {
                        GuideH5Activity.start(this)
                        return
                    }

                    if (!isCompleteChildInfo()) {
                        start(this)
                        return
                    }

                    if (!isPublishFirstMoment()) {
                        PublishActivity.introduceActivity(this)
                        return
                    }

                    MainActivity.start(this, MainActivity.TAB_HOME, true)

                    return
                }

                // When no entry can log in, the last entry's failure reason picks the message.
                // Graduated and disabled show long toasts, expired shows the probation dialog, and
                // anything else shows the generic error.
                when (list.lastOrNull()?.loginFailStatus) {
                    StudentLoginFailureReasonEnum.STUDENT_GRADUATED -> {
                        ToastUtils.toast(
                            getString(R.string.graduation_cannot_login_toast),
                            1
                        )
                    }

                    StudentLoginFailureReasonEnum.KINDERGARTEN_DISABLED -> {
                        ToastUtils.toast(
                            getString(R.string.kind_disabled_login_toast),
                            1
                        )
                    }

                    StudentLoginFailureReasonEnum.KINDERGARTEN_EXPIRED -> {
                        DialogUtil.showProbationExpriedDialog(
                            supportFragmentManager
                        )
                    }

                    else -> {
                        ToastUtils.toast(getString(R.string.none_use_child_error))
                    }
                }
            } else {
                // The guardian has children, but none of their student records qualified.
                ToastUtils.toast(getString(R.string.none_use_child_error))
            }
        } else {
            // The guardian has no children at all.
            ToastUtils.toast(getString(R.string.phone_no_join_kindergarten))
        }
    }

    /**
     * Creates an empty file in the external cache named by the current time in milliseconds plus
     * ".jpg", and points avatarUri at it. Crop then writes a 1:1 square image there, at most 500
     * by 500 pixels, and returns through onActivityResult.
     */
    @AfterPermissionGranted(CORP)
    private fun startCorp() {
        val corpDir = getExternalCacheDir()
        val file = File(corpDir?.absolutePath + File.separator + "${System.currentTimeMillis()}.jpg")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        avatarUri = Uri.fromFile(file)

        Crop.of(
            selectUri, avatarUri
        )
            .withAspect(1, 1)
            .withMaxSize(500, 500)
            .asSquare()
            .start(this)
    }

    companion object {
        const val CHOOSE_AVATAR: Int = 10101
        const val CORP: Int = 10102

        /**
         * A null context does nothing.
         */
        fun start(context: Context?) {
            context?.let { ctx ->
                ctx.startActivity(newIntent(ctx))
            }
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, CompleteChildInfoActivity::class.java)
        }
    }

    /**
     * Undoes the presenter attach and the RxBus registration from onCreate, so neither keeps
     * calling this activity after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
        RxBus.get().unRegister(this)
    }
}
