/*
 * Full-screen image viewer. The caller's URLs, rotations and start position arrive as intent
 * extras, feed a pager adapter, and a page counter follows each page change. Tapping an image
 * closes the viewer, while a long press records that image's URL and rotation and, once storage
 * write access is available, offers a save action that writes it to the gallery and sends a
 * risk-download tracking record. When access is missing, an explanatory dialog is shown after a
 * short delay while EasyPermissions asks, and a grant re-runs the save through the annotation.
 */
package com.obviro.parent.ui.image.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.obviro.library.bean.RiskDownload
import com.obviro.library.bean.TrackCategory
import com.obviro.library.bean.TrackType
import com.obviro.library.track.TrackUtil
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityImageBinding
import com.obviro.parent.utils.AppUtil
import com.obviro.parent.utils.DialogUtil
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.widgets.dialogs.ActionSheetDialog
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 *  查看图片
 */
class ViewImageActivity : BaseActivity() {
    private var imageUrls: ArrayList<String>? = null
    private var currentPos = 0
    private var lastPosition = 0
    private var imagePagerAdapter: ViewImagePagerAdapter? = null
    /**
     * Parallel to imageUrls: openActivity builds one entry per supplied rotation, or one zero per
     * URL when none are given.
     */
    private var rotations: ArrayList<Int>? = null
    /**
     * Set by the latest long press and read when the save item is tapped, so they always describe
     * the image pressed last.
     */
    private var currentSaveImgRotation= 0
    private var currentSaveImgUrl: String? = null

    private var permissionDialog: DialogFragment? = null
    /**
     * Permissions refused during this activity's life; the storage description dialog is not shown
     * again for these.
     */
    private val hadDeniedList = ArrayList<String>()
    private lateinit var viewBinding: ActivityImageBinding
    private val tvNumActivityImage get() = viewBinding.tvNumActivityImage
    private val vpActivityImage get() = viewBinding.vpActivityImage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        viewBinding = ActivityImageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // These extra keys must match the ones written in openActivity.
        imageUrls = intent.getStringArrayListExtra("pics")
        currentPos = intent.getIntExtra("currentPos", 0)
        rotations = intent.getIntegerArrayListExtra("rotations")

        initData()
        initListener()
    }

    private fun initData() {
        // The counter is one-based: currentPos 0 with 5 URLs formats as 1 and 5. If imageUrls is
        // null, the size argument is null.
        tvNumActivityImage.text = String.format(getString(R.string.page_index), currentPos + 1, imageUrls?.size)
        imageUrls?.let { urls ->
            imagePagerAdapter = rotations?.let { ViewImagePagerAdapter(urls, it, this) }
        }
        lastPosition = currentPos
        vpActivityImage.adapter = imagePagerAdapter
        vpActivityImage.currentItem = currentPos
    }

    private fun initListener() {
        imagePagerAdapter?.setOnLongClickListener(object : ViewImagePagerAdapter.OnItemLongClick {
            override fun onClick(url: String, rotation: Int) {
                // Saving from a long press only proceeds when guardianIsbank is false.
                if(!guardianIsbank) {
                    currentSaveImgUrl = url
                    currentSaveImgRotation = rotation
                    saveImg()
                }
            }
        })

        imagePagerAdapter?.setOnClickListener(object : ViewImagePagerAdapter.OnItemClick {
            override fun onClick(url: String) {
                finish()
            }

        })

        vpActivityImage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // For example, selecting index 2 of 4 URLs shows 3 and 4. Nothing updates when
                // imageUrls is null.
                imageUrls?.let {
                    lastPosition = position
                    tvNumActivityImage.text =
                        String.format(getString(R.string.page_index), (lastPosition + 1), it.size)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * SAVE_IMAGE_PERMISSIONS_CODE must match the request code passed to requestPermissions below,
     * so EasyPermissions calls saveImg again once all of the requested permissions are granted.
     */
    @AfterPermissionGranted(SAVE_IMAGE_PERMISSIONS_CODE)
    private fun saveImg() {
        // With access granted, any pending description dialog is closed before the sheet appears.
        // This also covers the call EasyPermissions makes after a grant.
        if (MediaPermissionUtils.canWriteSharedStorage(this)) {
            hidePermissionDescriptionDialog()
            // Declared before assignment so the item's click handler can dismiss the sheet that
            // contains it.
            var dialog: ActionSheetDialog? = null
            dialog = ActionSheetDialog.Builder(this)
                .addItem(
                    getString(R.string.save_pic),
                    null,
                    object : ActionSheetDialog.OnSheetItemClickListener {
                        override fun onClick(which: Int) {
                            FileUtils.saveImgVideoToGallery(currentSaveImgUrl, currentSaveImgRotation)
                            trackRiskDownloadData()
                            dialog?.dismiss()
                        }
                    })
                .canTouchOut(true)
                .style(R.style.ActionSheetDialogStyle)
                .build()
            dialog?.show()
        } else {
            showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Both read and write storage are requested; the annotation on this method calls
            // saveImg again only when all of them are granted.
            EasyPermissions.requestPermissions(
                this, getString(R.string.request_write_pemission),
                SAVE_IMAGE_PERMISSIONS_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * 存储权限描述弹框
     */
    private fun showPermissionDescriptionDialog(permission: String) {
        // Posted 300 ms later, so the dialog appears alongside the system request.
        vpActivityImage.postDelayed({
            // The check runs when the delayed block executes, so a denial recorded in the meantime
            // suppresses the dialog. Non-storage permissions never show it.
            if((!hadDeniedList.contains(permission)) && (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE || permission == Manifest.permission.READ_EXTERNAL_STORAGE)){//外置存储权限
                permissionDialog = DialogUtil.showPermissionDescriptionDialog(supportFragmentManager, getString(R.string.storage_permission_description))
            }
        }, 300)
    }

    private fun hidePermissionDescriptionDialog(){
        permissionDialog?.dismiss()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Remembered so later save attempts skip the description dialog, although the system
        // request is still made.
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
    }

    private fun trackRiskDownloadData(){
        // One entry per save, holding device, user and child identifiers, two empty fields, the
        // type IMAGE and the saved URL. toString turns a null URL into the text "null".
        val contents = ArrayList<RiskDownload.Contents>()
        contents.add(
            RiskDownload.Contents(
                getIpAddress(),
                getAndroidId(),
                AppUtil.getSystemModel(),
                userId,
                getChildId(),
                "",
                "",
                "IMAGE",
                currentSaveImgUrl.toString()
            )
        )
        val riskDownload = RiskDownload(
            TrackType.RiskDownload.type,
            TrackCategory.Guardian.type,
            contents
        )
        // Serialized with Gson and handed to TrackUtil as a JSON string.
        val data: String = Gson().toJson(riskDownload)
        TrackUtil.trackData(data)
    }

    companion object {

        /**
         *  打开图片查看，并传过来图片集和位置
         * @param rotations 图片初始的旋转状态，为空时全部按0处理
         */
        fun openActivity(pics: ArrayList<String>, rotations: ArrayList<Long>?, currentPos: Int, activity: Activity) {
            val intent = Intent(activity, ViewImageActivity::class.java)
            intent.putExtra("pics", pics)
            // Rotations are narrowed from Long to Int for the intent. With null input, every URL
            // gets 0, so the list length matches pics.
            val rotationsInt = ArrayList<Int>()
            if(rotations != null){
                for (i in rotations){
                    rotationsInt.add(i.toInt())
                }
            }else {
                for (i in pics){
                    rotationsInt.add(0)
                }
            }
            intent.putExtra("rotations", rotationsInt)
            intent.putExtra("currentPos", currentPos)
            activity.startActivity(intent)
            // A scale-in enter animation is used on open, while finish below turns off transition
            // animations on close.
            activity.overridePendingTransition(R.anim.open_enter_scale, 0)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

}
