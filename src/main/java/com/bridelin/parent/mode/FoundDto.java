/*
 * Wraps a response whose data field carries the list of discovery articles.
 */
package com.bridelin.parent.mode;

import com.bridelin.parent.mode.personal.FoundArticleMode;

import java.util.List;

/**
 * me/get_article 的返回：data 为“发现”文章列表。
 */
public class FoundDto {
    public List<FoundArticleMode> data;
}
