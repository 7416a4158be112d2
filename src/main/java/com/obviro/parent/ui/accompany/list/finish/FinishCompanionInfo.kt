package com.obviro.parent.ui.accompany.list.finish

/**
 * 简单的数据模型/VO对象...职责单一的数据容器
 */
data class FinishCompanionInfo(
        val id: String,
        val title: String,
        val h5Url: String?,
        val backgroundColor: String,
        val imageUrl: String?,
        val finishedCount: Int,
        val finishedTimes: Int)
