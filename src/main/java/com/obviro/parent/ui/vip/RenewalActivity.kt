/*
 * Shows a VIP renewal screen. On creation it attaches a presenter and asks it for the student's
 * VIP info and for documents of one type. The presenter then calls back into onVipInfo and
 * setDocuments, which fill in the avatar, name, expiry tip, up to three purchase options and an
 * optional banner. The showBanner flag comes from the launching intent and lets setDocuments hide
 * the banner. Scrolling fades the toolbar and status bar background from transparent to white, and
 * the presenter is detached in onDestroy.
 */
package com.obviro.parent.ui.vip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import com.gyf.immersionbar.ImmersionBar
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.VipQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityRenewalBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.book.buy.YouZanActivity
import com.obviro.parent.ui.web.WebActivity
import com.obviro.parent.utils.loadImgOrGif
import com.obviro.parent.utils.loadUrl
import com.obviro.parent.utils.setClick

class RenewalActivity : BaseActivity(), RenewalContract.View {

    private lateinit var viewBinding: ActivityRenewalBinding
    /**
     * Created lazily, so the presenter is first built when onCreate calls attachView.
     */
    private val mPresenter by lazy { RenewalPresenter(RenewalModel) }

    /** 是否显示顶部横幅，默认显示 */
    private var showBanner = true

    private val ivAvatar get() = viewBinding.ivAvatar
    private val ivBack get() = viewBinding.ivBack
    private val ivBanner get() = viewBinding.ivBanner
    private val ivTips get() = viewBinding.ivTips
    private val llSku0 get() = viewBinding.llSku0
    private val llSku1 get() = viewBinding.llSku1
    private val llSku2 get() = viewBinding.llSku2
    private val loading get() = viewBinding.loading
    private val nestview get() = viewBinding.nestview
    private val statusView get() = viewBinding.statusView
    private val toolbar get() = viewBinding.toolbar
    private val tvExpireTips get() = viewBinding.tvExpireTips
    private val tvName get() = viewBinding.tvName
    private val tvSku0Duration get() = viewBinding.tvSku0Duration
    private val tvSku0Price get() = viewBinding.tvSku0Price
    private val tvSku1Duration get() = viewBinding.tvSku1Duration
    private val tvSku1Price get() = viewBinding.tvSku1Price
    private val tvSku1YearPrice get() = viewBinding.tvSku1YearPrice
    private val tvSku2Duration get() = viewBinding.tvSku2Duration
    private val tvSku2Price get() = viewBinding.tvSku2Price
    private val tvSku2YearPrice get() = viewBinding.tvSku2YearPrice


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityRenewalBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Defaults to true when the extra is absent, which matches the default in newIntent. It is
        // set before the document request is sent.
        showBanner = this.intent.getBooleanExtra("showBanner", true)

        // The view is attached before either request is sent.
        mPresenter.attachView(this)
        mPresenter.requestVipInfo(studentId)
        mPresenter.requestDocuments(DocumentEnum.GRADUATION_NOTICE_V1)

        initImmersionBar()
        initView()
    }

    private fun initView() {
        ivTips.loadImgOrGif("https://static.renewal-cdn.example/official_imgs/renew.png")

        ivBack.setClick {
            finish()
        }

    }

    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarView(statusView)
            .transparentStatusBar()
            .init()
        // Runs on every scroll change, so the header colour tracks the scroll position
        // continuously rather than switching at a threshold.
        nestview?.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                val height = toolbar.height
                val scrollYDistance = Math.min(scrollY, height)
                // The alpha grows linearly with the scroll up to one toolbar height. For example,
                // with a toolbar 200 px high, scrollY 50 gives 50 / 200 * 255 = 63.75, truncated
                // to 63; any scrollY of 200 or more clamps to 255, which is fully opaque white.
                val i = (scrollYDistance.toFloat() / height * 255f).toInt()
                toolbar.setBackgroundColor(Color.argb(i, 255, 255, 255))
                statusView.setBackgroundColor(Color.argb(i, 255, 255, 255))
            }
        })
    }


    override fun setDocuments(documents: ArrayList<DocumentsQuery.Document>) {
        // Only the first document is used. If the list is empty nothing changes, and the banner
        // keeps whatever visibility the layout gave it.
        val document = documents.firstOrNull()
        if (document != null) {
            // The banner is hidden if the first document has no image URL or if the caller turned
            // the banner off.
            if (document.image()?.url() == null || !showBanner) {
                ivBanner.visibility = View.GONE
                return
            }
            ivBanner.visibility = View.VISIBLE
            // The URL was already checked for null just above.
            ivBanner.loadImgOrGif(document.image()?.url()!!)
            ivBanner.setClick {
                WebActivity.start(document.url(), this)
            }
        }
    }

    override fun onVipInfo(data: VipQuery.Data) {
        // 数据更新成功,显示UI
        val vip = data.vip()
        // With no vip data the method returns early, so the scroll view keeps its previous
        // visibility and none of the fields are filled.
        if (vip != null) {
            nestview.visibility = View.VISIBLE
        } else {
            return
        }

        ivAvatar.loadUrl(
            context = this,
            url = vip.student().avatarUrl(),
            placeholder = IApplication.instance.placeCircle,
            circleCrop = true
        )
        tvName.text = vip.student().name()
        tvExpireTips.text = vip.expireTip()

        val purchaseMenus = vip.purchaseMenus()

        // Only indexes 0 to 2 are bound to views, and any purchase menus beyond the third are
        // ignored. The first option sets only duration and price and has no per-year price text,
        // unlike options 1 and 2.
        purchaseMenus.forEachIndexed { index, purchaseMenu ->
            when (index) {
                0 -> {
                    tvSku0Duration.text = getString(R.string.renewal_year_duration, purchaseMenu.year())
                    tvSku0Price.text = purchaseMenu.price().toString()
                    llSku0?.setClick {
                        YouZanActivity.start(this@RenewalActivity, purchaseMenu.youzanUrl())
                    }
                }

                1 -> {
                    tvSku1Duration.text = getString(R.string.renewal_year_duration, purchaseMenu.year())
                    tvSku1Price.text = purchaseMenu.price().toString()
                    // The per-year price is shown with a fixed suffix meaning yuan per year.
                    tvSku1YearPrice.text = purchaseMenu.yearPrice().toString() + "元/年"
                    llSku1?.setClick {
                        YouZanActivity.start(this@RenewalActivity, purchaseMenu.youzanUrl())
                    }
                }

                2 -> {
                    tvSku2Duration.text = getString(R.string.renewal_year_duration, purchaseMenu.year())
                    tvSku2Price.text = purchaseMenu.price().toString()
                    tvSku2YearPrice.text = purchaseMenu.yearPrice().toString() + "元/年"
                    llSku2?.setClick {
                        YouZanActivity.start(this@RenewalActivity, purchaseMenu.youzanUrl())
                    }
                }
            }
        }

        // Visibility follows the number of menus. For example, 2 menus show the first two rows and
        // hide the third, 5 menus show all three rows, and 0 menus hide them all.
        if (vip.purchaseMenus().size >= 3) {
            llSku0.visibility = View.VISIBLE
            llSku1.visibility = View.VISIBLE
            llSku2.visibility = View.VISIBLE
        } else if (vip.purchaseMenus().size == 2) {
            llSku0.visibility = View.VISIBLE
            llSku1.visibility = View.VISIBLE
            llSku2.visibility = View.GONE
        } else if (vip.purchaseMenus().size == 1) {
            llSku0.visibility = View.VISIBLE
            llSku1.visibility = View.GONE
            llSku2.visibility = View.GONE
        } else {
            llSku0.visibility = View.GONE
            llSku1.visibility = View.GONE
            llSku2.visibility = View.GONE
        }


    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        loading.visibility = View.GONE
    }

    /**
     * Detaching here matches the attachView call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
    }

    companion object {
        /**
         * Does nothing when the context is null.
         */
        fun start(context: Context?, showBanner: Boolean = true) {
            if (context != null) {
                context.startActivity(newIntent(context, showBanner))
            }
        }

        /**
         * The extra key must match the one read in onCreate, or the flag falls back to true.
         */
        fun newIntent(context: Context, showBanner: Boolean = true): Intent {
            val intent = Intent(context, RenewalActivity::class.java)
            intent.putExtra("showBanner", showBanner)
            return intent
        }
    }

}
