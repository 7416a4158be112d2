/*
 * Shows one fragment, chosen by a name in the launching intent, under an optional title bar with a
 * close button that finishes the activity. The companion builds the intent, packing name, title
 * and argument bundle under keys that onCreate reads back, so those keys must stay in step.
 * onCreate inflates the layout, shows or hides the bar, asks prepareFragment for the fragment and
 * commits it into the common_fragment container.
 */
package com.obviro.parent.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.databinding.ActivityCommonFragmentBinding
import com.obviro.parent.ui.growupbook.GrowUpBookFragment

class CommonFragmentActivity : BaseActivity() {

    companion object {
        /**
         * This is the only name prepareFragment accepts, and callers pass it as fragmentName.
         */
        const val GROWTH_BOOK_TAB = "GrowthBookTab"

        fun start(
            context: Context,
            fragmentName: String,
            title: String?,
            bundle: Bundle?
        ) {
            context.startActivity(
                newIntent(
                    context,
                    fragmentName,
                    title,
                    bundle
                )
            )
        }

        fun newIntent(
            context: Context,
            fragmentName: String,
            title: String?,
            bundle: Bundle?
        ): Intent {
            val intent = Intent(
                context,
                CommonFragmentActivity::class.java
            )
            intent.putExtra("fragmentName", fragmentName)
            intent.putExtra("title", title)
            intent.putExtra("bundle", bundle)
            return intent
        }

        /**
         * Builds the same intent, but the result comes back to the calling activity's
         * onActivityResult with requestCode.
         */
        fun start(
            context: Activity,
            fragmentName: String,
            title: String?,
            bundle: Bundle?,
            requestCode: Int
        ) {
            context.startActivityForResult(
                newIntent(
                    context,
                    fragmentName,
                    title,
                    bundle
                ), requestCode
            )
        }
    }

    private val commonAppBar: AppBarLayout
        get() = viewBinding.commonAppBar



    private val commonFinish: SquareImageView
        get() =  viewBinding.commonFinish

    private val commonTitle: TextView
        get() =  viewBinding.commonTitle

    private var mFragment: BaseFragment? = null

    private lateinit var viewBinding: ActivityCommonFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding =
            ActivityCommonFragmentBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        val title =
            intent.getStringExtra("title")

        // Only a non-null, non-empty title shows the app bar; any other title hides it.
        if (title != null && title?.isNotEmpty()?: false) {

            commonAppBar?.visibility = View.VISIBLE

            commonTitle?.text = title
        } else {
            commonAppBar?.visibility = View.GONE
        }

        val fragmentName = intent.getStringExtra("fragmentName")
        // Without a fragment name, nothing is committed and the close button gets no click
        // listener.
        if (fragmentName != null) {
            mFragment = prepareFragment(
                fragmentName,
                intent.getBundleExtra("bundle")
            )
            val transaction =
                supportFragmentManager.beginTransaction()
            if (mFragment != null) {
                transaction.replace(
                    R.id.common_fragment,
                    mFragment!!
                ).commit()
            }

            commonFinish?.setOnClickListener {
                finish()
            }

        }
    }


    /**
     * Maps a name to a new fragment and hands it the bundle as its arguments. Any name other than
     * GROWTH_BOOK_TAB throws IllegalArgumentException, which surfaces from onCreate.
     */
    private fun prepareFragment(
        name: String,
        bundle: Bundle?
    ): BaseFragment {
        val result: BaseFragment
        when (name) {
            GROWTH_BOOK_TAB -> result = GrowUpBookFragment()
            else -> throw IllegalArgumentException("Wrong fragment name !")
        }
        result.arguments = bundle
        return result
    }

    /**
     * Drops the reference to the hosted fragment once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mFragment = null
    }
}
