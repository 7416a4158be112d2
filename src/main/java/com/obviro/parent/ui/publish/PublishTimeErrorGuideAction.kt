/*
 * Guide action that clicks the activity's time selection layout, then removes the guide through
 * its Controller.
 */
package com.obviro.parent.ui.publish

import com.app.hubert.guide.core.Controller

internal class PublishTimeErrorGuideAction(
    private val activity: PublishActivity,
    private val controller: Controller
) : () -> Unit {

    override fun invoke() {
        activity.select_time_layout.performClick()
        controller.remove()
    }
}
