/*
 * Supplies one PhotoPreviewFragment per Media to a view pager, with only the current page resumed,
 * and routes each page's taps and long presses to listeners held by the adapter. It remembers the
 * fragment the pager last made primary so callers can reach the visible page.
 */
package com.obviro.parent.ui.detail.teacher.preview

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.obviro.library.bean.Media
import java.util.ArrayList

class PhotoFragmentPagerAdapter(val manager: FragmentManager, val medias: ArrayList<Media>) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private lateinit var mCurrentView: PhotoPreviewFragment
    private var mLongClickListener: OnPhotoLongClickListener? = null
    private var mSingleTapListener: View.OnClickListener? = null

    interface OnPhotoLongClickListener {
        fun onLongClick(photo: View, position: Int)
    }

    override fun getCount(): Int = medias.size

    /**
     * The tap listener is copied into the page when the page is created, so setting it later
     * misses existing pages. The long-press listener is looked up at press time and reports the
     * captured position. With no listener set it returns false, so the press is not consumed.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = PhotoPreviewFragment.newInstance(medias[position])
        fragment.setOnClickListener(mSingleTapListener)
        fragment.setOnLongClickListener(View.OnLongClickListener {
            if (mLongClickListener == null) {
                return@OnLongClickListener false
            }
            mLongClickListener!!.onLongClick(it, position)
            return@OnLongClickListener true
        })
        return fragment
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        if (`object` is PhotoPreviewFragment) {
            mCurrentView = `object`
        }
    }

    /**
     * mCurrentView is lateinit, so calling this before the pager has set a primary item throws.
     */
    fun getPrimaryItemView(): PhotoPreviewFragment {
        return mCurrentView
    }

    fun setOnPhotoLongClickListener(listener: OnPhotoLongClickListener) {
        mLongClickListener = listener
    }

    fun setOnSingleTapListener(listener: View.OnClickListener) {
        mSingleTapListener = listener
    }

    /**
     * Returning POSITION_NONE makes notifyDataSetChanged drop and recreate every page instead of
     * keeping existing ones.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
