// Stand-in for NewbieGuide (com.app.hubert.guide): shows a guide's pages one after another over the
// activity's content, and removes the guide.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

public class Controller {
    private final Activity activity;
    private final List<GuidePage> pages;
    private final String label;
    private final boolean alwaysShow;
    private GuideLayout current;
    private int currentIndex;

    public Controller(Activity activity, List<GuidePage> pages, String label, boolean alwaysShow) {
        this.activity = activity;
        this.pages = pages;
        this.label = label;
        this.alwaysShow = alwaysShow;
    }

    /** Shows the first page, unless the guide's label was shown before and it is not always shown. */
    public void show() {
        SharedPreferences shown = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (label != null && !alwaysShow && shown.getBoolean(label, false)) {
            return;
        }
        if (label != null) {
            shown.edit().putBoolean(label, true).apply();
        }
        showPage(0);
    }

    /** Shows the page at index in place of the current one; past the last page the guide is removed. */
    public void showPage(int index) {
        removeCurrent();
        if (index >= pages.size()) {
            return;
        }
        currentIndex = index;
        ViewGroup content = activity.findViewById(android.R.id.content);
        current = new GuideLayout(activity, pages.get(index));
        content.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (pages.get(index).getOnLayoutInflatedListener() != null) {
            pages.get(index).getOnLayoutInflatedListener().onLayoutInflated(current, this);
        }
    }

    public void remove() {
        removeCurrent();
    }

    public boolean isShowing() {
        return current != null;
    }

    private void removeCurrent() {
        if (current != null) {
            ((ViewGroup) current.getParent()).removeView(current);
            current = null;
        }
    }

    private void showNext() {
        showPage(currentIndex + 1);
    }

    /** The cover of one page: the page's colour with its highlights cut out, and its layouts on top. */
    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {
        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            // Cutting holes with CLEAR needs a layer of its own.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.getLayoutRes() != 0) {
                LayoutInflater.from(context).inflate(page.getLayoutRes(), this, true);
                for (int id : page.getClickToDismissIds()) {
                    View view = findViewById(id);
                    if (view != null) {
                        view.setOnClickListener(v -> showNext());
                    }
                }
            }
            if (page.isEverywhereCancelable()) {
                setOnClickListener(v -> showNext());
            } else {
                // The cover still takes every touch, so nothing under it reacts.
                setClickable(true);
            }
            // The layouts beside highlights need the cover's size and position, known once it is laid out.
            post(() -> {
                for (HighLight highLight : page.getHighLights()) {
                    if (highLight.getRelativeGuide() != null) {
                        addView(highLight.getRelativeGuide().getGuideLayout(this, highLight));
                    }
                }
            });
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(page.getBackgroundColor());
            // Each highlight where its view stands now: a page's views are often not laid out yet when it shows.
            for (HighLight highLight : page.getHighLights()) {
                canvas.drawRoundRect(highLight.getRectF(this), highLight.getRound(), highLight.getRound(), clearPaint);
            }
        }
    }
}
