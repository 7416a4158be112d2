// Stand-in for ViewPagerTransforms' StackTransformer (the served 1.2.32 and 2.0.24 are built for the
// old support ViewPager, which this build doesn't carry): the pages ahead wait stacked under the
// current one, which slides away over them.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class StackTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // A page to the right (position > 0) is drawn position widths away; cancelling that keeps it in place.
        page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
    }
}
