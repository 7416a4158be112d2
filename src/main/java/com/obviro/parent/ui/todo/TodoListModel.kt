/*
 * Builds the generated GraphQL query or mutation for each request and turns the Apollo call into
 * an Observable via Rx2Apollo, passing it through the shared ioToMain transformer. It is a
 * stateless singleton, so one instance can serve any presenter, and the client is fetched from
 * ApolloClientManager on every call.
 */
package com.obviro.parent.ui.todo

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.BackLogQuery
import com.obviro.library.api.BacklogsQuery
import com.obviro.library.api.ConfimBacklogMutation
import com.obviro.library.api.type.BacklogTypeEnum
import com.obviro.library.api.type.ConfirmBacklogInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

object TodoListModel: TodoListContract.Model {
    override fun getTodoEvents(clazzId: String, childId: String, limit: Int, lastId: String?, validTypes: ArrayList<BacklogTypeEnum>): Observable<Response<BacklogsQuery.Data>> {
        val query = BacklogsQuery.builder()
            .clazzId(clazzId)
            .childId(childId)
            .first(limit)
            .after(lastId).validTypes(validTypes).build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query)).compose(SchedulerUtils.ioToMain())
    }

    override fun getTodoEvent(id: String): Observable<Response<BackLogQuery.Data>> {
        val query = BackLogQuery.builder().id(id).build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().query(query)).compose(SchedulerUtils.ioToMain())
    }

    /**
     * The mutation takes the id wrapped in a ConfirmBacklogInput object rather than as a bare
     * argument.
     */
    override fun confirmBacklog(id: String): Observable<Response<ConfimBacklogMutation.Data>> {
        val confirmBacklogInput = ConfirmBacklogInput.builder().id(id).build()
        val mutation = ConfimBacklogMutation.builder().input(confirmBacklogInput).build()
        return Rx2Apollo.from(ApolloClientManager.getApolloClient().mutate(mutation)).compose(SchedulerUtils.ioToMain())
    }
}
