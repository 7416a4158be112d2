/*
 * Screen that turns AI search on or off for the current student through MinePresenter, and mirrors
 * the result in a switch icon and label. onCreate inflates the binding, attaches this view, draws
 * the initial state from isOpenAiSearch() and wires the clicks. A tap sends an open or close
 * request depending on the current state and disables the switch. The matching callback re-enables
 * it and, on success, updates isOpenAiSearch, the icon and the label, then posts a RefreshAiOpen
 * event on RxBus. The presenter is detached in onDestroy.
 */
package com.obviro.parent.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.google.gson.JsonObject
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.bean.Hobby
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityAiSettingBinding
import com.obviro.parent.utils.setClick

class AiSettingActivity : BaseActivity(), MineContract.View {

    private lateinit var viewBinding: ActivityAiSettingBinding

    /**
     * These getters read through viewBinding, so they are only usable after onCreate has assigned
     * it.
     */
    private val ivFinish get() = viewBinding.ivFinish

    private val ivSwitch get() = viewBinding.ivSwitch

    private val tvSwitch get() = viewBinding.tvSwitch

    private val tvTips get() = viewBinding.tvTips

    /**
     * Created on first access, which is the attachView call in onCreate.
     */
    private val presenter by lazy {
        MinePresenter(MineModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAiSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Attached before initListener, so the presenter already has this view by the time any
        // click can send a request.
        presenter.attachView(this)
        initView()
        initListener()
    }

    private fun initView() {
        val spannable = SpannableStringBuilder(getString(R.string.open_ai_tips_2))
        // Bolds characters 8 through 21 of the resource text, since the end index is exclusive.
        // The text must be at least 22 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 8, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTips.text = spannable
        if (isOpenAiSearch()) {
            ivSwitch.setImageResource(R.drawable.ic_switch_on)
            tvSwitch.text = getString(R.string.open_ai)
        } else {
            ivSwitch.setImageResource(R.drawable.ic_switch_off)
            tvSwitch.text = getString(R.string.close)
        }
    }

    private fun initListener() {
        ivFinish.setClick { finish() }
        ivSwitch.setClick {
            if (isOpenAiSearch()) {
                presenter.closeStudentAiSearch(getStudentId())
            } else {
                presenter.openStudentAiSearch(getStudentId())
            }
            // Blocked until the request finishes
            ivSwitch.isClickable = false
        }
    }

    /**
     * The switch is re-enabled whenever this callback arrives, and shown off only when
     * result is true.
     */
    override fun onCloseStudentAiSearch(result: Boolean) {
        ivSwitch.isClickable = true
        if (!result) return
        isOpenAiSearch = false
        ivSwitch.setImageResource(R.drawable.ic_switch_off)
        tvSwitch.text = getString(R.string.close)
        // Other RxBus subscribers are notified of the change only after a successful close.
        RxBus.get().post(CommonEvent(CommonEvent.RefreshAiOpen))
    }

    override fun onOpenStudentAiSearch(result: Boolean) {
        ivSwitch.isClickable = true
        // On failure the flag, icon and label stay as they were, and the switch can be tapped
        // again.
        if (!result) return
        isOpenAiSearch = true
        ivSwitch.setImageResource(R.drawable.ic_switch_on)
        tvSwitch.text = getString(R.string.open_ai)
        RxBus.get().post(CommonEvent(CommonEvent.RefreshAiOpen))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView(this)
    }

    /**
     * These MineContract.View callbacks are not used by this screen and are left empty.
     */
    override fun setChild(child: ChildFragment) { }
    override fun onLogOut(result: JsonObject) { }
    override fun dismissLoading() { }
    override fun loadChildList(data: GuardianQuery.Data) { }
    override fun showLoading() { }
    override fun loadInvitationsResult(result: JsonObject) { }
    override fun loadSetNewLoginedChildIdResult(data: SwitchChild.Data) { }
    override fun onHobbiesLoad(hobbies: ArrayList<Hobby>, isCreateHobby: Boolean) { }

    companion object {
        /**
         * A null context makes this a no-op.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, AiSettingActivity::class.java))
        }
    }
}
