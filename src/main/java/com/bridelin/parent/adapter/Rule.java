/*
 * Tells RecAdapter how to fill one view. Each constructor sets tag to the case RecAdapter switches
 * on and stores only the matching field, leaving the others null.
 */
package com.bridelin.parent.adapter;

import android.view.View;

import java.util.List;
import java.util.Map;

public class Rule{
    /**
     * A text rule with an empty default, so an empty value hides its view.
     */
    public Rule(){
        this("");
    }

    public Rule (String defaultText){
        this.defaultText = defaultText;
        this.tag = 1;
    }

    public Rule(OssImg ossimg){
        tag = 2;
        this.ossImg = ossimg;
    }

    public Rule(BaseViewRule baseViewRule){
        this.tag = 3;
        this.baseViewRule = baseViewRule;

    }
    public Rule(ListViewRule listViewRule) {
        tag = 4 ;
        this.listViewRule = listViewRule;
    }
    public Rule(HandlerView handlerView){
        tag = 5;
        this.handlerView = handlerView;
    }

    public interface BaseViewRule{
        void setBaseView(Map<String , Object> base, View view);
    }

    public interface ListViewRule{
        void setListView(List<Map<String , Object>> list, View view);
    }

    public interface HandlerView{
        void setView(String name, View v, Map<String, Object> item);
    }

    public int tag;
    public String defaultText;
    public BaseViewRule baseViewRule;
    public ListViewRule listViewRule;
    public OssImg ossImg;
    public HandlerView handlerView;

}
