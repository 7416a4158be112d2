/*
 * Mediates between an invite screen and its model for guardian operations: listing guardians,
 * inviting, changing roles and authority, cancelling invitations and deleting. Every request
 * checks that a view is attached, shows loading, subscribes to the model's stream, hands the
 * result to the current view and dismisses loading on success or error. Several views can be
 * attached at once; requests always report to the current root view, which is the most recently
 * attached view still present.
 */
package com.obviro.parent.ui.invite

import com.obviro.library.api.type.InvitationMethodEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.parent.common.BasePresenter
import io.sentry.Sentry

class InvitePresenter(private var model: InviteContract.Model) : BasePresenter<InviteContract.View>(), InviteContract.Presenter {
    /**
     * Keeps insertion order, so the last element is the newest attached view still present;
     * re-adding a view already in the set does not move it to the end.
     */
    private val mViewSet = LinkedHashSet<InviteContract.View>()

    override fun attachView(view: InviteContract.View) {
        mViewSet.add(view)
        // The newest attach always becomes the target of all later callbacks.
        mRootView = view
    }

    override fun detachView(view: InviteContract.View) {
        if (mViewSet.contains(view)) {
            mViewSet.remove(view)
            if (mViewSet.isNotEmpty()) {
                // Example: attach A, B, C, then detach A, and the root becomes C; detach C, and it
                // becomes B.
                mRootView = mViewSet.elementAt(mViewSet.size - 1)
            } else {
                // The base class is told to detach only once no views remain; detaching a view
                // that was never added does nothing.
                super.detachView(view)
            }
        }
    }

    override fun getAllGuardians(childId: String) {
        checkViewAttached()
        mRootView?.showLoading()
        // The subscription is registered with the base class; a null payload skips the view
        // callback but still dismisses loading.
        addSubscription(model.getAllGuardians(childId).subscribe({
            it?.let { data -> mRootView?.loadAllGuardians(data) }
            mRootView?.dismissLoading()
        }, {
            // Errors are reported to Sentry here and in the next two requests, but not in
            // deleteGuardian or updateGuardianAuth.
            Sentry.capture(it)
            it?.printStackTrace()
            mRootView?.dismissLoading()
        }))
    }

    override fun inviteMember(phone: String, role: String, invitationMethod: InvitationMethodEnum, childId: String) {
        checkViewAttached()
        mRootView?.showLoading()
        addSubscription(model.inviteMember(phone, role, invitationMethod, childId).subscribe({
            it?.let { data -> mRootView?.loadInviteResult(data) }
            mRootView?.dismissLoading()
        }, {
            Sentry.capture(it)
            it?.printStackTrace()
            mRootView?.dismissLoading()
        }))

    }

    override fun updateGuardianRole(role: String, guardianId: String, childId: String) {
        checkViewAttached()
        mRootView?.showLoading()
        addSubscription(model.updateGuardianRole(role, childId, guardianId).subscribe({
            it?.let { data -> mRootView?.loadUpdateGuardianRole(data) }
            mRootView?.dismissLoading()
        }, {
            Sentry.capture(it)
            it?.printStackTrace()
            mRootView?.dismissLoading()
        }))
    }

    override fun cancelGuardianInvitation(guardianId: String) {
        checkViewAttached()
        mRootView?.showLoading()
        addSubscription(model.cancelGuardianInvitation(guardianId).subscribe({
            it?.let { data -> mRootView?.loadCancelGuardianInvitation(data) }
            mRootView?.dismissLoading()
        }, {
            Sentry.capture(it)
            it?.printStackTrace()
            mRootView?.dismissLoading()
        }))
    }


    override fun deleteGuardian(guardianId: String, studentId: String) {
        checkViewAttached()
        mRootView?.showLoading()
        addSubscription(model.deleteGuardian(guardianId, studentId).subscribe({
            mRootView?.dismissLoading()
            // Unlike the methods above, the result is passed to the view unconditionally, after
            // loading is dismissed.
            mRootView?.onDeleteGuardianResult(it)
        }, {
            mRootView?.dismissLoading()
            it.printStackTrace()
        }))
    }

    override fun updateGuardianAuth(guardianId: String, childId: String, role: RoleEnum) {
        checkViewAttached()
        mRootView?.showLoading()
        addSubscription(model.updateGuardianAuth(guardianId, childId, role).subscribe({
            mRootView?.dismissLoading()
            // A null payload and an unsuccessful one both report failure; only the unsuccessful
            // case carries an error type.
            val d = it.updateGuardianAuth()
            if (d != null) {
                if (d.success()) {
                    mRootView?.loadUpdateAuthSuccess()
                } else {
                    mRootView?.loadUpdateAuthFail(d.errorType())
                }
            } else {
                mRootView?.loadUpdateAuthFail(null)
            }

        }, {
            mRootView?.dismissLoading()
            // A stream error reports failure with no error type, the same as a null payload.
            mRootView?.loadUpdateAuthFail(null)
            it.printStackTrace()
        }))
    }


}
