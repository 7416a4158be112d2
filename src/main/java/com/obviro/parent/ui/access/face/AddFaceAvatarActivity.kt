/*
 * Lets the user pick a face photo from the camera or gallery, checks its size, crops it to a
 * square, rescales it to 1000x1000 and recompresses it under 200 KB, then uploads it through the
 * presenter and, once the face check passes, binds it to attendance. Control runs from takeCamera
 * or takePicture through onActivityResult to startCorp, then through the crop result to handleCorp
 * and the presenter, which answers through onAvatarId, onDetectFace and onAttendanceBind.
 * selectUri holds the source image and avatarUri holds the crop output file, which is rewritten in
 * place before upload. avatarId must arrive through onAvatarId before a successful onDetectFace,
 * or no bind is sent.
 */
package com.obviro.parent.ui.access.face

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.obviro.library.api.AttendanceBindFace
import com.obviro.library.api.type.MutationErrorEnum
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityAddFaceAvatarBinding
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.BitmapUtils
import com.obviro.parent.utils.GlideLoader
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.soundcloud.android.crop.Crop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * 添加脸模
 */
class AddFaceAvatarActivity : BaseActivity(), FacebodyContract.View {
    /**
     * Passed unchanged as the last argument of attendanceBindFace and may be null.
     */
    private var id: String? = null
    /**
     * Compared with the first face_role_list entry to build the name label; if it is null,
     * onDetectFace returns before binding.
     */
    private var role: String? = null
    /**
     * Stays Uri.EMPTY until startCorp runs. Uri.EMPTY has a null path, so prepareAvatarForUpload
     * returns false for it.
     */
    private var avatarUri: Uri = Uri.EMPTY
    /**
     * For the camera it first holds a file Uri, then the FileProvider content Uri of the same
     * file; for the gallery it holds the first Matisse result.
     */
    private var selectUri: Uri? = null
    private lateinit var viewBinding: ActivityAddFaceAvatarBinding
    /**
     * Set by the presenter through onAvatarId and needed by the bind call in onDetectFace.
     */
    private var avatarId: String? = null
    private var studentAiImageRpsId: String? = null

    companion object {
        /**
         * The two request codes tell camera and gallery results apart in onActivityResult.
         */
        const val CAMERA_REQUEST_CODE = 30101
        const val PICTURE_REQUEST_CODE = 30102
        const val PERMISSION_CAMERA = 40311
        const val PERMISSION_STORAGE = 40312
        /**
         * Sides are compared by length, not orientation: 480x640 and 640x480 both pass, while
         * 480x600 fails on the long side.
         */
        const val MIN_AVATAR_SHORT_SIDE = 480
        const val MIN_AVATAR_LONG_SIDE = 640
        /**
         * Every uploaded image is exactly this many pixels on each side.
         */
        const val TARGET_AVATAR_SIZE = 1000
        /**
         * 200 * 1024 = 204800 bytes, the largest file size allowed for upload.
         */
        const val MAX_AVATAR_UPLOAD_SIZE = 200L * 1024L

        /**
         * The extra keys must match the ones read in onCreate and initView. avatarUrl is read only
         * in initView.
         */
        fun start(
            context: Context,
            id: String?,
            role: String,
            avatarUrl: String? = null,
            studentAiImageRpsId: String? = null
        ) {
            val intent = Intent(context, AddFaceAvatarActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("role", role)
            intent.putExtra("avatarUrl", avatarUrl)
            intent.putExtra("studentAiImageRpsId", studentAiImageRpsId)
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily on first use, which is attachView in onCreate; detached in onDestroy.
     */
    private val mPresenter: FacebodyPresenter by lazy { FacebodyPresenter(FacebodyModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAddFaceAvatarBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Attached before initView and the listeners so that later presenter callbacks have a
        // view.
        mPresenter.attachView(this)
        this.id = intent.getStringExtra("id")
        this.role = intent.getStringExtra("role")
        this.studentAiImageRpsId = intent.getStringExtra("studentAiImageRpsId")
        initView()
        initListener()
    }

    private fun initView() {
        // An empty string array gives "", so any non-empty role then gets appended to the child
        // name.
        val defaultRole = resources.getStringArray(R.array.face_role_list).firstOrNull().orEmpty()
        if (role == defaultRole)
            tvName.text = getCurrentChildName()
        else
            tvName.text = "${getCurrentChildName()}${role}"

        val avatarUrl = intent.getStringExtra("avatarUrl")
        // A null or blank URL leaves the layout's default image in place.
        if (!avatarUrl.isNullOrBlank()) {
            ivAvatar.loadUrl(this, avatarUrl)
        }
    }

    private fun initListener() {
        finishPage.setClick {
            finish()
        }
        tvCamera.setClick {
            takeCamera()
        }
        tvChoose.setClick {
            takePicture()
        }
        // Forwards taps on the whole tips area to llTips, so both open the same page.
        clTips.setClick {
            llTips.performClick()
        }
        llTips.setClick {
            // The URL is read from preferences on each tap and defaults to an empty string.
            val url: String by Preference("ATTENDANCE_SEARCH_FACE_TIPS", "")
            WebActivity.start(url, this@AddFaceAvatarActivity)
        }
    }

    @AfterPermissionGranted(PERMISSION_CAMERA)
    private fun takeCamera() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Names the file after the current time in the app's Pictures directory; the camera
            // app writes the photo to the EXTRA_OUTPUT Uri.
            selectUri = getDestinationUri()
            val fileUri = FileProvider.getUriForFile(
                this,
                "com.bridelin.parent.appFileProvider",
                File(selectUri!!.path)
            )
            // The content Uri replaces the file Uri, so the crop later reads the same file the
            // camera wrote.
            selectUri = fileUri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
            startActivityForResult(intent, CAMERA_REQUEST_CODE)
        } else
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_camera_pemission),
                PERMISSION_CAMERA,
                Manifest.permission.CAMERA
            )
    }

    private fun getDestinationUri(): Uri {
        val picName = String.format("%s.jpg", System.currentTimeMillis())
        return Uri.fromFile(File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), picName))
    }

    @AfterPermissionGranted(PERMISSION_STORAGE)
    private fun takePicture() {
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
                .forResult(PICTURE_REQUEST_CODE)
        } else
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_read_storage),
                PERMISSION_STORAGE,
                *MediaPermissionUtils.getImagePermissions()
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK, such as a cancel, are ignored and selectUri keeps its last
        // value.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                CAMERA_REQUEST_CODE -> {
                    // The camera's data Intent is not used here; the photo is already in the file
                    // at selectUri.
                    selectUri?.let {
                        startCorp()
                    }
                }

                PICTURE_REQUEST_CODE -> {
                    // maxSelectable(1) allows one pick, so index 0 is the chosen image.
                    selectUri = Matisse.obtainResult(data)[0]
                    selectUri?.let {
                        startCorp()
                    }
                }

                // This result comes back from Crop.start(this) in startCorp.
                Crop.REQUEST_CROP -> handleCorp()
            }
        }
    }

    private fun startCorp() {
        val sourceUri = selectUri ?: return
        // If the size cannot be read (null), the check is skipped and cropping goes ahead. A
        // 3000x4000 photo passes; a too-small one is shown and then rejected with code 400, which
        // takes the error branch of onDetectFace.
        val imageSize = BitmapUtils.getImageSize(this, sourceUri)
        if (imageSize != null && !isAvatarSizeValid(imageSize)) {
            showAvatarPreview(sourceUri)
            onDetectFace(400, getString(R.string.upload_avatar_fail))
            return
        }
        val corpPath = "${externalCacheDir?.absolutePath}${File.separator}${System.currentTimeMillis()}.jpg"
        val targetFile = File(corpPath)
        // Deleting and then creating the file gives the crop a fresh, empty target.
        if (targetFile.exists()) targetFile.delete()
        targetFile.createNewFile()
        val targetUri = Uri.fromFile(targetFile)
        // Stored so that handleCorp reads this file when the crop result returns.
        avatarUri = targetUri
        // The crop is square and at most 500x500; prepareAvatarForUpload then scales it up, for
        // example from 500x500 to 1000x1000.
        Crop.of(sourceUri, targetUri)
            .withAspect(1, 1)
            .withMaxSize(500, 500)
            .asSquare()
            .start(this)
    }

    private fun handleCorp() {
        // A failed preparation uses the same error UI as a too-small image.
        if (!prepareAvatarForUpload(avatarUri)) {
            onDetectFace(400, getString(R.string.upload_avatar_fail))
            return
        }
        showAvatarPreview(avatarUri)

        //上传图片
        mPresenter.uploadAvatar(userId, avatarUri)
        // Shows the scanning state until the presenter calls onDetectFace.
        ivGifScan.isVisible = true
        ivWarning.isVisible = false
        maskView.isVisible = false
        tvResult.text = getString(R.string.face_detection_progress)
        tvResult.setTextColor(ContextCompat.getColor(this, R.color.color_797979))
    }

    private fun showAvatarPreview(avatarUri: Uri) {
        llRules.visibility = View.VISIBLE
        tvName.visibility = View.VISIBLE
        ivAvatar.loadUrl(this, avatarUri)
    }

    private fun isAvatarSizeValid(sizePx: Pair<Int, Int>): Boolean {
        val shortSide = minOf(sizePx.first, sizePx.second)
        val longSide = maxOf(sizePx.first, sizePx.second)
        return shortSide >= MIN_AVATAR_SHORT_SIDE && longSide >= MIN_AVATAR_LONG_SIDE
    }

    private fun prepareAvatarForUpload(avatarUri: Uri): Boolean {
        val filePath = avatarUri.path ?: return false
        val file = File(filePath)
        if (!file.exists()) return false

        // If decoding fails, the method returns false and nothing is written.
        val sourceBitmap = BitmapFactory.decodeFile(filePath) ?: return false
        var resizedBitmap: Bitmap? = null
        try {
            val targetSize = TARGET_AVATAR_SIZE
            // A new bitmap is created only when the source is not already 1000x1000.
            val bitmapToCompress = if (sourceBitmap.width == targetSize && sourceBitmap.height == targetSize) {
                sourceBitmap
            } else {
                resizedBitmap = Bitmap.createScaledBitmap(sourceBitmap, targetSize, targetSize, true)
                resizedBitmap
            }

            // A null result returns false before anything is written, so the crop file stays
            // unchanged.
            val compressedData = BitmapUtils.compressBitmapToTargetSize(
                bitmapToCompress,
                MAX_AVATAR_UPLOAD_SIZE
            ) ?: return false
            // Overwrites the crop output in place, so avatarUri now points to the file that will
            // be uploaded.
            file.outputStream().use { outputStream ->
                outputStream.write(compressedData)
                outputStream.flush()
            }

            // Reads the file back from disk to confirm it: it must be 1 to 204800 bytes and
            // exactly 1000x1000, so an empty file fails.
            val preparedSize = BitmapUtils.getImageSize(this, avatarUri)
            val preparedFileSize = file.length()
            return preparedFileSize in 1..MAX_AVATAR_UPLOAD_SIZE &&
                    preparedSize != null &&
                    preparedSize.first == targetSize &&
                    preparedSize.second == targetSize
        } finally {
            // Runs on every exit, including the early return when compression gives null.
            // resizedBitmap is null when the source bitmap was compressed directly.
            resizedBitmap?.recycle()
            sourceBitmap.recycle()
        }
    }

    override fun onAvatarId(id: String?) {
        this.avatarId = id
    }

    override fun onAttendanceBind(data: AttendanceBindFace.Data?) {
        // Null data or a null attendanceBindFace does nothing.
        data?.attendanceBindFace()?.let { attendanceBindFace ->
            if (attendanceBindFace.error() != null) when (attendanceBindFace.error()) {
                // OFFLINE shows the server message through the error branch of onDetectFace.
                // LIMITATION shows a fixed toast, and any other error shows the enum name.
                MutationErrorEnum.OFFLINE -> onDetectFace(
                    400,
                    attendanceBindFace.message()
                )

                MutationErrorEnum.LIMITATION -> ToastUtils.toast(getString(R.string.bind_face_limit))
                else -> ToastUtils.toast("${attendanceBindFace.error()?.name}")
            } else {
                // On success the page closes and a BindAccessFace event is posted on RxBus for any
                // subscribers.
                finish()
                RxBus.get().post(CommonEvent(CommonEvent.BindAccessFace))
            }
        }
    }

    override fun onDetectFace(code: Int?, message: String?) {
        // Only code 200 together with the exact message "ok" counts as success. Anything else,
        // including nulls, is shown in red as an error.
        if (code == 200 && message == "ok") {
            tvResult.text = ""
            ivGifScan.isVisible = false
            ivWarning.isVisible = false
            llControler.isVisible = true
            maskView.isVisible = false
            llTips.isVisible = false

            //人脸验证成功后自动绑定人脸
            mPresenter.attendanceBindFace(
                getKindergartenId(), getStudentId(), avatarId ?: return, role ?: return, id
            )
        } else {
            // The error state shows the warning icon, mask and tips, hides the rules, and keeps
            // the camera and gallery controls visible for a retry.
            tvResult.text = message
            tvResult.setTextColor(ContextCompat.getColor(this, R.color.color_FF3B30))
            ivGifScan.isVisible = false
            ivWarning.isVisible = true
            llControler.isVisible = true
            maskView.isVisible = true
            llTips.isVisible = true
            llRules.isVisible = false
        }
    }

    /**
     * Each getter reads viewBinding on every access, so it can be used only after onCreate has set
     * the binding.
     */
    private val finishPage: SquareImageView
        get() = viewBinding.finishPage
    private val tvCamera: TextView
        get() = viewBinding.tvCamera
    private val tvChoose: TextView
        get() = viewBinding.tvChoose
    private val ivGifScan: LottieAnimationView
        get() = viewBinding.ivGifScan
    private val ivWarning: ImageView
        get() = viewBinding.ivWarning
    private val tvResult: TextView
        get() = viewBinding.tvResult
    private val llTips: LinearLayout
        get() = viewBinding.llTips
    private val clTips: ConstraintLayout
        get() = viewBinding.clTips
    private val llRules: LinearLayout
        get() = viewBinding.llRules
    private val tvName: TextView
        get() = viewBinding.tvName
    private val ivAvatar: ImageView
        get() = viewBinding.ivAvatar
    private val llControler: LinearLayout
        get() = viewBinding.llControler
    private val maskView: View
        get() = viewBinding.maskView

    /**
     * Loading callbacks from the presenter have no visible effect on this screen.
     */
    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops presenter callbacks from reaching this destroyed activity.
        mPresenter.detachView(this)
    }
}
