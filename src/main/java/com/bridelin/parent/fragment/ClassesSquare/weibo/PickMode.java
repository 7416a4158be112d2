/*
 * Tracks edits to a post's selected photos and text, keeping the original ids and text as a
 * baseline beside an editable copy. addPick, removePick, setNew_pick and setContent change the
 * copy and call setPublish, which colours every registered publish view orange when anything
 * differs and grey otherwise. A tap on such a view hands the post id, the ids joined by
 * ListUtil.listToString and the text to the OnPublishListener. Views must be registered with
 * addPublishView before any change call, since the view list starts null; text must be non-null.
 */
package com.bridelin.parent.fragment.ClassesSquare.weibo;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bridelin.parent.utils.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickMode {
    public ArrayList<String> old_pick = new ArrayList<>();
    public ArrayList<String> new_pick = new ArrayList<>();
    public List<Map<String, Object>> pics;
    public ArrayList<TextView> publish_view;
    public String old_text, new_text;
    public String weibo_id;
    public OnPublishListener mOnPublishListener;

    public PickMode(String weibo_id, List<Map<String, Object>> picks, List<Map<String, Object>> pics, String text) {
        for (int i = 0; i < picks.size(); i++) {
            old_pick.add(picks.get(i).get("id").toString());
            new_pick.add(picks.get(i).get("id").toString());
        }
        this.pics = pics;
        old_text = new String(text);
        new_text = new String(text);
        this.weibo_id = weibo_id;
    }

    public void setOnPublishListener(OnPublishListener publishListener) {
        mOnPublishListener = publishListener;
    }

    public void addPublishView(TextView view) {
        if (publish_view == null)
            publish_view = new ArrayList<>();
        publish_view.add(view);
    }

    public void removePublishView(TextView view) {
        publish_view.remove(view);
    }

    public HashMap<String, Object> getPostData() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("weibo_id", weibo_id);
        data.put("photo_ids", ListUtil.listToString(new_pick));
        data.put("content", new_text);
        return data;
    }

    public boolean has_change_data() {
        boolean has_change_pick = true;
        // ArrayList.equals compares in order, so the same ids picked in another order count as a
        // change.
        if (old_pick.equals(new_pick)) {
            has_change_pick = false;
        }

        boolean has_change_content = true;
        if (old_text.equals(new_text)) {
            has_change_content = false;
        }
        return has_change_content || has_change_pick;
    }

    public void setPublish() {
        for (int i = 0; i < publish_view.size(); i++) {
            final TextView view = publish_view.get(i);
            if (has_change_data()) {
                view.setTextColor(Color.parseColor("#ffac24"));
            } else {
                view.setTextColor(Color.parseColor("#cccccc"));
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time, so an unchanged post is never handed to the
                    // listener.
                    if (has_change_data()) {
                        if (mOnPublishListener != null) {
                            mOnPublishListener.onPublish(getPostData());
                        }
                    }

                }
            });
        }
    }

    public void addPick(String id) {
        new_pick.add(id);
        setPublish();
    }

    public void removePick(String id) {
        // Removes only the first matching id; an absent id leaves the list as it was but still
        // refreshes the views.
        new_pick.remove(id);
        setPublish();
    }

    public void setNew_pick(ArrayList<String> picks) {
        // The given list is kept by reference, so later changes made by the caller also change
        // new_pick.
        new_pick = picks;
        setPublish();
    }

    public List<Map<String, Object>> getPickPics() {
        List<Map<String, Object>> pickPics = new ArrayList<>();

        for (int i = 0; i < new_pick.size(); i++) {
            // Order follows new_pick; an id with no matching entry in pics adds null.
            pickPics.add(getPicById(new_pick.get(i)));
        }
        return pickPics;
    }

    /**
     * Returns the first pic whose id string matches, or null when none does.
     */
    public Map<String, Object> getPicById(String id) {
        Map<String, Object> map = null;
        for (int i = 0; i < pics.size(); i++) {
            if (pics.get(i).get("id").toString().equals(id)) {
                map = pics.get(i);
                break;
            }
        }
        return map;
    }

    public void setContent(String text) {
        new_text = text;
        setPublish();
    }

    public String getContent() {
        return new_text;
    }

    public interface OnPublishListener {
        void onPublish(HashMap<String, Object> postData);
    }
}
