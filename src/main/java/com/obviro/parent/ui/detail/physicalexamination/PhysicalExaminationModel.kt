/*
 * Fetches a child's physical examination records with an Apollo GraphQL query and returns them as
 * an Observable list. The query is built from the child id and the optional student and current
 * ids, then run through Rx2Apollo. Each response is copied into an ArrayList and delivered through
 * SchedulerUtils.ioToMain.
 */
package com.obviro.parent.ui.detail.physicalexamination

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.StudentsExaminations
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable
import io.reactivex.functions.Function

object PhysicalExaminationModel : PhysicalExaminationContract.Model {
    override fun getPhysicalExaminationDataList(childId: String, studentId: String?, currentId: String?): Observable<ArrayList<StudentsExaminations.StudentsExamination>> {
        val call = StudentsExaminations.builder()
            .childId(childId)
            .studentId(studentId)
            .currentId(currentId)
            .build()

        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(call))
            .map(Function<Response<StudentsExaminations.Data>, ArrayList<StudentsExaminations.StudentsExamination>> { response ->
                val results = ArrayList<StudentsExaminations.StudentsExamination>()

                // Responses carrying errors yield an empty list
                val studentsExaminations = response.data()?.studentsExaminations()
                // A missing examination list also gives an empty list, so it surfaces like "no
                // records" rather than as an error. Transport failures still reach subscribers
                // through onError.
                if (studentsExaminations != null && !response.hasErrors()) {
                    for (studentsExamination in studentsExaminations) {
                        results.add(studentsExamination)
                    }
                }
                results
            })
            .compose(SchedulerUtils.ioToMain())
    }
}
