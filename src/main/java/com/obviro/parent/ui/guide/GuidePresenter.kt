/*
 * A single shared presenter that passes guide-screen actions to GuideModel and sends the results
 * back to whichever attached view is current. Several views can attach at once. An
 * insertion-ordered set tracks them, and mRootView points at the latest one. Each network action
 * first calls checkViewAttached, subscribes to a model call, forwards the parsed data to
 * mRootView, and registers the subscription with addSubscription. Failures are sent to Sentry and
 * printed.
 */
package com.obviro.parent.ui.guide

import android.net.Uri

import com.obviro.library.api.type.GenderEnum
import com.obviro.library.bean.Hobby
import com.obviro.library.utils.TaskUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.common.BasePresenter
import com.obviro.parent.common.DataListener
import com.obviro.parent.global.IApplication

import io.sentry.Sentry

import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashSet

class GuidePresenter : BasePresenter<GuideContract.View>(), GuideContract.Presenter {
    private val model = GuideModel()
    /**
     * Insertion order matters, because detachView's elementAt(size - 1) picks the most recently
     * attached view still in the set. Adding a view that is already present keeps its original
     * position.
     */
    private val mViewSet = LinkedHashSet<GuideContract.View>()

    companion object {
        // One shared instance, so every view that attaches shares this model and this view set.
        val instance = GuidePresenter()
    }

    override fun attachView(view: GuideContract.View) {
        mViewSet.add(view)
        // The newest view becomes the target for all callbacks, even if it was already in the set.
        mRootView = view
    }

    override fun detachView(view: GuideContract.View) {
        // Views that were never attached are ignored. For example, with views A then B attached,
        // detaching B makes A current again.
        if (this.mViewSet.contains(view)) {
            this.mViewSet.remove(view)
            if (this.mViewSet.isNotEmpty()) {
                // fall back to the most recently attached view that is still present
                mRootView = mViewSet.elementAt(mViewSet.size - 1)
            } else {
                // The base class detach only runs once the last tracked view has left.
                super.detachView(view)
            }
        }
    }

    override fun updateChildInfo(
            childId: String,
            guardianId: String,
            avatar: String?,
            birthday: Date?,
            name: String?,
            hobbies: ArrayList<Hobby>?,
            gender: GenderEnum?,
            role: String?
    ) {
        checkViewAttached()
        mRootView?.showLoading()
        // dismissLoading runs on both success and error, so the loading state always ends.
        // setChild only runs when every link of the response chain is non-null.
        val subscribe = model.updateChildInfo(childId,guardianId, avatar, birthday, name, hobbies,gender,role).subscribe({
            it.data()?.updateChild()?.updatedChild()?.fragments()?.childFragment()?.let {
                mRootView?.setChild(it)
            }
            mRootView?.dismissLoading()

        }, {
            Sentry.capture(it)
            mRootView?.dismissLoading()
            it.printStackTrace()
        })
        addSubscription(subscribe)
    }

    override fun uploadAvatar(
            childId: String,
            uri: Uri,
            objectId: String
    ) {
        checkViewAttached()
        // The upload runs through TaskUtils.execute. The listener only reacts to false, by
        // toasting the failed string, and the view hears nothing on success.
        TaskUtils.execute {
            model.uploadAvatar(
                    childId,
                    uri,
                    objectId,
                    object : DataListener<Boolean>{
                        override fun onComplete(data: Boolean) {
                            if(!data){
                                ToastUtils.toast(IApplication.context.getString(R.string.failed))
                            }
                        }
                    }
            )
        }
    }

    override fun requestHobbies() {
        checkViewAttached()
        // The child comes from getChildId() rather than a parameter. Any missing hobby field
        // becomes an empty id or name, or unselected.
        val subscribe = model.getHobbies(getChildId()).subscribe({
            val list = arrayListOf<Hobby>()
            it?.data()?.childHobbies()?.forEach {
                list.add(Hobby(
                        it.id()?:"",
                        it.name()?:"",
                        it.isSelected()?:false
                ))
            }
            // Passes false here, while createHobby passes true with a one-item list of the new
            // hobby.
            mRootView?.onHobbiesLoad(list, false)
        }, {
            Sentry.capture(it)
            it?.printStackTrace()
        })
        addSubscription(subscribe)
    }

    override fun createHobby(childId: String, name: String) {
        checkViewAttached()
        val subscribe = model.createHobby(childId, name).subscribe({
            val list = arrayListOf<Hobby>()
            val hobby = it?.data()?.createChildHobby()?.createdHobby() ?: return@subscribe
            // A response with no hobby adds nothing; missing fields fall back to an empty id,
            // an empty name and unselected.
            list.add(Hobby(
                    hobby?.id() ?: "",
                    hobby?.name() ?: "",
                    hobby?.isSelected() ?: false
            ))
            mRootView?.onHobbiesLoad(list, true)
        }, {
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(subscribe)
    }

    override fun updateUserHobby(hobbyId: String, selected: Boolean, userId: String, childId: String) {
        checkViewAttached()
        // Success needs no action, and failures are only logged, so the view is never told the
        // outcome.
        val subscribe = model.updateUserHobby(hobbyId, selected, userId, childId).subscribe({
        }, {
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(subscribe)
    }

    override fun refuseChild(childId: String) {
        checkViewAttached()
        val subscribe = model.refuseChild(childId).subscribe({
            // The raw response goes to the view unparsed.
            mRootView?.onRefuse(it)
        }, {
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(subscribe)
    }


    override fun getChildList(userId: String) {
        checkViewAttached()
        val subscribe = model.getChildList(userId).subscribe({
            // A response whose data is null is dropped without notifying the view.
            mRootView?.loadChildList(it.data() ?: return@subscribe)
        }, {
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(subscribe)
    }

    override fun setNewLoginedChildId(childId: String, studentId: String) {
        checkViewAttached()
        // Like updateUserHobby, the outcome reaches the view in neither case.
        val subscribe = model.setNewLoginedChildId(childId, studentId).subscribe({

        }, {
            Sentry.capture(it)
            it.printStackTrace()
        })
        addSubscription(subscribe)
    }

}
