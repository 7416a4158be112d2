/*
 * Models one feed entry for a book, carrying its content kind, owning book or section, timestamp,
 * media resource and display flags. Equality and hashing are written by hand over every field
 * except feedType, so items that differ only in feedType are equal and share a hash. Several
 * fields are var, so editing title, content, show, isWorksShow or feed_sort changes both equality
 * and hash. The companion holds string codes: content-list kinds first, then graduation-season
 * content kinds.
 */
package com.obviro.library.bean

import java.io.Serializable

/**
 * Kid17 BookFeedItem.kt
 * <p/>
 * Feed 展示的内容
 */
data class BookFeedItem(
	val contentType: String,//文章/音频/图片/视频/体温
	val type: String,//视频是在书里几个合集。
	val feedType: String,
	val id: Int,//内容ID
	val role: String,//本账号的角色。
	var title: String,
	val image: String,
	var content: String,
	val subjectID: Int, // subjectID 书籍/段落ID
	val subject: String, //书籍/段落的名字，如没有名称则为日期。
	val happenedAt: String,
	/**
	 * 是否显示----控制显示和隐藏
	 */
	var show: Boolean,
	/**
	 * 多媒体资源
	 */
	val resource: BookResource,
	/**
	 * 作品是否显示在用户详情页
	 */
	var isWorksShow: Boolean,
	/**
	 * feed在作品中的排序值
	 */
	var feed_sort: Int
) : Serializable {
	
	// feedType 不参与比较
	override fun equals(other: Any?): Boolean {
		// The same reference is equal at once; otherwise other must be exactly this class, which
		// also rejects null.
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		
		other as BookFeedItem
		
		if (contentType != other.contentType) return false
		if (type != other.type) return false
		if (id != other.id) return false
		if (role != other.role) return false
		if (title != other.title) return false
		if (image != other.image) return false
		if (content != other.content) return false
		if (subjectID != other.subjectID) return false
		if (subject != other.subject) return false
		if (happenedAt != other.happenedAt) return false
		if (show != other.show) return false
		// Delegates to BookResource's own equals, so nested media compare however that class
		// defines.
		if (resource != other.resource) return false
		if (isWorksShow != other.isWorksShow) return false
		return feed_sort == other.feed_sort
	}
	
	/**
	 * Folds every field that equals compares, in the same order, with multiplier 31, and also
	 * leaves out feedType, so equal items always hash alike.
	 */
	override fun hashCode(): Int {
		var result = contentType.hashCode()
		result = 31 * result + type.hashCode()
		// Int fields are added as they are; for example, id 5 adds 5 after the running result is
		// multiplied by 31.
		result = 31 * result + id
		result = 31 * result + role.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + image.hashCode()
		result = 31 * result + content.hashCode()
		result = 31 * result + subjectID
		result = 31 * result + subject.hashCode()
		result = 31 * result + happenedAt.hashCode()
		// A Boolean hashes to 1231 for true and 1237 for false, so toggling show shifts the
		// result.
		result = 31 * result + show.hashCode()
		result = 31 * result + resource.hashCode()
		result = 31 * result + isWorksShow.hashCode()
		result = 31 * result + feed_sort.hashCode()
		return result
	}
	
	companion object {
		/**
		 * 内容列表：文章 观察记录/发展评估
		 */
		const val TYPE_DIRECTORY = "directory"
		/**
		 * 书封面: 观察记录/内容/照片/发展评估/同学关系冲突,同时是图片/视频Feed。
		 */
		const val TYPE_FEED = "feed"
		/**
		 * 自传：从内容类型为几个特定的类型。
		 */
		const val TYPE_PROFILE = "profile"
		/**
		 * 观察记录
		 */
		const val TYPE_OBSERVED = "observed"
		/**
		 * 毕业季
		 */
		const val TYPE_GRADUATION = "graduation"
		
		// 以下为毕业季 ---- 开始
		/**
		 * 发展评估
		 */
		const val EVALUATION = "evaluation"
		/**
		 * 音频
		 */
		const val GRADUATION_AUDIOS = "graduation-audios"
		/**
		 * 毕业仪式
		 */
		const val GRADUATION_CEREMONY = "graduation-ceremony"
		/**
		 * 毕业证书
		 */
		const val GRADUATION_CERTIFICATE = "graduation-certificate"
		/**
		 * 毕业梦想
		 */
		const val GRADUATION_DREAM = "graduation-dream"
		/**
		 * 给自己毕业的信
		 */
		const val GRADUATION_LETTER = "graduation-letter"
		/**
		 * 我毕业的片子
		 */
		const val GRADUATION_MOVIE = "graduation-movie"
		/**
		 * 我的第一步
		 */
		const val GRADUATION_MY_FIRST_STEP = "graduation-first-step"
		
		/**
		 * 我的荣誉墙
		 */
		const val GRADUATION_MY_HONOR_WALL = "graduation-honor-wall"
		/**
		 * 我的小成就
		 */
		const val GRADUATION_MY_SMALL_ACHIEVEMENT = "graduation-small-achievement"
		
		/**
		 * 幼儿相片
		 */
		const val GRADUATION_PHOTO = "graduation-photo"
		/**
		 * 毕业签名
		 */
		const val GRADUATION_SIGNATURE = "graduation-signature"
		/**
		 * 小时光
		 */
		const val GRADUATION_SMALL_TIME = "graduation-small-time"
		/**
		 * 感谢陪伴
		 */
		const val GRADUATION_THANKS_FOR_COMPANY = "graduation-thanks-company"
		
		/**
		 * 成长足迹
		 */
		const val GROWTH_FOOTPRINT = "growth-footprint"
		// 以上为毕业季 ---- 结束
	}
}
