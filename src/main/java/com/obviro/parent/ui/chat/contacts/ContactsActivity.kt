/*
 * Shows the contacts of a class and opens a one-to-one chat with the contact the user taps.
 * onCreate inflates the binding, attaches this view to the presenter, sets up the list, wires the
 * clicks and then asks the presenter for contacts. The presenter answers through loadContacts,
 * onLoadResult, showLoading and dismissLoading. A tap on a row either shows a warning dialog, when
 * the IM switch is off, or sends the contact's details to the presenter. The presenter then
 * returns an account id to loadContactAccid, which opens the chat through ChatClient.
 */
package com.obviro.parent.ui.chat.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.obviro.library.base.ListResult
import com.obviro.library.bean.Contact
import com.obviro.library.bean.EnterType
import com.obviro.library.bean.NimUserInfo
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityContactsBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.ui.chat.client.ChatClient
import com.obviro.parent.ui.chat.client.P2PChatOptions
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CommonDialog

class ContactsActivity : BaseActivity(), ContactsContract.View {

    private lateinit var viewBinding: ActivityContactsBinding

    private val contactsStubNoInternet: ViewStub get() = viewBinding.contactsStubNoInternet
    /**
     * Stays null until the first NO_INTERNET result inflates the stub; the view is kept because a
     * ViewStub can be inflated only once.
     */
    private var mStubNoInternet: View? = null

    private val contacts: RecyclerView get() = viewBinding.contacts
    private val contentLayout: ConstraintLayout get() = viewBinding.contentLayout
    private val groupSubTitle: TextView get() = viewBinding.groupSubTitle
    private val groupTitle: TextView get() = viewBinding.groupTitle
    private val groupCount: TextView get() = viewBinding.groupCount
    private val imSwitchLayout: LinearLayout get() = viewBinding.imSwitchLayout
    private val finishPage: SquareImageView get() = viewBinding.finishPage
    private val progressBar: ProgressBar get() = viewBinding.progressBar

    private var mLayoutManager: LinearLayoutManager? = null
    private var mAdapter: ContactsAdapter? = null

    /**
     * Built on first use, which is the attachView call in onCreate, with ContactsModel as its
     * model.
     */
    private val presenter: ContactsPresenter by lazy {
        ContactsPresenter(ContactsModel)
    }

    companion object {
        fun openActivity(context: Context?) {
            val intent = Intent(context, ContactsActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityContactsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The view is attached before loadData so the presenter's callbacks have a view to reach.
        presenter.attachView(this)
        // initView must run before initListener: mAdapter stays null until initView, and the safe
        // call in initListener would then skip the item listener without any error.
        initView()
        initListener()
        loadData()
    }

    private fun initListener() {
        finishPage.setOnClickListener {
            finish()
        }
        // The IM switch is read again on every tap, so a tap reflects the current state rather
        // than the one read in initView.
        mAdapter?.setItemClickListener(object : ContactsAdapter.ItemClickListener {
            override fun onClick(contact: Contact) {
                if (!getImSwitchStatus()) {
                    imClosedWarningDialog()
                } else {
                    getContactAccid(contact)
                }
            }
        })
    }

    private fun imClosedWarningDialog() {
        // Declared lateinit so the OK click lambda can refer to the dialog before it is assigned;
        // the lambda runs only after build and show.
        lateinit var dialog: CommonDialog
        // The dialog width is 70% of the screen width, so 1080 px gives 756 after truncation to
        // Int; only the OK button, relabelled, is left visible.
        dialog = CommonDialog.Builder(this)
            .style(R.style.CommonDialog)
            .width((IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
            .content(getString(R.string.im_closed_tips))
            .setViewVisible(R.id.dialog_cancel, false)
            .setViewVisible(R.id.dialog_line, false)
            .addViewClick(R.id.dialog_ok) {
                dialog.dismiss()
            }
            .setTextViewText(R.id.dialog_ok, getString(R.string.know))
            .build()
        dialog.show()
    }

    private fun initView() {
        mLayoutManager = LinearLayoutManager(this)
        contacts.layoutManager = mLayoutManager
        mAdapter = ContactsAdapter(this@ContactsActivity)
        contacts.adapter = mAdapter

        // The note telling the user that IM is off is shown only when the switch is off, and it is
        // checked only once, here.
        imSwitchLayout.visibility = if (getImSwitchStatus()) View.GONE else View.VISIBLE
    }

    private fun loadData() {
        presenter.loadContacts(
            userId,
            getChildId(),
            getStudentId()
        )
    }

    private fun getContactAccid(contact: Contact) {
        // These values are serialised by Gson into the ex field of NimUserInfo as a JSON object,
        // for example role 1 together with the contact's id, class id and nickname.
        val clientInfo: MutableMap<String, Any?> = HashMap()
        clientInfo["role"] = 1
        clientInfo["teacherId"] = contact.id
        clientInfo["clazzId"] = getClazzId()
        clientInfo["nickname"] = contact.nickname
        // A null name or head image is passed as an empty string.
        val userInfo = NimUserInfo(
            "",
            contact.name ?: "",
            contact.headImg ?: "",
            "",
            ex = Gson().toJson(clientInfo)
        )
        // A null contact id or class id is sent as an empty string rather than stopping the
        // request.
        presenter.getContactAccid(
            userId,
            getStudentId(),
            contact.id ?: "",
            contact.clazzId ?: "",
            userInfo
        )
    }

    /**
     * The presenter calls this with the resolved account id; the options passed are true and
     * EnterType.StartChat.
     */
    override fun loadContactAccid(accid: String) {
        ChatClient.get().openP2PChat(this, accid, P2PChatOptions(true, EnterType.StartChat))
    }

    override fun loadContacts(contacts: ArrayList<Contact>, clazzName: String?) {
        groupSubTitle.text = Html.fromHtml(getString(R.string.teacher_contact_group_title), 0)
        groupTitle.text = clazzName
        // The count shows the size of the new list, so five contacts fill the people_count format
        // with 5.
        groupCount.text = String.format(getString(R.string.people_count), contacts.size)
        // The arguments are evaluated only when mAdapter is non-null, so the !! inside them does
        // not throw here; the diff compares the items currently shown with the new list.
        mAdapter?.setItems(contacts, ContactsAdapter.DiffCallback(mAdapter!!.getCurrentItems(), contacts))
    }

    override fun onLoadResult(result: ListResult) {
        // NO_INTERNET hides the content and shows the retry view, and any other result does the
        // reverse.
        when(result) {
            ListResult.NO_INTERNET -> {
                contentLayout.visibility = View.GONE
                if (mStubNoInternet == null) {
                    mStubNoInternet = contactsStubNoInternet.inflate()
                    // The retry click is wired only once, when the stub is first inflated, and it
                    // reloads with the same ids as loadData.
                    mStubNoInternet?.findViewById<TextView>(R.id.reload_data)?.setClick {
                        loadData()
                    }
                }
                mStubNoInternet?.visibility = View.VISIBLE
            }
            else -> {
                contentLayout.visibility = View.VISIBLE
                mStubNoInternet?.visibility = View.GONE
            }
        }
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        progressBar.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from delivering results to a destroyed activity.
        presenter.detachView(this)
    }

}
