/*
 * Presenter for the "mine" screen that passes each request to the model, subscribes to the
 * returned stream and sends the result to the current view held in mRootView. Several views can be
 * attached at once; mRootView follows the newest one still attached, and results go only to that
 * view. Each subscription's disposable is handed to addSubscription. Failures are usually only
 * printed and sent to Sentry. The view hears of a failure only through the AI-search toggles, the
 * medal URL request and the loading dismissal in getChildList and getInvitationsResult.
 * uploadAvatar wraps the upload in a Runnable for TaskUtils.execute and, on success, goes on to
 * updateChildInfo.
 */
package com.obviro.parent.ui.mine

import android.net.Uri
import com.apollographql.apollo.api.Response
import com.google.gson.JsonObject
import com.obviro.library.api.CloseStudentAiSearchMutation
import com.obviro.library.api.CreateHobbyMutation
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.HobbiesQuery
import com.obviro.library.api.OpenStudentAiSearchMutation
import com.obviro.library.api.ProfileNewVersionQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.GenderEnum
import com.obviro.library.api.type.GraduationStatusEnum
import com.obviro.library.bean.Hobby
import com.obviro.library.utils.JsonToMapList
import com.obviro.library.utils.TaskUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BasePresenter
import com.obviro.parent.common.DataListener
import com.obviro.parent.global.IApplication
import com.obviro.parent.upload.UploadUtils
import com.obviro.parent.utils.LogUtils
import io.sentry.Sentry
import java.util.Date

class MinePresenter (private var model: MineContract.Model) :
    BasePresenter<MineContract.View>(), MineContract.Presenter {

    /**
     * mutableSetOf keeps insertion order, so elementAt(size-1) is the earliest-added survivor
     * among the newest; attaching a view that is already present leaves its position unchanged but
     * still makes it mRootView.
     */
    private val mViewSet = mutableSetOf<MineContract.View>()

    override fun attachView(view: MineContract.View) {
        mViewSet.add(view)
        mRootView = view
    }

    /**
     * Detaching a view that was never attached does nothing. Detaching any attached view, even one
     * that is not mRootView, re-points mRootView at the last element. For example, attach A, B, C,
     * then detach A: mRootView becomes C. Only when the set becomes empty is the base detachView
     * run.
     */
    override fun detachView(view: MineContract.View) {
        if (mViewSet.contains(view)) {
            mViewSet.remove(view)
            if (mViewSet.isNotEmpty()) {
                // fall back to the most recently attached view that is still present
                mRootView = mViewSet.elementAt(mViewSet.size-1)
            } else {
                super.detachView(view)
            }
        }
    }

    /**
     * Set while a medal URL request is in flight so requestMyMedalUrl ignores repeat calls; it is
     * cleared in doFinally.
     */
    private var requestingMyMedalUrl = false;

    /**
     * A null child result is ignored. When the model returns a child, the view gets it; if a
     * hobbies list was passed, even an empty one, the hobby list is fetched again so the view
     * shows the server's version.
     */
    override fun updateChildInfo(
        childId: String,
        guardianId: String,
        avatar: String?,
        birthday: Date?,
        name: String?,
        hobbies: ArrayList<Hobby>?,
        gender: GenderEnum?
    ) {
        checkViewAttached()
        val disposable = model.updateChildInfo(childId, guardianId, avatar, birthday, name, hobbies, gender)
            .subscribe({t: ChildFragment? ->
                t?.let {
                    mRootView?.setChild(it)
                    hobbies?.let {
                        requestHobbies(childId)
                    }
                }
            },{e: Throwable ->
                Sentry.capture(e)
                e.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun updateProfileVersion(
        childId: String,
        termId: String,
        studentId: String,
        showNewProfile: Boolean
    ) {
        checkViewAttached()
        val disposable = model.updateProfileVersion(childId, termId, studentId, showNewProfile)
            .subscribe({_: Boolean? ->
            },{e: Throwable ->
                Sentry.capture(e)
                e.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun uploadAvatar(childId: String, guardianId: String, uri: Uri) {
        checkViewAttached()
        // The object id and the upload both run inside the Runnable given to TaskUtils.execute,
        // and the upload's result arrives through the DataListener callback.
        TaskUtils.execute(Runnable {
            val objectId = UploadUtils.getObjectId(kindergartenId, ".jpg", childId, userId, false)
            model.uploadAvatar(childId, uri, objectId, object :DataListener<Boolean>{
                override fun onComplete(result: Boolean) {
                    if (result) {
                        // The upload succeeded, so the object id it was stored under is sent on
                        // through updateChildInfo; on failure only a toast is shown and the child
                        // is not updated.
                        updateChildInfo(childId, guardianId, objectId)
                    } else {
                        ToastUtils.toast(IApplication.getContext().getString(R.string.failed))
                    }
                }
            })
        })
    }

    override fun logOut() {
        checkViewAttached()
        // The response is turned into a map and the view's onLogOut is called only when "code"
        // equals 0; any other code, an unparsable body or a stream error leaves the view
        // uninformed.
        val disposable = model.logOut().subscribe({t: JsonObject ->
            val jsonObject = JsonToMapList.getMap(t.toString())
            if( jsonObject != null )
            {
                val code = jsonObject["code"]
                if(code == 0)
                {
                    mRootView?.onLogOut(t)
                }
            }
        },{e: Throwable ->
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)

    }


    override fun unregisterPush(cid : String) {
        checkViewAttached()
        val disposable = model.unregisterPush(cid).subscribe({t: JsonObject ->
            LogUtils.d(t.toString())
        },{e: Throwable ->
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    /**
     * Unlike the other requests, there is no checkViewAttached here, and errors are only logged,
     * not sent to Sentry.
     */
    override fun logoutYouzan() {
        val disposable = model.logoutYouzan().subscribe({ t: Boolean? ->
            LogUtils.d("logoutYouzan:$t")
        },{e: Throwable ->
            LogUtils.d("logoutYouzan:false")
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun createHobby(childId: String, name: String) {
        checkViewAttached()
        val disposable = model.createHobby(childId, name)
            .subscribe({createdHobby: CreateHobbyMutation.CreatedHobby? ->
                val hobbies = ArrayList<Hobby>()
                // Null fields of the created hobby fall back to an empty id and name and to not
                // selected; the one-item list goes to the view with true, whereas requestHobbies
                // sends the full list with false.
                hobbies.add(Hobby(createdHobby?.id()?:"",createdHobby?.name()?:"",createdHobby?.isSelected?: false))
                mRootView?.onHobbiesLoad(hobbies, true)
            },{e: Throwable ->
                Sentry.capture(e)
                e.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun requestHobbies(childId: String) {
        checkViewAttached()

        val disposable = model.getHobbies(childId) .subscribe({hobbies: List<HobbiesQuery.ChildHobby>? ->
            val showHobbies = ArrayList<Hobby>()
            // A null list still reaches the view, as an empty list, so the view is always
            // refreshed on success.
            hobbies?.let {
                for (hobby in it) {
                    showHobbies.add(Hobby(hobby.id() ?: "", hobby.name() ?: "", hobby.isSelected ?: false))
                }
            }
            mRootView?.onHobbiesLoad(showHobbies, false)
        },{e:Throwable? ->
            Sentry.capture(e)
            e?.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun requestChildInfo(childId: String, guardianId: String) {
        checkViewAttached()
        val disposable = model.getChildInfo(childId, guardianId)
            .subscribe({response: ChildFragment? ->

                response?.let {
                        mRootView?.setChild(it)
                        }

                // Loading is dismissed even when the response is null, but not on error.
                mRootView?.dismissLoading()
            },{e:Throwable? ->
                Sentry.capture(e)
                e?.printStackTrace()

            })

        addSubscription(disposable)
    }

    override fun requestChildProfileVersionInfo(
        childId: String,
        studentId: String,
        termId: String
    ) {
        checkViewAttached()
        val disposable = model.getChildProfileVersionInfo(childId, studentId, termId)
            .subscribe({response: ProfileNewVersionQuery.Data? ->

                response?.let { mRootView?.setProfileNewVersionInfo(it) }

                mRootView?.dismissLoading()
            },{e:Throwable? ->
                Sentry.capture(e)
                e?.printStackTrace()

            })

        addSubscription(disposable)
    }

    override fun getChildList(userId: String) {
        checkViewAttached()
        // Loading is shown before the request and dismissed on both the success and the error
        // path, whether or not data came back.
        mRootView?.showLoading()
        val disposable = model.getChildList(userId)
            .subscribe({response: GuardianQuery.Data? ->
                mRootView?.apply {
                    response?.let {
                        loadChildList(it)
                    }
                    dismissLoading()
                }
            },{e: Throwable ->
                Sentry.capture(e)
                e.printStackTrace()
                mRootView?.dismissLoading()
            })
        addSubscription(disposable)
    }

    override fun getInvitationsResult() {
        checkViewAttached()
        // The error path dismisses the loading indicator shown here.
        mRootView?.showLoading()
        val disposable = model.getInvitationsResult()
            .subscribe({response: JsonObject ->
                mRootView?.apply {
                    loadInvitationsResult(response)
                }
            },{e: Throwable ->
                Sentry.capture(e)
                e.printStackTrace()
                mRootView?.dismissLoading()
            })
        addSubscription(disposable)
    }

    override fun setNewLoginedChildId(childId : String, studentId : String)
    {
        checkViewAttached()

        val disposable = model.setNewLoginedChildId(childId,studentId)
            .subscribe({response: Response<SwitchChild.Data> ->

                mRootView?.apply {
                    // response.data() can be null, as when the server answers only with errors;
                    // then the view is not told anything.
                    response.data()?.let {
                        loadSetNewLoginedChildIdResult(it)
                    }
                }

            },{e: Throwable ->
                Sentry.capture(e)
                e.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun closeStudentAiSearch(studentId: String) {
        checkViewAttached()
        val disposable = model.closeStudentAiSearch(studentId)
            .subscribe({response: CloseStudentAiSearchMutation.Data? ->
                mRootView?.apply {
                    // Any null along the response chain counts as false, and an error also reports
                    // false, so the view always receives an outcome.
                    onCloseStudentAiSearch(response?.closeStudentAiSearch()?.success() == true)
                }

            },{e: Throwable ->
                mRootView?.apply {
                    onCloseStudentAiSearch(false)
                }
                Sentry.capture(e)
                e.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun openStudentAiSearch(studentId: String) {
        checkViewAttached()
        val disposable = model.openStudentAiSearch(studentId)
            .subscribe({response: OpenStudentAiSearchMutation.Data? ->
                mRootView?.apply {
                    // Mirrors closeStudentAiSearch: only an explicit success of true reports true;
                    // null data or an error reports false.
                    onOpenStudentAiSearch(response?.openStudentAiSearch()?.success() == true)
                }

            },{e: Throwable ->
                mRootView?.apply {
                    onOpenStudentAiSearch(false)
                }
                Sentry.capture(e)
                e.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun requestGraduationStatus(clazzId: String, childId: String){
        checkViewAttached()
        val disposable = model.requestGraduationStatus(clazzId,childId)
            .subscribe({data ->
                data?.let { mRootView?.onGraduationStatus(it) }

            },{e:Throwable ->
                e.printStackTrace()
                Sentry.capture(e)
            })
        addSubscription(disposable)
    }


    override fun requestVipInfo(
        studentId: String,
        graduationStatusWithoutVip: GraduationStatusEnum?
    ) {
        checkViewAttached()
        val disposable = model.requestVipInfo(studentId)
            .subscribe({data ->
                data?.let { mRootView?.onVipInfo(it, graduationStatusWithoutVip) }

            },{e:Throwable ->
                e.printStackTrace()
                Sentry.capture(e)
            })
        addSubscription(disposable)
    }

    override fun requestMyMedalUrl(){
        checkViewAttached()
        // A call made while an earlier one is still pending returns at once instead of starting a
        // second request.
        if(requestingMyMedalUrl){
            return
        }
        requestingMyMedalUrl = true
        // doFinally clears the flag after success, error or disposal, so the next call can request
        // again.
        val disposable = model.getMyMedalUrl().doFinally {
            requestingMyMedalUrl = false
        }.subscribe({url ->
                mRootView?.onMyMedalUrl(url)

        },{e:Throwable ->
            e.printStackTrace()
            Sentry.capture(e)
            // On error the view gets an empty string instead of a URL, so it still gets an answer.
            mRootView?.onMyMedalUrl("")
        })
        addSubscription(disposable)
    }

}
