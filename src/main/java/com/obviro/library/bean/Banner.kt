/*
 * Holds one banner's id, url, link, visibility, optional title, buy-date flag and start and end
 * times, plus constant location codes and a type code.
 */
package com.obviro.library.bean

/**
 * Kid17 Banner.kt
 * <p/>
 * 首页Banner数据
 */
data class Banner(
	val id: String,
	val url: String,
	val href: String,
	val isShow: Boolean,
	var title: String = "",
	var showBuyDate: Boolean,
	var startAt: String = "",
	var endAt: String = ""
) {
	
	companion object {
		
		/**
		 * banner位置：家长中心列表
		 */
		const val LOCATION_COMPANION_LIST = 6
		
		/**
		 * banner位置：首页
		 */
		const val LOCATION_HOME = 3
		/**
		 * banner位置：首页右下角
		 */
		const val LOCATION_HOME_CORNER = 7
		
		/**
		 * A type code rather than a location code.
		 */
		const val TYPE_GUARDIAN_APP = 4
	}
}
