/*
 * Shows a full-screen guide for one companion card. onCreate attaches this view to a presenter and
 * asks it for a card. The presenter answers through setNewCard with the first companion, or with
 * null, which closes the screen. Otherwise the card's colour, image and ability text are bound,
 * and tapping the image or the GIF opens the detail page and closes this screen a second later.
 * onDestroy detaches the view from the presenter.
 */
package com.obviro.parent.ui.accompany

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.obviro.library.api.model.HomeCompanion
import com.obviro.library.bean.EnterType
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityAccompanyGuideBinding
import com.obviro.parent.utils.loadUrl

class AccompanyGuideActivity : BaseActivity(), GuideContact.View {
    companion object {
        fun start(context: Context?) {
            context?.startActivity(newIntent(context))
        }
        fun newIntent(context: Context?): Intent {
            return Intent(context, AccompanyGuideActivity::class.java)
        }
    }

    private lateinit var viewBinding: ActivityAccompanyGuideBinding
    private val guideBackground: ImageView get() = viewBinding.guideBackground
    private val albumGuideClick: ImageView get() = viewBinding.albumGuideClick
    private val guideImage: ImageView get() = viewBinding.guideImage
    private val guideWord: TextView get() = viewBinding.guideWord
    private val guideClose: ImageView get() = viewBinding.guideClose

    /**
     * Created lazily on first use in onCreate and backed by the shared model object.
     */
    private val mPresenter: GuideContact.Presenter by lazy {
        AccompanyGuidePresenter(AccompanyGuideModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        viewBinding = ActivityAccompanyGuideBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Attaching must come before queryNewCard, because the presenter checks that a view is
        // attached and then calls back into it.
        mPresenter.attachView(this)

        guideClose?.setOnClickListener {
            finish()
        }

        mPresenter.queryNewCard()
    }

    /**
     * card is null when the companion list was empty or the request failed, so the guide just
     * closes.
     */
    override fun setNewCard(card: HomeCompanion?) {
        if (card == null) {
            finish()
            return
        }

        // parseColor throws on a malformed colour string; the exception is only logged, so the
        // image and text below still bind.
        try {
            guideBackground?.setBackgroundColor(Color.parseColor(card.backgroundColor))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        guideImage?.loadUrl(this, card.image?.url, 6f)
        guideWord?.text = card.ability
        guideWord?.visibility = if (card.ability?.isNotEmpty() == true) View.VISIBLE else View.GONE
        Glide.with(this)
            .asGif()
            .load(R.drawable.album_guide)
            .into(albumGuideClick)

        guideImage?.setOnClickListener {
            toDetailPage(card)
        }
        albumGuideClick?.setOnClickListener {
            toDetailPage(card)
        }
    }

    private fun toDetailPage(card: HomeCompanion) {
        // A null or blank h5Url makes the tap do nothing and leaves this screen open.
        val webUrl = card.h5Url.takeIf { !it.isNullOrBlank() } ?: return
        AccompanyDetailActivity.start(
            this,
            webUrl,
            card.id.toString(),
            card.backgroundColor,
            EnterType.VideoGuide
        )
        // finish is posted on the GIF view with a 1000 ms delay, so this screen closes about a
        // second after the detail activity is started.
        albumGuideClick?.postDelayed({
            finish()
        }, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }
}
