/*
 * Shows exactly two TeacherFragment pages in a view pager, each built on demand with the same
 * term, collected flag and shared unread listener, and differing only in the first-page flag.
 */
package com.obviro.parent.ui.clazz.teacher

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TeacherFragmentAdapter(
    private val titles: Array<String>,
    private val termId: String? = null,
    private val isCollected: Boolean,
    manager: FragmentManager,
    private val listener: TeacherFragment.TeacherUnreadListener
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val teacherFragment = TeacherFragment.newInstance(termId, isCollected, position == 0)
        teacherFragment.teacherListener = listener
        return teacherFragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getCount(): Int {
        // The count is fixed at 2 whatever the size of titles, so titles must hold at least two
        // entries or getPageTitle fails.
        return 2
    }
}
