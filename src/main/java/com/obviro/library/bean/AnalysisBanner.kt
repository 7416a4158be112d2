package com.obviro.library.bean

/**
 * 成长报告提醒 banner; callers read no field of it.
 */
class AnalysisBanner
