/*
 * Shows entities grouped by the first letter of their name's Latin transliteration, with a letter
 * index bar on the right. bindDatas transliterates and sorts the entities, fills rows with each
 * group letter followed by its entities, and rebuilds the index bar to match. setAdapter wraps
 * rows in a BaseAdapter that asks the IndexableAdapter for title and data views. Touching the bar
 * maps the touch height to a letter, scrolls to that letter's title row and shows the letter in
 * the centre overlay. Header views come before all rows, so list positions are offset by the
 * header count.
 */
package com.bridelin.parent.index_listview;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 按名字拼音首字母分组显示的列表：固定的头部行在最前，随后是各字母的标题行与数据行；
 * 右侧为字母索引，按住字母跳到该组，并可在中间显示该字母。
 */
public class IndexableStickyListView extends FrameLayout {

    private final ListView listView;
    private final LinearLayout indexBar;
    private final TextView centerOverlay;
    /**
     * Set by showCenterOverlayView; when false the overlay stays hidden during a drag, but the
     * list still scrolls.
     */
    private boolean showCenterOverlay = true;
    /** 拼好顺序的行：String 为分组字母，IndexEntity 为数据。 */
    private final List<Object> rows = new ArrayList<>();
    /** 数据行的控件与其 ViewHolder（控件的 tag 留给适配器自用）。 */
    private final Map<View, IndexableAdapter.ViewHolder> holders = new WeakHashMap<>();
    /**
     * Kept so bindDatas can refresh a list that already has an adapter. Before setAdapter,
     * bindDatas only fills rows.
     */
    private BaseAdapter rowsAdapter;

    public IndexableStickyListView(Context context) {
        this(context, null);
    }

    public IndexableStickyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView);
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        addView(indexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        centerOverlay = new TextView(context);
        centerOverlay.setTextSize(40);
        centerOverlay.setTextColor(Color.WHITE);
        centerOverlay.setBackgroundColor(Color.parseColor("#99000000"));
        centerOverlay.setGravity(Gravity.CENTER);
        centerOverlay.setVisibility(GONE);
        // The overlay is an 80 dp square; at density 2 that is 160 px.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        addView(centerOverlay, new LayoutParams(size, size, Gravity.CENTER));
        indexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int count = indexBar.getChildCount();
                if (count == 0) {
                    return false;
                }
                // Example: a bar 200 px high with 5 letters and a touch at y=130 gives 130*5/200 =
                // 3, the fourth letter. Clamping keeps drags above or below the bar within 0..4,
                // and Math.max(1, ...) avoids dividing by zero before layout. The mapping assumes
                // letters of equal height.
                int index = Math.max(0, Math.min(count - 1, (int) (event.getY() * count / Math.max(1, v.getHeight()))));
                String letter = ((TextView) indexBar.getChildAt(index)).getText().toString();
                // A release or cancel only hides the overlay and does not scroll.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    centerOverlay.setVisibility(GONE);
                } else {
                    centerOverlay.setText(letter);
                    centerOverlay.setVisibility(showCenterOverlay ? VISIBLE : GONE);
                    // indexOf finds the title row by String equality. The bar and rows are rebuilt
                    // together in bindDatas, so the letter is present. Returning true keeps the
                    // move events coming.
                    listView.setSelection(listView.getHeaderViewsCount() + rows.indexOf(letter));
                }
                return true;
            }
        });
    }

    public void addHeaderView(View view) {
        // Header rows sit before all letter rows and shift every list position by
        // getHeaderViewsCount.
        listView.addHeaderView(view);
    }

    public void showCenterOverlayView(boolean show) {
        showCenterOverlay = show;
    }

    /**
     * 按名字的拼音排序并分组；非字母开头的归入 "#"，排在最后。
     */
    public <T extends IndexEntity> void bindDatas(List<T> datas) {
        // Turns Han characters into pinyin, then strips accents down to ASCII.
        // android.icu.text.Transliterator needs API 24 or newer.
        Transliterator toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        for (T entity : datas) {
            // Example: "苹果" becomes "píng guǒ", then "ping guo", and finally "PINGGUO".
            String spell = toLatin.transliterate(entity.getName()).toUpperCase(Locale.US).replace(" ", "");
            entity.setSpell(spell);
            // An empty spell, or one starting with anything outside A–Z such as a digit, goes to
            // the "#" group.
            char first = spell.isEmpty() ? '#' : spell.charAt(0);
            entity.setFirstSpell(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        }
        // Sorts a copy, so the caller's list order is unchanged, although every entity has already
        // had its spell fields set.
        List<T> sorted = new ArrayList<>(datas);
        Collections.sort(sorted, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                boolean aOther = "#".equals(a.getFirstSpell());
                boolean bOther = "#".equals(b.getFirstSpell());
                // "#" entries sort after all letters. Otherwise the whole spell decides, so "BAI"
                // comes before "BEN", and "#" entries are ordered among themselves the same way.
                return aOther != bOther ? (aOther ? 1 : -1) : a.getSpell().compareTo(b.getSpell());
            }
        });
        rows.clear();
        indexBar.removeAllViews();
        for (T entity : sorted) {
            // After sorting, each letter's entities are contiguous, so each title row and bar
            // letter is added once, just before that group's first entity.
            if (!rows.contains(entity.getFirstSpell())) {
                rows.add(entity.getFirstSpell());
                TextView letter = new TextView(getContext());
                letter.setText(entity.getFirstSpell());
                letter.setPadding(12, 2, 12, 2);
                indexBar.addView(letter);
            }
            rows.add(entity);
        }
        // If no adapter is set yet, setAdapter later reads the rows filled here.
        if (rowsAdapter != null) {
            rowsAdapter.notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends IndexEntity> void setAdapter(final IndexableAdapter<T> adapter) {
        listView.setAdapter(rowsAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getViewTypeCount() {
                // Two view types make ListView hand back a title view only for title rows and a
                // data view only for data rows; the casts in getView rely on this.
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return rows.get(position) instanceof String ? 0 : 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Object row = rows.get(position);
                if (row instanceof String) {
                    // A recycled view of type 0 is always a TextView returned earlier by
                    // onCreateTitleViewHolder.
                    TextView title = convertView != null ? (TextView) convertView : adapter.onCreateTitleViewHolder(parent);
                    title.setText((String) row);
                    return title;
                }
                // The holder is looked up by view in the WeakHashMap, which leaves the view's tag
                // free and drops entries once a view is collected. An unknown view gets a fresh
                // holder.
                IndexableAdapter.ViewHolder holder = convertView == null ? null : holders.get(convertView);
                if (holder == null) {
                    holder = adapter.onCreateViewHolder(parent);
                    holders.put(holder.itemView, holder);
                }
                // Assumes the entities passed to bindDatas have the adapter's type T; the compiler
                // cannot check this cast.
                adapter.onBindViewHolder(holder, (T) row);
                return holder.itemView;
            }
        });
    }
}
