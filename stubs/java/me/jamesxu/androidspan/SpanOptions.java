// Stand-in for AndroidSpan (me.jamesxu.androidspan): the spans to put on one piece of text.
package me.jamesxu.androidspan;

import android.text.Layout;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.util.ArrayList;
import java.util.List;

public class SpanOptions {
    final List<Object> spans = new ArrayList<>();

    public SpanOptions addForegroundColor(int color) {
        spans.add(new ForegroundColorSpan(color));
        return this;
    }

    public SpanOptions addRelativeSize(float proportion) {
        spans.add(new RelativeSizeSpan(proportion));
        return this;
    }

    public SpanOptions addAlignmentSpan(Layout.Alignment alignment) {
        spans.add(new AlignmentSpan.Standard(alignment));
        return this;
    }
}
