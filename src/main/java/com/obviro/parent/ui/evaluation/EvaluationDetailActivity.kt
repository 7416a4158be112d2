/*
 * Shows one evaluation report for the current student. `onCreate` inflates the view binding,
 * attaches the presenter, builds the views and then asks the presenter for the report named by the
 * "evaluationId" extra. The answer comes back through `setStudentEvaluation`, which fills the
 * header and turns each evaluation value into an `Event` row in the RecyclerView. The same
 * callback fills the date and class text in the list footer. An app bar offset listener
 * cross-fades the large title block and the small toolbar title as the bar collapses, and
 * `onDestroy` detaches the presenter.
 */
package com.obviro.parent.ui.evaluation

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.obviro.library.api.GuardianEvaluationQuery
import com.obviro.library.api.GuardianEvaluations
import com.obviro.library.base.ListResult
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.Event
import com.obviro.library.utils.Preference
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.common.SimpleAnimatorListener
import com.obviro.parent.databinding.ActivityEvaluationDetailBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.web.GuardianProfileNavigator
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.abs
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick
import com.obviro.parent.utils.toDate
import com.obviro.parent.utils.toDateStr

class EvaluationDetailActivity : BaseActivity(), EvaluationsContract.View {

    /**
     * Assigned in `onCreate` before anything else runs; every getter below reads through it, so
     * touching one of them before inflation throws.
     */
    private lateinit var viewBinding : ActivityEvaluationDetailBinding

    private val reportTitleLayout: ConstraintLayout get() = viewBinding.reportTitleLayout
    private val toolbarEvaluationReport: Toolbar get() = viewBinding.toolbarEvaluationReport
    private val barLayoutReport: AppBarLayout get() = viewBinding.barLayoutReport
    private val titleEvaluationSmall: TextView get() = viewBinding.titleEvaluationSmall
    private val eventsReport: RecyclerView get() = viewBinding.eventsReport
    private val finishEvaluationReport: SquareImageView get() = viewBinding.finishEvaluationReport


    private val titleEvaluationReport: TextView get() = viewBinding.titleEvaluationReport
    private val termEvaluationReport: TextView get() = viewBinding.termEvaluationReport
    private val nameEvaluationReport: TextView get() = viewBinding.nameEvaluationReport
    private val avatarEvaluationReport: ImageView get() = viewBinding.avatarEvaluationReport
    private val evaluationCardThumb: ImageView get() = viewBinding.evaluationCardThumb
    private val evaluationTipCard: ConstraintLayout get() = viewBinding.evaluationTipCard
    /**
     * These two views live in the RecyclerView footer, not in the binding, so `initView` must look
     * them up before `setStudentEvaluation` writes to them.
     */
    private lateinit var reportPublishDate: TextView
    private lateinit var reportPublishName: TextView
    private lateinit var eventAdapter: ReportEventAdapter

    /**
     * Lazy, so the presenter is built on first use, which is the `attachView` call in `onCreate`.
     */
    private val mPresenter: EvaluationsPresenter by lazy {
        EvaluationsPresenter(EvaluationsModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEvaluationDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The view is attached before `refreshData` so the presenter has somewhere to deliver the
        // result.
        mPresenter.attachView(this)
        initView()
        refreshData()
    }

    private fun refreshData() {
        // Without the extra no request is made, and the screen keeps its layout defaults.
        intent.getStringExtra("evaluationId")?.let {
            mPresenter.requestEvaluationDetail(getStudentId(),it)
        }
    }

    private fun initView() {
        finishEvaluationReport?.requestFocus()
        setBackgroundFit()
        setSupportActionBar(toolbarEvaluationReport)
        supportActionBar?.setTitle("")
        eventsReport?.layoutManager = LinearLayoutManager(this)

        // The parent is passed only so the footer gets RecyclerView layout params; `attachToRoot`
        // is false because the footer is handed to the adapter instead.
        val footer = layoutInflater.inflate(R.layout.footer_evaluation_detail, eventsReport, false)
        reportPublishDate = footer.findViewById(R.id.date_evaluation_report)
        reportPublishName = footer.findViewById(R.id.name_evaluation_report)

        eventAdapter = ReportEventAdapter(this, footer)
        eventsReport?.adapter = eventAdapter
        barLayoutReport?.run {
            // `verticalOffset` is zero when the bar is fully expanded and grows negative as it
            // collapses. For example, with a `totalScrollRange` of 300, an offset of -300 counts
            // as collapsed and the large title fades out. The listener fires on every offset
            // change, and each call starts a fresh 500 ms fade that replaces the previous
            // listener.
            addOnOffsetChangedListener{ _, verticalOffset ->
                if (verticalOffset.abs() >= totalScrollRange){
                    reportTitleLayout
                        .animate()
                        .alpha(0f)
                        .setDuration(500)
                        .setListener(object: SimpleAnimatorListener(){
                            // Visibility is swapped only when the fade ends, so the fade itself
                            // stays visible and the small title appears only after the large block
                            // is gone.
                            override fun onAnimationEnd(animation: Animator) {
                                reportTitleLayout.visibility = View.GONE
                                titleEvaluationSmall.visibility = View.VISIBLE
                            }
                        })
                }else{
                    reportTitleLayout
                        .animate()
                        .alpha(1f)
                        .setDuration(500)
                        .setListener(object: SimpleAnimatorListener(){
                            override fun onAnimationEnd(animation: Animator) {
                                reportTitleLayout.visibility = View.VISIBLE
                                titleEvaluationSmall.visibility = View.GONE
                            }
                        })
                }
            }
        }
        finishEvaluationReport?.setClick { finish() }
        evaluationTipCard?.setClick {
            // The URL is read from the preference at click time, so the latest stored value is
            // used.
            val url : String by Preference("GUARDIAN_EVALUATION_TIP", "")
            WebActivity.start(url,this, EnterType.EvaluationReport)
        }
        avatarEvaluationReport.setOnClickListener {
            GuardianProfileNavigator.open(this, getStudentId(), EnterType.EvaluationReport)
        }
    }
    /**
     * Suppresses the deprecation warnings for the `systemUiVisibility` flags used below.
     */
    @Suppress("DEPRECATION")
    /**
     * 设置背景填充
     */
    private fun setBackgroundFit() {
        // Together these flags let the content draw behind the status bar while keeping the layout
        // from jumping.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setStatusBarStyle(0, false)
    }



    companion object{
        fun start(context: Context, evaluationId: String){
            context.startActivity(newIntent(context,evaluationId))
        }
        /**
         * Split from `start` so callers can get the Intent without launching it.
         */
        fun newIntent(context: Context, evaluationId: String) = Intent(context, EvaluationDetailActivity::class.java).apply {
            putExtra("evaluationId",evaluationId)
        }
    }


    override fun setStudentEvaluation(evaluation: GuardianEvaluationQuery.GuardianEvaluation) {
        avatarEvaluationReport?.apply {
            loadUrl( this@EvaluationDetailActivity, evaluation.child()?.avatarUrl(), placeholder = IApplication.instance.placeCircle, circleCrop = true)
        }
        nameEvaluationReport?.text = evaluation.child()?.name()
        // Grade and term names are joined with no separator; for example, "Grade 3" and "Spring"
        // become "Grade 3Spring".
        termEvaluationReport?.text = "${evaluation.grade()?.name()}${evaluation.term()?.name()}"

        titleEvaluationReport?.text = evaluation.title()
        titleEvaluationSmall?.text = evaluation.title()
        val events = arrayListOf<Event>()
        // Each evaluation value becomes one row, and missing attribute fields become empty text or
        // zero stars.
        evaluation.evaluationValues()?.forEach {
            events += Event(
                id = it.evaluationAttribute()?.id()?: "",
                title = it.evaluationAttribute()?.firstDomain() ?: "",
                subTitle = it.evaluationAttribute()?.secondDomain() ?: "",
                content = it.evaluationAttribute()?.title() ?: "",
                star = it.star() ?: 0)
        }
        // The current items are captured before `setItems` so the diff callback can compare the
        // old list with the new one.
        val oldList = eventAdapter.getCurrentItems()
        val newList = events
        val diff = EventDiffCallback(oldList, newList)
        eventAdapter.setItems(events, diff)
        // Scrolls back to the top because the whole list has just been replaced.
        eventsReport?.smoothScrollToPosition(0)
        // The date stays null when `finishedAt` is absent or does not parse, and a null text
        // leaves the footer date blank.
        val date =  evaluation.finishedAt()?.let {
            val result = it.toDate()
            if (result!=null) result.toDateStr() else null
        }
        reportPublishDate.text = date
        reportPublishName.text = getString(R.string.clazz_teacher,evaluation.clazz()?.name())
        evaluationCardThumb?.apply {
            loadUrl(this@EvaluationDetailActivity, R.mipmap.student_report_image, corner = 4f)
        }
    }

    override fun setData(data: java.util.ArrayList<GuardianEvaluations.Edge>, hasMore: Boolean) {

    }

    override fun addItemsOnFoot(data: java.util.ArrayList<GuardianEvaluations.Edge>, hasMore: Boolean) {

    }

    override fun dismissLoading() {
    }

    override fun onLoadFinish(result: ListResult) {

    }

    override fun onLoadMore(loading: Boolean) {

    }

    override fun showLoading() {
    }

    /**
     * The presenter is detached only after `super.onDestroy()` has run.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
    }
}
