/*
 * Converts a dp value to whole pixels using the display density from the given resources.
 */
package com.bridelin.parent.view.viewPager;

import android.content.res.Resources;
import android.util.TypedValue;

public class Util {
    public static int dpToPx(Resources res, int dp) {

        // The cast truncates, e.g. 3dp at density 1.5 gives 4.5, which becomes 4.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics()
        );
    }
}
