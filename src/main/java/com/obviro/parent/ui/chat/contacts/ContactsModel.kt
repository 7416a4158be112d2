/*
 * Loads a guardian's contacts through a GraphQL query and requests a chat account id through a
 * REST call, returning both as Observables that are scheduled through SchedulerUtils.ioToMain().
 * loadContacts walks from the guardian to the chosen child, that child's chosen student and the
 * student's class, then turns the class's teachers into Contact objects. getContactAccid builds a
 * user map with a nested teacher map and posts it as a JSON body.
 */
package com.obviro.parent.ui.chat.contacts

import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.api.ContactsQuery
import com.obviro.library.bean.Contact
import com.obviro.library.bean.NimUserInfo
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RestResponse
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object ContactsModel : ContactsContract.Model{

    /**
     * 加载联系人列表
     */
    override fun loadContacts(
        guardianId: String,
        currentChildId: String,
        currentStudentId: String
    ): Observable<ArrayList<Contact>> {
        val query = ContactsQuery.builder().guardianId(guardianId).build()
        return Rx2Apollo.from(
            ApolloClientManager.getApolloClient().query(query)
        ).map {
            val list =ArrayList<Contact>()
            // find keeps only the first child and the first student whose id matches. If the data,
            // the child, the student or the class is missing, clazz is null and the result is an
            // empty list, not an error.
            val clazz = it.data()?.guardian()?.children()?.find {
                it.id() == currentChildId
            }?.students()?.find {
                it.id() == currentStudentId
            }?.clazz()
            // Every Contact is stamped with the same class id and name, so any entry can stand for
            // the class.
            clazz?.teachers()?.forEach { teacher ->
                list.add(
                    Contact(
                        teacher.id(),
                        teacher.avatarUrl(),
                        teacher.name(),
                        teacher.nickname(),
                        teacher.phone(),
                        teacher.isInit,
                        clazz.id(),
                        clazz.name())
                )
            }
            // The result is never null, only empty when nothing matched.
            list
        }.compose(SchedulerUtils.ioToMain())
    }

    /**
     * 获取联系人云信账号
     */
    override fun getContactAccid(
        userId: String,
        studentId: String,
        teacherId: String,
        teacherClazzId: String,
        userInfo: NimUserInfo
    ): Observable<RestResponse<JsonObject>> {
        // The teacher map is nested under "get_accid" in the user map, giving a body shaped like
        // {"id":userId,"role":2,"record_id":studentId,"get_accid":{"id":teacherId,"role":1,"record_id":teacherClazzId,"user_info":{...}}},
        // with userInfo serialized by Gson.
        val teacherMap = hashMapOf<String,Any>()
        teacherMap.put("id",teacherId)
        teacherMap.put("role",1)
        teacherMap.put("record_id",teacherClazzId)
        teacherMap.put("user_info",userInfo)

        val userMap = hashMapOf<String,Any>()
        userMap.put("id",userId)
        userMap.put("role",2)
        userMap.put("record_id",studentId)
        userMap.put("get_accid",teacherMap)

        val json = Gson().toJson(userMap)
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaType())

        return RetrofitManager.getChatService().getAccid(requestBody).compose(SchedulerUtils.ioToMain())
    }


}
