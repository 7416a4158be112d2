/*
 * Shows a swipeable full-screen preview of the images and videos passed in the launch intent, with
 * a page counter, full-size image loading, server-side rotation and saving to the gallery. A
 * caller launches it through startActivity, which packs the extras. onCreate attaches the rotate
 * presenter, then reads the extras, builds the pager and wires the listeners. Each page change
 * updates currentPosition and the action buttons. Async results are checked against the current
 * page before they touch the views. Rotation and saving keep pending state between the request and
 * its callback.
 */
package com.obviro.parent.ui.media

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.obviro.library.api.UpdateImage
import com.obviro.library.base.ListResult
import com.obviro.library.bean.Media
import com.obviro.library.bean.RiskDownload
import com.obviro.library.bean.TrackCategory
import com.obviro.library.bean.TrackType
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.common.DataListener
import com.obviro.parent.databinding.ActivityMyMediaPreviewBinding
import com.obviro.parent.ui.common.PlayVideoActivity
import com.obviro.parent.ui.detail.teacher.preview.PhotoFragmentPagerAdapter
import com.obviro.parent.ui.image.rotate.ImageRotateContract
import com.obviro.parent.ui.image.rotate.ImageRotateModel
import com.obviro.parent.ui.image.rotate.ImageRotatePresenter
import com.obviro.parent.utils.AppUtil
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.SingleCallback
import com.obviro.parent.widgets.dialogs.ActionSheetDialog
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implementing ImageRotateContract.View lets the presenter report rotation results back through
 * loadUpdateImageDetail and dismissLoading.
 */
class MyMediaPreviewActivity : BaseActivity(), ImageRotateContract.View {
    /**
     * After a successful rotation, the rotation of each image in this list is changed in place.
     */
    private var medias = ArrayList<Media>()
    private var currentPosition = 0
    private var showRotateButton = false
    private var allowSave = false
    private var pagerAdapter: PhotoFragmentPagerAdapter? = null

    private val imageRotatePresenter by lazy {
        ImageRotatePresenter(ImageRotateModel)
    }

    /**
     * Snapshot of the one rotation request in flight. It is reset to -1, "" and 0 once a result
     * arrives or loading is dismissed.
     */
    private var pendingRotatePosition = -1
    private var pendingRotateImageId = ""
    private var pendingRotateValue = 0
    private var rotateRequesting = false
    /**
     * Keys of images whose full-size download is running. The key is the image id, or the path
     * when the id is blank. It blocks duplicate downloads and keeps the button disabled.
     */
    private val loadingOriginImages = mutableSetOf<String>()
    private var permissionDialog: DialogFragment? = null
    /**
     * -1 means no save is pending, so requestSaveMedia returns at once.
     */
    private var pendingSavePosition = -1

    /**
     * Once a permission is denied, its description dialog is not shown again while this activity
     * instance lives.
     */
    private val deniedPermissions = ArrayList<String>()

    private lateinit var viewBinding: ActivityMyMediaPreviewBinding

    private val ivBackActivityDetail
        get() = viewBinding.ivBackActivityDetail

    private val tvNumActivityImage
        get() = viewBinding.tvNumActivityImage

    private val vpActivityImage
        get() = viewBinding.vpActivityImage

    private val lookOriginImage
        get() = viewBinding.lookOriginImage

    private val ivImageRotate
        get() = viewBinding.ivImageRotate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMyMediaPreviewBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Attached before any listener exists, so a rotate click always finds a view to report to.
        // It is detached in onDestroy.
        imageRotatePresenter.attachView(this)
        // initData must run before initView because the adapter is built from medias. initListener
        // must run after it because pagerAdapter is used through a safe call and would be skipped
        // while null.
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        medias = intent.getParcelableArrayListExtra(KEY_MEDIAS) ?: arrayListOf()
        // Negative positions become 0 here, and positions past the end become 0 below. For
        // example, position 5 with 3 medias opens page 0.
        currentPosition = intent.getIntExtra(KEY_POSITION, 0).coerceAtLeast(0)
        showRotateButton = intent.getBooleanExtra(KEY_SHOW_ROTATE_BUTTON, false)
        allowSave = intent.getBooleanExtra(KEY_ALLOW_SAVE, false)
        if (currentPosition >= medias.size) {
            currentPosition = 0
        }
    }

    private fun initView() {
        pagerAdapter = PhotoFragmentPagerAdapter(supportFragmentManager, medias)
        vpActivityImage.offscreenPageLimit = 1
        vpActivityImage.adapter = pagerAdapter
        ivBackActivityDetail?.setOnClickListener { finish() }

        // The page listener is only added later in initListener, so the index and buttons for the
        // first page are set directly. With no medias, the counter is blanked and both buttons
        // hidden.
        if (medias.isNotEmpty()) {
            vpActivityImage.currentItem = currentPosition
            updateIndex(currentPosition)
            updateActionButtons(currentPosition)
        } else {
            tvNumActivityImage.text = ""
            lookOriginImage.visibility = View.GONE
            ivImageRotate.visibility = View.GONE
        }
    }

    private fun initListener() {
        vpActivityImage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateIndex(position)
                updateActionButtons(position)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        pagerAdapter?.setOnPhotoLongClickListener(object : PhotoFragmentPagerAdapter.OnPhotoLongClickListener {
            override fun onLongClick(photo: View, position: Int) {
                // Saving only starts when allowSave was passed, guardianIsbank is false and the
                // position maps to a media.
                if (allowSave && !guardianIsbank && medias.getOrNull(position) != null) {
                    pendingSavePosition = position
                    requestSaveMedia()
                }
            }
        })

        pagerAdapter?.setOnSingleTapListener(View.OnClickListener {
            finish()
        })
        lookOriginImage.setOnClickListener { onLookOriginClick() }
        ivImageRotate.setOnClickListener { onRotateClick() }
    }

    /**
     * When both permissions are granted under request code SAVE_IMAGE_PERMISSIONS_CODE, this method
     * runs again and reads pendingSavePosition to find the media.
     */
    @AfterPermissionGranted(SAVE_IMAGE_PERMISSIONS_CODE)
    private fun requestSaveMedia() {
        // Reruns caused by a permission grant rely on pendingSavePosition still being set from the
        // long press.
        val media = medias.getOrNull(pendingSavePosition) ?: return
        if (MediaPermissionUtils.canWriteSharedStorage(this)) {
            hidePermissionDescriptionDialog()
            showSaveDialog(media)
        } else {
            // The description dialog is shown alongside the system prompt. Both storage
            // permissions are requested under one code, so the annotated method reruns only when
            // both are granted.
            showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            EasyPermissions.requestPermissions(
                this, getString(R.string.request_write_pemission),
                SAVE_IMAGE_PERMISSIONS_CODE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    private fun showSaveDialog(media: Media) {
        // A media with a video is treated as a video even if it also has an image. A blank URL or
        // path shows no dialog.
        val isVideo = media.video != null
        val url = if (isVideo) media.video?.url else media.image?.path
        if (url.isNullOrBlank()) return

        // Declared before the builder so the item's click block can dismiss the dialog it belongs
        // to.
        var dialog: ActionSheetDialog? = null
        dialog = ActionSheetDialog.Builder(this).apply {
            addItem(getString(if (isVideo) R.string.save_video else R.string.save_pic), null
            ) { _ ->
                FileUtils.saveImgVideoToGallery(url, media.image?.rotation?.toInt() ?: 0, isVideo)
                trackRiskDownloadData(media, url, isVideo)
                dialog?.dismiss()
            }
            canTouchOut(true)
            style(R.style.ActionSheetDialogStyle)
        }.build()

        // Guards against showing a dialog on an activity that is closing.
        if (!isFinishing && !isDestroyed) {
            dialog?.show()
        }
    }

    private fun showPermissionDescriptionDialog(permission: String) {
        // The 300 ms delay lets a quick denial reach onPermissionsDenied first, so the check below
        // skips the dialog.
        vpActivityImage.postDelayed({
            if (deniedPermissions.contains(permission)) {
                return@postDelayed
            }
            val description = getString(R.string.storage_permission_description)
            permissionDialog = DialogUtil.showPermissionDescriptionDialog(
                supportFragmentManager,
                description
            )
        }, 300)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Entries are appended each time and may repeat; the list is only read through contains.
        deniedPermissions.addAll(perms)
        hidePermissionDescriptionDialog()
    }

    private fun trackRiskDownloadData(media: Media, mediaUrl: String, isVideo: Boolean) {
        // An empty id is sent when the media has no id.
        val mediaId = if (isVideo) {
            media.video?.id ?: ""
        } else {
            media.image?.id ?: ""
        }
        // One entry describes this download, typed VIDEO or IMAGE and carrying the URL that was
        // saved.
        val contents = arrayListOf(
            RiskDownload.Contents(
                ipAddress, androidId,
                AppUtil.systemModel,
                userId,
                getChildId(),
                "",
                mediaId,
                if (isVideo) "VIDEO" else "IMAGE",
                mediaUrl
            )
        )
        val trackData = RiskDownload(
            TrackType.RiskDownload.type,
            TrackCategory.Guardian.type,
            contents
        )
        // The record is serialised with Gson and handed to TrackUtil as a JSON string.
        val toJson = Gson().toJson(trackData)
        TrackUtil.trackData(toJson)
    }

    private fun updateIndex(position: Int) {
        // Shown 1-based: page 0 of 3 is formatted with 1 and 3.
        tvNumActivityImage.text = String.format(getString(R.string.page_index), position + 1, medias.size)
    }

    private fun updateActionButtons(position: Int) {
        val media = medias.getOrNull(position)
        // For videos the rotate button is hidden and the button always offers full-screen
        // playback, enabled.
        if (media?.video != null) {
            ivImageRotate.visibility = View.GONE
            lookOriginImage.isEnabled = true
            lookOriginImage.visibility = View.VISIBLE
            lookOriginImage.text = getString(R.string.full_screen_view)
            return
        }

        val image = media?.image
        if (image == null) {
            ivImageRotate.visibility = View.GONE
            lookOriginImage.visibility = View.GONE
            return
        }

        // Uses the same key rule as onLookOriginClick and isCurrentImage, so all three match.
        val imageKey = if (image.id.isBlank()) image.path else image.id
        ivImageRotate.visibility = if (showRotateButton) View.VISIBLE else View.GONE
        lookOriginImage.text = getString(R.string.look_origin_image)
        // While a download runs, the button stays visible but disabled, and the cache check is
        // skipped.
        lookOriginImage.isEnabled = !loadingOriginImages.contains(imageKey)
        if (loadingOriginImages.contains(imageKey)) {
            lookOriginImage.visibility = View.VISIBLE
            return
        }

        // The cache lookup is async. A blank result means no cached full-size image, so the button
        // is shown; otherwise it is hidden. A result that arrives after the user has swiped to
        // another page is dropped.
        FileUtils.getImageFromCache(this, image.path, object : DataListener<String> {
            override fun onComplete(result: String) {
                if (!isCurrentImage(imageKey)) return
                lookOriginImage.visibility = if (result.isBlank()) View.VISIBLE else View.GONE
            }
        })
    }

    private fun onLookOriginClick() {
        val media = medias.getOrNull(currentPosition) ?: return
        if (media.video != null) {
            PlayVideoActivity.actionStart(this, media.video?.cover?.path, media.video?.url)
            return
        }

        val image = media.image ?: return
        val imageKey = if (image.id.isBlank()) image.path else image.id
        // add returns false when the key is already loading, so repeated taps start no second
        // download.
        if (!loadingOriginImages.add(imageKey)) return

        lookOriginImage.isEnabled = false
        // Progress below 100 only updates the percent text, and only while the image is still on
        // screen. At 100 the key is freed and the full-size file is shown in the current page with
        // its rotation.
        FileUtils.saveImageToCache(this, image.path, object : SingleCallback<String, Int> {
            override fun onSingleCallback(path: String, progress: Int) {
                if (progress < 100) {
                    if (isCurrentImage(imageKey)) {
                        lookOriginImage.text = String.format(getString(R.string.percent), progress)
                    }
                    return
                }

                loadingOriginImages.remove(imageKey)
                if (!isCurrentImage(imageKey)) return
                pagerAdapter?.getPrimaryItemView()?.showOriginImage(path, image.rotation)
                lookOriginImage.visibility = View.GONE
            }
        }) {
            // The trailing block frees the key. If the image is still shown, it restores the
            // button and shows a failure toast.
            loadingOriginImages.remove(imageKey)
            if (!isCurrentImage(imageKey)) return@saveImageToCache
            lookOriginImage.isEnabled = true
            lookOriginImage.text = getString(R.string.look_origin_image)
            lookOriginImage.visibility = View.VISIBLE
            ToastUtils.toast(getString(R.string.origin_image_load_failed))
        }
    }

    private fun isCurrentImage(imageKey: String): Boolean {
        // Returning false for a closing activity keeps late callbacks away from its views.
        if (isFinishing || isDestroyed) return false
        val image = medias.getOrNull(currentPosition)?.image ?: return false
        val currentKey = if (image.id.isBlank()) image.path else image.id
        return currentKey == imageKey
    }

    private fun onRotateClick() {
        // Only one rotation request may be in flight. Images with a blank id cannot be rotated.
        if (!showRotateButton || rotateRequesting) return
        val image = medias.getOrNull(currentPosition)?.image ?: return
        val imageId = image.id
        if (imageId.isBlank()) return

        // Adds 270 degrees modulo 360, so each tap turns the image a quarter turn the other way: 0
        // becomes 270, 270 becomes 180 and 90 becomes 0. Fractions are truncated, so 45.5 gives
        // 315.
        val newRotation = ((image.rotation + 270f) % 360f).toInt()
        rotateRequesting = true
        pendingRotatePosition = currentPosition
        pendingRotateImageId = imageId
        pendingRotateValue = newRotation
        // The outcome arrives through loadUpdateImageDetail or dismissLoading.
        imageRotatePresenter.updateImageDetail(imageId, newRotation)
    }

    override fun loadUpdateImageDetail(data: UpdateImage.Data) {
        // A result that arrives after the pending state was cleared is ignored.
        if (!rotateRequesting) return

        val image = medias.getOrNull(pendingRotatePosition)?.image
        // The in-memory rotation changes only if the pending slot still holds the same image. The
        // visible page is refreshed only if the user has not swiped away.
        if (image != null && image.id == pendingRotateImageId) {
            image.rotation = pendingRotateValue.toFloat()
            if (pendingRotatePosition == currentPosition) {
                pagerAdapter?.getPrimaryItemView()?.refreshRotation(image.rotation)
            }
            val rotateEvent = HashMap<String, Any>()
            // A numeric id is sent as an Int, so "123" becomes 123; any other id is sent as the
            // string.
            rotateEvent["imageId"] = pendingRotateImageId.toIntOrNull() ?: pendingRotateImageId
            rotateEvent["rotation"] = pendingRotateValue
            RxBus.get().post(CommonEvent(CommonEvent.RefreshImageRotation, rotateEvent))
        }
        // Cleared whether or not the image matched, so the next rotate click is accepted.
        rotateRequesting = false
        pendingRotatePosition = -1
        pendingRotateImageId = ""
        pendingRotateValue = 0
    }

    override fun dismissLoading() {
        // Clears a pending request, so a later result is dropped by the check in
        // loadUpdateImageDetail and a new rotation can be started.
        if (rotateRequesting) {
            rotateRequesting = false
            pendingRotatePosition = -1
            pendingRotateImageId = ""
            pendingRotateValue = 0
        }
    }

    override fun onLoadResult(result: ListResult) = Unit

    override fun showLoading() {}

    override fun onDestroy() {
        super.onDestroy()
        imageRotatePresenter.detachView(this)
    }

    companion object {
        private const val KEY_MEDIAS = "medias"
        private const val KEY_POSITION = "position"
        private const val KEY_SHOW_ROTATE_BUTTON = "show_rotate_button"
        private const val KEY_ALLOW_SAVE = "allow_save"

        /**
         * A null context starts nothing. position is clamped by the activity itself, so callers
         * may pass any index.
         */
        fun startActivity(
            context: Context?,
            medias: ArrayList<Media>,
            position: Int,
            showRotateButton: Boolean = false,
            allowSave: Boolean = false
        ) {
            val intent = Intent(context, MyMediaPreviewActivity::class.java).apply {
                putParcelableArrayListExtra(KEY_MEDIAS, medias)
                putExtra(KEY_POSITION, position)
                putExtra(KEY_SHOW_ROTATE_BUTTON, showRotateButton)
                putExtra(KEY_ALLOW_SAVE, allowSave)
            }
            context?.startActivity(intent)
        }
    }
}
