/*
 * Describes an audio clip as a BookMedia with an added duration, and compares and hashes instances
 * by id, url, show and duration.
 */
package com.obviro.library.bean

import java.io.Serializable

/**
 * Kid17
 * <p/>
 * 音频
 */
data class BookAudio(
	override val id: Int,
	override val url: String,
	override var show: Boolean,
	val duration: Int
) : BookMedia(id, url, show), Serializable {
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		
		other as BookAudio
		
		if (id != other.id) return false
		if (url != other.url) return false
		// show is a var, so toggling it changes the equality and hash of an instance already used
		// as a set element or map key.
		if (show != other.show) return false
		return duration == other.duration
	}
	
	override fun hashCode(): Int {
		var result = id
		result = 31 * result + url.hashCode()
		result = 31 * result + show.hashCode()
		result = 31 * result + duration
		return result
	}
}
