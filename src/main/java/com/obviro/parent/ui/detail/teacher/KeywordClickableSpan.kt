/*
 * Makes a keyword range in feed text clickable. A click opens the keyword's link in WebActivity
 * and logs a keyword-click tracking event, and the span draws underlined in color_2B8CEF.
 */
package com.obviro.parent.ui.detail.teacher

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.obviro.library.bean.ActivitiesKeywordsClickTrack
import com.obviro.library.bean.TrackType
import com.obviro.library.track.TrackUtil
import com.obviro.library.utils.TimeUtils
import com.obviro.parent.R
import com.obviro.parent.bean.TeacherFeedContext
import com.obviro.parent.ui.web.WebActivity

class KeywordClickableSpan(
    private val context: TeacherFeedContext,
    private val activity: TeacherDetailActivity,
    private val range: TeacherKeywordRange
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The span keeps the context it was built with. If the activity now holds a different
        // teacher context, the click is ignored, so a stale span neither opens a link nor tracks
        // anything.
        if (context != activity.teacherContext()) return
        WebActivity.start(range.keyword.link, activity)
        // The event mixes the stored context's student and user ids with the activity's current
        // childId and clazzId, the current time and the keyword text.
        TrackUtil.trackEvent(
            ActivitiesKeywordsClickTrack(
                context.studentId,
                activity.childId,
                context.userId,
                activity.clazzId,
                TimeUtils.getCurrentTime(),
                range.keyword.keyword
            ),
            TrackType.ActivitiesKeywordsClick.type
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(activity, R.color.color_2B8CEF)
        ds.isUnderlineText = true
    }
}
