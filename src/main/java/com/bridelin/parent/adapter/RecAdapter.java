/*
 * Shows a list of string-keyed maps in a RecyclerView, with at most one header view, at most one
 * footer view, and a single empty-state row when the list has no entries. getItemViewType picks
 * the kind of row, onCreateViewHolder builds its view, and onBindViewHolder fills data rows only.
 * Data rows work in one of two modes. If mutiViews is set, each view type brings its own layout,
 * ModelAdapter and optional Listener. Otherwise one item layout is filled by the parallel arrays
 * from setFields, each driven by a Rule. Every counting method reads list, so list must be
 * assigned before the adapter is attached.
 */
package com.bridelin.parent.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.JsonToMapList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecAdapter extends RecyclerView.Adapter{
    /**
     * View-type codes. A ViewType callback should return other values (and not -1), because
     * onCreateViewHolder tests for EMPTY, -1, TOP and FOOTER before it looks up mutiViews.
     */
    private int ITEM = 1;
    private int TOP = 402;
    private int FOOTER = 403;
    private int EMPTY = 409;
    private View mHeaderView;
    /**
     * Key handed to RecNoData.getSource to choose the empty-state image. It must be one of
     * RecNoData's constants, or the lookup fails while unboxing.
     */
    public int emtpy_type;
    public View mFootView;
    public LayoutInflater mInflater;
    public List<Map<String, Object>> list;
    public ImageLoader imageLoader;
    private int itemView;
    /**
     * fields, resources and rules are read by the same index y. The binding loop runs
     * resources.length times, so the other two arrays need at least that many entries.
     */
    public String[] fields;
    public int[] resources;
    public Rule[] rules;
    boolean is_empty = false;
    public ViewType viewtype;
    /**
     * Keyed by data index (adapter position minus header size), not by adapter position.
     */
    public HashMap<Integer, OnClickListener> itemclick;
    /**
     * View type mapped to an entry holding "resource" (an Integer layout id), "adapter" (a
     * ModelAdapter) and, optionally, "listener" (a Listener).
     */
    public Map<Integer, Map<String, Object>> mutiViews;

    //构造方法,参数是上下文和item布局
    public RecAdapter(Context context, int itemView) {
        this.itemView = itemView;
        mInflater = LayoutInflater.from(context);
    }

    //构造方法,第一个参数是上下文和数据列表，第二个参数是item布局
    public RecAdapter(Context context, List<Map<String, Object>> list, int itemView) {
        this.list = list;
        this.itemView = itemView;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Multi-layout mode. This constructor leaves list unset, so the public field has to be
     * assigned before getItemCount runs.
     */
    public RecAdapter(Context context, Map<Integer ,Map<String , Object>> Views, ViewType viewType, int emtpy_type) {
        this.mutiViews = Views;
        this.viewtype = viewType;
        this.emtpy_type = emtpy_type;
        mInflater = LayoutInflater.from(context);
    }

    //内部回调
    public  interface Listener{
        void click(View v);
        void longclick(View v);
    }

    //内部接口，回调
    public  interface OnClickListener{
        void click();
    }

    /**
     * Returns this so the call can be chained after a constructor.
     */
    public RecAdapter setFields(int[] resources, String fields[], Rule[]rules){
        this.resources = resources;
        this.fields = fields;
        this.rules = rules;
        return this;
    }

    //设置item点击事件的方法
    public void setItemClick(int position, RecAdapter.OnClickListener lis){
        if(itemclick == null){
            itemclick = new HashMap<>();
        }
        itemclick.put(position, lis);
    }


    /**
     * Chooses a view type per data item. Returning -1 gives a blank placeholder view that is never
     * bound.
     */
    public interface ViewType{
        int getType(Map<String , Object> item);
    }

    public void addHeaderView(View headerView) {
        this.mHeaderView = headerView;
    }

    public  void addFooterView(View footView){
        this.mFootView = footView;
    }

    public int getHeaderSize(){
        return (mHeaderView == null)? 0: 1;
    }

    public int getFooterSize(){
        return (mFootView == null)? 0: 1;
    }


    @Override
    public int getItemViewType(int position) {
        int type;
        // The empty check comes first. With a header and an empty list there are two rows:
        // position 0 is TOP and position 1 is EMPTY, where 1 >= 1 + 0 would otherwise classify it
        // as FOOTER. A footer then falls to position 2.
        if(position == getHeaderSize() && list.size() == 0) {
            type = EMPTY;
        }
        else if(position < getHeaderSize()){
            type = TOP;
        }else if(position >= (getHeaderSize() + list.size())){
            type = FOOTER;
        }
        else {
            if(viewtype != null){
                int index = position - getHeaderSize();
                type = viewtype.getType(list.get(index));
            }
            else{
                type = ITEM;
            }
        }
        return type;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecViewHolder recviewholder = null;
        if(viewType == EMPTY){
            view = mInflater.inflate(R.layout.layout_empty, viewGroup, false);
            ImageView iv = (ImageView)view.findViewById(R.id.iv_type);
            // Picks the empty-state picture from emtpy_type at creation time.
            int id = RecNoData.getSource(emtpy_type);
            iv.setImageResource(id);
            recviewholder = new RecViewHolder(view);
        }
        else if(viewType == -1){
            recviewholder = new RecViewHolder(new View(viewGroup.getContext()));
        }
        else {
            if (viewType == TOP) {
                view = mHeaderView;
            } else if (viewType == FOOTER) {
                view = mFootView;
            } else if(mutiViews != null){
                // The Integer stored under "resource" is unboxed. A view type with no entry in
                // mutiViews throws here.
                view = mInflater.inflate((int)mutiViews.get(Integer.valueOf(viewType)).get("resource"), viewGroup, false);
            }else {
                view = mInflater.inflate(itemView, viewGroup, false);
            }
            recviewholder = new RecViewHolder(view);
            if(mutiViews != null && (viewType != TOP && viewType != FOOTER)){
                // The ModelAdapter comes straight from mutiViews, so every holder of one view type
                // shares a single instance. Each bind overwrites its data and parentView.
                ModelAdapter adapter = (ModelAdapter) mutiViews.get(viewType).get("adapter");
                recviewholder.modelAdapter = adapter;
                if(mutiViews.get(viewType).containsKey("listener")){
                   final Listener listener =(Listener) mutiViews.get(viewType).get("listener");
                    recviewholder.listener = listener;
                }
            }
        }
        return recviewholder;
    }

    //填充，被LayoutManager所调用
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        //将数据保存在itemView的Tag中，以便点击时进行获取

        int pos = i;
        // Skips the blank holder created for view type -1.
        if(viewHolder == null || viewHolder.getItemViewType() == -1){
            return;
        }

        // Only data rows get bound. Header rows fail the first test, while footer and empty rows
        // fail the second. With no header and an empty list, row 0 gives 0 >= 0 and is skipped.
        if(!(i < getHeaderSize() || (i >= (getHeaderSize() + list.size())))) {
            final int position = pos - getHeaderSize();
            if (mutiViews != null){

                RecViewHolder holder = (RecViewHolder) viewHolder;
                ModelAdapter adapter = holder.modelAdapter;
                // The shared ModelAdapter is pointed at this row's map and this holder's view
                // before getBaseView supplies the view that receives the tag and listeners.
                adapter.data = list.get(position);
                adapter.parentView = viewHolder.itemView;
                View view = adapter.getBaseView();
                view.setTag(adapter.data);
                if(holder.listener != null){
                    final Listener listener = holder.listener;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.click(v);
                        }
                    });

                    view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            listener.longclick(v);
                            // Returning false leaves the long press unconsumed.
                            return false;
                        }
                    });
                }
            }

            else{
                View parent = viewHolder.itemView;
                final Map<String, Object> item = list.get(position);
                // A recycled view would otherwise keep the previous row's click handler, which is
                // why the else branch clears it.
                if (itemclick != null && itemclick.containsKey(position)) {
                    parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemclick.get(position).click();
                        }
                    });
                } else {
                    parent.setOnClickListener(null);
                }
                for (int y = 0; y < resources.length; y++) {

                    String key = fields[y];
                    int source = resources[y];

                    if (!item.containsKey(key)) {
                        parent.findViewById(source).setVisibility(View.GONE);
                        continue;
                    }
                    Rule rule = rules[y];
                    View v = parent.findViewById(source);
                    v.setVisibility(View.VISIBLE);
                    // tag is set by the Rule constructor that built the rule: 1 text, 2 image, 3
                    // nested map, 4 list, 5 custom handler.
                    switch (rule.tag) {
                        case 1: {
                            TextView text = (TextView) v;
                            String name;
                            // An empty value falls back to defaultText, and if that is empty too
                            // the text view is hidden. For example, value "" with new Rule() gives
                            // GONE. A key mapped to null throws at toString.
                            if (item.get(key).toString().equals("")) {
                                name = rule.defaultText;
                            } else {
                                name = item.get(key).toString();
                            }
                            if (name.equals("")) {
                                text.setVisibility(View.GONE);
                            } else {
                                text.setVisibility(View.VISIBLE);
                                text.setText(name);
                            }
                            break;
                        }
                        case 2: {
                            String url = rule.ossImg.getImgUrl(item.get(key).toString());
                            // Fetched lazily and kept for later binds.
                            if (imageLoader == null) {
                                imageLoader = ImageLoader.getInstance();
                            }
                            imageLoader.displayImage(url, (ImageView) v, rule.ossImg.options);
                            break;
                        }
                        case 3: {
                            // An empty key hands the whole row map to the rule. Otherwise the
                            // value is parsed as a JSON object.
                            if (key.equals("")) {
                                rule.baseViewRule.setBaseView(item, v);
                            } else {
                                Map<String, Object> mo = JsonToMapList.getMap(item.get(key).toString());
                                rule.baseViewRule.setBaseView(mo, v);
                            }
                            break;
                        }
                        case 4: {
                            // An empty key passes the adapter's whole list rather than the row.
                            // Otherwise the row's value is parsed as a JSON array.
                            if (key.equals("")) {
                                rule.listViewRule.setListView(list, v);
                            } else {
                                List<Map<String, Object>> ls = JsonToMapList.getList(item.get(key).toString());
                                rule.listViewRule.setListView(ls, v);
                            }
                            break;
                        }

                        case 5: {
                            String str = item.get(key).toString();
                            rule.handlerView.setView(str, v, item);
                        }

                        default:
                            break;
                    }
                }

            }
        }
    }



    //获取数据的数量
    @Override
    public int getItemCount() {
        int count;
        // An empty list still counts one row for the empty state. For example, an empty list with
        // a header and a footer gives 1 + 1 + 1 = 3.
        count = list.size() == 0? 1: list.size();
        return count + getHeaderSize() + getFooterSize();
    }
}
