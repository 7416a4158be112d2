package com.obviro.parent.ui.interactive.widget

import java.io.Serializable
import java.util.LinkedHashMap

/**
 * Keeps one comment draft per target and at most one in-flight submission. A successful
 * submission only clears its draft if the text was not edited after the submission began,
 * and only reselects the feed if the current target is still the submitted one.
 */
class CommentDraftState : Serializable {
    data class Target(val feedId: String, val receiverId: String? = null) : Serializable
    data class Draft(
        val text: String = "",
        val receiverName: String? = null,
        val revision: Long = 0
    ) : Serializable

    data class Submission(val target: Target, val text: String, val revision: Long)

    var target: Target? = null
        private set
    val draft: Draft
        get() = target?.let(drafts::get) ?: Draft()
    val isSending: Boolean
        get() = pending != null

    private val drafts = linkedMapOf<Target, Draft>()
    /**
     * Submission isn't Serializable; a restored state is never sending.
     */
    @Transient
    private var pending: Submission? = null

    fun select(feedId: String, receiverId: String? = null, receiverName: String? = null) {
        val selected = Target(feedId, receiverId)
        target = selected
        // Keeps text and revision; receiverName is replaced, even by null.
        drafts[selected] = drafts[selected].orEmpty().copy(receiverName = receiverName)
    }

    fun edit(text: String) {
        val current = target ?: return
        val draft = draft
        if (draft.text == text) return
        // Only real changes bump revision, letting finishSubmission detect edits made mid-send.
        drafts[current] = draft.copy(text = text, revision = draft.revision + 1)
    }

    fun beginSubmission(): Submission? {
        val current = target ?: return null
        if (isSending) return null
        val draft = draft
        if (current.feedId.isBlank() || draft.text.isBlank()) return null
        return Submission(current, draft.text, draft.revision).also { pending = it }
    }

    fun finishSubmission(success: Boolean): Boolean {
        val request = pending ?: return false
        // Cleared first, so any outcome frees the next submission.
        pending = null
        val current = drafts[request.target] ?: return false
        // Sent at revision 3, then edited to 4: text is kept, returns false.
        if (!success || current.revision != request.revision) return false
        drafts[request.target] = current.copy(text = "", revision = current.revision + 1)
        if (target != request.target) return false
        // Moves to the feed-level target with no receiver; true only if that draft is empty.
        select(request.target.feedId)
        return draft.text.isEmpty()
    }

    private fun Draft?.orEmpty(): Draft = this ?: Draft()
}
