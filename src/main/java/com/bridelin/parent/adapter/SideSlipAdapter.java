/*
 * Feeds an expandable list in which each group is a map with "term_name" and a "subjects" JSON
 * string, and each child is a map with "name". getChildrenCount, getChild and getChildView all
 * re-parse "subjects" on every call, so no parsed children are cached. mSelectItem marks at most
 * one group, and getGroupView switches that group's markers and background to match. Each view is
 * cached in a holder stored in its tag, so recycled views skip the findViewById calls.
 */
package com.bridelin.parent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.utils.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SideSlipAdapter extends BaseExpandableListAdapter{

	private Context context;

	private List<Map<String,Object>> mList;

	private LayoutInflater m_layInflater = null;
	
	/**
	 * -1 means no group is selected.
	 */
	private int mSelectItem = -1;
	private Map<String, Object> historyModel;
	private Map<String, Object> subjectsMode;

	/**
	 * 构造函数
	 * 
	 * @param context_input
	 *            上下文
	 */
	public SideSlipAdapter(Context context_input,List<Map<String, Object>> historyModeList) {

		context = context_input;
		mList = historyModeList;
		m_layInflater = LayoutInflater.from(context_input);
	}
	public int getmSelectItem() {
		return mSelectItem;
	}

	/**
	 * Toggles the selection. Selecting 2 and then 2 again gives -1; selecting 2 and then 3 gives
	 * 3. No refresh is triggered here, so the views change only when the list redraws.
	 */
	public void setmSelectItem(int nSelectItem) {
		if (mSelectItem == nSelectItem) {
			mSelectItem = -1;
		} else {
			mSelectItem = nSelectItem;
		}

	}
	@Override
	public int getGroupCount() {
		return mList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws if a group has no "subjects" entry.
		return JsonToMapList.getList(mList.get(groupPosition).get("subjects").toString()).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return JsonToMapList.getList(mList.get(groupPosition).get("subjects").toString()).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder groupHolder;
		if (convertView != null) {
			// A recycled view carries its holder in the tag, so the child views are not searched
			// again.
			groupHolder = (GroupHolder) convertView.getTag();
		} else {
			// Inflating with a null root means the layout params on the layout's root are not
			// resolved against parent.
			convertView = m_layInflater.inflate(R.layout.item_sideslip_father, null);
			groupHolder = new GroupHolder();
			groupHolder.setLineAll((LinearLayout) convertView.findViewById(R.id.lineAll));
			groupHolder.setReyAll((RelativeLayout) convertView.findViewById(R.id.reyAll));
			groupHolder.setTxt_line((TextView) convertView.findViewById(R.id.txt_line));
			groupHolder.setTxt_right_off((TextView) convertView.findViewById(R.id.txt_right_off));
			groupHolder.setTxt_right_on((TextView) convertView.findViewById(R.id.txt_right_on));
			groupHolder.setTxt_title((TextView) convertView.findViewById(R.id.txt_title));
			convertView.setTag(groupHolder);
		}

		historyModel = new HashMap<String, Object>();
		// historyModel only holds the group last drawn.
		historyModel = mList.get(groupPosition);
		// The selected group shows the "on" marker on white, and every other group shows the "off"
		// marker on a transparent background. Both branches set all three views, so recycled rows
		// never keep a stale state.
		if(mSelectItem == groupPosition){
			groupHolder.getTxt_right_on().setVisibility(View.VISIBLE);
			groupHolder.getTxt_right_off().setVisibility(View.GONE);
			groupHolder.getReyAll().setBackgroundResource(R.color.white);
		}else{
			groupHolder.getTxt_right_on().setVisibility(View.GONE);
			groupHolder.getTxt_right_off().setVisibility(View.VISIBLE);
			groupHolder.getReyAll().setBackgroundResource(R.color.trans);
		}
		// An empty term name clears the title view's text. "term_name" must be
		// present, or toString throws.
		if (CommonUtil.strNotEmpty(historyModel.get("term_name").toString())) {
			groupHolder.getTxt_title().setText(historyModel.get("term_name").toString());
		} else {
			groupHolder.getTxt_title().setText("");
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ItemHolder itemHolder;
		if (convertView != null) {
			itemHolder = (ItemHolder) convertView.getTag();
		} else {
			convertView = m_layInflater.inflate(R.layout.item_sideslip_child, null);
			itemHolder = new ItemHolder();
			itemHolder.setLineAll((LinearLayout) convertView.findViewById(R.id.lineAll));
			itemHolder.setTxt_line((TextView) convertView.findViewById(R.id.txt_line));
			itemHolder.setTxt_title((TextView) convertView.findViewById(R.id.txt_title));
			convertView.setTag(itemHolder);
		}

		subjectsMode = new HashMap<String, Object>();
		// Each child view parses the group's JSON again and takes the entry at childPosition.
		subjectsMode = JsonToMapList.getList(mList.get(groupPosition).get("subjects").toString()).get(childPosition);
		// An empty name clears the title text. "name" must be present.
		if (CommonUtil.strNotEmpty(subjectsMode.get("name").toString())) {
			itemHolder.getTxt_title().setText(subjectsMode.get("name").toString());
		} else {
			itemHolder.getTxt_title().setText("");
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		// Returning true lets taps on children be delivered as child clicks.
		return true;
	}

	/**
	 * Keeps the views found once per inflated group row.
	 */
	private class GroupHolder{
		public LinearLayout lineAll;
		public TextView txt_line;
		public TextView txt_title;
		public TextView txt_right_off;
		public TextView txt_right_on;
		public RelativeLayout reyAll;

		public RelativeLayout getReyAll() {
			return reyAll;
		}

		public void setReyAll(RelativeLayout reyAll) {
			this.reyAll = reyAll;
		}

		public TextView getTxt_title() {
			return txt_title;
		}

		public void setTxt_title(TextView txt_title) {
			this.txt_title = txt_title;
		}

		public TextView getTxt_right_off() {
			return txt_right_off;
		}

		public void setTxt_right_off(TextView txt_right_off) {
			this.txt_right_off = txt_right_off;
		}

		public TextView getTxt_right_on() {
			return txt_right_on;
		}

		public void setTxt_right_on(TextView txt_right_on) {
			this.txt_right_on = txt_right_on;
		}

		public LinearLayout getLineAll() {
			return lineAll;
		}

		public void setLineAll(LinearLayout lineAll) {
			this.lineAll = lineAll;
		}

		public TextView getTxt_line() {
			return txt_line;
		}

		public void setTxt_line(TextView txt_line) {
			this.txt_line = txt_line;
		}
		
	}

	/**
	 * Keeps the views found once per inflated child row.
	 */
	private class ItemHolder{
		public TextView txt_title;
		public LinearLayout lineAll;
		public TextView txt_line;
		public TextView getTxt_title() {
			return txt_title;
		}
		public void setTxt_title(TextView txt_title) {
			this.txt_title = txt_title;
		}
		public TextView getTxt_line() {
			return txt_line;
		}
		public void setTxt_line(TextView txt_line) {
			this.txt_line = txt_line;
		}
		public LinearLayout getLineAll() {
			return lineAll;
		}
		public void setLineAll(LinearLayout lineAll) {
			this.lineAll = lineAll;
		}

	}
}
