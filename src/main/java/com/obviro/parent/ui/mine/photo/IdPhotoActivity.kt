/*
 * Lets a parent view or set a student's ID photo. On create it parses childJson into a
 * ChildFragment, finds the student whose id matches studentId and keeps its idPhotoUrl, which
 * decides whether the upload button opens a gallery picker or a preview screen. A new photo goes
 * through Matisse (CHOOSE_PHOTO), a storage permission check, a 5:7 crop into a cache file, and
 * then presenter.uploadPhoto. Success arrives in onUpdateStudentIdPhoto, which returns RESULT_OK
 * with isUploadIdPhoto. The close button and the back key both go through backResult, which
 * reports a change made on the preview screen.
 */
package com.obviro.parent.ui.mine.photo

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.obviro.library.api.UpdateStudentIdPhoto
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityIdPhotoBinding
import com.obviro.parent.utils.GlideLoader
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.setClick
import com.soundcloud.android.crop.Crop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import java.io.File

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class IdPhotoActivity : BaseActivity(), IdPhotoContract.View {
    /**
     * Both view getters read viewBinding on each access, so they must not be used before onCreate
     * assigns the lateinit binding.
     */
    private val finishPage get() = viewBinding.finishPage

    private val tvUpload get() = viewBinding.tvUpload


    private lateinit var viewBinding: ActivityIdPhotoBinding
    /**
     * Set only when the preview screen returns RESULT_OK, and makes backResult report RESULT_OK to
     * the caller.
     */
    private var hadUpdateIdPhoto = false

    /**
     * Built on first use with the IdPhotoModel singleton, attached in onCreate and detached in
     * onDestroy.
     */
    private val presenter by lazy { IdPhotoPresenter(IdPhotoModel) }

    /**
     * Null or blank means the student has no photo yet, which puts the button into choose mode.
     */
    private var idPhotoUrl: String? = null
    companion object {
        const val CHOOSE_PHOTO = 20101
        const val CORP = 20102
        const val UPDATE_PHOTO = 20103

        /**
         * For callers that want to know about a change: they get RESULT_OK with isUploadIdPhoto =
         * true.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, IdPhotoActivity::class.java), requestCode)
        }

        fun start(context: Context) {
            context.startActivity(newIntent(context))
        }


        fun newIntent(context: Context): Intent {
            return Intent(context, IdPhotoActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityIdPhotoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        presenter.attachView(this)
        initView()
        initListener()
    }

    private fun initView() {
      val list = Gson().fromJson(childJson, ChildFragment::class.java)
        .students()
      // If the parsed student list is null or has no matching id, idPhotoUrl stays null and the
      // screen shows the choose-photo state.
      val student = list?.firstOrNull { it.id() == studentId}
        idPhotoUrl = student?.idPhotoUrl()
        refreshStatus()
    }

    /**
     * Switches the button's text, background and text colour between the choose state and the
     * uploaded-preview state.
     */
    private fun refreshStatus() {
        if (idPhotoUrl.isNullOrBlank()) {
            tvUpload.text = getString(R.string.choose_photo)
            tvUpload.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_20_ffe239)
            tvUpload.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))

        } else {
            tvUpload.text = getString(R.string.uploaded_click_preview)
            tvUpload.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_20_white_stroke_f5a623)
            tvUpload.setTextColor(ContextCompat.getColor(this, R.color.color_f5a623))
        }
    }

    private fun initListener() {
        tvUpload.setClick {
            // The local copy lets isNullOrBlank smart-cast it to String for the start call; the
            // mutable property could not be smart-cast.
            val idPhotoUrl = this.idPhotoUrl
            if(idPhotoUrl.isNullOrBlank()) {
                choosePhoto()
            } else {
                UpdateIdPhotoActivity.start(this, UPDATE_PHOTO, idPhotoUrl)
            }

        }

        finishPage.setClick {
            backResult()
        }
    }

    /**
     * When the permission is granted, EasyPermissions calls this again and access is checked once
     * more before the picker opens.
     */
    @AfterPermissionGranted(CHOOSE_PHOTO)
    private fun choosePhoto() {
        if (MediaPermissionUtils.hasImageAccess(this)) {
            // Single-image, portrait-locked picker; the result comes back under CHOOSE_PHOTO.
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
                .forResult(CHOOSE_PHOTO)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_read_storage),
                CHOOSE_PHOTO, *MediaPermissionUtils.getImagePermissions()
            )
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored in every branch.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CHOOSE_PHOTO -> {
                    obtainPhoto(data)
                }

                // startCorp launches the crop with Crop's own request code, and the CORP branch
                // takes the same path; both upload outUri.
                Crop.REQUEST_CROP -> {
                    handleCorp()
                }

                CORP -> {
                    handleCorp()
                }

                // A blank or missing idPhotoUrl from the preview screen closes this one, and
                // backResult then reports RESULT_OK because hadUpdateIdPhoto is now true.
                UPDATE_PHOTO -> {
                    hadUpdateIdPhoto = true
                    val idPhotoUrl = data?.getStringExtra("idPhotoUrl")
                    this.idPhotoUrl = idPhotoUrl
                    if (idPhotoUrl.isNullOrBlank()) {
                        backResult()
                    } else {
                        refreshStatus()
                    }
                }
            }
        }
    }

    /**
     * Kept in a field because a permission request can come between picking and cropping, and
     * startCorp reads it later.
     */
    private var selectUri: Uri? = null
    /**
     * Holds Uri.EMPTY until startCorp points it at the crop output file that handleCorp uploads.
     */
    private var outUri: Uri = Uri.EMPTY

    private fun obtainPhoto(data: Intent?) {
        // maxSelectable(1) means the single picked image is at index 0.
        selectUri = Matisse.obtainResult(data)[0]
        selectUri?.let {
            if (MediaPermissionUtils.canWriteSharedStorage(this)) {
                startCorp()
            } else {
                // When these are granted, @AfterPermissionGranted(CORP) reruns startCorp.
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

    // Crops the selected image into a fresh file in the external cache dir
    @AfterPermissionGranted(CORP)
    private fun startCorp() {
        // Each crop gets a new file named after the current time in milliseconds, so earlier crops
        // are not overwritten.
        val file =
            File(externalCacheDir?.absolutePath + File.separator + System.currentTimeMillis() + ".jpg")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        outUri = Uri.fromFile(file)
        // The 5:7 aspect ratio matches the 500x700 size limit, so the largest output is exactly
        // 500x700.
        Crop.of(selectUri, outUri).withAspect(5, 7).withMaxSize(500, 700).start(this)
    }

    private fun handleCorp() {
        presenter.uploadPhoto(childId, studentId, outUri)
    }

    /**
     * Only a non-blank URL in the response counts as success. Otherwise nothing happens: there is
     * no toast and the screen stays open.
     */
    override fun onUpdateStudentIdPhoto(data: UpdateStudentIdPhoto.Data) {
        val idPhotoUrl = data.updateStudentIdPhoto()?.idPhotoUrl()
        if (!idPhotoUrl.isNullOrBlank()) {
            ToastUtils.toast(getString(R.string.upload_success))
            val intent = Intent()
            intent.putExtra("isUploadIdPhoto", true)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDeleteStudentIdPhoto(data: UpdateStudentIdPhoto.Data) {

    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Handling ACTION_DOWN and returning true consumes the back key, so backResult can set the
        // result before finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            backResult()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun backResult() {
        // Without a change, no result is set, and the caller sees Android's default
        // RESULT_CANCELED.
        if (hadUpdateIdPhoto) {
            val data = Intent()
            data.putExtra("isUploadIdPhoto", true)
            setResult(Activity.RESULT_OK, data)
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling into the destroyed activity.
        presenter.detachView(this)
    }
}
