/*
 * Lists TitleContentMode rows, each showing a title, a content text and an optional divider, with
 * fixed left icons on the first two rows. Most methods wrap their work in try/catch. On failure
 * getCount gives 0, getItem gives null and getView logs the stack trace and returns the view as
 * far as it was filled. setList replaces the data without a refresh, so the caller has to redraw
 * the list.
 */
package com.bridelin.parent.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bridelin.parent.R;
import com.bridelin.parent.mode.TitleContentMode;
import com.bridelin.parent.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料initem的listview
 */
public class TitleContentAdapter extends BaseAdapter{
    private final String TAG = "TitleContentAdapter";

    private int m_nSelectItem = -1;

    private List<TitleContentMode> mList = null;

    private LayoutInflater m_layInflater = null;

    private ImageLoader imageLoader = null;

    private DisplayImageOptions options = null;

    private Resources resources = null;

    private Activity mActivity = null;
    private TitleContentMode titleContentMode;
    //构造方法
    public TitleContentAdapter(Activity context, List<TitleContentMode> list){
        try {
            mActivity = context;
            mList = list;
            m_layInflater = LayoutInflater.from(context);
        }
        catch (Exception ex){}
    }

    //设置选中的Item
    public void setSelectItem(int n)
    {
        m_nSelectItem = n;
    }

    //设置list集合
    public void setList(ArrayList<TitleContentMode> list){
        mList = list;
    }

    //获取item个数
    @Override
    public int getCount() {
        // A null list counts as zero rows.
        int nCount = 0;
        try {
            if (null != mList)
            {
                nCount = mList.size();
            }
        }
        catch (Exception ex){}
        return nCount;
    }

    // 获取指定的item
    @Override
    public Object getItem(int position) {
        Object ret = null;
        try {
            if (null != mList)
            {
                // An out-of-range index throws inside the try, so the method returns null.
                ret = mList.get(position);
            }
        }
        catch (Exception ex){}
        return ret;
    }

    //获取指定的Id
    @Override
    public long getItemId(int position) {
        return position;
    }

    //加载view的方法
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            ItemHolder itemHolder = null;
            // A new row is inflated and its views are cached in a holder tag. A recycled row
            // reuses that holder.
            if (null == convertView) {
                // 获取布局文件item_title_content的视图
                convertView = m_layInflater.inflate(
                        R.layout.item_title_content, null);
                itemHolder = new ItemHolder();
                itemHolder.setTxtTitle((TextView) convertView
                        .findViewById(R.id.txt_title));
                itemHolder.setTxtContent((TextView) convertView
                        .findViewById(R.id.txt_content));
                itemHolder
                        .setTxt_line((TextView) convertView.findViewById(R.id.txt_line));
                convertView.setTag(itemHolder);
            }
            else{
                itemHolder = (ItemHolder) convertView.getTag();
            }
            titleContentMode = new TitleContentMode();
            // 获取当前位置的数据
            titleContentMode = mList.get(position);
            // 设置控件的数据
            if (CommonUtil.strNotEmpty(titleContentMode
                    .getTitle())) {
                itemHolder
                        .getTxtTitle().setText(
                        titleContentMode.getTitle());
            } else {
                itemHolder.getTxtTitle().setText("");
            }

            // Icons depend on position, not data: row 0 gets the birth icon and row 1 the role-id
            // icon. Every other row clears its icon, since a recycled view may still carry one
            // from row 0 or 1.
            switch (position){
                case 0:
                    Drawable drawable = mActivity.getResources().getDrawable(R.drawable.icon_info_birth);
                    itemHolder.getTxtTitle().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    //设置左drawable和text之间的间距
                    itemHolder.getTxtTitle().setCompoundDrawablePadding(30);
                    // Sets the title again for row 0, with the value that the strNotEmpty check
                    // above already handled.
                    SpannableString spannableString = new SpannableString(titleContentMode.getTitle());
                    itemHolder.getTxtTitle().setText(spannableString);
                    break;
                case 1:
                    Drawable drawable1 = mActivity.getResources().getDrawable(R.drawable.icon_role_id);
                    itemHolder.getTxtTitle().setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                    itemHolder.getTxtTitle().setCompoundDrawablePadding(30);
                    break;
                default:
                    itemHolder.getTxtTitle().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
            }
            // An empty content clears the text, so a recycled view shows nothing from an earlier
            // row.
            if (CommonUtil.strNotEmpty(titleContentMode
                    .getContent())) {
                itemHolder.getTxtContent()
                        .setText(
                                titleContentMode
                                        .getContent());
            } else {
                itemHolder.getTxtContent().setText("");
            }

            // isShowLine decides whether the divider under this row is shown.
            if (titleContentMode.isShowLine()) {
                itemHolder.getTxt_line().setVisibility(View.VISIBLE);
            } else {
                itemHolder.getTxt_line().setVisibility(View.GONE);
            }

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        return convertView;
    }
    //item的holder
    private class ItemHolder{
        private TextView txtTitle = null;
        private TextView txtContent = null;

        private TextView txt_line = null;

        public TextView getTxtTitle() {
            return txtTitle;
        }

        public void setTxtTitle(TextView txtTitle) {
            this.txtTitle = txtTitle;
        }

        public TextView getTxtContent() {
            return txtContent;
        }

        public void setTxtContent(TextView txtContent) {
            this.txtContent = txtContent;
        }

        public TextView getTxt_line() {
            return txt_line;
        }

        public void setTxt_line(TextView txt_line) {
            this.txt_line = txt_line;
        }
    }
}
