/*
 * Opens the content's redirectUrl in WebActivity when invoked, and does nothing when that URL is
 * null.
 */
package com.obviro.parent.ui.home

import com.obviro.parent.bean.HomeFeedContent
import com.obviro.parent.ui.web.WebActivity

class GraduationClassmateRedirectClick(private val content:HomeFeedContent,private val adapter:HomeFeedsAdapter):()->Unit {
    override fun invoke() {
        content.redirectUrl?.let{
            WebActivity.start(it, adapter.mContext)
        }
    }
}
