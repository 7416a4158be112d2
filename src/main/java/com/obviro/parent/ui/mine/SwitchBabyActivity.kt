/*
 * Shows a guardian's children so one can be made the logged-in child. onCreate binds the views,
 * attaches the presenter, registers with RxBus and asks for invitations. That reply triggers a
 * child-list request for userId, and loadChildList turns the result into Child items for
 * BabyAdapter. A SetNewLoginedChildId event on the main thread asks the presenter to switch child,
 * and a successful switch closes the screen. onDestroy detaches the presenter and unregisters from
 * the bus.
 */
package com.obviro.parent.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.StudentLoginFailureReasonEnum
import com.obviro.library.api.type.StudentStatusTypeEnum
import com.obviro.library.bean.Hobby
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.parent.bean.Child
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivitySwitchBabyBinding

class SwitchBabyActivity : BaseActivity(), MineContract.View {



    private lateinit var viewBinding: ActivitySwitchBabyBinding
    /**
     * These getters read from viewBinding on every access, so they are valid only after onCreate
     * assigns it.
     */
    private val babyList get() = viewBinding.babyList
    private val finishSwitchBaby get() = viewBinding.finishSwitchBaby
    private val switchBabyLoading get() = viewBinding.switchBabyLoading
    private var babyAdapter: BabyAdapter? = null
    private val minePresenter: MinePresenter by lazy { MinePresenter(MineModel) }
    /**
     * Kept as a field and handed to the adapter as its new item list in loadChildList.
     */
    private val allChildList = arrayListOf<Child>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySwitchBabyBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        minePresenter.attachView(this)
        RxBus.get().register(this)
        finishSwitchBaby.setOnClickListener {
            finish()
        }
        babyList.layoutManager = LinearLayoutManager(this)
        babyAdapter = BabyAdapter(this, supportFragmentManager)
        babyList.adapter = babyAdapter

        // Only starts the chain: the child list is requested once loadInvitationsResult is called.
        minePresenter.getInvitationsResult()
    }

    override fun loadInvitationsResult(result: JsonObject) {

        // The invitations result itself is not read here; its arrival only triggers loading the
        // child list.
        minePresenter.getChildList(userId)
    }

    /**
     * Builds one Child per student of each returned child, so a child with two student records
     * appears twice.
     */
    override fun loadChildList(data: GuardianQuery.Data) {
        val normalChildList = arrayListOf<Child>()

        val children = data.guardian()?.children()
        if (children != null && children.size > 0) {
            for (returnChild in children) {
                val returnChildFragment = returnChild.fragments().childFragment()
                val students = returnChildFragment.students()
                if (students != null) {
                    for (student in students) {
                        val studentStatus = student.status()
                        val studentStatusFragment = studentStatus?.fragments()?.studentStatusFragment()
                        // A student is skipped only when its status type is not IS_NORMAL (a null
                        // status counts) and isInit is exactly false. For example, status null and
                        // isInit false means skipped. Status IS_NORMAL is always kept. A null
                        // isInit is not false, so that student is kept.
                        if (studentStatusFragment?.type() != StudentStatusTypeEnum.IS_NORMAL &&
                                returnChildFragment.isInit() == false
                        ) {
                            continue
                        }

                        val child = Child()
                        child.avatarUrl = returnChildFragment.avatarUrl()
                        child.birthday = returnChildFragment.birthday()
                        child.gender = returnChildFragment.gender()
                        child.childId = returnChildFragment.id()
                        child.role = returnChildFragment.role()
                        child.childName = returnChildFragment.name()
                        // Stores the whole child fragment serialized with Gson.
                        child.childJson = Gson().toJson(returnChild.fragments().childFragment())
                        child.isInit = returnChildFragment.isInit()
                        child.studentId = student.id()
                        child.clazzId = student.clazz()?.id()
                        child.clazzName = student.clazz()?.name()
                        child.termId = student.clazz()?.term()?.id()
                        child.kindergartenId = student.clazz()?.kindergarten()?.id()
                        child.kindergartenName = student.clazz()?.kindergarten()?.name()
                        child.gradeLevel = student.clazz()?.grade()?.level()
                        child.status = student.status()?.fragments()?.studentStatusFragment()
                        // A missing kindergarten or a null flag counts as not disabled.
                        child.kindDisabled = student.clazz()?.kindergarten()?.isDisabled() ?: false
                        // True unless the failure reason is KINDERGARTEN_EXPIRED, so missing
                        // graduation info yields true.
                        child.probationCanUsed = student.afterGraduationInfo()?.failureReason() != StudentLoginFailureReasonEnum.KINDERGARTEN_EXPIRED
                        // Requires an explicit true; a null canLogin means the child cannot log
                        // in.
                        child.canLogin = student.afterGraduationInfo()?.canLogin() == true
                        child.loginFailStatus = student.afterGraduationInfo()?.failureReason()
                        child.refused = returnChildFragment.refused()
                        // True only when a status exists and its type is not IS_NORMAL; a null
                        // status gives false.
                        val isNormal = child.status != null && child.status?.type() != StudentStatusTypeEnum.IS_NORMAL

                        val graduateYear = student.afterGraduationInfo()?.graduatedYear()
                        // Any graduation year, whatever its value, marks the student as graduated.
                        val isGraduate = graduateYear != null

                        // Only children that can actually be switched to go straight into the list
                        if (child.canLogin && !child.kindDisabled && child.probationCanUsed && !isNormal && !isGraduate && !child.refused) {
                            // Example: canLogin true, kindergarten enabled, no expiry, status
                            // IS_NORMAL, no graduation year and not refused puts the child here;
                            // failing any one check sends it to normalChildList.
                            allChildList.add(child)
                        }else {
                            normalChildList.add(child)
                        }
                    }
                }

            }
        }
        // The marker and the second group are appended only when at least one child landed in
        // normalChildList, so with none there is no separator.
        if (normalChildList.size > 0) {
            // Marker item separating the unavailable children from the rest
            allChildList.add(Child().apply {
                // An id of "-1" identifies the separator entry.
                childId = "-1"
            })
            allChildList.addAll(normalChildList)
        }
        babyAdapter?.apply {
            // DiffCallback compares the adapter's current items with the rebuilt list to drive the
            // update.
            setItems(allChildList, BabyAdapter.DiffCallback(currentItems, allChildList))
        }
    }
    override fun setChild(child: ChildFragment) {
    }
    /**
     * Called after the presenter completes the switch; closing returns to the previous screen.
     */
    override fun loadSetNewLoginedChildIdResult(data: SwitchChild.Data) {
        finish()
    }
    override fun onLogOut(result: JsonObject) {
    }
    override fun onHobbiesLoad(
        hobbies: ArrayList<Hobby>,
        isCreateHobby: Boolean
    ) {
    }
    override fun onDestroy() {
        super.onDestroy()
        minePresenter.detachView(this)
        // Unregistering keeps the bus from delivering events to a destroyed activity.
        RxBus.get().unRegister(this)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.SetNewLoginedChildId -> {
                // Re-attaches this view before requesting the switch with the ids from getChildId
                // and getStudentId; the reply arrives in loadSetNewLoginedChildIdResult.
                minePresenter.attachView(this)
                minePresenter.setNewLoginedChildId(getChildId(), getStudentId())
            }
        }
    }

    companion object {
        fun start(context: Context?) {
            // With a null context nothing is started.
            context?.startActivity(Intent(context, SwitchBabyActivity::class.java))
        }

        /**
         * Returns the intent so callers can launch it themselves.
         */
        fun newIntent(context: Context?): Intent {
            return Intent(context, SwitchBabyActivity::class.java)
        }
    }

    override fun showLoading() {
        // The loading indicator is toggled only through showLoading and dismissLoading.
        switchBabyLoading.visibility = View.VISIBLE
    }

    override fun dismissLoading() {
        switchBabyLoading.visibility = View.GONE
    }


}
