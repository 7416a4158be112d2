/*
 * Declares the calls between the guide screen and its presenter: the presenter refuses, updates
 * and lists children, uploads avatars, manages hobbies and stores the logged-in child, and the
 * view receives results through setChild, loadChildList, onRefuse and onHobbiesLoad.
 */
package com.obviro.parent.ui.guide

import android.net.Uri
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.GenderEnum
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.Hobby
import java.util.Date

interface GuideContract {
    interface View : IBaseView {

        fun setChild(child: ChildFragment)
        fun loadChildList(data: GuardianQuery.Data)

        /**
         * The default body is empty, so views that ignore refusal results need not override it.
         */
        fun onRefuse(result: Boolean) {

        }

        fun onHobbiesLoad(hobbies: ArrayList<Hobby>, isCreateHobby: Boolean)
    }

    interface Presenter : IPresenter<View> {
        fun refuseChild(childId: String)
        /**
         * Every parameter after guardianId defaults to null, so callers name only the fields they
         * supply.
         */
        fun updateChildInfo(
            childId: String,
            guardianId: String,
            avatar: String? = null,
            birthday: Date? = null,
            name: String? = null,
            hobbies: ArrayList<Hobby>? = null,
            gender: GenderEnum? = null,
            role: String? = null
        )

        fun createHobby(childId: String, name: String)
        fun updateUserHobby(hobbyId: String, selected: Boolean, userId: String, childId: String)

        fun requestHobbies()
        fun getChildList(userId: String)
        fun uploadAvatar(childId: String, uri: Uri, objectId: String)
        fun setNewLoginedChildId(childId: String, studentId: String)
    }

}
