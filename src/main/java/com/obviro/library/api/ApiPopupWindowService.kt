/*
 * Declares the popup query and click calls as Observables of nullable results, and ApiPopupWindow
 * implements both.
 */
package com.obviro.library.api

import com.obviro.library.api.type.PopupLocationEnum
import io.reactivex.Observable

interface ApiPopupWindowService {

  fun queryPopupWindow(location: PopupLocationEnum, studentId: String):
      Observable<HomePopupWindow.PopupWindowDetail?>

  fun clickPopupWindow(id: String, studentId: String):
      Observable<Boolean?>
}
