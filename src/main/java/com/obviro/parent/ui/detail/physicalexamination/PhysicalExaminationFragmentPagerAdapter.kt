/*
 * Gives the pager one page fragment per examination record. Each record is passed to its fragment
 * as JSON.
 */
package com.obviro.parent.ui.detail.physicalexamination

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.gson.Gson
import com.obviro.library.api.StudentsExaminations

class PhysicalExaminationFragmentPagerAdapter(
    val manager: FragmentManager,
    val list: ArrayList<StudentsExaminations.StudentsExamination>
) :
    FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        // A fresh Gson serializes only this record's physicalExaminationFragment part for the new
        // page.
        return PhysicalExaminationFragment.newInstance(Gson().toJson(list[position].fragments().physicalExaminationFragment()))
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes the pager recreate its pages whenever the data set
        // changes, instead of keeping the old ones.
        return POSITION_NONE
    }
}
