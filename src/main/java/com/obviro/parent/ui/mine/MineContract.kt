/*
 * Declares the model-view-presenter contract for the "mine" screen, where a view calls presenter
 * methods, the presenter draws on a model that hands back RxJava Observables, and results come
 * back to the view through its callbacks. Presenter methods return nothing, so each result reaches
 * the view only through a View callback. The presenter is bound to a view through the attachView
 * and detachView calls inherited from IPresenter, as SetBirthdayActivity does in onCreate and
 * onDestroy.
 */
package com.obviro.parent.ui.mine

import android.net.Uri

import com.apollographql.apollo.api.Response
import com.google.gson.JsonObject
import com.obviro.library.api.CloseStudentAiSearchMutation
import com.obviro.library.api.CreateHobbyMutation
import com.obviro.library.api.GraduationStatusQuery
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.HobbiesQuery
import com.obviro.library.api.OpenStudentAiSearchMutation
import com.obviro.library.api.ProfileNewVersionQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.api.VipQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.GenderEnum
import com.obviro.library.api.type.GraduationStatusEnum
import com.obviro.library.base.IBaseView
import com.obviro.library.base.IPresenter
import com.obviro.library.bean.Hobby
import com.obviro.parent.common.DataListener

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Date

interface MineContract {
    /**
     * Callbacks from onOpenStudentAiSearch onward have empty default bodies and may be skipped;
     * the six above them are abstract, so every implementer must define them, even as empty
     * bodies.
     */
    interface View : IBaseView {
        fun loadChildList(data : GuardianQuery.Data)
        fun loadSetNewLoginedChildIdResult(data : SwitchChild.Data)
        fun setChild(child: ChildFragment)
        fun loadInvitationsResult(result : JsonObject)
        fun onHobbiesLoad(hobbies : ArrayList<Hobby>, isCreateHobby : Boolean)
        fun onLogOut(result: JsonObject)
        fun onOpenStudentAiSearch(result: Boolean) {}
        fun onCloseStudentAiSearch(result: Boolean) {}
        /**
         * Pairs with Presenter.requestVipInfo, which takes the same nullable status next to the
         * student id, while Model.requestVipInfo takes the student id alone.
         */
        fun onVipInfo(data : VipQuery.Data, graduationStatusWithoutVip: GraduationStatusEnum?) {}
        fun onGraduationStatus(data : GraduationStatusQuery.Data) {}
        fun setProfileNewVersionInfo(data: ProfileNewVersionQuery.Data) {}
        fun onMyMedalUrl(url: String) {}
    }
    /**
     * Typed to MineContract.View through IPresenter, so attachView accepts only an implementer of
     * the View above.
     */
    interface Presenter : IPresenter<MineContract.View> {
        fun getChildList(userId : String)
        fun createHobby(childId : String, name : String)
        fun setNewLoginedChildId(childId : String, studentId : String)
        /**
         * Every field after the two ids defaults to null, so a caller passes just what it changes;
         * SetBirthdayActivity passes birthday alone.
         */
        fun updateChildInfo(childId : String, guardianId : String, avatar : String? = null, birthday : Date? = null,  name : String? = null, hobbies : ArrayList<Hobby>? = null, gender : GenderEnum? = null)
        fun requestChildInfo(childId : String, guardianId : String)
        fun uploadAvatar(childId : String, guardianId : String, uri : Uri)
        fun requestHobbies(childId: String)
        fun logoutYouzan()
        fun unregisterPush(cid : String)
        fun logOut()
        fun openStudentAiSearch(studentId : String)
        fun closeStudentAiSearch(studentId : String)
        /**
         * The three ids are all Strings, and updateProfileVersion below takes termId before
         * studentId while this method takes studentId before termId, so swapped arguments still
         * compile.
         */
        fun requestChildProfileVersionInfo(childId: String, studentId: String, termId: String)
        fun updateProfileVersion(childId: String, termId: String, studentId: String, showNewProfile: Boolean)
        fun requestVipInfo(studentId: String, graduationStatusWithoutVip: GraduationStatusEnum?)
        fun requestGraduationStatus(clazzId: String, childId: String)
        fun getInvitationsResult()
        fun requestMyMedalUrl()
    }
    interface Model {
        fun getChildList(userId: String): Observable<GuardianQuery.Data?>
        fun setNewLoginedChildId(childId : String, studentId : String): Observable<Response<SwitchChild.Data>>
        fun createHobby(childId: String, name: String): Observable<CreateHobbyMutation.CreatedHobby?>
        /**
         * Unlike getChildInfo, the emitted ChildFragment type is non-nullable.
         */
        fun updateChildInfo(childId : String, guardianId : String, avatar : String? = null,  birthday : Date? = null, name : String? = null, hobbies : ArrayList<Hobby>? = null, gender : GenderEnum? = null) : Observable<ChildFragment>
        fun getChildInfo(childId : String, guardianId : String) : Observable<ChildFragment?>
        /**
         * The only Model method that reports through a DataListener instead of returning an
         * Observable; the `in Boolean` projection also accepts a listener typed to a supertype of
         * Boolean. It takes an objectId where Presenter.uploadAvatar takes a guardianId.
         */
        fun uploadAvatar(childId : String, uri : Uri, objectId : String, listener : DataListener<in Boolean>)
        /**
         * Emits HobbiesQuery.ChildHobby items, whereas View.onHobbiesLoad receives
         * ArrayList<Hobby>, so the two types differ across the contract.
         */
        fun getHobbies(childId : String) : Observable<MutableList<HobbiesQuery.ChildHobby>?>
        fun logOut() : Observable<JsonObject>
        fun unregisterPush(cid : String) : Observable<JsonObject>
        fun logoutYouzan() : Observable<Boolean?>
        fun openStudentAiSearch(studentId: String): Observable<OpenStudentAiSearchMutation.Data?>
        fun closeStudentAiSearch(studentId: String): Observable<CloseStudentAiSearchMutation.Data?>
        fun getInvitationsResult(): Observable<JsonObject>
        fun getChildProfileVersionInfo(childId: String, studentId: String, termId: String): Observable<ProfileNewVersionQuery.Data?>
        fun updateProfileVersion(childId: String, termId: String, studentId: String, showNewProfile: Boolean): Observable<Boolean>
        fun requestVipInfo(studentId: String): Observable<VipQuery.Data?>
        fun requestGraduationStatus(clazzId: String, childId: String): Observable<GraduationStatusQuery.Data?>
        fun getMyMedalUrl(): Observable<String>
    }
}
