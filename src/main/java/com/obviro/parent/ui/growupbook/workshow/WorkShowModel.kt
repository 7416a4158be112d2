package com.obviro.parent.ui.growupbook.workshow

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.WorkShowQuery
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object WorkShowModel : WorkShowContract.Model {
    override fun getWorkShow(first:Int?, after: String?, feedId :String?,childId :String,termId :String?,studentId :String?)
            : Observable<WorkShowQuery.Data> {

        val workShowQuery = WorkShowQuery.builder()
            .feedId(feedId).first(first).after(after).termId(termId).studentId(studentId).childId(childId).build()

        // In RxJava 2, map cannot return null, so a response with no data goes on as a Data
        // without worksShows.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.query(workShowQuery))
            .map { response -> response.data() ?: WorkShowQuery.Data(null) }
            .compose(SchedulerUtils.ioToMain())

    }
}
