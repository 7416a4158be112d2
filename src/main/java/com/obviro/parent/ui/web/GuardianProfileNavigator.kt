/*
 * Opens a profile page in WebActivity whose URL is a stored base URL with the student id appended.
 */
package com.obviro.parent.ui.web

import android.content.Context
import com.obviro.library.bean.EnterType
import com.obviro.library.utils.Preference
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R

object GuardianProfileNavigator {

    fun open(context: Context?, studentId: String, enterType: EnterType = EnterType.Default) {
        if (context == null) return
        if (studentId.isBlank()) return

        // Delegated to Preference under the key PERSONAL_PROFILE with an empty default; a blank
        // value shows a no-resource toast instead of opening.
        val baseUrl by Preference("PERSONAL_PROFILE", "")

        if (baseUrl.isBlank()) {
            ToastUtils.toast(context.getString(R.string.no_resource))
            return
        }

        // No separator is added, so a base ending in a slash plus id 42 gives that base followed
        // directly by 42.
        WebActivity.start("${baseUrl}${studentId}", context, enterType)
    }
}
