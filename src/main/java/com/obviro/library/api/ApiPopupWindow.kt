/*
 * Implements the popup-window service through Apollo GraphQL instead of Retrofit: a query fetches
 * the popup for a location and student, and a mutation records a click. Both calls wrap the Apollo
 * call with Rx2Apollo into an Observable and map the response down to one field of its data.
 */
package com.obviro.library.api

import com.apollographql.apollo.rx2.Rx2Apollo
import com.obviro.library.api.type.ClickPopupInput
import com.obviro.library.api.type.PopupLocationEnum
import com.obviro.library.api.type.PopupPlatformEnum
import com.obviro.library.net.ApolloClientManager

/**
 * Singleton that issues every request through the shared client held by ApolloClientManager.
 */
object ApiPopupWindow : ApiPopupWindowService {
  /**
   * The platform is fixed to GUARDIANAPP, so only the location and the studentId vary per query.
   */
  override fun queryPopupWindow(location: PopupLocationEnum, studentId: String) =
    Rx2Apollo.from(ApolloClientManager.apolloClient.query(
        HomePopupWindow.builder()
            .location(location)
            .platform(PopupPlatformEnum.GUARDIANAPP)
            .studentId(studentId)
            .build()
    ))
      .map { it.data()?.popupWindowDetail() }

  /**
   * Wraps the popup ID and the student ID in a ClickPopupInput and keeps only the res flag of the
   * mutation result.
   */
  override fun clickPopupWindow(id: String, studentId: String) =
    Rx2Apollo.from(ApolloClientManager.apolloClient.mutate(
        ClickPopupWindow.builder()
            .input(
                ClickPopupInput.builder()
                    .popupWindowId(id)
                    .studentId(studentId)
                    .build()
            ).build()
    ))
      .map { it.data()?.clickPopupWindow()?.res() }

}
