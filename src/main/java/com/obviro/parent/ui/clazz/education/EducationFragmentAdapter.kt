/*
 * Supplies a two-page pager: position 0 gets a fragment for unfinished feeds and position 1 one
 * for finished feeds, each given the same unread listener. Page titles come from titles by
 * position, so it needs at least two entries. Only the current page is resumed.
 */
package com.obviro.parent.ui.clazz.education

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class EducationFragmentAdapter(
    private val titles: Array<String>, private val listener: EducationFragment.EducationUnreadListener,
    manager: FragmentManager
) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return EducationFragment().apply {
            arguments = EducationFragment.prepare(position != 0)
            setEducationListener(listener)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getCount(): Int {
        return 2
    }
}
