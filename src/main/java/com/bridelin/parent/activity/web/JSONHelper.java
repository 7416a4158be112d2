package com.bridelin.parent.activity.web;

/**
 * 网页壳持有的 JSON 助手；页面数据的解析由 JsonToMapList 完成。
 */
public class JSONHelper {
}
