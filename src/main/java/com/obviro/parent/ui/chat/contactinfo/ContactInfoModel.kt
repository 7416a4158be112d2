/*
 * Implements the contact-info model over two back ends. Apollo GraphQL queries fetch a student or
 * a teacher by id. JSON POST bodies sent through the Retrofit chat service create a NIM account or
 * look up a teacher's accid. Each returned Observable is first passed through
 * SchedulerUtils.ioToMain. Being an object, the model keeps no state between calls.
 */
package com.obviro.parent.ui.chat.contactinfo

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.api.StudentQuery
import com.obviro.library.api.TeacherQuery
import com.obviro.library.bean.NimUserInfo
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.net.RestResponse
import com.obviro.library.net.RetrofitManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

object ContactInfoModel : ContactInfoContract.Model {

    override fun loadStudentContactInfo(studentId: String): Observable<StudentQuery.Student?> {

        val studentQuery = StudentQuery.builder().id(studentId).build()
        val apolloCall = ApolloClientManager.apolloClient.query(studentQuery)
        // Rx2Apollo turns the Apollo call into an Observable of responses, and each response is
        // reduced to its student field.
        return Rx2Apollo.from(apolloCall).map { response: Response<StudentQuery.Data?> -> response.data()?.student() }.compose(SchedulerUtils.ioToMain<StudentQuery.Student?>())
    }

    override fun loadTeacherContactInfo(teacherId: String): Observable<TeacherQuery.Teacher?> {

        val teacherQuery = TeacherQuery.builder().id(teacherId).build()
        val apolloCall = ApolloClientManager.apolloClient.query(teacherQuery)
        // This is the same pattern as the student lookup, reading the teacher field instead.
        return Rx2Apollo.from(apolloCall).map { response: Response<TeacherQuery.Data?> -> response.data()?.teacher() }.compose(SchedulerUtils.ioToMain<TeacherQuery.Teacher?>())
    }

    override fun createNimAccount(guardianId: String, currentChildId: String, userNimInfo: NimUserInfo): Observable<RestResponse<JsonObject>> {
        val gson = Gson()
        val map = HashMap<String, Any>()
        map["id"] = guardianId
        // Role 2 goes with the guardian id here, and with userId in getContactAccid. Role 1 goes
        // with the teacher.
        map["role"] = 2
        map["record_id"] = currentChildId
        map["user_info"] = userNimInfo
        // Gson gives a body such as {"id":"g1","role":2,"record_id":"c1","user_info":{...}}.
        // Because the map is a HashMap, key order is not fixed.
        val body = gson.toJson(map).toRequestBody("application/json;charset=UTF-8".toMediaType())
        return RetrofitManager.getChatService().createAccid(body).compose(SchedulerUtils.ioToMain())
    }

    override fun getContactAccid(userId: String, studentId: String, teacherId: String, teacherClazzId: String, userInfo: NimUserInfo): Observable<RestResponse<JsonObject>> {
        val gson = Gson()
        val getAccId = HashMap<String, Any>()
        // The nested get_accid object describes the contact being looked up: the teacher in role
        // 1, keyed by the class id and carrying userInfo.
        getAccId["id"] = teacherId
        getAccId["role"] = 1
        getAccId["record_id"] = teacherClazzId
        getAccId["user_info"] = userInfo

        // The outer object describes the requester. The full body reads
        // {"id":userId,"role":2,"record_id":studentId,"get_accid":{"id":teacherId,"role":1,...}}.
        val map = HashMap<String, Any>()
        map["id"] = userId
        map["role"] = 2
        map["record_id"] = studentId
        map["get_accid"] = getAccId

        val body = gson.toJson(map).toRequestBody("application/json;charset=UTF-8".toMediaType())
        return RetrofitManager.getChatService()
                .getAccid(body).compose(SchedulerUtils.ioToMain())
    }
}
