/*
 * Binds maps of field values onto one existing view tree, parentView, using three parallel arrays
 * set by setFields. At each index there is a view id, a map key and a Rule whose tag picks how the
 * value is shown. getItemView walks those arrays: it hides views whose key is absent, and
 * otherwise fills text, loads an image, or hands nested data to the rule's own binder or handler.
 * getBaseView applies this to the single data map, and getView applies it to one entry of list;
 * both return parentView itself.
 */
package com.bridelin.parent.adapter;

import android.database.DataSetObserver;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bridelin.parent.activity.web.JsonToMapList;

import java.util.List;
import java.util.Map;

/**
 * 布局适配器
 */
public class ModelAdapter implements Adapter,ListAdapter {

    private static final String TAG = "ModelAdapter";

    public List<Map<String, Object>> list;

    public Map<String, Object> data;

    public Rule[] rules;

    public ImageLoader imageLoader;

    public View parentView;

    public int[] resources;

    public String[] fields;

    public ModelAdapter(List<Map<String, Object>> list, View view){
        this.list = list;
        this.parentView = view;
    }

    public ModelAdapter(Map<String, Object> data,View view){
        this.data = data;
        this.parentView = view;
    }

    public ModelAdapter(View view){
        this.parentView = view;
    }

    public ModelAdapter(){

    }
    /**
     * 注册baseview的数据
     * @param resources 资源数组
     * @param fields    字段数组
     * @param tags      标志数组
     */
    public ModelAdapter setFields(int[] resources, String[] fields, Rule[] tags) {
        this.resources = resources;
        this.fields = fields;
        this.rules = tags;
        return this;
    }

    public View getItemView(Map<String,Object> itemData){
        Log.d(TAG, "getItemView: "+itemData.toString());
        for (int i = 0; i < resources.length; i++) {
            String key = fields[i];
            int resource = resources[i];
            // A key missing from the map hides the bound view instead of leaving earlier content
            // visible.
            if(!itemData.containsKey(key)){
                parentView.findViewById(resource).setVisibility(View.GONE);
            }else{
                Rule rule = rules[i];
                View contentView = parentView.findViewById(resource);
                // Tags other than 1 to 5 leave the view untouched.
                switch (rule.tag){
                    case 1: // text
                        TextView tv = (TextView) contentView;
                        String txt;
                        // An empty value falls back to the rule's default text, and an empty
                        // result hides the view: value "" with default "none" shows "none"; with
                        // both empty the view is hidden.
                        if(itemData.get(key).toString().equals("")){
                            txt = rule.defaultText;
                        }else{
                            txt = itemData.get(key).toString();
                        }
                        if(tv!=null) {
                            if(txt.equals("")){
                                tv.setVisibility(View.GONE);
                            }else {
                                tv.setVisibility(View.VISIBLE);
                                tv.setText(txt);
                            }
                        }
                        break;
                    case 2: // image
                        String imgurl = rule.ossImg.getImgUrl(itemData.get(key).toString());
                        // The loader singleton is fetched on the first image rule and kept for
                        // later calls.
                        if(imageLoader==null)  imageLoader = ImageLoader.getInstance();
                        if(contentView!=null) {
                            imageLoader.displayImage(imgurl, (ImageView) contentView,rule.ossImg.options);
                        }
                        break;
                    case 3: // nested base view
                        Map<String, Object> item;
                        // An empty key passes the whole current item to the nested binder;
                        // otherwise the value is first parsed from JSON text into a map.
                        if(key.equals("")){
                            rule.baseViewRule.setBaseView(itemData,contentView);
                        }else{
                            item = JsonToMapList.getMap(itemData.get(key).toString());
                            rule.baseViewRule.setBaseView(item,contentView);
                        }
                        break;
                    case 4: // nested list view
                        List<Map<String, Object>> itemList;
                        // With an empty key, the nested list binder receives this adapter's own
                        // list rather than data from the item; otherwise the value is parsed as a
                        // JSON list.
                        if(key.equals("")){
                            rule.listViewRule.setListView(list,contentView);
                        }else {
                            itemList = JsonToMapList.getList(itemData.get(key).toString());
                            rule.listViewRule.setListView(itemList, contentView);
                        }
                        break;
                    case 5: // custom handler
                        // The custom handler gets the raw value text, the target view and the
                        // whole item, so it can also read other fields.
                        String res = itemData.get(key).toString();
                        rule.handlerView.setView(res,contentView,itemData);
                        break;

                }
            }
        }
        return parentView;
    }


    public View getBaseView(){
        LogUtils.d("TAG调用了这里");
        return getItemView(data);
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view and the parent are ignored; every row is bound into, and returned as,
        // the same parentView.
        return getItemView(list.get(i));
    }


    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getCount() {
        // A null list, as left by the map or view-only constructors, counts as zero rows.
        return (list==null)?0:list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, which is consistent with hasStableIds returning false.
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }


    @Override
    public int getItemViewType(int i) {
        // All rows share view type 0, matching getViewTypeCount of 1.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }


    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int i) {
        return false;
    }
}
