/*
 * Converts feed data from two GraphQL result shapes into the app's ClazzFeedEdge model: a feed
 * node fragment, and the updated feed returned by an update mutation. Both paths rebuild the
 * personal like, the like and comment lists and the album page style the same way, then build a
 * ClazzFeedEdge.Node with defaults for missing fields. The update path needs the node already
 * held, because it takes the metadata typename and the graduation audio from it rather than from
 * the mutation result.
 */
package com.obviro.parent.bean

import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.api.fragment.FeedNodeFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.bean.Comment
import com.obviro.library.bean.Like
import com.obviro.library.bean.PersonalLike

object DateTransfer {
    /**
     * Wraps the fragment with the given cursor; a null fragment still yields an edge, with a null
     * node, so the cursor is kept.
     */
    fun transFeedNodeEdge(edge: FeedNodeFragment?, cursor: String, graduationAudio: GraduationAudio?): ClazzFeedEdge {
        edge?.let {
            val personalLike = PersonalLike(it.personalLike().isLiked(), it.personalLike().likeId())
            val likeList = arrayListOf<Like>()
            // Each like is tagged with the feed's own id as its last field, with an empty string
            // and false filling the two fields the fragment does not carry.
            it.likeList().forEach { like ->
                likeList.add(
                    Like(like.id(), like.creatorName(), like.creatorId(), "", false, it.id())
                )
            }
            val commentList = arrayListOf<Comment>()
            it.commentList().forEach { comment ->
                commentList.add(
                    Comment(
                        comment.id(),
                        comment.content(),
                        comment.creatorId(),
                        comment.creatorAvatar(),
                        comment.creatorName(),
                        comment.createdAt(),
                        comment.targetName()
                    )
                )
            }

            // Built even when the feed has no album page style, in which case every field,
            // including the image url, is null.
            val albumPageStyle = AlbumPageStyle(
                it.albumPageStyle()?.title(),
                it.albumPageStyle()?.uri(),
                it.albumPageStyle()?.type(), AlbumPageStyleImage(it.albumPageStyle()?.image()?.url())
            )
            // Missing dates become empty strings, a missing type becomes $UNKNOWN and a missing
            // works-show flag becomes false.
            val node = ClazzFeedEdge.Node(
                it.id(), it.happenedAt() ?: "", it.createdAt() ?: "", it.type() ?: FeedTypeEnum.`$UNKNOWN`,
                it.visibleType(), personalLike, likeList, commentList, it.metadata(), it.isWorksShow()
                    ?: false, albumPageStyle, graduationAudio
            )
            return ClazzFeedEdge(cursor, node)
        }
        return ClazzFeedEdge(cursor, null)
    }

    /**
     * Produces a replacement edge for a feed after an update mutation; oldNode supplies what the
     * mutation result lacks.
     */
    fun transUpdatedFeedEdge(
        oldNode: ClazzFeedEdge.Node,
        edge: UpdateFeedMutation.UpdatedFeed,
        cursor: String
    ): ClazzFeedEdge {
        val personalLike = PersonalLike(edge.personalLike().isLiked(), edge.personalLike().likeId())
        val likeList = arrayListOf<Like>()
        edge.likeList().forEach { like ->
            likeList.add(
                Like(like.id(), like.creatorName(), like.creatorId(), "", false, edge.id())
            )
        }
        val commentList = arrayListOf<Comment>()
        edge.commentList().forEach { comment ->
            commentList.add(
                Comment(
                    comment.id(),
                    comment.content(),
                    comment.creatorId(),
                    comment.creatorAvatar(),
                    comment.creatorName(),
                    comment.createdAt(),
                    comment.targetName()
                )
            )
        }
        val albumPageStyle = AlbumPageStyle(
            edge.albumPageStyle()?.title(),
            edge.albumPageStyle()?.uri(),
            edge.albumPageStyle()?.type(), AlbumPageStyleImage(edge.albumPageStyle()?.image()?.url())
        )

        // Stays null for any type other than the three handled below, so such an update returns an
        // edge with no node.
        var node: ClazzFeedEdge.Node? = null
        when (edge.type()) {
            FeedTypeEnum.GUARDIAN_ACTIVITY -> {
                // The cast expects metadata of the matching subtype; any other subtype makes it
                // throw ClassCastException.
                val guardianActivityFeedMetaData =
                    (edge.metadata() as UpdateFeedMutation.AsGuardianActivityFeed).fragments().guardianActivityFeedFragment()

                // Rewraps the mutation's fragment as FeedNodeFragment metadata: the guardian
                // activity fragment goes in the first of seven Fragments slots, all others null,
                // and the typename comes from oldNode, or is empty if it had none.
                node = ClazzFeedEdge.Node(
                    edge.id(), edge.happenedAt() ?: "", edge.createdAt() ?: "", edge.type() ?: FeedTypeEnum.`$UNKNOWN`,
                    edge.visibleType(), personalLike, likeList, commentList,
                    FeedNodeFragment.Metadata(
                        oldNode.metaData?.__typename() ?: "",
                        FeedNodeFragment.Metadata.Fragments(guardianActivityFeedMetaData, null, null, null, null, null, null)
                    ),
                    edge.isWorksShow() ?: false, albumPageStyle, oldNode.graduationAudio
                )
            }
            FeedTypeEnum.GUARDIAN_TASK -> {
                // Same rebuild as the guardian activity branch, but the task fragment takes the
                // fourth slot.
                val guardianTaskFeedMetaData =
                    (edge.metadata() as UpdateFeedMutation.AsGuardianTaskFeed).fragments().guardianTaskFeedFragment()

                node = ClazzFeedEdge.Node(
                    edge.id(), edge.happenedAt() ?: "", edge.createdAt() ?: "", edge.type() ?: FeedTypeEnum.`$UNKNOWN`,
                    edge.visibleType(), personalLike, likeList, commentList,
                    FeedNodeFragment.Metadata(
                        oldNode.metaData?.__typename() ?: "",
                        FeedNodeFragment.Metadata.Fragments(null, null, null, guardianTaskFeedMetaData, null, null, null)
                    ),
                    edge.isWorksShow() ?: false, albumPageStyle, oldNode.graduationAudio
                )
            }
            // The companion fragment takes the second slot; graduation audio is carried over from
            // oldNode here as in every branch.
            FeedTypeEnum.COMPANION_FEED -> {
                val companionFeedMetaData =
                    (edge.metadata() as UpdateFeedMutation.AsCompanionFeed).fragments().companionFeedFragment()

                node = ClazzFeedEdge.Node(
                    edge.id(), edge.happenedAt() ?: "", edge.createdAt() ?: "", edge.type() ?: FeedTypeEnum.`$UNKNOWN`,
                    edge.visibleType(), personalLike, likeList, commentList,
                    FeedNodeFragment.Metadata(
                        oldNode.metaData?.__typename() ?: "",
                        FeedNodeFragment.Metadata.Fragments(null, companionFeedMetaData, null, null, null, null, null)
                    ),
                    edge.isWorksShow() ?: false, albumPageStyle, oldNode.graduationAudio
                )
            }
            else -> Unit
        }
        return ClazzFeedEdge(cursor, node)
    }
}
