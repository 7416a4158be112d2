/*
 * Shows a full-screen pager of book images passed in by intent, where the user can step through
 * them, tick or untick the current one and rotate it. The companion openActivity packs the list,
 * the start index and two feature flags into the intent. onCreate reads them back, builds the
 * pager adapter, then sets visibility and listeners. Tick and rotate changes are broadcast over
 * RxBus as CommonEvent maps keyed by image id. A rotation is also sent through the presenter, and
 * its loadUpdateImageDetail callback refreshes the pager.
 */
package com.obviro.parent.ui.image.rotate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.obviro.library.api.UpdateImage
import com.obviro.library.base.ListResult
import com.obviro.library.bean.BookImage
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityImageRotateBinding
import com.obviro.parent.utils.setClick

/**
 * @Description:     旋转图片的Activity
 */
class ImageRotateActivity : BaseActivity(), ImageRotateContract.View {


    /**
     * The same list object is handed to the adapter, so changing an entry's rotation here changes
     * what the adapter draws on its next rebuild.
     */
    private var images: ArrayList<BookImage>? = null
    /**
     * Index of the page on screen; the tick and rotate handlers use it to pick the image they act
     * on.
     */
    private var currentPos = 0
    /**
     * When true, initView hides the tick box and its label.
     */
    private var isHasDelete = false
    /**
     * When false, initView hides the rotate button, its label and the divider; true matches the
     * intent default.
     */
    private var isHasRotate = true
    private var imagePagerAdapter: ImageRotatePagerAdapter? = null

    private lateinit var viewBinding: ActivityImageRotateBinding

    private val vpImage
        get() = viewBinding.vpImage

    private val imageCheck
        get() = viewBinding.imageCheck

    private val tvImageNumber
        get() = viewBinding.tvImageNumber

    private val divider
        get() = viewBinding.divider

    private val ivImageRotate
        get() = viewBinding.ivImageRotate

    private val tvImageRotate
        get() = viewBinding.tvImageRotate

    private val tvChoose
        get() = viewBinding.tvChoose

    private val pbImageRotate
        get() = viewBinding.pbImageRotate

    /**
     * Built on first use with the shared ImageRotateModel object; attachView in onCreate links it
     * to this view.
     */
    private val mPresenter by lazy {
        ImageRotatePresenter(ImageRotateModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Must be set before initData, since every view getter above reads this lateinit binding.
        viewBinding = ActivityImageRotateBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        mPresenter.attachView(this)
        // Order matters: initData reads the flags and creates the adapter, so initView sees the
        // real flags and initListener finds a non-null adapter for its click handler.
        initData()
        initView()
        initListener()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        if (isHasDelete) {
            imageCheck.visibility = View.GONE
            tvChoose.visibility = View.GONE
        } else {
            imageCheck.visibility = View.VISIBLE
            tvChoose.visibility = View.VISIBLE
        }

        if(isHasRotate){
            divider.visibility = View.VISIBLE
            ivImageRotate.visibility = View.VISIBLE
            tvImageRotate.visibility = View.VISIBLE
        } else {
            divider.visibility = View.GONE
            ivImageRotate.visibility = View.GONE
            tvImageRotate.visibility = View.GONE
        }

    }

    private fun initListener() {
        // 单击图片退出
        imagePagerAdapter?.setOnClickListener(object : ImageRotatePagerAdapter.OnItemClick {
            override fun onClick(url: String) {
                this@ImageRotateActivity.finish()
            }
        })

        imageCheck.setOnCheckedChangeListener { _, isChecked ->
            val map = HashMap<String, Any?>()
            // Falls back to an empty id when the list or the entry's id is null.
            val imageId = this.images?.get(this.currentPos)?.id ?: ""

            map["imageId"] = imageId
            map["isChecked"] = isChecked

            //发送勾选图片
            RxBus.get().post(CommonEvent(CommonEvent.RefreshImageCheckStatus, map))
        }

        vpImage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // currentPos is updated before the tick state. If setting isChecked changes its value,
            // the check listener fires and reads the new position, posting that page's status
            // again.
            override fun onPageSelected(position: Int) {
                images?.let {
                    this@ImageRotateActivity.tvImageNumber.text = String.format(this@ImageRotateActivity.getString(R.string.subject_select_ratio), position + 1, it.size)
                    this@ImageRotateActivity.currentPos = position
                    this@ImageRotateActivity.imageCheck.isChecked = this@ImageRotateActivity.images?.get(this@ImageRotateActivity.currentPos)?.show ?: false
                }
            }
        })

        ivImageRotate.setClick {
            // Only the entry at currentPos is changed; adding 270 modulo 360 makes repeated clicks
            // go 0, 270, 180, 90, 0.
            images?.forEachIndexed { index, bookImage ->
                if (index == currentPos) {
                    bookImage.rotation = (bookImage.rotation + 270) % 360
                    // The new rotation is kept locally and broadcast at once, without waiting for
                    // the presenter's request to finish.
                    mPresenter.updateImageDetail(bookImage.id.toString(), bookImage.rotation)

                    //返回被旋转的图片ID
                    val map = HashMap<String, Any?>()
                    map["imageId"] = bookImage.id
                    map["rotation"] = bookImage.rotation

                    RxBus.get().post(CommonEvent(CommonEvent.RefreshImageRotation, map))
                }
            }
        }
    }

    private fun initData() {
        // Precondition: the "images" extra must hold an ArrayList<BookImage>; openActivity stores
        // it under that key.
        images = intent.getSerializableExtra("images") as ArrayList<BookImage>
        currentPos = intent.getIntExtra("currentPos", 0)
        isHasDelete = intent.getBooleanExtra("isHasDelete", false)
        isHasRotate = intent.getBooleanExtra("isHasRotate", true)
        imagePagerAdapter = ImageRotatePagerAdapter(images, this)
        vpImage.adapter = imagePagerAdapter
        vpImage.currentItem = currentPos
        // The counter is 1-based: currentPos 2 with 5 images passes 3 and 5 to the format string.
        tvImageNumber.text = String.format(this.getString(R.string.subject_select_ratio), currentPos + 1, images?.size)

        // The tick is set before initListener registers the check listener, so this first value
        // posts no event. The bounds check skips a start index outside the list.
        if (currentPos >= 0 && currentPos < (images?.size ?: 0)) {
            imageCheck.isChecked = images?.get(currentPos)?.show ?: false
        }
    }


    /**
     * Because the adapter returns POSITION_NONE from getItemPosition, this rebuilds every live
     * page, reloading each image with its current rotation.
     */
    override fun loadUpdateImageDetail(data: UpdateImage.Data) {
        imagePagerAdapter?.notifyDataSetChanged()
    }


    override fun showLoading() {
        pbImageRotate.visibility = View.VISIBLE
    }


    override fun dismissLoading() {
        pbImageRotate.visibility = View.GONE
    }


    override fun onLoadResult(result: ListResult) {

    }


    companion object {
        /**
         * Extra keys and defaults must match those read in initData: isHasDelete defaults to false
         * and isHasRotate to true on both sides.
         */
        fun openActivity(images: ArrayList<BookImage>, currentPos: Int, context: Context, isHasDelete: Boolean = false, isHasRotate: Boolean = true) {
            val intent = Intent(context, ImageRotateActivity::class.java)
            val bundle = Bundle()

            bundle.putSerializable("images", images)
            intent.putExtras(bundle)
            intent.putExtra("currentPos", currentPos)
            intent.putExtra("isHasDelete", isHasDelete)
            intent.putExtra("isHasRotate", isHasRotate)

            context.startActivity(intent)
        }
    }

}
