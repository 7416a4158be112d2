/*
 * Lists the current child's access cards and attendance face records. It also shows a HIK panel
 * when the child's kindergarten lists HIK as an attendance supplier. loadData sends three
 * presenter requests, whose results come back through setData, setFaceData and setHikOnline. Each
 * of these redraws only its own section. onLoadFinish switches between the scrolling content and a
 * no-internet view that is inflated on first need. Data reloads on every resume after the first
 * and on each RefreshAccessCards bus event, so the RxBus registration in onCreate is matched by
 * unRegister in onDestroy.
 */
package com.obviro.parent.ui.access.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obviro.library.api.AccessCardsQuery
import com.obviro.library.api.AttendanceFacesQuery
import com.obviro.library.api.HikOnlineQuery
import com.obviro.library.api.type.AttendanceSupplierEnum
import com.obviro.library.base.ListResult
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityAccessCardsBinding
import com.obviro.parent.databinding.DialogHikOfflineBinding
import com.obviro.parent.ui.access.bind.BindAccessCardActivity
import com.obviro.parent.ui.access.face.AddFaceActivity
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CustomDialogFragment

class AccessCardsActivity : BaseActivity(),
    AccessCardsContract.View {
    private lateinit var viewBinding: ActivityAccessCardsBinding
    private val mPresenter by lazy {
        AccessCardsPresenter(
            AccessCardsModel
        )
    }
    /**
     * Copies of the last data delivered. The render methods decide section visibility from these
     * lists, not from the adapters.
     */
    private var list = arrayListOf<AccessCardsQuery.AccessCard>()
    private var faceList = arrayListOf<AttendanceFacesQuery.AttendanceFace>()
    private var mAdapter: AccessCardsAdapter? = null
    private var mFaceAdapter: AccessFacesAdapter? = null
    private var mDefaultNoInternetView: View? = null
    private var layoutManager: LinearLayoutManager? = null
    private var faceLayoutManager: LinearLayoutManager? = null
    /**
     * Lets onResume skip the resume that follows onCreate, because onCreate has already loaded the
     * data.
     */
    private var isFirstResume = true

    private val accessCards get() = viewBinding.accessCards
    private val accessFaces get() = viewBinding.accessFaces
    private val finishPage get() = viewBinding.finishPage
    private val layoutAccessCardAdd get() = viewBinding.layoutAccessCardAdd
    private val layoutAccessCardEmpty get() = viewBinding.layoutAccessCardEmpty
    private val layoutAccessFaceAdd get() = viewBinding.layoutAccessFaceAdd
    private val layoutAccessFaceEmpty get() = viewBinding.layoutAccessFaceEmpty
    private val llHik get() = viewBinding.llHik
    private val loading get() = viewBinding.loading
    private val mask get() = viewBinding.mask
    private val scrollContent get() = viewBinding.scrollContent
    private val stubNoInternet get() = viewBinding.stubNoInternet
    private val tvAccessCredentialTitle get() = viewBinding.tvAccessCredentialTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAccessCardsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        RxBus.get().register(this)
        mPresenter.attachView(this)
        initView()
        initListener()
        loadData()
    }

    private fun initListener() {
        finishPage.setOnClickListener { finish() }
        layoutAccessCardAdd.setOnClickListener { BindAccessCardActivity.start(this) }
        layoutAccessCardEmpty.setOnClickListener { BindAccessCardActivity.start(this) }
        layoutAccessFaceAdd.setOnClickListener {
            // Passes the roles of the faces already listed to AddFaceActivity. The list is null
            // while the adapter doesn't exist, and items without a role are dropped.
            val existingRoles = mFaceAdapter?.getCurrentItems()?.mapNotNull { it.role() }
            AddFaceActivity.start(
                context = this,
                roleList = if (existingRoles != null) ArrayList(existingRoles) else null
            )
        }
        layoutAccessFaceEmpty.setOnClickListener {
            val existingRoles = mFaceAdapter?.getCurrentItems()?.mapNotNull { it.role() }
            AddFaceActivity.start(
                context = this,
                roleList = if (existingRoles != null) ArrayList(existingRoles) else null
            )
        }
    }

    /**
     * Called from onCreate, from later resumes, from the refresh event and from the no-internet
     * reload button. Each of these paths refetches all three sources.
     */
    private fun loadData() {
        mPresenter.getAccessCardList(getStudentId())
        mPresenter.getAttendanceFaceList(getStudentId())
        mPresenter.getHikOnline(getClazzId())
    }

    private fun initView() {
        tvAccessCredentialTitle.text = getString(
            R.string.access_credential_title_format,
            getCurrentChildName(),
        )
        layoutManager = LinearLayoutManager(this)
        accessCards.layoutManager = layoutManager
        mAdapter = AccessCardsAdapter(this)
        accessCards.adapter = mAdapter
        faceLayoutManager = LinearLayoutManager(this)
        accessFaces.layoutManager = faceLayoutManager
        mFaceAdapter = AccessFacesAdapter(this)
        accessFaces.adapter = mFaceAdapter
    }

    override fun showLoading() {
        loading.isVisible = true
    }

    override fun dismissLoading() {
        loading.isVisible = false
    }

    override fun setHikOnline(data: HikOnlineQuery.Data) {
        val kindergarten = data.clazz()?.kindergarten()
        // The panel shows only when HIK is among the kindergarten's suppliers. A null clazz,
        // kindergarten or supplier list hides it.
        if (kindergarten?.attendanceSuppliers()
                ?.contains(AttendanceSupplierEnum.HIK) == true
        ) {
            llHik.isVisible = true
            // Compared with false so that a null online status shows no dialog; only an explicit
            // offline status does.
            if (kindergarten.attendanceHikOnline() == false) {
                showHikOfflineDialog()
            }
        } else {
            llHik.isVisible = false
        }
    }

    private fun showHikOfflineDialog() {
        // Returns early if any CustomDialogFragment is already present. Each reload can reach this
        // method again, and this check stops the dialog from stacking.
        if (supportFragmentManager.fragments.any { it is CustomDialogFragment }) return
        val dialog = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.dialog_hik_offline)
            .setNoTitle(true)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    view: View,
                    savedInstanceState: Bundle?,
                    dialog: DialogFragment,
                ) {
                    // The dialog's single action button only dismisses it.
                    view.tv_action.setClick { dialog.dismiss() }
                }
            })
        dialog.show(supportFragmentManager)
    }

    override fun setData(data: ArrayList<AccessCardsQuery.AccessCard>, hasMore: Boolean) {
        // Copied into a new list, so the diff compares the adapter's current items against a
        // separate list object.
        list = ArrayList(data)
        mAdapter?.apply {
            val diffCallback = AccessCardsAdapter.DiffCallback(
                this.getCurrentItems(), list
            )
            setItems(list, diffCallback)
        }
        // Runs after setItems. An empty list shows the empty placeholder, which also opens the
        // bind screen, in place of the add row.
        renderAccessCardSection()
    }

    override fun addItemsOnFoot(data: ArrayList<AccessCardsQuery.AccessCard>, hasMore: Boolean) {
    }

    override fun setFaceData(data: ArrayList<AttendanceFacesQuery.AttendanceFace>) {
        faceList = ArrayList(data)
        mFaceAdapter?.apply {
            val diffCallback = AccessFacesAdapter.DiffCallback(
                this.getCurrentItems(), faceList
            )
            setItems(faceList, diffCallback)
        }
        renderAccessFaceSection()
    }

    override fun loadRemoveAccessCardSuccess() {
    }

    override fun loadRemoveAccessCardFail() {
    }

    override fun loadRemoveAccessServerOffline() {
    }

    override fun onLoadMore(loading: Boolean) {
    }

    override fun onLoadFinish(result: ListResult) {
        when (result) {
            // NORMAL and NO_DATA both show the content, because the empty-section placeholders
            // already cover an empty result.
            ListResult.NORMAL, ListResult.NO_DATA -> {
                scrollContent.isVisible = true
                mDefaultNoInternetView?.isVisible = false
            }

            ListResult.NO_INTERNET -> {
                scrollContent.isVisible = false
                if (mDefaultNoInternetView == null) {
                    // The stub is inflated only on the first NO_INTERNET result. Later results
                    // reuse the stored view.
                    mDefaultNoInternetView = stubNoInternet.inflate()
                }
                // The reload button reruns all three requests through loadData.
                mDefaultNoInternetView?.findViewById<TextView>(R.id.reload_data)?.setClick {
                    loadData()
                }
                mDefaultNoInternetView?.isVisible = true
            }

            else -> {
                scrollContent.isVisible = true
                mDefaultNoInternetView?.isVisible = false
            }
        }
    }

    /**
     * Runs on the main thread. Events other than RefreshAccessCards are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        if (event.msg == CommonEvent.RefreshAccessCards) {
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume comes right after onCreate's loadData, so reloading here would fetch
        // everything twice.
        if (isFirstResume) {
            isFirstResume = false
            return
        }
        loadData()
    }

    private fun renderAccessCardSection() {
        if (list.isEmpty()) {
            accessCards.isVisible = false
            layoutAccessCardEmpty.isVisible = true
            layoutAccessCardAdd.isVisible = false
            return
        }

        accessCards.isVisible = true
        layoutAccessCardEmpty.isVisible = false
        layoutAccessCardAdd.isVisible = true
    }

    private fun renderAccessFaceSection() {
        if (faceList.isEmpty()) {
            accessFaces.isVisible = false
            layoutAccessFaceEmpty.isVisible = true
            layoutAccessFaceAdd.isVisible = false
            return
        }

        accessFaces.isVisible = true
        layoutAccessFaceEmpty.isVisible = false
        layoutAccessFaceAdd.isVisible = true
        // Disable add button and show mask when limit reached
        if (faceList.size >= 6) {
            mask.isVisible = true
            layoutAccessFaceAdd.isClickable = false
        } else {
            mask.isVisible = false
            layoutAccessFaceAdd.isClickable = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
        RxBus.get().unRegister(this)
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(
                Intent(
                    context,
                    AccessCardsActivity::class.java
                )
            )
        }
    }
}

/**
 * Binds the hik-offline dialog layout to the given root view to reach its action TextView.
 */
val View.tv_action: TextView
    get() = DialogHikOfflineBinding.bind(this).tvAction
