/*
 * Opens the companion detail page for a tapped card, first telling the adapter through
 * onCompanionClick; a null card makes the tap do nothing.
 */
package com.obviro.parent.ui.home

import com.obviro.library.api.model.FeedCompanionCard
import com.obviro.library.bean.EnterType
import com.obviro.parent.ui.accompany.AccompanyDetailActivity

// 伴学
class CompanionCardClick(private val card: FeedCompanionCard?, private val adapter:HomeFeedsAdapter) :()->Unit {
    override fun invoke() {
        card?.let { companionData->
            adapter.onCompanionClick(companionData)
            // A missing h5Url or backgroundColor is passed as an empty string, and the entry type
            // is always ClassSpace.
            AccompanyDetailActivity.start(adapter.mContext,companionData.h5Url?:"",companionData.id.toString(),companionData.backgroundColor?:"", EnterType.ClassSpace)
        }
    }

}
