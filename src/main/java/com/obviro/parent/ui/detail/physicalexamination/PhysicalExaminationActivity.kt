/*
 * Shows a child's physical examination records as swipeable pages, with one date tab above the
 * pages for each record. onCreate inflates the binding, attaches the presenter, reads the intent
 * extras, links the tab strip to the pager and wires the listeners, and only then asks the
 * presenter for data. The presenter answers through loadPhysicalExaminationDataList, which fills
 * the pager and tabs, and through onLoadResult, which switches between the content, the no-data
 * layout and the no-internet layout. The isFromHomepage flag decides both the query arguments and
 * the empty-state message.
 */
package com.obviro.parent.ui.detail.physicalexamination

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.obviro.library.api.StudentsExaminations
import com.obviro.library.base.ListResult
import com.obviro.library.utils.Preference
import com.obviro.library.widgets.CenterTabLayout
import com.obviro.library.widgets.SquareImageView
import com.obviro.library.widgets.UnderLineTextView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.DetailPhysicalExaminationBinding
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDate
import com.scwang.smartrefresh.layout.util.DensityUtil
import java.io.Serializable

class PhysicalExaminationActivity : BaseActivity(), PhysicalExaminationContract.View {
    private var contentAdapter: PhysicalExaminationFragmentPagerAdapter? = null
    private var defaultNoInternet: View? = null
    private var currentPhysicalExaminationId: String? = null
    /**
     * Intro page address opened by the notification link, stored through Preference under this key
     * with an empty default.
     */
    private var physicalExaminationUrl by Preference("PHYSICAL_EXAMINATION_INTRO", "")
    private var isFromHomepage = false

    override fun showLoading() {}

    override fun dismissLoading() {}

    companion object {
        fun newIntent(context: Context?, physicalExaminationId: String?, isFromHomepage: Boolean? = false): Intent {
            val intent = Intent(context, PhysicalExaminationActivity::class.java)
            intent.putExtra("PhysicalExaminationId", physicalExaminationId)
            // Stored as a boxed Serializable so a nullable flag can be passed; initData reads it
            // back with getBooleanExtra, so a null flag becomes false.
            intent.putExtra("isFromHomepage", isFromHomepage as Serializable?)
            return intent
        }

        fun openActivity(context: Context?, physicalExaminationId: String? = null, isFromHomepage: Boolean? = false) {
            val intent = newIntent(context, physicalExaminationId, isFromHomepage)
            context?.startActivity(intent)
        }
    }

    /**
     * Created lazily on first use, which is the attachView call in onCreate.
     */
    private val presenter by lazy { PhysicalExaminationPresenter(PhysicalExaminationModel) }
    /**
     * These getters read viewBinding each time, so touching any of them before onCreate assigns
     * the lateinit binding throws.
     */
    private val dateList: CenterTabLayout get() = viewBinding.dateList
    private val finishButton: SquareImageView get() = viewBinding.finish
    private val noDataLayout: LinearLayout get() = viewBinding.noDataLayout
    private val noDataTips: TextView get() = viewBinding.noDataTips
    private val physicalExaminationList: ViewPager get() = viewBinding.physicalExaminationList
    private val physicalExaminationNotification: UnderLineTextView get() = viewBinding.physicalExaminationNotification
    private val stubNoInternetDetail: ViewStub get() = viewBinding.stubNoInternetDetail
    private lateinit var viewBinding: DetailPhysicalExaminationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DetailPhysicalExaminationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        presenter.attachView(this)
        initData()
        initView()
        initListener()
        loadData()
    }

    /**
     * From the homepage the query goes by student id with no selected record; otherwise it goes by
     * the record id from the intent. The reload button also calls this, so a retry repeats the
     * same query.
     */
    private fun loadData() {
        if (isFromHomepage) {
            presenter.getPhysicalExaminationDataList(getChildId(), getStudentId())
        } else {
            presenter.getPhysicalExaminationDataList(getChildId(), currentId = currentPhysicalExaminationId)
        }
    }

    private fun initData() {
        currentPhysicalExaminationId = intent.getStringExtra("PhysicalExaminationId")
        isFromHomepage = intent.getBooleanExtra("isFromHomepage", false)
    }

    private fun initView() {
        // The tabs are rebuilt from the pager's adapter, so their custom date views can only be
        // set after an adapter is attached in loadPhysicalExaminationDataList.
        dateList.setupWithViewPager(physicalExaminationList)
    }

    private fun initListener() {
        finishButton?.setOnClickListener { finish() }
        dateList?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // Unselected tabs fall back to regular 14sp text, the counterpart of the bold 16sp
            // style for the selected tab.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val dateItem = tab?.customView?.findViewById<TextView>(R.id.item_date)
                dateItem?.paint?.isFakeBoldText = false
                dateItem?.textSize = 14f
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val dateItem = tab?.customView?.findViewById<TextView>(R.id.item_date)
                dateItem?.paint?.isFakeBoldText = true
                dateItem?.textSize = 16f
            }
        })
        // Opens whatever address the preference currently holds, read at click time.
        physicalExaminationNotification?.setOnClickListener { WebActivity.start(physicalExaminationUrl, this) }
    }

    /**
     * Each call builds a new adapter, and tab i is paired with list entry i because the tabs come
     * from the adapter's pages. For example, if the record matching currentPhysicalExaminationId
     * is at index 2, the pager animates to page 2 and that tab gets the bold 16sp style. If no id
     * matches, the loop applies no bold style to any tab.
     */
    override fun loadPhysicalExaminationDataList(list: ArrayList<StudentsExaminations.StudentsExamination>) {
        contentAdapter = PhysicalExaminationFragmentPagerAdapter(supportFragmentManager, list)
        physicalExaminationList?.adapter = contentAdapter
        // Gap between adjacent pages, converted from 16dp to pixels.
        physicalExaminationList?.pageMargin = DensityUtil.dp2px(16f)
        list.forEachIndexed { index, data ->
            val tab = dateList.getTabAt(index)
            tab?.setCustomView(R.layout.item_date_tab)
            val dateItem = tab?.customView?.findViewById<TextView>(R.id.item_date)
            val item = data.fragments().physicalExaminationFragment()
            dateItem?.text = item.happenedAt()?.toDate()?.formatBy("yyyy年M月d日")
            if (item.id() == currentPhysicalExaminationId) {
                physicalExaminationList?.setCurrentItem(index, true)
                dateItem?.paint?.isFakeBoldText = true
                dateItem?.textSize = 16f
            }
        }
    }

    /**
     * Every branch hides the views of the other states. Any value not listed here leaves the
     * screen unchanged.
     */
    override fun onLoadResult(result: ListResult) {
        when (result) {
            ListResult.NORMAL -> {
                noDataLayout.visibility = View.GONE
                defaultNoInternet?.visibility = View.GONE
            }
            ListResult.NO_DATA -> {
                noDataLayout.visibility = View.VISIBLE
                noDataTips?.text =
                    if (isFromHomepage) getString(R.string.no_physical_examination) else getString(R.string.moment_no_exist)
                defaultNoInternet?.visibility = View.GONE
            }
            ListResult.NO_INTERNET -> {
                noDataLayout.visibility = View.GONE
                // The no-internet stub is inflated only once and reused afterwards
                if (defaultNoInternet == null) {
                    defaultNoInternet = stubNoInternetDetail?.inflate()
                    // The retry button is wired only on the first inflation, because the same
                    // inflated view is reused after that.
                    defaultNoInternet?.findViewById<TextView>(R.id.reload_data)?.setClick { loadData() }
                }
                defaultNoInternet?.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }
}
