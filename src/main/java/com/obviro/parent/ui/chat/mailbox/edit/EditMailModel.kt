/*
 * Turns the mail fields into a CreateMailInput, wraps it in the SendMailToKindergartenMutation and
 * runs it on the shared Apollo client. The response comes back as an RxJava Observable that
 * carries only the mutation data.
 */
package com.obviro.parent.ui.chat.mailbox.edit

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.SendMailToKindergartenMutation
import com.obviro.library.api.type.CreateMailInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils

import io.reactivex.Observable

object EditMailModel: EditMailContract.Model {
    override fun sendMail(
        title: String?,
        content: String,
        isPublic: Boolean,
        studentId: String,
        kindergartenId: String
    ): Observable<SendMailToKindergartenMutation.Data> {
        val mutation = SendMailToKindergartenMutation.builder()
            .input(CreateMailInput.builder()
                .title(title)
                .content(content)
                .isPublic(isPublic)
                .kindergartenId(kindergartenId)
                .studentId(studentId)
                .build())
            .build()
        // The Observable is cold, so no request goes out until the presenter subscribes. In RxJava
        // 2, if data() returns null, map emits a NullPointerException, and that reaches the
        // subscriber's error path.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(mutation)).map { it.data() }.compose(SchedulerUtils.ioToMain())
    }
}
