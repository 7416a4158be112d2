/*
 * Shows a student's current ID photo and lets the parent replace or delete it. start launches the
 * screen for a result with the photo URL. Replacing runs pick with Matisse, then permission
 * checks, then a 5:7 crop into the external cache, then upload through IdPhotoPresenter. selectUri
 * and outUri carry the picked and cropped images between these callbacks. A successful update or
 * delete returns RESULT_OK to the caller, and an update also puts the new URL in the idPhotoUrl
 * extra.
 */
package com.obviro.parent.ui.mine.photo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.obviro.library.api.UpdateStudentIdPhoto
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityUpdateIdPhotoBinding
import com.obviro.parent.utils.GlideLoader
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.getRealPath
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.ConfirmDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class UpdateIdPhotoActivity : BaseActivity(), IdPhotoContract.View {
    companion object {

        /**
         * The caller gets the outcome in its onActivityResult under requestCode. The URL must be
         * non-blank or initView closes the page.
         */
        fun start(context: Activity, requestCode: Int, idPhotoUrl: String) {
            val intent = Intent(context, UpdateIdPhotoActivity::class.java)
            intent.putExtra("idPhotoUrl", idPhotoUrl)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * These are used both as activity request codes and as EasyPermissions request codes, so a
         * granted permission reruns the method annotated with the same code.
         */
        const val CHOOSE_PHOTO = 30101
        const val CORP = 30102
    }

    private lateinit var viewBinding: ActivityUpdateIdPhotoBinding
    private val finishPage get() = viewBinding.finishPage
    private val ivIdPhoto get() = viewBinding.ivIdPhoto
    private val toolbar get() = viewBinding.toolbar
    /**
     * Created lazily on first use. onCreate attaches this view right after inflating, and
     * onDestroy detaches it.
     */
    private val presenter by lazy { IdPhotoPresenter(IdPhotoModel) }

    /**
     * Set by obtainPhoto and read by startCorp as the crop source.
     */
    private var selectUri: Uri? = null
    /**
     * Crop destination. It stays Uri.EMPTY until startCorp runs, then handleCorp reads it for
     * preview and upload.
     */
    private var outUri: Uri = Uri.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityUpdateIdPhotoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        presenter.attachView(this)
        setSupportActionBar(toolbar)
        supportActionBar?.title = null

        initView()

        finishPage.setClick { finish() }
    }

    private fun initView() {
        val idPhotoUrl = intent.getStringExtra("idPhotoUrl")
        // A null or blank extra leaves nothing to show, so the page ends before loading anything.
        if (idPhotoUrl.isNullOrBlank()) {
            finish()
            return
        }

        ivIdPhoto.loadUrl(
            this,
            idPhotoUrl,
            width = DensityUtil.screenWidth
        )
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_id_photo, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.change_photo -> {
                choosePhoto()
            }
            R.id.delete_photo -> {
                // Deletion runs only after the user confirms; cancel just dismisses the dialog.
                ConfirmDialog(this).builder
                    .setMessage(getString(R.string.id_photo_delete_title))
                    .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                        presenter.deleteStudentIdPhoto(studentId)
                        dialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setCancelable(true)
                    .show()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * EasyPermissions calls this again once the CHOOSE_PHOTO permissions are granted, so the
     * picker opens without a second tap.
     */
    @AfterPermissionGranted(CHOOSE_PHOTO)
    private fun choosePhoto() {
        if (MediaPermissionUtils.hasImageAccess(this)) {
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)//最大选择数量
                .hideCheckViewOnSingleMode(true)//选中图片时是否显示选中的按钮
                .groupByDate(true)//是否按照年月日分组展示
                .spanCount(4)//每行显示个数
                .theme(R.style.Matisse)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.55f)
                .imageEngine(GlideLoader())
                .forResult(CHOOSE_PHOTO)
        } else {
            val permissionDesc = getString(R.string.need_read_storage)
            // The spread operator passes the imagePermissions array as vararg arguments.
            EasyPermissions.requestPermissions(
                this,
                permissionDesc,
                CHOOSE_PHOTO,
                *MediaPermissionUtils.imagePermissions
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so selectUri and outUri keep their previous values.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CHOOSE_PHOTO -> {
                    obtainPhoto(data)
                }
                // Both crop-related codes lead to handleCorp, which reads the outUri set by
                // startCorp.
                CORP -> {
                    handleCorp()
                }
                com.soundcloud.android.crop.Crop.REQUEST_CROP -> {
                    handleCorp()
                }
            }
        }
    }

    private fun obtainPhoto(data: Intent?) {
        // Only the first picked item is used, which matches maxSelectable(1).
        selectUri = Matisse.obtainResult(data)[0]
        if (selectUri != null) {
            // With write access the crop starts now. Otherwise, once the CORP permission request
            // is granted, its annotation calls startCorp.
            if (MediaPermissionUtils.canWriteSharedStorage(this)) {
                startCorp()
            } else {
                val permissionDesc = getString(R.string.need_write_storage)
                EasyPermissions.requestPermissions(
                    this,
                    permissionDesc,
                    CORP,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        }
    }

    @AfterPermissionGranted(CORP)
    private fun startCorp() {
        // The current millisecond time is used as the file name, so each crop gets its own file in
        // the external cache.
        val file = File(externalCacheDir?.absolutePath + File.separator + "${System.currentTimeMillis()}.jpg")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        val uri = Uri.fromFile(file)
        // Stored before the crop starts because the result callback has no other reference to the
        // output file.
        outUri = uri
        // The crop forces a 5:7 aspect and caps the output at 500×700 pixels, which is itself
        // exactly 5:7 (500/5 = 700/7 = 100).
        com.soundcloud.android.crop.Crop
            .of(selectUri, uri)
            .withAspect(5, 7)
            .withMaxSize(500, 700)
            .start(this)
    }

    private fun handleCorp() {
        // The preview shows the local cropped file at once, before the upload finishes.
        ivIdPhoto.loadUrl(this, outUri.getRealPath())
        presenter.uploadPhoto(childId, studentId, outUri)
    }

    override fun onUpdateStudentIdPhoto(data: UpdateStudentIdPhoto.Data) {
        // Only a non-blank returned URL counts as success; otherwise the page stays open.
        if (!data.updateStudentIdPhoto()?.idPhotoUrl().isNullOrBlank()) {
            val intent = Intent()
            intent.putExtra("idPhotoUrl", data.updateStudentIdPhoto()?.idPhotoUrl())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onDeleteStudentIdPhoto(data: UpdateStudentIdPhoto.Data) {
        // Deletion counts as success when the returned URL is null or blank, the inverse of the
        // update check.
        if (data.updateStudentIdPhoto()?.idPhotoUrl().isNullOrBlank()) {
            ToastUtils.toast(getString(R.string.id_photo_delete_success))
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        presenter.detachView(this)
    }

    /**
     * The presenter calls these around updates, but this screen shows no loading indicator.
     */
    override fun showLoading() {
    }

    override fun dismissLoading() {
    }
}
