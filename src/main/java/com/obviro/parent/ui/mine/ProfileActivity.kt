/*
 * Shows and edits a child's profile: name, gender, birthday, hobbies, avatar and ID photo, with
 * class and kindergarten shown as read-only text. onCreate first renders the child cached as JSON,
 * then asks MinePresenter for hobbies, fresh child info and, when a term id exists, profile
 * version info. The presenter answers through MineContract.View callbacks such as setChild,
 * onHobbiesLoad and setProfileNewVersionInfo. Each editable row opens a dialog or action sheet
 * that sets its label and then sends the change through updateChildInfo. The avatar path runs in a
 * fixed order: media permission, Matisse pick, write permission, crop into a cache file, then
 * upload of that file's Uri.
 */
package com.obviro.parent.ui.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.ProfileNewVersionQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.GenderEnum
import com.obviro.library.bean.Hobby
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.BlankFilter
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityProfileBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.mine.photo.IdPhotoActivity
import com.obviro.parent.ui.mine.photo.UpdateIdPhotoActivity
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.GlideLoader
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.Position
import com.obviro.parent.utils.SizeFilterWithTextAndLetter
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.setCustomDrawable
import com.obviro.parent.utils.setSelectDivider
import com.obviro.parent.widgets.ConstraintHeightRecyclerView
import com.obviro.parent.widgets.dialogs.ActionSheetDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.soundcloud.android.crop.Crop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements MineContract.View so MinePresenter can push results back. The presenter is attached
 * in onCreate and again in onResume, and detached in onDestroy.
 */
class ProfileActivity : BaseActivity(), MineContract.View {
    /**
     * Created once in initHobbyEvent over allHobbies and reused by every hobby dialog.
     * onHobbiesLoad calls notifyDataSetChanged on it after each change to the list.
     */
    private var hobbyAdapter: HobbyAdapter? = null
    /**
     * Current hobby list with selection flags. onHobbiesLoad replaces it, the dialog checkboxes
     * change its flags, and confirm sends the whole list.
     */
    private val allHobbies = ArrayList<Hobby>()
    /**
     * Copy of allHobbies taken each time the hobby dialog opens, so Cancel can put back the flags
     * from before the dialog.
     */
    private val oldAllHobbies = ArrayList<Hobby>()
    /**
     * Permissions the user has denied. showPermissionDescriptionDialog skips these, so their
     * explanation is not shown again.
     */
    private val hadDeniedList = arrayListOf<String>()
    /**
     * Crop output target. It stays Uri.EMPTY until startCorp creates the cache file, and
     * handleCorp uploads whatever it holds, so the crop must run before the upload.
     */
    private var avatarUri: Uri = Uri.EMPTY
    /**
     * Image picked in Matisse, used as the crop source in startCorp.
     */
    private var selectUri: Uri? = null
    /**
     * Term passed to the profile version request and to updateProfileVersion.
     */
    private var termId: String? = null

    /**
     * Mirrors the version switch. When it is true, refreshProfilenewVersion hides the hobby row.
     */
    private var showNewProfile = false
    private var minePresenter: MinePresenter? = null

    private lateinit var vb: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(vb.root)

        // The presenter must exist and be attached before the init methods, because their
        // listeners call it.
        minePresenter = MinePresenter(MineModel)
        minePresenter?.attachView(this)
        initUI()
        initBirthdayEvent()
        initNameEvent()
        initHobbyEvent()
        initSexEvent()
        // Fills the screen from the cached child before any network reply arrives. A null result
        // from Gson skips this step.
        Gson().fromJson(getChildJson(), ChildFragment::class.java)?.run {
            setChild(this)
        }

        // The intent extra takes precedence; getCurrentTermId is used only when the extra is
        // absent.
        termId = intent.getStringExtra("termId") ?: getCurrentTermId()

        minePresenter?.requestHobbies(getChildId())
        minePresenter?.requestChildInfo(getChildId(), userId)
        // Without a non-empty term, no version info is requested and setProfileNewVersionInfo gets
        // nothing to show.
        if (!termId.isNullOrEmpty()) {
            minePresenter?.requestChildProfileVersionInfo(
                getChildId(),
                getStudentId(),
                termId ?: ""
            )
        }
    }

    private fun initUI() {
        finishProfile?.setOnClickListener { onBackPressed() }
        // Adds the right-arrow icon, drawableWidth by drawableHeight, to the right of each
        // editable row.
        profileName?.setCustomDrawable(R.drawable.icon_next, Position.RIGHT, drawableWidth, drawableHeight)
        profileSex?.setCustomDrawable(R.drawable.icon_next, Position.RIGHT, drawableWidth, drawableHeight)
        profileBirthday?.setCustomDrawable(R.drawable.icon_next, Position.RIGHT, drawableWidth, drawableHeight)
        profileHobby?.setCustomDrawable(R.drawable.icon_next, Position.RIGHT, drawableWidth, drawableHeight)
        profileIdPhoto?.setCustomDrawable(R.drawable.icon_next, Position.RIGHT, drawableWidth, drawableHeight)

        profileAvatarLayout?.setOnClickListener { chooseAvatar() }
        profileAvatar?.setOnClickListener { AvatarActivity.start(this@ProfileActivity, "", BROWSE_AVATAR) }

        // Pull-to-refresh is disabled, but if a refresh runs it reloads child info, and setChild
        // ends it.
        refreshProfile?.setRefreshHeader(ClassicsHeader(this))
        refreshProfile?.setEnableRefresh(false)
        refreshProfile?.setOnRefreshListener { minePresenter?.requestChildInfo(getChildId(), userId) }

        // When the screen is opened from the edit feed, it returns here and leaves out the
        // graduation ID photo entry.
        if (intent.getBooleanExtra("fromEditFeed", false)) {
            return
        }
        // The ID photo row is shown and clickable only while isShowGraduationSeason is true. Its
        // result comes back as GRADUATION_ID_PHOTO.
        if (isShowGraduationSeason()) {
            profileIdPhotoLayout.visibility = View.VISIBLE
            profileIdPhotoLayout?.setOnClickListener {
                IdPhotoActivity.start(this,GRADUATION_ID_PHOTO)
            }
        }
    }

    private fun initSexEvent() {
        profileSexLayout?.setOnClickListener {
            // Declared before it is assigned so that both item listeners can dismiss the sheet
            // they belong to.
            var dialog: ActionSheetDialog? = null
            dialog = ActionSheetDialog.Builder(this)
                .addItem(getString(R.string.male), null, object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        // The label and its color are set here, before the update request is sent.
                        profileSex?.text = getString(R.string.male)
                        setTextContentColor(profileSex)
                        minePresenter?.updateChildInfo(
                            getChildId(),
                            guardianId = userId,
                            gender = GenderEnum.MALE
                        )
                        dialog?.dismiss()
                    }
                })
                .addItem(getString(R.string.female), null, object : ActionSheetDialog.OnSheetItemClickListener {
                    override fun onClick(which: Int) {
                        profileSex?.text = getString(R.string.female)
                        setTextContentColor(profileSex)
                        minePresenter?.updateChildInfo(
                            getChildId(),
                            guardianId = userId,
                            gender = GenderEnum.FEMALE
                        )
                        dialog?.dismiss()
                    }
                }).canTouchOut(true).style(R.style.ActionSheetDialogStyle).build()
            dialog?.show()
        }
    }

    /**
     * EasyPermissions calls this method again once every permission asked under request code
     * CHOOSE_AVATAR is granted. The same code is passed to Matisse and matched in
     * onActivityResult.
     */
    @AfterPermissionGranted(AvatarActivity.CHOOSE_AVATAR)
    private fun chooseAvatar() {
        // After a granted request, EasyPermissions calls this method again, and this branch then
        // opens the picker.
        if (MediaPermissionUtils.hasImageAccess(this)) {
            hidePermissionDescriptionDialog()
            // Picks a single image in portrait with Glide thumbnails. The result returns to
            // onActivityResult under CHOOSE_AVATAR.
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
                .forResult(AvatarActivity.CHOOSE_AVATAR)
        } else {
            // Only the first image permission goes to the description dialog, which shows text
            // only for storage read or write permissions.
            showPermissionDescriptionDialog(MediaPermissionUtils.getImagePermissions().first())
            EasyPermissions.requestPermissions(this, getString(R.string.need_read_storage),
                AvatarActivity.CHOOSE_AVATAR, *MediaPermissionUtils.getImagePermissions())
        }
    }

    private fun initHobbyEvent() {
        // Each dialog opened below binds this adapter and replaces its check listener.
        hobbyAdapter = HobbyAdapter(this, allHobbies)
        profileHobbyLayout?.setOnClickListener {
            // A fresh dialog and view are built on every tap. Only the hobby lists and the adapter
            // survive between openings.
            val dialog = Dialog(this, R.style.MineDialog)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val view = View.inflate(this, R.layout.dialog_choose_hobby, null)
            dialog.setContentView(view)
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            // The dialog is 80% of the screen width; for example, a 1080 px wide screen gives 864
            // px.
            dialog.window?.setLayout((metrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            // The snapshot uses new Hobby objects, so later checkbox changes to allHobbies do not
            // alter it.
            oldAllHobbies.clear()
            allHobbies.forEach {
                oldAllHobbies.add(Hobby(it.id, it.name, it.isSelected))
            }

            val etCreate = view.findViewById<EditText>(R.id.dialog_hobby_create)
            // Names for new hobbies pass BlankFilter and are limited to 8 characters.
            etCreate.filters = arrayOf(BlankFilter(), InputFilter.LengthFilter(8))
            val createConfirm = view.findViewById<TextView>(R.id.dialog_hobby_create_confirm)
            etCreate.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The create button is visible only while the field holds text.
                    createConfirm.visibility = if (etCreate.text.isNotEmpty()) View.VISIBLE else View.GONE
                }
            })
            // Keyboard action 6 with non-empty text creates a hobby the same way the button does.
            // Empty text returns false, which leaves the event to default handling.
            etCreate.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == 6) {
                    if (v.text.isNotEmpty()) {
                        // With five hobbies already selected, creation is refused. onHobbiesLoad
                        // marks a newly created hobby as selected, so creating one would push the
                        // count past the limit.
                        if (checkHobbiesSize()) {
                            minePresenter?.createHobby(getChildId(), v.text.toString())
                            v.text = ""
                        }
                        return@setOnEditorActionListener true
                    }
                }
                return@setOnEditorActionListener false
            }
            // The button path does not check for empty text; the button is hidden while the field
            // is empty.
            createConfirm.setOnClickListener {
                if (checkHobbiesSize()) {
                    minePresenter?.createHobby(getChildId(), etCreate.text.toString())
                    etCreate.setText("")
                }
            }

            val hobbyRv = view.findViewById<ConstraintHeightRecyclerView>(R.id.dialog_hobby_list)
            hobbyRv.layoutManager = LinearLayoutManager(this)
            hobbyAdapter?.setOnItemCheckChangeListener(object : HobbyAdapter.OnItemCheckChangeListener {
                // Returning false rejects the change. For example, with five selected, checking a
                // sixth shows the warning and returns false, while unchecking always passes.
                override fun onItemCheckChanged(position: Int, select: Boolean): Boolean {
                    val selectedHobbies = allHobbies.filter { it.isSelected }
                    if (selectedHobbies.size >= 5 && select) {
                        ToastUtils.toast(getString(R.string.max_hobby_warn))
                        return false
                    }
                    allHobbies[position].isSelected = select
                    return true
                }
            })
            hobbyRv.adapter = hobbyAdapter

            // Cancel rebuilds allHobbies from the snapshot, which discards the checkbox changes
            // made in this dialog.
            view.findViewById<TextView>(R.id.dialog_hobby_cancel).setOnClickListener {
                allHobbies.clear()
                oldAllHobbies.forEach {
                    allHobbies.add(Hobby(it.id, it.name, it.isSelected))
                }
                dialog.dismiss()
            }
            view.findViewById<TextView>(R.id.dialog_hobby_confirm).setOnClickListener {
                // Confirm needs at least one selected hobby. The full list with its flags is then
                // sent, and the dialog closes before the request.
                val selectedHobbies = allHobbies.filter { it.isSelected }.map { it.id }
                if (selectedHobbies.isNotEmpty()) {
                    dialog.dismiss()
                    minePresenter?.updateChildInfo(
                        getChildId(),
                        guardianId = userId,
                        hobbies = allHobbies
                    )
                } else {
                    ToastUtils.toast(getString(R.string.please_choose_hobby))
                }
            }

            dialog.show()
        }
    }

    /**
     * Returns true while fewer than five hobbies are selected. At five or more it shows the
     * warning and returns false.
     */
    private fun checkHobbiesSize(): Boolean {
        val selectedHobbies = allHobbies.filter { it.isSelected }
        if (selectedHobbies.size >= 5) {
            ToastUtils.toast(getString(R.string.max_hobby_warn))
            return false
        }
        return true
    }

    private fun initNameEvent() {
        profileNameLayout?.setOnClickListener {
            // Cancel and outside touches close the dialog without any request.
            val dialog = Dialog(this, R.style.MineDialog)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val view = View.inflate(this, R.layout.dialog_modifi_name, null)
            dialog.setContentView(view)
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            // The dialog is 80% of the screen width.
            dialog.window?.setLayout((metrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            view.findViewById<TextView>(R.id.dialog_name_cancel).setOnClickListener { dialog.dismiss() }
            val etName = view.findViewById<EditText>(R.id.dialog_name_edit)
            // Starts from the current label, with the cursor placed at the end.
            etName?.setText(profileName?.text)
            etName?.setSelection(etName.text.length)
            etName.filters = arrayOf(SizeFilterWithTextAndLetter(20))
            view.findViewById<TextView>(R.id.dialog_name_confirm).setOnClickListener {
                // A name that is empty or only whitespace is refused and the dialog stays open.
                if (etName?.text?.trim()?.isEmpty() == true) {
                    ToastUtils.toast(getString(R.string.name_blank_warn))
                    return@setOnClickListener
                }
                // The label takes the text as typed, while the request sends the trimmed text.
                profileName?.text = etName?.text
                setTextContentColor(profileName)
                dialog.dismiss()
                // The id comes from the cached JSON, or from getChildId() when that is missing.
                // setChild writes both.
                val child = Gson().fromJson(getChildJson(), ChildFragment::class.java)
                minePresenter?.updateChildInfo(child?.id() ?: getChildId(), userId, name = "${etName?.text}".trim())
            }

            dialog.show()
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Posted so the keyboard request runs after the dialog's views are attached.
            etName?.apply { post { inputMethodManager.showSoftInput(etName, 1) } }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun initBirthdayEvent() {
        profileBirthdayLayout?.setOnClickListener {
            val dialog = Dialog(this, R.style.MineDialog)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
            val view = View.inflate(this, R.layout.dialog_choose_birthday, null)
            dialog.setContentView(view)
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            // This dialog is 90% of the screen width, wider than the others, to fit the picker.
            dialog.window?.setLayout((metrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            val picker = view.findViewById<DatePicker>(R.id.dialog_birthday_picker)
            picker.setSelectDivider(ColorDrawable(ContextCompat.getColor(this, R.color.color_FFE239)))
            // The picker starts from the birthday in the cached child JSON, not from the label.
            val jsonString = Gson().fromJson(getChildJson(), ChildFragment::class.java)
            // Any parse failure falls back to today's date.
            val date = try {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                format.parse(jsonString?.birthday())
            } catch (e: Exception) {
                e.printStackTrace()
                Date()
            }
            val calendar = Calendar.getInstance()
            calendar.time = date
            picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            // Setting the max date to now stops future dates from being picked.
            picker.maxDate = System.currentTimeMillis()

            view.findViewById<TextView>(R.id.dialog_birthday_cancel).setOnClickListener { dialog.dismiss() }
            view.findViewById<TextView>(R.id.dialog_birthday_confirm).setOnClickListener {
                dialog.dismiss()
                setTextContentColor(profileBirthday)
                // DatePicker months start at 0, so month 2 is shown as 03 after adding 1 and
                // padding to two digits.
                profileBirthday?.text = getString(R.string.date_format_parent, picker.year, String.format("%02d", picker.month + 1), String.format("%02d", picker.dayOfMonth))

                // Only year, month and day are set, so hour, minute and second keep the values of
                // the current time.
                val cal = Calendar.getInstance(Locale.CHINA)
                cal.set(Calendar.YEAR, picker.year)
                cal.set(Calendar.MONTH, picker.month)
                cal.set(Calendar.DATE, picker.dayOfMonth)
                minePresenter?.updateChildInfo(getChildId(), userId, birthday = cal.time)
            }

            dialog.show()
        }
    }


    /**
     * Every child load ends here, whether it comes from the cache in onCreate, from the presenter,
     * or from BROWSE_AVATAR.
     */
    override fun setChild(child: ChildFragment) {
        refreshProfile?.finishRefresh()
        // Stores the child JSON and childId. getChildJson and getChildId, used across this screen,
        // read what this writes.
        childJson = Gson().toJson(child)
        SpManager.saveAccountCancellation(getChildId(), child.accountCancellation())
        childId = child.id()
        currentChildName = child.name().toString()
        profileAvatar?.loadUrl(
            this, child.avatarUrl(), 0f,
            IApplication.instance.placeCircle, 0f, false, true
        )
        profileName?.text = child.name()
        setTextContentColor(profileName)

        // The string template turns a null birthday into the text "null", which is matched here to
        // show the no-content text instead.
        val birthday = "${child.birthday()}"
        profileBirthday?.text = if (birthday != "null") {
            setTextContentColor(profileBirthday)
            birthday
        } else {
            getString(R.string.no_content)
        }
        // Genders other than MALE and FEMALE show the no-content text and keep the default color.
        profileSex?.text = when (child.gender()) {
            GenderEnum.MALE -> {
                setTextContentColor(profileSex)
                getString(R.string.male)
            }
            GenderEnum.FEMALE -> {
                setTextContentColor(profileSex)
                getString(R.string.female)
            }
            else -> getString(R.string.no_content)
        }
        // Class and kindergarten come from the student whose id equals getStudentId. With no
        // match, both labels get null text and the ID photo row is treated as empty.
        val student = child.students()?.run {
            firstOrNull { st ->
                st.id() == getStudentId()
            }
        }
        profileClass?.text = student?.clazz()?.name()
        profileGarden?.text = student?.clazz()?.kindergarten()?.name()
        setTextContentColor(profileClass)
        setTextContentColor(profileGarden)
        refreshIdPhotoStatus(student?.idPhotoUrl())
    }

    /**
     * Acts only when both the child and its showNewProfile flag are present. It then shows the
     * row, syncs the flag and binds the switch, which flips the flag, updates the rows and sends
     * the new value.
     */
    override fun setProfileNewVersionInfo(data: ProfileNewVersionQuery.Data) {
        data.child()?.run {
            showNewProfile()?.run {
                profileNewVersionLayout.visibility = View.VISIBLE
                showNewProfile = this
                refreshProfilenewVersion()
                profileNewVersionSwitch.setClick {
                    showNewProfile = !showNewProfile
                    refreshProfilenewVersion()
                    minePresenter?.updateProfileVersion(getChildId(), termId ?: "", getStudentId(), showNewProfile)
                }
            }
        }
    }

    /**
     * The switch image follows showNewProfile, and the hobby row shows only while it is off.
     */
    private fun refreshProfilenewVersion() {
        if (showNewProfile) {
            profileNewVersionSwitch.setImageResource(R.drawable.ic_switch_on)
            profileHobbyLayout.visibility = View.GONE
        } else {
            profileNewVersionSwitch.setImageResource(R.drawable.ic_switch_off)
            profileHobbyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * An empty URL shows the plain text row. Otherwise the thumbnail row loads the image, and a
     * tap opens the update screen with that URL.
     */
    private fun refreshIdPhotoStatus(imageUrl: String?) {
        if (imageUrl.isNullOrEmpty()) {
            profileIdPhoto?.visibility = View.VISIBLE
            rlIdPhoto?.visibility = View.GONE
        } else {
            profileIdPhoto?.visibility = View.GONE
            rlIdPhoto?.visibility = View.VISIBLE
            idPhoto?.loadUrl(this, imageUrl)
            rlIdPhoto?.setOnClickListener {
                UpdateIdPhotoActivity.start(this,UPDATE_ID_PHOTO,imageUrl)
            }
        }

    }

    /**
     * Applies the darker content color used for rows that hold a value.
     */
    fun setTextContentColor(textView: TextView?) {
        textView?.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D1E))
    }

    override fun showLoading() {

    }

    /**
     * Ends any load-more on the refresh layout.
     */
    override fun dismissLoading() {
        refreshProfile?.finishLoadmore()
    }

    override fun loadChildList(data: GuardianQuery.Data) {

    }

    /**
     * A create reply with exactly one hobby inserts it at the front, already selected, and leaves
     * the label unchanged. Any other reply replaces the list and rebuilds the label.
     */
    override fun onHobbiesLoad(hobbies: ArrayList<Hobby>, isCreateHobby: Boolean) {
        if (isCreateHobby && hobbies.size == 1) {
            hobbies[0].isSelected = true
            allHobbies.addAll(0, hobbies)
        } else {
            allHobbies.clear()
            allHobbies.addAll(hobbies)
            val selectedHobbies = allHobbies.filter { it.isSelected }
            val stringBuilder = StringBuilder()
            // Selected names are joined with "、" and the last one is cut off; for example, A and B
            // give "A、B、" and then "A、B".
            selectedHobbies.forEach { stringBuilder.append(it.name + "、") }
            val hobbies = stringBuilder.toString()
            if (hobbies.isNotBlank()) {
                setTextContentColor(profileHobby)
                profileHobby?.text = hobbies.substring(0, hobbies.length - 1)
            } else {
                profileHobby?.text = getString(R.string.no_content)
            }
        }
        hobbyAdapter?.notifyDataSetChanged()
    }

    override fun loadSetNewLoginedChildIdResult(data: SwitchChild.Data) {

    }

    override fun loadInvitationsResult(result: JsonObject) {

    }

    override fun onLogOut(result: JsonObject) {

    }

    /**
     * Reattaching here keeps the presenter bound to this view after the screen returns from
     * another activity.
     */
    override fun onResume() {
        super.onResume()
        minePresenter?.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        minePresenter?.detachView(this)
    }

    /**
     * Only RESULT_OK results are handled; cancelled pickers, crops and photo screens change
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Re-renders the child from the cached JSON after the avatar browser returns.
                BROWSE_AVATAR -> Gson().fromJson(getChildJson(), ChildFragment::class.java)?.run {
                    setChild(this)
                }
                AvatarActivity.CHOOSE_AVATAR -> obtainAvatar(data)
                // Both crop request codes lead to the same upload.
                AvatarActivity.CORP -> handleCorp()
                Crop.REQUEST_CROP -> handleCorp()
                // The child is reloaded only when the ID photo screen reports an upload.
                GRADUATION_ID_PHOTO -> if(data?.getBooleanExtra("isUploadIdPhoto",false)==true){
                    minePresenter?.requestChildInfo(getChildId(), userId)
                }
                UPDATE_ID_PHOTO -> minePresenter?.requestChildInfo(getChildId(), userId)
            }
        }
    }

    @SuppressLint("SdCardPath")
    private fun handleCorp() {
        // Uploads the file written by startCorp, which avatarUri must already point to.
        minePresenter?.uploadAvatar(getChildId(), userId, avatarUri)
    }

    private fun obtainAvatar(data: Intent?) {
        selectUri = data?.data
        // The picked image is the first entry of the Matisse result.
        selectUri = Matisse.obtainResult(data)[0]
        selectUri?.run {
            // With write access the crop starts at once. Otherwise the user is asked, and
            // startCorp runs after the grant.
            if (MediaPermissionUtils.canWriteSharedStorage(this@ProfileActivity)) {
                hidePermissionDescriptionDialog()
                startCorp()
            } else {
                showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // On grant, EasyPermissions calls startCorp through the CORP annotation.
                EasyPermissions.requestPermissions(this@ProfileActivity, getString(R.string.need_write_storage),
                    AvatarActivity.CORP, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
    }

    /**
     * EasyPermissions runs this again after the request with code CORP is granted, the same code
     * as the CORP branch in onActivityResult.
     */
    @AfterPermissionGranted(AvatarActivity.CORP)
    private fun startCorp() {
        // The file is named by the current milliseconds inside the external cache directory. An
        // existing file with that name is replaced by an empty one.
        val avatarFile = File("${externalCacheDir?.absolutePath}${File.separator}${System.currentTimeMillis()}.jpg")
        if (avatarFile.exists()) {
            avatarFile.delete()
        }
        avatarFile.createNewFile()
        avatarUri = Uri.fromFile(avatarFile)
        // Square 1:1 crop, capped at 500 by 500. The result returns to onActivityResult as
        // Crop.REQUEST_CROP.
        Crop.of(selectUri, avatarUri).withAspect(1, 1)
            .withMaxSize(500, 500).asSquare().start(this)
    }

    /**
     * The last description dialog shown, kept so it can be dismissed once access is granted or
     * denied.
     */
    private var permissionDialog: DialogFragment? = null

    private fun showPermissionDescriptionDialog(permission: String) {
        // Waits 300 ms on the toolbar before acting. The denied check runs at that moment, not at
        // call time.
        toolbarProfile?.postDelayed({
            if (hadDeniedList.contains(permission)) {
                return@postDelayed
            }
            if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE
                || permission == Manifest.permission.READ_EXTERNAL_STORAGE
            ) {
                permissionDialog = DialogUtil.showPermissionDescriptionDialog(supportFragmentManager,
                    getString(R.string.storage_permission_description))
            }
        }, 300)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    /**
     * Records the denied permissions so their description is not shown again, and closes any
     * dialog that is open.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
    }

    /**
     * Every call to finish posts ModifyContentBackToWeb on RxBus before the screen closes.
     */
    override fun finish() {
        RxBus.get().post(CommonEvent(CommonEvent.ModifyContentBackToWeb))
        super.finish()
    }

    companion object {
        /**
         * Request codes matched in onActivityResult, next to the AvatarActivity and Crop codes.
         */
        const val BROWSE_AVATAR = 101
        const val GRADUATION_ID_PHOTO=104
        const val UPDATE_ID_PHOTO=105

        /**
         * A null activity starts nothing. This overload passes no termId, so onCreate falls back
         * to getCurrentTermId.
         */
        fun start(context: Activity?, requestCode: Int) {
            if (context == null) {
                return
            }
            val intent = Intent(context, ProfileActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * The termId and fromEditFeed extras are read by onCreate and initUI. With a null context,
         * the intent is built but nothing is started.
         */
        fun start(context: Context?, termId: String? = null, fromEditFeed: Boolean = false) {
            val intent = Intent(context, ProfileActivity::class.java)
            intent.putExtra("termId", termId)
            intent.putExtra("fromEditFeed", fromEditFeed)
            context?.startActivity(intent)
        }
    }

    /**
     * Binding getters that read vb on each access, so they work only after onCreate assigns it.
     */
    private val finishProfile: SquareImageView
        get() = vb.finishProfile

    private val idPhoto: SelectableRoundedImageView
        get() = vb.idPhoto

    private val profileAvatar: ImageView
        get() = vb.profileAvatar

    private val profileAvatarLayout: LinearLayout
        get() = vb.profileAvatarLayout

    private val profileBirthday: TextView
        get() = vb.profileBirthday

    private val profileBirthdayLayout: LinearLayout
        get() = vb.profileBirthdayLayout

    private val profileClass: TextView
        get() = vb.profileClass

    private val profileGarden: TextView
        get() = vb.profileGarden

    private val profileHobby: TextView
        get() = vb.profileHobby

    private val profileHobbyLayout: LinearLayout
        get() = vb.profileHobbyLayout

    private val profileIdPhoto: TextView
        get() = vb.profileIdPhoto

    private val profileIdPhotoLayout: LinearLayout
        get() = vb.profileIdPhotoLayout

    private val profileName: TextView
        get() = vb.profileName

    private val profileNameLayout: LinearLayout
        get() = vb.profileNameLayout

    private val profileNewVersionLayout: LinearLayout
        get() = vb.profileNewVersionLayout

    private val profileNewVersionSwitch: ImageView
        get() = vb.profileNewVersionSwitch

    private val profileSex: TextView
        get() = vb.profileSex

    private val profileSexLayout: LinearLayout
        get() = vb.profileSexLayout

    private val refreshProfile: SmartRefreshLayout
        get() = vb.refreshProfile

    private val rlIdPhoto: RelativeLayout
        get() = vb.rlIdPhoto

    private val toolbarProfile: Toolbar
        get() = vb.toolbarProfile

    /**
     * The right-arrow size for the rows, converted from dp when the activity object is
     * constructed.
     */
    private val drawableWidth = DensityUtil.dip2px(6F)
    private val drawableHeight = DensityUtil.dip2px(10F)
}
