/*
 * Sets up the co-education screen: a title, a back button, and a pager bound to a tab strip, whose
 * pages and tab titles come from EducationFragmentAdapter and co_education_titles. As an
 * EducationUnreadListener it turns a reported count into a badge on the first tab.
 */
package com.obviro.parent.ui.clazz.education

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityEducationBinding

/**
 * The co-education centre: the teachers' unfinished tasks and habits on the first page, with the
 * count of unexpired ones on its tab, and the finished ones on the second.
 */
class CoEducationActivity : BaseActivity(), EducationFragment.EducationUnreadListener {

    private lateinit var viewBinding: ActivityEducationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEducationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.titleEducation.text = getString(R.string.co_education)
        viewBinding.finishEducation.setOnClickListener { onBackPressed() }
        viewBinding.educationPager.adapter = EducationFragmentAdapter(
            resources.getStringArray(R.array.co_education_titles), this, supportFragmentManager
        )
        // Bound only after the pager has its adapter, so the strip has pages to build tabs from.
        viewBinding.educationTab.setViewPager(viewBinding.educationPager)
    }

    override fun setUnread(unread: Int) {
        // A count of zero or less removes the badge rather than showing 0.
        if (unread > 0) viewBinding.educationTab.showMsg(0, unread) else viewBinding.educationTab.hideMsg(0)
    }

    companion object {
        fun newIntent(context: Context?): Intent = Intent(context, CoEducationActivity::class.java)

        /**
         * Does nothing for a null context.
         */
        fun start(context: Context?) {
            context?.startActivity(newIntent(context))
        }
    }
}
