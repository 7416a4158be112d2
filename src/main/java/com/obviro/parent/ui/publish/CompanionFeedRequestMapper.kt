/*
 * Builds a CreateCompanionFeedRequest from publisher input. It parses string IDs into positive
 * Longs, maps the visibility enum to an Int and converts the optional video. It throws
 * IllegalArgumentException when companionId, happenedAt or the visibility cannot be converted.
 * Optional IDs that fail to parse are dropped instead of rejected.
 */
package com.obviro.parent.ui.publish

import com.obviro.library.api.model.CreateCompanionFeedRequest
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.VideoInput
import com.obviro.library.utils.TimeUtils

object CompanionFeedRequestMapper {
    fun map(
        title: String?,
        content: String,
        imageIds: List<String>?,
        audioId: String?,
        video: VideoInput?,
        visibleType: FeedVisibleTypeEnum,
        happenedAt: String,
        companionId: String
    ): CreateCompanionFeedRequest {
        // "0", "-3" or "abc" all fail here and throw.
        val restCompanionId = companionId.toPositiveLongOrNull() ?: throw IllegalArgumentException("Invalid companionId")
        val restHappenedAt = TimeUtils.toIso8601(happenedAt)
            ?: throw IllegalArgumentException("Invalid happenedAt")
        return CreateCompanionFeedRequest(
            companionId = restCompanionId,
            visibleType = visibleType.toRestValue(),
            title = title,
            content = content,
            audioId = audioId.toPositiveLongOrNull(),
            imageIds = imageIds
                ?.mapNotNull { imageId -> imageId.toPositiveLongOrNull() }
                ?.takeIf(List<Long>::isNotEmpty),
            video = video.toRestVideo(),
            happenedAt = restHappenedAt
        )
    }

    /**
     * Any constant other than these three throws, so a new visibility option needs a case here.
     */
    private fun FeedVisibleTypeEnum.toRestValue(): Int {
        return when (this) {
            FeedVisibleTypeEnum.ONLY_GUARDIANS -> 2
            FeedVisibleTypeEnum.GUARDIANS_TEACHERS -> 0
            FeedVisibleTypeEnum.ALL_CHILDREN -> 5
            else -> throw IllegalArgumentException("Unsupported visibleType: $this")
        }
    }

    /**
     * Drops the whole video when either its id or its cover id is not a positive Long.
     */
    private fun VideoInput?.toRestVideo(): CreateCompanionFeedRequest.Video? {
        val video = this ?: return null
        val videoId = video.id().toPositiveLongOrNull() ?: return null
        val coverImageId = video.coverImageId().toPositiveLongOrNull() ?: return null
        return CreateCompanionFeedRequest.Video(id = videoId, coverImageId = coverImageId)
    }

    private fun String?.toPositiveLongOrNull(): Long? {
        // "12" gives 12, while "0", "-1", "1.5" and null give null.
        return this?.toLongOrNull()?.takeIf { it > 0L }
    }
}
