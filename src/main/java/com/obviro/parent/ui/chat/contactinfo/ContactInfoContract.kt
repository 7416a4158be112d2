/*
 * Declares the MVP contract for the contact-info screen. The Presenter takes ids, calls the
 * matching Model method, and reports results back through the View callbacks. In the Model, the
 * student and teacher lookups yield a nullable record. The accid lookup and account creation yield
 * a RestResponse wrapping JSON.
 */
package com.obviro.parent.ui.chat.contactinfo

import com.google.gson.JsonObject
import com.obviro.library.api.StudentQuery
import com.obviro.library.api.TeacherQuery
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.base.ListResult
import com.obviro.library.bean.NimUserInfo
import com.obviro.library.net.RestResponse
import io.reactivex.Observable

interface ContactInfoContract {
    interface View : IBaseView {
        fun loadStudentContactInfo(student: StudentQuery.Student)
        fun loadTeacherContactInfo(teacher: TeacherQuery.Teacher)
        /**
         * Receives the contact's NIM account id. loadCreateNimAccountResult receives the token and
         * accid of a newly created account.
         */
        fun loadContactAccid(accid: String)
        fun loadCreateNimAccountResult(token: String, accid: String)

        fun onLoadResult(result: ListResult)
    }

    interface Presenter : IPresenter<View> {
        fun loadStudentContactInfo(studentId: String)
        fun loadTeacherContactInfo(teacherId: String)
        /**
         * userId and studentId identify the requester, while teacherId and teacherClazzId identify
         * the contact whose accid is wanted.
         */
        fun getContactAccid(userId: String, studentId: String, teacherId: String, teacherClazzId: String, userInfo: NimUserInfo)
        fun createNimAccount(guardianId: String, currentChildId: String, userNimInfo: NimUserInfo)
    }

    interface Model {
        fun loadStudentContactInfo(studentId: String): Observable<StudentQuery.Student?>
        fun loadTeacherContactInfo(teacherId: String): Observable<TeacherQuery.Teacher?>
        fun getContactAccid(userId: String, studentId: String, teacherId: String, teacherClazzId: String, userInfo: NimUserInfo): Observable<RestResponse<JsonObject>>
        fun createNimAccount(guardianId: String, currentChildId: String, userNimInfo: NimUserInfo): Observable<RestResponse<JsonObject>>
    }
}
