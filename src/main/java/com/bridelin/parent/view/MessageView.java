/*
 * One row of the message page, inflated from a layout, with setters that push text, an icon,
 * visibility and an unread count into the child views found in the constructor.
 */
package com.bridelin.parent.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;

/**
 * 消息页的一行：图标、标题、时间、摘要、未读数，以及可显示的内容区。
 */
public class MessageView extends LinearLayout {

    private final ImageView ivThumb;
    private final TextView tvTitle;
    private final TextView tvDateTime;
    private final TextView tvSummary;
    private final TextView tvCount;
    private final View flActivityContent;
    private final TextView tvContent;

    public MessageView(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so the findViewById lookups that follow search that content.
        LayoutInflater.from(context).inflate(R.layout.legacy_view_message, this);
        ivThumb = (ImageView) findViewById(R.id.iv_thumb);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDateTime = (TextView) findViewById(R.id.tv_date_time);
        tvSummary = (TextView) findViewById(R.id.tv_summary);
        tvCount = (TextView) findViewById(R.id.tv_message_count);
        flActivityContent = findViewById(R.id.fl_activity_content);
        tvContent = (TextView) findViewById(R.id.tv_content);
    }

    public void setIvThumbImage(int resId) {
        ivThumb.setImageResource(resId);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setDateTime(String dateTime) {
        tvDateTime.setText(dateTime);
    }

    public void setSummary(String summary) {
        tvSummary.setText(summary);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setMaxLines(int lines) {
        // Limits only the content text, not the summary.
        tvContent.setMaxLines(lines);
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    public void setFlActivityContentVisibity(int visibility) {
        flActivityContent.setVisibility(visibility);
    }

    /**
     * 未读数：大于 0 时显示数字，-1 时显示红点，0 时隐藏。
     */
    public void setMessageCount(int count) {
        if (count > 0) {
            // Counts above 99 are capped as text. For example, 150 shows "99+" and 7 shows "7".
            tvCount.setText(count > 99 ? "99+" : String.valueOf(count));
            tvCount.setVisibility(VISIBLE);
        } else if (count == -1) {
            // The text is emptied while the view stays visible, so any earlier number is not left
            // showing.
            tvCount.setText("");
            tvCount.setVisibility(VISIBLE);
        } else {
            // Any count that is neither positive nor -1, such as 0 or -5, hides the badge.
            tvCount.setVisibility(GONE);
        }
    }
}
