/*
 * Shows the current child's avatar and lets the user save it to the gallery or replace it. The
 * child comes from the JSON stored under the "childInfo" preference. Replacing runs in steps that
 * each finish in a callback: the album picker returns to onActivityResult, the chosen image is
 * cropped to a square file in the external cache, and the crop result triggers an upload through
 * MinePresenter. The presenter's setChild then stores the returned child, sets RESULT_OK and
 * reloads the image. Each step that needs a storage or image permission asks first through
 * EasyPermissions, and @AfterPermissionGranted re-enters the same method once that request code is
 * granted.
 */
package com.obviro.parent.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.bean.Hobby
import com.obviro.library.utils.Preference
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityAvatarBinding
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.GlideLoader
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.loadUrl
import com.soundcloud.android.crop.Crop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

class AvatarActivity : BaseActivity(), MineContract.View {
    private lateinit var viewBinding: ActivityAvatarBinding
    private val avatarImage get() = viewBinding.avatarImage
    private val finishAvatar get() = viewBinding.finishAvatar
    private val toolbarAvatar get() = viewBinding.toolbarAvatar

    private var avatarUri: Uri = Uri.EMPTY
    private val minePresenter by lazy {
        MinePresenter(MineModel)
    }
    /**
     * Delegated to the stored preference, so reads return the saved JSON and the assignment in
     * setChild writes it back.
     */
    private var childInfo by Preference("childInfo", "")
    /**
     * Parsed once when the activity is constructed; Gson gives null for the default empty string,
     * so child stays null and the avatar loads with no URL until setChild runs.
     */
    private var child: ChildFragment? = Gson().fromJson(childInfo, ChildFragment::class.java)
    private var placeHolder: Bitmap? = null
    /**
     * Permissions the user has denied in this activity instance; showPermissionDescriptionDialog
     * skips them so the explanation is not shown again after a refusal.
     */
    private val hadDeniedList = arrayListOf<String>()
    /**
     * Holds the last shown explanation dialog so it can be dismissed when permission arrives or is
     * denied.
     */
    private var permissionDialog: DialogFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAvatarBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        minePresenter.attachView(this)
        setSupportActionBar(toolbarAvatar)
        placeHolder = BitmapFactory.decodeResource(resources, R.mipmap.place_holder_square)
        supportActionBar?.title = ""
        finishAvatar.setOnClickListener {
            finish()
        }
        avatarImage.loadUrl(this, child?.avatarUrl(), placeholder = placeHolder, circleCrop = true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_avatar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.choose_album -> chooseAvatar()
            R.id.save_local -> savePhoto()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * EasyPermissions calls this method again once request SAVE_IMAGE_PERMISSIONS_CODE is granted,
     * so the code here must match the one passed to requestPermissions below.
     */
    @AfterPermissionGranted(SAVE_IMAGE_PERMISSIONS_CODE)
    private fun savePhoto() {
        // With write access the explanation dialog is closed and the child's avatar URL is saved;
        // a blank or missing URL does nothing.
        if (MediaPermissionUtils.canWriteSharedStorage(this)) {
            hidePermissionDescriptionDialog()
            val avatarUrl = child?.avatarUrl() ?: ""
            if (avatarUrl.isNotBlank()) FileUtils.saveImgVideoToGallery(avatarUrl)
        } else {
            // Without access the explanation appears and both storage permissions are requested
            // under one code, which brings control back here on grant.
            showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_write_storage),
                SAVE_IMAGE_PERMISSIONS_CODE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Re-run by EasyPermissions when CHOOSE_AVATAR is granted; the same number is the picker's
     * request code, so onActivityResult routes the picked image to obtainAvatar.
     */
    @AfterPermissionGranted(CHOOSE_AVATAR)
    private fun chooseAvatar() {
        if (MediaPermissionUtils.hasImageAccess(this)) {
            hidePermissionDescriptionDialog()
            // Single-image picker in portrait with Glide thumbnails; its result arrives in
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
                .thumbnailScale(0.55F)
                .imageEngine(GlideLoader())
                .forResult(CHOOSE_AVATAR)
        } else {
            // The dialog is keyed by the first image permission only;
            // showPermissionDescriptionDialog shows nothing for any string other than the two
            // storage permissions.
            showPermissionDescriptionDialog(MediaPermissionUtils.imagePermissions.first())
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_read_storage),
                CHOOSE_AVATAR,
                *MediaPermissionUtils.imagePermissions
            )
        }
    }

    /**
     * Source image picked in the album, kept between obtainAvatar and startCorp because startCorp
     * may run later from the permission callback.
     */
    private var selectUri: Uri? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored at every step. Either CORP or the crop library's
        // own request code ends in an upload of the cropped file.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CORP, Crop.REQUEST_CROP -> {
                    handleCorp()
                }
                CHOOSE_AVATAR -> {
                    obtainAvatar(data)
                }
            }
        }
    }

    private fun showPermissionDescriptionDialog(permission: String) {
        // Delayed by 300 ms on the toolbar's message queue, so the dialog comes after the
        // permission request has been started; a permission already in hadDeniedList shows
        // nothing.
        toolbarAvatar?.postDelayed({
            if (!hadDeniedList.contains(permission)) {
                when (permission) {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE -> {
                        permissionDialog = DialogUtil.showPermissionDescriptionDialog(
                            supportFragmentManager,
                            getString(R.string.storage_permission_description)
                        )
                    }
                }
            }
        }, 300)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    /**
     * Records the refused permissions and closes the explanation, so later requests for them skip
     * the dialog.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
    }

    private fun obtainAvatar(data: Intent?) {
        selectUri = data?.data
        val results = Matisse.obtainResult(data)
        // Matisse's result list replaces the intent's data URI; with maxSelectable(1) the first
        // entry is the only picked image.
        selectUri = results[0]
        if (selectUri != null) {
            // Cropping writes into a new file, so write access is checked first; on grant
            // EasyPermissions calls startCorp through its CORP annotation.
            if (MediaPermissionUtils.canWriteSharedStorage(this)) {
                hidePermissionDescriptionDialog()
                startCorp()
            } else {
                showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.need_write_storage),
                    CORP,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    @AfterPermissionGranted(CORP)
    private fun startCorp() {
        val cacheDirectory = externalCacheDir
        // Named by the current time in milliseconds, e.g. 1700000000000.jpg, so each crop gets its
        // own file; any file already at that path is removed and an empty one created for the crop
        // output.
        val fileCorp =
            File(cacheDirectory?.absolutePath + File.separator + System.currentTimeMillis() + ".jpg")
        if (fileCorp.exists()) {
            fileCorp.delete()
        }
        fileCorp.createNewFile()
        // Kept in avatarUri so handleCorp can upload this same file after the crop activity
        // returns.
        avatarUri = Uri.fromFile(fileCorp)
        // Crops to a 1:1 square no larger than 500 by 500 pixels and returns through
        // onActivityResult with Crop.REQUEST_CROP.
        Crop.of(selectUri, avatarUri).withAspect(1, 1).withMaxSize(500, 500).asSquare()
            .start(this)
    }

    private fun handleCorp() {
        // Sends the cropped file at avatarUri; the presenter reports the updated child back
        // through setChild.
        minePresenter.uploadAvatar(childId, userId, avatarUri)
    }

    override fun dismissLoading() {
    }

    override fun loadChildList(data: GuardianQuery.Data) {
    }

    override fun onLogOut(result: JsonObject) {
    }

    override fun loadInvitationsResult(result: JsonObject) {
    }

    override fun loadSetNewLoginedChildIdResult(data: SwitchChild.Data) {
    }

    /**
     * Persists the returned child as JSON under "childInfo", keeps it as the current child, and
     * sets RESULT_OK so a caller that used startActivityForResult learns the avatar changed.
     */
    override fun setChild(child: ChildFragment) {
        childInfo = Gson().toJson(child)
        this.child = child
        setResult(Activity.RESULT_OK)
        avatarImage.loadUrl(this@AvatarActivity, child.avatarUrl(), placeholder = placeHolder)
    }

    override fun onHobbiesLoad(hobbies: ArrayList<Hobby>, isCreateHobby: Boolean) {
    }

    override fun showLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this view from the presenter and drops the placeholder bitmap reference.
        minePresenter.detachView(this)
        placeHolder = null
    }

    companion object {
        /**
         * Request codes for the picker and the crop permission; CORP is also accepted as a crop
         * result code in onActivityResult.
         */
        const val CHOOSE_AVATAR = 10101
        const val CORP = 10102
        /**
         * Opens this screen for a result under the caller's request code; the caller gets
         * RESULT_OK after a successful upload.
         */
        fun start(context: Activity, avatarUrl: String, requestCode: Int) {
            context.startActivityForResult(Intent(context, AvatarActivity::class.java).apply {
                putExtra("avatar", avatarUrl)
            }, requestCode)
        }
    }
}
