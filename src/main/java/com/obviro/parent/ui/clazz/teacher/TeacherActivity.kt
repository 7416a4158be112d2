/*
 * Sets up the teacher activity screen: a title, a back button, and a pager built by
 * TeacherFragmentAdapter. The adapter gets the titles, the term id and observed flag from the
 * intent, the fragment manager and this activity, and the tab strip is bound once the adapter is
 * set. As a TeacherUnreadListener the activity turns a reported count into a badge on the second
 * tab.
 */
package com.obviro.parent.ui.clazz.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityTeacherBinding

/**
 * The class's teacher activities on two pages, all and unread, with the unread count on the
 * second tab. With a term id the list keeps to that term, collected or not as isObserved says.
 */
class TeacherActivity : BaseActivity(), TeacherFragment.TeacherUnreadListener {

    private lateinit var viewBinding: ActivityTeacherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTeacherBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.titleTeacher.text = getString(R.string.spark)
        viewBinding.finishTeacher.setOnClickListener { onBackPressed() }
        // Missing extras give a null term id and false, the same values newIntent uses by default.
        viewBinding.viewPager.adapter = TeacherFragmentAdapter(
            resources.getStringArray(R.array.teacher_activity_titles),
            intent.getStringExtra(EXTRA_TERM_ID),
            intent.getBooleanExtra(EXTRA_OBSERVED, false),
            supportFragmentManager,
            this
        )
        viewBinding.tabLayout.setViewPager(viewBinding.viewPager)
    }

    override fun setUnread(unread: Int) {
        // A count of zero or less hides the badge instead of showing 0.
        if (unread > 0) viewBinding.tabLayout.showMsg(1, unread) else viewBinding.tabLayout.hideMsg(1)
    }

    companion object {
        private const val EXTRA_TERM_ID = "termId"
        private const val EXTRA_OBSERVED = "isObserved"

        fun newIntent(context: Context?, termId: String? = null, isObserved: Boolean = false): Intent {
            return Intent(context, TeacherActivity::class.java)
                .putExtra(EXTRA_TERM_ID, termId)
                .putExtra(EXTRA_OBSERVED, isObserved)
        }

        fun start(context: Context?, termId: String? = null, isObserved: Boolean = false) {
            // Does nothing for a null context.
            context?.startActivity(newIntent(context, termId, isObserved))
        }
    }
}
