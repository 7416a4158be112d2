/*
 * Lets the user write a mail with a title and content, shows the sender's phone, name and class,
 * and sends the mail through the presenter once the user confirms it in a dialog. onCreate
 * inflates the binding, attaches this view to the presenter, fills in the sender details and wires
 * the listeners, and onDestroy detaches the view again. The isPublic flag controls two things:
 * whether the sender details are shown or masked with asterisks, and the visibility value sent
 * with the mail. The presenter calls back sendMailSuccess, which sets RESULT_OK and finishes for
 * the activity that launched this one, or sendMailFail, which keeps the page open.
 */
package com.obviro.parent.ui.chat.mailbox.edit

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatEditText

import com.google.gson.Gson
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityEditMailBinding

class EditMailActivity : BaseActivity() ,EditMailContract.View{

    private lateinit var viewBinding: ActivityEditMailBinding

    /**
     * Built on first access, which happens at attachView in onCreate, and backed by the
     * EditMailModel singleton.
     */
    private val presenter: EditMailPresenter by lazy {
        EditMailPresenter(EditMailModel)
    }


    /**
     * Each getter reads through viewBinding on every call, so these may only be used after
     * onCreate has assigned the lateinit binding.
     */
    private val finishPage: SquareImageView get() = viewBinding.finishPage
    private val inputTitle: EmojiAppCompatEditText get() = viewBinding.inputTitle
    private val tvCount: TextView get() = viewBinding.tvCount
    private val inputContent: EmojiAppCompatEditText get() = viewBinding.inputContent
    private val ivSwitch: ImageView get() = viewBinding.ivSwitch
    private val tvPhoneNumber: TextView get() = viewBinding.tvPhoneNumber
    private val tvWriter: TextView get() = viewBinding.tvWriter
    private val tvClazz: TextView get() = viewBinding.tvClazz
    private val btnSend: Button get() = viewBinding.btnSend



    /**
     * True means the real sender details are displayed; the same value goes out as the mail's
     * isPublic flag.
     */
    private var isPublic = true
    /**
     * These hold "" until initInfo runs, and phoneStr and clazzStr become null if no matching
     * student is found.
     */
    private var phoneStr: String? = ""
    private var writerStr: String? = ""
    private var clazzStr: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityEditMailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The view is attached before any listener exists, so the presenter's checkViewAttached in
        // sendMail can pass.
        presenter.attachView(this)
        initView()
        initListener()
    }

    private fun initView() {
        initInfo()
        inputContent?.requestFocus()
    }

    private fun initListener() {
        finishPage?.setOnClickListener { showBackDialog()  }
        inputTitle.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val tvCount = tvCount ?: return
                // Shows the title length against 15, for example "5/15" after typing "Hello";
                // nothing here stops input past 15.
                tvCount.text = "${s?.length}/15"
            }

        })
        inputContent.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    // Only the content decides whether Send is enabled, and an empty title is
                    // allowed.
                    val isEnabled = length > 0
                    btnSend.isEnabled = isEnabled
                }
            }

        })
        ivSwitch?.setOnClickListener {
            // The icon is picked from the old value before the flip: while public, tapping shows
            // ic_switch_on and isPublic becomes false, so "on" means the details are masked.
            if (isPublic){
                ivSwitch?.setImageResource(R.drawable.ic_switch_on)
            }else{
                ivSwitch?.setImageResource(R.drawable.ic_switch_off)
            }
            isPublic = !isPublic
            anonymousInfo()
        }
        btnSend.setOnClickListener { sendMail()  }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the ACTION_DOWN of Back is intercepted, and returning true keeps the activity open
        // so the dialog can decide.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN){
          showBackDialog()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    private fun showBackDialog(){
        // "Back" finishes without keeping the text, while "keep on edit" has no listener and only
        // dismisses the dialog.
        val dialog = AlertDialog.Builder(this).setMessage(getString(R.string.back_edit_mail_msg))
           .setPositiveButton(getString(R.string.back)
           ) { _, _ ->finish() }.setNegativeButton(getString(R.string.keep_on_edit),null).create()
        dialog.show()
        // getButton returns the dialog buttons only after show(), so the colouring has to come
        // after it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this,R.color.color_1D1D1E))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this,R.color.color_1D1D1E))
    }



    private fun initInfo() {
        // The child JSON and student id come from BaseActivity; if no student matches, phone and
        // class stay null and their TextViews show nothing.
        val sf = Gson().fromJson(getChildJson(), ChildFragment::class.java)
        val student = sf?.students()?.find { it.id() == getStudentId() }
        phoneStr = student?.phone()
        // The writer label joins the child name and the user role with no separator.
        writerStr = getCurrentChildName()+getCurrentUserRole()
        clazzStr = student?.clazz()?.name()
        tvPhoneNumber?.text = phoneStr
        tvWriter?.text = writerStr
        tvClazz?.text = clazzStr

    }

    /**
     * Masks each field with as many asterisks as it has characters; an 11-character phone number
     * shows as 11 asterisks.
     */
    private fun anonymousInfo() {
        if (isPublic){
            tvPhoneNumber?.text = phoneStr
            tvWriter?.text = writerStr
            tvClazz?.text = clazzStr
        }else{
            tvPhoneNumber?.text = getEncryptionString(phoneStr?.length)
            tvWriter?.text = getEncryptionString(writerStr?.length)
            tvClazz?.text = getEncryptionString(clazzStr?.length)
        }
    }

    /**
     * The mail is sent only from the positive button, with title, content and isPublic read at the
     * moment the user confirms.
     */
    private fun sendMail() {
        val dialog = AlertDialog.Builder(this).setMessage(getString(R.string.send_msg))
            .setPositiveButton(getString(R.string.send_immediately)
            ) { _, _ ->
                presenter.sendMail(
                    inputTitle.editableText.toString(),
                    inputContent.editableText.toString(),
                    isPublic,
                    getStudentId(),
                    getKindergartenId())
            }
            .setNegativeButton(getString(R.string.think_again),null).create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this,R.color.color_1D1D1E))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this,R.color.color_1D1D1E))
    }

    override fun sendMailSuccess() {
        ToastUtils.toast(getString(R.string.send_success))
        // Lets the caller's onActivityResult, under the request code given to start, tell that the
        // mail was sent.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun sendMailFail() {
        // The page stays open with the text intact, so the user can try again.
        ToastUtils.toast(getString(R.string.send_fail))
    }


    /**
     * count 3 gives "***"; count 0 gives an empty range (1..0) and null skips the loop, so both
     * return "".
     */
    private fun getEncryptionString(count: Int?): String {
        val sb = StringBuilder()
        count?.apply {
            (1..count).onEach { sb.append("*")  }
        }

        return sb.toString()
    }

    /**
     * The presenter calls showLoading and dismissLoading, but both do nothing here, so no progress
     * indicator appears.
     */
    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        presenter.detachView(this)
    }

    companion object{
        /**
         * The screen has to be opened for a result so the caller can react to RESULT_OK.
         */
        fun start(activity: Activity, requestCode: Int){
            val intent = Intent(activity,EditMailActivity::class.java)
            activity.startActivityForResult(intent,requestCode)
        }
    }


}
