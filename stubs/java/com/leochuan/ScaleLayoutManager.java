// Stand-in for leochuan's RecyclerViewLayoutManager (com.leochuan): the carousel whose centred item
// is full size and whose neighbours shrink with their distance from the centre.
package com.leochuan;

import android.content.Context;
import android.view.View;

public class ScaleLayoutManager extends ViewPagerLayoutManager {
    private static final float MIN_SCALE = 0.8f;

    private ScaleLayoutManager(Builder builder) {
        super(builder.itemSpace, builder.orientation, builder.maxVisibleItemCount);
    }

    @Override
    protected void setItemViewProperty(View itemView, float distance, float interval) {
        float scale = 1f - (1f - MIN_SCALE) * Math.min(1f, Math.abs(distance) / interval);
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }

    public static class Builder extends BaseBuilder<Builder> {
        public Builder(Context context, int itemSpace) {
            super(context, itemSpace);
        }

        public ScaleLayoutManager build() {
            return new ScaleLayoutManager(this);
        }
    }
}
