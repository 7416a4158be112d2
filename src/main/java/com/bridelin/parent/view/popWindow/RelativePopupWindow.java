/*
 * Shows a PopupWindow placed against an anchor view: showOnAnchor measures the content, turns the
 * vertical and horizontal choices into offsets from the anchor's bottom-left corner, and passes
 * them to showAsDropDown.
 */
package com.bridelin.parent.view.popWindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 相对于锚点控件弹出的 PopupWindow。
 * 竖直位置：0 居中、1 在上方、2 在下方、3 与顶部对齐、4 与底部对齐；
 * 水平位置：0 居中、1 在左侧、2 在右侧、3 与左边对齐、4 与右边对齐。
 */
public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos) {
        View content = getContentView();
        // Unspecified specs let the content report its natural size, used when the window has no
        // fixed size.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A positive width or height already set on the window is used instead of the measured
        // one.
        int width = getWidth() > 0 ? getWidth() : content.getMeasuredWidth();
        int height = getHeight() > 0 ? getHeight() : content.getMeasuredHeight();
        int y;
        switch (vertPos) {
            case 1:
                // Offsets start at the anchor's bottom edge, so moving up by the anchor height and
                // then the popup height puts the popup fully above.
                y = -anchor.getHeight() - height;
                break;
            case 2:
                y = 0;
                break;
            case 3:
                y = -anchor.getHeight();
                break;
            case 4:
                y = -height;
                break;
            default:
                // Any value other than 1 to 4 centers; e.g. an anchor 100 high and a popup 40 high
                // give y = -50 - 20 = -70.
                y = -anchor.getHeight() / 2 - height / 2;
        }
        int x;
        switch (horizPos) {
            case 1:
                x = -width;
                break;
            case 2:
                x = anchor.getWidth();
                break;
            case 3:
                x = 0;
                break;
            case 4:
                x = anchor.getWidth() - width;
                break;
            default:
                // E.g. an anchor 200 wide and a popup 80 wide give x = 100 - 40 = 60.
                x = anchor.getWidth() / 2 - width / 2;
        }
        showAsDropDown(anchor, x, y);
    }
}
