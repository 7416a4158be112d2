/*
 * Holds one list entry: a paging cursor and an optional feed with its times, visibility, like data
 * and query metadata. WorkShowAdapter reads the image from that metadata, and isWorksShow defaults
 * to false.
 */
package com.obviro.parent.ui.growupbook.workshow

import com.obviro.library.api.WorkShowQuery
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.bean.Like
import com.obviro.library.bean.PersonalLike

import java.util.ArrayList

data class WorkShowData(var cursor: String, var feed: Feed?) {
    data class Feed(var id: String,var happenedAt: String,var createdAt: String, var visibleType : FeedVisibleTypeEnum?,
                    var like: PersonalLike, var likedList: ArrayList<Like>, var metaData: WorkShowQuery.Metadata?, var isWorksShow :Boolean = false) {
    }
}
