/*
 * Sends an image's new rotation to the backend as an Apollo GraphQL UpdateImage mutation and
 * returns the reply as an RxJava Observable. It is a stateless singleton, so each call builds its
 * own input and request.
 */
package com.obviro.parent.ui.image.rotate

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.UpdateImage
import com.obviro.library.api.type.UpdateImageInput
import com.obviro.library.net.ApolloClientManager
import com.obviro.library.rx.SchedulerUtils
import io.reactivex.Observable

object ImageRotateModel : ImageRotateContract.Model{

    override fun updateImageDetail(imageId: String, imageRotation: Int): Observable<UpdateImage.Data> {
        val input = UpdateImageInput
            .builder()
            .id(imageId)
            .rotation(imageRotation)
            .build()

        // Keeps only the response data and applies the project's ioToMain scheduler transformer to
        // the returned stream.
        return Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(UpdateImage.builder().input(input).build()))
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

}
