/*
 * Pages the accompany themes, one AccompanyFragment per entry of topics, in list order, titled
 * with the theme title. Every fragment, whether newly created or restored, gets onItemExit as its
 * item click callback.
 */
package com.obviro.parent.ui.accompany.list

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obviro.library.api.AccompanyThemesQuery
import com.obviro.library.bean.ExitType

/**
 * [FragmentPagerAdapter] 会保存页面状态，不做回收，不会执行fragment的onDestroy等相关方法。
 * [FragmentStatePagerAdapter] 会回收Fragment，执行Fragment的onDestroy等方法。
 */
class AccompanyPageAdapter(
    val manager: FragmentManager,
    val topics: ArrayList<AccompanyThemesQuery.CompanionTheme>,
    val onItemExit: (ExitType) -> Unit
) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): AccompanyFragment {
        // A new page gets its theme id and position.
        return AccompanyFragment.newInstance(topics[position].id(),position).apply {
            onItemClick = onItemExit
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The fragment may come back restored from saved state without passing through getItem,
        // and the lambda is not part of that state, so the callback is set again here.
        val fragment = super.instantiateItem(container, position)
        (fragment as? AccompanyFragment)?.onItemClick = onItemExit
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return topics[position].title()
    }

    /**
     * The page count follows topics. A change to the list must be followed by
     * notifyDataSetChanged.
     */
    override fun getCount(): Int = topics.size
}
