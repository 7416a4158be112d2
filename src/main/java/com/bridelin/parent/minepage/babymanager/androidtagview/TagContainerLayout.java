/*
 * Lays out TagView children left to right and wraps to a new row when the next tag would pass the
 * width, with an 8 dp gap between tags and between rows. addTag chooses colours and the cross from
 * crossLineWidth at the moment of the call, so setCrossLineWidth must come before setTags. The
 * stored click listener is given to existing tags and to each tag added later. onMeasure and
 * onLayout repeat the same wrapping walk and must stay in step.
 */
package com.bridelin.parent.minepage.babymanager.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

/**
 * 自动换行排列的标签组。设了删除叉（setCrossLineWidth 大于 0）的组为已选标签：随机配色、带叉；
 * 其余为备选标签：白底配色（ColorFactory.onPureBuild，最后一个为灰字）。
 */
public class TagContainerLayout extends ViewGroup {

    private TagView.OnTagClickListener listener;
    /**
     * Only its sign is used: above 0, added tags are created with a cross and random colours.
     */
    private int crossLineWidth;
    private boolean dragEnable = true;
    private final int gap;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp; at density 3 that is 24 px.
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Covers tags that already exist; addTag applies the same listener to later ones.
     */
    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            ((TagView) getChildAt(i)).setListener(listener);
        }
    }

    public void setCrossLineWidth(int width) {
        crossLineWidth = width;
    }

    public void setDragEnable(boolean enable) {
        dragEnable = enable;
    }

    public void setTags(List<String> list) {
        // Replaces all tags; an empty list leaves none.
        removeAllViews();
        for (String text : list) {
            addTag(text);
        }
    }

    public void setTags(String[] list) {
        setTags(Arrays.asList(list));
    }

    /**
     * 末尾加一个标签，配色各取一次（见类说明）。
     */
    public void addTag(String text) {
        boolean chosen = crossLineWidth > 0;
        // Colours are drawn for each tag, so random colours differ between tags and change on
        // every setTags.
        int[] colors = chosen ? ColorFactory.onRandomBuild() : ColorFactory.onPureBuild(ColorFactory.PURE_COLOR.CYAN);
        TagView tag = new TagView(getContext(), text, colors, chosen);
        tag.setListener(listener);
        addView(tag);
    }

    public void removeTag(int position) {
        // Later tags shift down by one. TagView reads its position from indexOfChild at click
        // time, so reported positions stay correct.
        removeViewAt(position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // x > 0 lets a tag wider than the row sit alone on its row instead of leaving an empty
            // row. Example: width 300, gap 24, tags 150 and 140: the first goes at x=0, x becomes
            // 174, and 174+140 = 314 > 300, so the second wraps.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // x includes the trailing gap, which the next tag's fit check counts.
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is the last row's top plus its tallest tag; width is always the size offered by
        // the parent.
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // Positions are relative to this view and ignore its padding.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
