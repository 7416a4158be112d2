/*
 * Shows a grid of collected media handed over by intent, with a count in the title, an empty state
 * and a one-time guide bubble pointing at the growth book. The start method packs the media list
 * and feed id into the intent, and onCreate reads them back before building the view. Tapping a
 * tile opens ActionBookActivity under the OPEN_ACTION_BOOK request code. onActivityResult swaps in
 * the returned list when its size changed, rebuilds the grid and posts a refresh event on RxBus.
 * The guide flag is set by a back press or by opening the growth book.
 */
package com.obviro.parent.ui.detail.teacher.collected

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.base.ListResult
import com.obviro.library.bean.Media
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.utils.Preference
import com.obviro.library.widgets.SquareImageView
import com.obviro.library.widgets.bubble.BubbleTextView
import com.obviro.parent.R
import com.obviro.parent.bean.TeacherFeedDetail
import com.obviro.parent.bean.teacherMediaKey
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.common.CommonFragmentActivity
import com.obviro.parent.databinding.ActivityCollectedVideoImageBinding
import com.obviro.parent.ui.detail.teacher.TeacherDetailContract
import com.obviro.parent.ui.detail.teacher.preview.ActionBookActivity
import com.obviro.parent.ui.growupbook.GrowUpBookFragment

import java.util.ArrayList

class CollectedVideoImageActivity : BaseActivity(), TeacherDetailContract.View {

    companion object {

        /**
         * Request code given to ActionBookActivity.start; onActivityResult handles a result only
         * when it carries this code.
         */
        const val OPEN_ACTION_BOOK = 13001

        /**
         * The extra keys "medias" and "feedId" must match the ones read in initData, or the screen
         * opens with no data.
         */
        fun start(context: Context, feedId: String, images: ArrayList<Media>) {
            Intent(context, CollectedVideoImageActivity::class.java).apply {
                putParcelableArrayListExtra("medias", images)
                putExtra("feedId", feedId)
                context.startActivity(this)
            }
        }
    }

    private val finish_page: SquareImageView get() = viewBinding.finishPage
    private val go_to_growth_book_layout: LinearLayout get() = viewBinding.goToGrowthBookLayout
    private val image_list: RecyclerView get() = viewBinding.imageList
    private val images_layout: NestedScrollView get() = viewBinding.imagesLayout
    private val no_data_layout: TextView get() = viewBinding.noDataLayout
    private val open_book_shelf_guide: BubbleTextView get() = viewBinding.openBookShelfGuide
    private val page_title: TextView get() = viewBinding.pageTitle
    private val video_layout: FrameLayout get() = viewBinding.videoLayout
    private lateinit var viewBinding: ActivityCollectedVideoImageBinding
    private var medias: ArrayList<Media>? = null
    private var feedId: String? = null
    /**
     * Backed by Preference under this key, so once it is true, initGuideView leaves the bubble
     * hidden when the screen opens again.
     */
    private var isDisplayedOpenGrowthBookGuide by Preference("isDisplayedOpenGrowthBookGuide", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCollectedVideoImageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // initData must run before refreshView, because refreshView reads medias and feedId to
        // pick the layout and build the adapter.
        initData()
        refreshView()
        initListener()
        initGuideView()
    }

    private fun initGuideView() {
        if (!isDisplayedOpenGrowthBookGuide) {
            open_book_shelf_guide.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        finish_page?.setOnClickListener {
            onBackPressed()
        }
        go_to_growth_book_layout?.setOnClickListener {
            // Tapping this layout or pressing back sets the flag, so the guide appears only until
            // the user leaves or takes that route once.
            isDisplayedOpenGrowthBookGuide = true
            open_book_shelf_guide.visibility = View.GONE
            CommonFragmentActivity.start(
                this,
                "GrowthBookTab",
                null,
                GrowUpBookFragment.prepareArgument(true)
            )
        }
    }

    override fun onBackPressed() {
        isDisplayedOpenGrowthBookGuide = true
        super.onBackPressed()
    }

    private fun initData() {
        medias = intent.getParcelableArrayListExtra<Media>("medias")
        feedId = intent.getStringExtra("feedId")
    }

    private fun refreshView() {
        // A null list counts as zero and shows the empty state. With 4 items the title is
        // formatted with 4 and only the image grid is visible.
        val mediaSize = medias?.size ?: 0
        page_title.text = String.format(getString(R.string.activity_collected_media_size), mediaSize)
        if (mediaSize > 0) {
            no_data_layout.visibility = View.GONE
            images_layout.visibility = View.VISIBLE
            video_layout.visibility = View.GONE

            // Three columns, so 7 items fill 3 rows, the last holding one tile.
            image_list?.layoutManager = GridLayoutManager(this, 3)
            // Each call builds a new adapter and a new layout manager, so a refresh after a result
            // replaces the whole grid instead of updating the old adapter.
            val collectedImageAdapter = CollectedImageAdapter(this, this, feedId.orEmpty())
            collectedImageAdapter.setItemClickListener(object :
                CollectedImageAdapter.ItemClickListener {
                override fun onClick(position: Int) {
                    // Passes the tapped position, the keys of all medias in display order and the
                    // key of the tapped item. getOrNull turns an out-of-range position into a null
                    // key instead of throwing.
                    ActionBookActivity.start(
                        this@CollectedVideoImageActivity,
                        feedId.orEmpty(),
                        position,
                        OPEN_ACTION_BOOK,
                        isOnlyDisplayInBookImage = true,
                        mediaOrder = medias.orEmpty().map { it.teacherMediaKey() }.toCollection(ArrayList()),
                        selectedMediaKey = medias?.getOrNull(position)?.let { it.teacherMediaKey() }
                    )
                }
            })
            // The diff runs against currentItems of the adapter just created, before it is
            // attached to the list.
            medias?.let { new ->
                collectedImageAdapter.setItems(
                    new,
                    CollectedImageAdapter.DiffCallback(collectedImageAdapter.currentItems, new)
                )
            }
            image_list?.adapter = collectedImageAdapter
        } else {
            no_data_layout.visibility = View.VISIBLE
            images_layout.visibility = View.GONE
            video_layout.visibility = View.GONE
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == OPEN_ACTION_BOOK) {
            val newMedias = data?.getParcelableArrayListExtra<Media>("medias")
            val newSize = newMedias?.size ?: 0
            val currentSize = medias?.size ?: 0
            // Only the counts are compared, so a returned list with the same size is not applied.
            // Example: 5 shown and 4 returned replaces the list, rebuilds the grid and posts the
            // refresh event. A missing extra counts as 0 and sets medias to null, which shows the
            // empty state.
            if (newSize != currentSize) {
                medias = newMedias
                refreshView()
                RxBus.get().post(CommonEvent(CommonEvent.RefreshTeacherActivityData))
            }
        }
    }

    override fun setTeacherFeed(feed: TeacherFeedDetail) {

    }

    /**
     * Ignores its arguments. It posts the refresh event, then reformats the title and switches
     * between the empty and grid layouts from the current medias size, the same way refreshView
     * does, but leaves the adapter untouched.
     */
    override fun onCollectedFinish(
        position: Int,
        isDelete: Boolean,
        isAiImage: Boolean,
        mediaKey: String?
    ) {
        RxBus.get().post(CommonEvent(CommonEvent.RefreshTeacherActivityData))
        val mediaSize = medias?.size ?: 0
        page_title?.text =
            String.format(getString(R.string.activity_collected_media_size), mediaSize)
        if (mediaSize == 0) {
            no_data_layout.visibility = View.VISIBLE
            images_layout.visibility = View.GONE
            video_layout.visibility = View.GONE
        } else {
            no_data_layout.visibility = View.GONE
            images_layout.visibility = View.VISIBLE
            video_layout.visibility = View.GONE
        }
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun onLoadResult(result: ListResult) {

    }

}
