/*
 * MineModel is the data layer behind MineContract.Model. It turns each request into an RxJava
 * Observable, using GraphQL operations on the shared Apollo client for child, hobby, profile, AI
 * search, graduation, VIP and document data, and Retrofit services for auth and push calls. Most
 * Apollo results are mapped down to the nested piece the caller needs, and each Observable goes
 * through SchedulerUtils.ioToMain before it is returned. No state is kept between calls. The
 * avatar upload is the exception: it reports through a DataListener callback and returns no
 * Observable.
 */
package com.obviro.parent.ui.mine

import android.net.Uri
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.JsonObject
import com.obviro.library.api.ChildQuery
import com.obviro.library.api.CloseStudentAiSearchMutation
import com.obviro.library.api.CreateHobbyMutation
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.GraduationStatusQuery
import com.obviro.library.api.GuardianQuery
import com.obviro.library.api.HobbiesQuery
import com.obviro.library.api.LogoutMutation
import com.obviro.library.api.OpenStudentAiSearchMutation
import com.obviro.library.api.ProfileNewVersionQuery
import com.obviro.library.api.SwitchChild
import com.obviro.library.api.UpdateChildMutation
import com.obviro.library.api.UpdateProfileNewVersionMutation
import com.obviro.library.api.VipQuery
import com.obviro.library.api.fragment.ChildFragment
import com.obviro.library.api.type.CloseStudentAiSearchInput
import com.obviro.library.api.type.CreateChildHobbyInput
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.GenderEnum
import com.obviro.library.api.type.LogoutInput
import com.obviro.library.api.type.OpenStudentAiSearchInput
import com.obviro.library.api.type.UpdateChildInput
import com.obviro.library.bean.FileType
import com.obviro.library.bean.Hobby
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.parent.common.DataListener
import com.obviro.parent.upload.UploadFile
import com.obviro.parent.upload.UploadUtils
import com.obviro.parent.utils.formatBy
import com.obviro.parent.utils.getRealPath
import io.reactivex.Observable
import java.util.ArrayList
import java.util.Date

/**
 * Kotlin object, so every caller shares this one instance, and it has no fields that calls could
 * disturb.
 */
object MineModel : MineContract.Model {
  override fun updateChildInfo(
          childId: String,
          guardianId: String,
          avatar: String?,
          birthday: Date?,
          name: String?,
          hobbies: ArrayList<Hobby>?,
          gender: GenderEnum?
  ): Observable<ChildFragment> {

    // Collects the ids of selected hobbies only. For example, hobbies A (selected), B (not
    // selected) and C (selected) give [A.id, C.id]. When hobbies is null, this list simply stays
    // empty.
    val hobbyIds = ArrayList<String>().apply {
      hobbies?.filter { it.isSelected }?.forEach { add(it.id) }
    }

    // Each nullable argument is passed through as null when absent. The birthday is formatted as
    // year-month-day, then time, then numeric zone offset, following the pattern below.
    val updateChildInput = UpdateChildInput.builder()
        .id(childId)
        .birthday(if (birthday != null) birthday.formatBy("yyyy-MM-dd HH:mm:ss Z") else null)
        .name(name)
        .avatar(avatar)
        .hobbyIds(if (hobbies == null) null else hobbyIds)
        .gender(gender)
        .build()
    // The mutation result is narrowed to the updated child's ChildFragment.
    return Rx2Apollo.from(
            ApolloClientManager.getApolloClient().mutate(
                    UpdateChildMutation.builder()
                            .guardianId(guardianId)
                            .input(updateChildInput)
                            .build()))
            .map { it.data()?.updateChild()?.updatedChild()?.fragments()?.childFragment() }
            .compose(SchedulerUtils.ioToMain())
  }

  override fun updateProfileVersion(
          childId: String,
          termId: String,
          studentId: String,
          showNewProfile: Boolean
  ): Observable<Boolean> {
    // Reuses UpdateChildInput, but sets only the child id, term, student and the new-profile flag,
    // for a different mutation.
    val updateChildInput = UpdateChildInput.builder()
        .id(childId)
        .termId(termId)
        .studentId(studentId)
        .showNewProfile(showNewProfile)
        .build()
    return Rx2Apollo.from(
            ApolloClientManager.getApolloClient().mutate(
                    UpdateProfileNewVersionMutation.builder()
                            .input(updateChildInput)
                            .build()))
            .map {
              val data = it.data()
              // Success means the updated child came back with a non-empty id. Missing data, a
              // missing child, or an empty id all give false.
              !data?.updateChild()?.updatedChild()?.id().isNullOrEmpty()
            }
            .compose(SchedulerUtils.ioToMain())
  }

  /**
   * Unlike the other methods, this returns nothing and reports completion only through the
   * listener.
   */
  override fun uploadAvatar(childId: String, uri: Uri, objectId: String, listener: DataListener<in Boolean>) {
    // Wraps the uri, its resolved file path and objectId as an image UploadFile, uploaded under
    // childId, with null as the last argument.
    UploadUtils.uploadFileSD(UploadFile(
        uri,
        uri.getRealPath(),
        objectId,
        FileType.IMAGE
    ),
            childId,
            object : UploadUtils.CallBackInterface {
              override fun callBackFunction(isSuccess: Boolean, path: String, currPosition: Int) {
                // Only the success flag is forwarded. The callback's path and currPosition are
                // dropped.
                listener.onComplete(isSuccess)
              }
            },
            null)
  }

  /**
   * The auth service's JsonObject is handed on unparsed, and the caller reads the fields it needs.
   */
  override fun logOut(): Observable<JsonObject> =
      RetrofitManager.getAuthService().logOut()
              .compose(SchedulerUtils.ioToMain())
              .compose(SchedulerUtils.ioToMain())

  override fun unregisterPush(cid: String): Observable<JsonObject> =
      RetrofitManager.getPushService().unregisterPush(cid)
              .compose(SchedulerUtils.ioToMain())

  /**
   * Sends the logout mutation with an input built without any fields set. The result is the nested
   * logout value.
   */
  override fun logoutYouzan(): Observable<Boolean?> =
      Rx2Apollo.from(
              ApolloClientManager.getApolloClient().mutate(LogoutMutation.builder()
                      .input(LogoutInput.builder()
                              .build())
                      .build()))
              .map { it.data()?.logout()?.logout() }
              .compose(SchedulerUtils.ioToMain())

  /**
   * childId is sent twice, as the operation's child_id variable and again inside
   * CreateChildHobbyInput.
   */
  override fun createHobby(
          childId: String,
          name: String
  ): Observable<CreateHobbyMutation.CreatedHobby?> =
      Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(CreateHobbyMutation.builder()
              .child_id(childId)
              .input(CreateChildHobbyInput.builder()
                      .childId(childId)
                      .name(name)
                      .build())
              .build()))
              .map { it.data()?.createChildHobby()?.createdHobby() }
              .compose(SchedulerUtils.ioToMain())

  /**
   * Queries one child's hobbies and returns the childHobbies list from the response data.
   */
  override fun getHobbies(childId: String): Observable<MutableList<HobbiesQuery.ChildHobby>?> =
      Rx2Apollo.from(ApolloClientManager.getApolloClient().query(HobbiesQuery.builder()
              .childId(childId)
              .build()))
              .map {
                it.data()?.childHobbies()
              }
              .compose(SchedulerUtils.ioToMain())

  /**
   * Fetches one child in the context of a guardian and narrows the result to its ChildFragment.
   */
  override fun getChildInfo(childId: String, guardianId: String): Observable<ChildFragment?> =
      Rx2Apollo.from(ApolloClientManager.getApolloClient().query(
              ChildQuery.builder().id(childId).guardianId(guardianId).build()
      ))
              .map {
                it.data()?.child()?.fragments()?.childFragment()
              }
              .compose(SchedulerUtils.ioToMain())


  /**
   * Returns the whole Data object rather than one field, so the caller picks the profile-version
   * fields itself.
   */
  override fun getChildProfileVersionInfo(childId: String, studentId: String, termId: String): Observable<ProfileNewVersionQuery.Data?> =
      Rx2Apollo.from(ApolloClientManager.getApolloClient().query(
              ProfileNewVersionQuery.builder()
                      .id(childId)
                      .studentId(studentId)
                      .termId(termId)
                      .build()
      ))
              .map {
                it.data()
              }
              .compose(SchedulerUtils.ioToMain())

  /**
   * userId is sent as the guardianId variable. The full GuardianQuery data, including its child
   * list, goes back to the caller.
   */
  override fun getChildList(userId: String): Observable<GuardianQuery.Data?> =
      Rx2Apollo.from(ApolloClientManager.getApolloClient().query(GuardianQuery.builder().guardianId(userId).build()))
              .map {
                it.data()
              }
              .compose(SchedulerUtils.ioToMain())

  override fun getInvitationsResult(): Observable<JsonObject> =
      RetrofitManager.getAuthService().getInvitationsResult()
              .compose(SchedulerUtils.ioToMain())

  /**
   * This is the only Apollo call here without a map step. The full Apollo Response is returned, so
   * the caller can inspect errors as well as data.
   */
  override fun setNewLoginedChildId(childId: String, studentId: String): Observable<Response<SwitchChild.Data>> =
      Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(
              SwitchChild.builder()
                      .childId(childId)
                      .studentId(studentId)
                      .build()
      ))
              .compose(SchedulerUtils.ioToMain())

  /**
   * Closing and opening the AI search are mirror calls keyed only by studentId, and each returns
   * the mutation's Data.
   */
  override fun closeStudentAiSearch(studentId: String): Observable<CloseStudentAiSearchMutation.Data?> =
      Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(
              CloseStudentAiSearchMutation.builder().input(
                      CloseStudentAiSearchInput.builder().studentId(studentId).build()
              ).build()
      ))
              .map {
                it.data()
              }
              .compose(SchedulerUtils.ioToMain())

  override fun openStudentAiSearch(studentId: String): Observable<OpenStudentAiSearchMutation.Data?> =
      Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(
              OpenStudentAiSearchMutation.builder().input(
                      OpenStudentAiSearchInput.builder().studentId(studentId).build()
              ).build()
      ))
              .map {
                it.data()
              }
              .compose(SchedulerUtils.ioToMain())

  /**
   * The graduation status is looked up by class id and child id together.
   */
  override fun requestGraduationStatus(
          clazzId: String,
          childId: String
  ): Observable<GraduationStatusQuery.Data?> =
      Rx2Apollo.from(ApolloClientManager.getApolloClient(
      ).query(
              GraduationStatusQuery.builder().clazzId(clazzId).childId(childId).build()
      ))
              .map { it.data() }
              .compose(SchedulerUtils.ioToMain())

  /**
   * VIP information is keyed by studentId alone, and the query's Data is returned unchanged.
   */
  override fun requestVipInfo(studentId: String): Observable<VipQuery.Data?> =
      Rx2Apollo.from(ApolloClientManager.getApolloClient().query(
              VipQuery.builder().studentId(studentId).build())).map {
        it.data()
      }
              .compose(SchedulerUtils.ioToMain())

  /**
   * The query already asks for MY_MEDAL documents. The list is still searched for the first entry
   * of that type.
   */
  override fun getMyMedalUrl(): Observable<String> =
      Rx2Apollo.from(ApolloClientManager.getApolloClient()
              .query(DocumentsQuery.builder().type(DocumentEnum.MY_MEDAL).build()))
              .map {
                // If there is no data, no documents, or no matching entry, the result is an empty
                // string rather than null, so the Observable's String type holds.
                it.data()?.documents()?.find { doc -> doc.type() == DocumentEnum.MY_MEDAL }?.url()
                ?: ""
              }
              .compose(SchedulerUtils.ioToMain())
}
