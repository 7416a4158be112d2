// Stand-in for AndroidSpan (me.jamesxu.androidspan): builds styled text piece by piece.
package me.jamesxu.androidspan;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class AndroidSpan {
    private final SpannableStringBuilder text = new SpannableStringBuilder();

    /** Appends text carrying the options' spans. */
    public AndroidSpan drawWithOptions(String piece, SpanOptions options) {
        int start = text.length();
        text.append(piece);
        for (Object span : options.spans) {
            text.setSpan(span, start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public Spannable getSpanText() {
        return text;
    }
}
