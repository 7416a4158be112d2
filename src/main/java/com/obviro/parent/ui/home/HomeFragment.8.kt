package com.obviro.parent.ui.home

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.OnlineEducationContentAdQuery
import com.obviro.library.api.model.HomeCompanion
import com.obviro.library.bean.Banner
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.ExitType
import com.obviro.library.track.BannerAction
import com.obviro.library.track.BannerLocation
import com.obviro.library.utils.Preference
import com.obviro.parent.common.BaseFragment
import com.obviro.parent.manager.SpManager
import com.obviro.parent.ui.accompany.AccompanyDiffCallback
import com.obviro.parent.ui.interactive.widget.ListCommentClickListener
import com.obviro.parent.ui.interactive.widget.SimpleInputEventListener
import com.obviro.parent.utils.loadImgOrGif
import com.obviro.parent.utils.resolveRoute
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.banner.BannerPagerAdapter

class HomeFragment : BaseFragment(), HomeContract.View, HomeFeedContract.View, ListCommentClickListener,
    SimpleInputEventListener {

    private var mBannerList: ArrayList<Banner> = arrayListOf()
    private var mBannerLayout: FrameLayout? = null
    private lateinit var bannerAdapter: BannerPagerAdapter
    private var hasAlbumBuyBanner = false
    private val margin8: Int
    private val margin16: Int

    private lateinit var accompanyHeaderView: View
    private lateinit var accompanyLayout: View
    private lateinit var mAccompanyAdapter: AccompanyCardAdapter
    var exitType: ExitType? = null
    override fun setBanners(location: Int, banners: ArrayList<Banner>) {
        if (mStudentBeenRemoved){
            return
        }
        // Any other location sends only its first banner to setUserGuide, as a banner guide.
        if (location == 3) {
            // The entry with id "-100" survives every refresh and stays first; incoming copies of
            // it are dropped and other duplicate ids keep only their first occurrence.
            val bannerWeb = mBannerList.firstOrNull { it.id == "-100" } // bannerWeb 保留
            mBannerList.clear()
            bannerWeb?.let { mBannerList.add(it) }

            mBannerList.addAll(banners.filter { it.id != "-100" }.distinctBy { it.id })
            bannerAdapter.setBanners(mBannerList)
            bannerAdapter.notifyDataSetChanged()

            if (mBannerList.isNotEmpty()) {
                mBannerLayout?.visibility = View.VISIBLE
                (mBannerLayout?.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The top gap shrinks from margin16 to margin8 when hasAlbumBuyBanner is set.
                    setMargins(0, if (hasAlbumBuyBanner) margin8 else margin16, 0, 0)
                    mBannerLayout?.layoutParams = this
                }
            } else {
                mBannerLayout?.visibility = View.GONE
            }
        } else {
            setUserGuide(banners.getOrNull(0), true)
        }
    }

    override fun setUserGuide(guide: Banner?, isBanner: Boolean) {
        // Flags are stored per user; the banner flag is also keyed by banner id, so each new
        // banner guide shows once.
        var hadShowGuide by Preference("show_user_guide_${getUserId()}", false)
        guide?.let { userGuide ->
            var hadShowGuideBanner by Preference("show_user_guide_banner_${getUserId()}_${userGuide.id}", false)

            fun hideGuide() {
                home_guide_layer?.visibility = View.GONE
                if (isBanner) {
                    hadShowGuideBanner = true
                } else {
                    hadShowGuide = true
                }
            }

            val needShow = (isBanner && !hadShowGuideBanner) || (!isBanner && !hadShowGuide)
            if (userGuide.url.isNotEmpty() && needShow) {
                home_guide_close?.setOnClickListener {
                    hideGuide()
                    trackBannerEvent(userGuide, BannerLocation.HomeCorner, BannerAction.Exit)
                }
                home_guide_img?.setOnClickListener {
                    resolveRoute(context, userGuide.href, EnterType.HomeCorner)?.let { startActivity(it) }
                    trackBannerEvent(userGuide, BannerLocation.HomeCorner, BannerAction.View)
                }
                home_guide_img?.loadImgOrGif(userGuide.url)
                home_guide_layer?.visibility = View.VISIBLE
            } else if (isBanner && !hadShowGuide) {
                presenter.requestUserGuide()
            }
        } ?: if (isBanner && !hadShowGuide) presenter.requestUserGuide() else {
        }
    }
    override fun setAccompanyCards(cards: ArrayList<HomeCompanion>) {
        // Item 0 (id -1) is always present, so the list holds one item with no cards or two with
        // the first card.
        val list = arrayListOf(HomeCompanion(-1L, "", "", null, null, null, null, null, null, null, true, false, null, 0))
        if (cards.isNotEmpty()) {
            list.add(cards.first())
            // Empty cards do not hide the layout here; onOnlineEducationAd decides that.
            accompanyLayout.postDelayed({
                accompanyLayout.visibility = View.VISIBLE
            }, 500)
        }
        mAccompanyAdapter.setItems(list, AccompanyDiffCallback(mAccompanyAdapter.currentItems, list))
        // Requested after each card update so the ad handler sees the current item count.
        presenter.requestOnlineEducationAd()
    }

    override fun onOnlineEducationAd(data: OnlineEducationContentAdQuery.Data?) {
        val layoutParams =
            accompanyHeaderView.ad_layout.layoutParams as RecyclerView.LayoutParams
        data?.onlineEducationContentAd()?.let {
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
            accompanyHeaderView.ad_cover.loadImgOrGif(it.imageUrl())
            // The "newest" badge shows until this ad is clicked for this student.
            if (SpManager.getClickOnlineEducationAd(it.id(), getStudentId())) {
                accompanyHeaderView.ad_newest.visibility = View.GONE
            } else {
                accompanyHeaderView.ad_newest.visibility = View.VISIBLE
            }
            accompanyHeaderView.ad_layout.setClick {
                resolveRoute(context, it.redirectUrl(), EnterType.HomeOnlineEducationAd)?.let {
                    // exitType is set only when the redirect resolves; the badge is cleared and
                    // the click saved either way.
                    exitType = ExitType.HomeAlbumLeftBanner
                    startActivity(it)
                }
                accompanyHeaderView.ad_newest.visibility = View.GONE
                SpManager.saveClickOnlineEducationAd(it.id(), getStudentId())
                trackEducationAdEvent(it.id())
            }
            // An ad replaces the companion card, leaving only item 0.
            if (mAccompanyAdapter.currentItems.size == 2) {
                mAccompanyAdapter.removeAt(1)
            }
            accompanyLayout.visibility = View.VISIBLE
        } ?: run {
            // Zero width collapses the ad slot when there is no ad.
            layoutParams.width = 0
            if (mAccompanyAdapter.currentItems.size == 1) {
                accompanyLayout.visibility = View.GONE
            }

        }
        accompanyHeaderView.ad_layout.layoutParams = layoutParams
    }
}
