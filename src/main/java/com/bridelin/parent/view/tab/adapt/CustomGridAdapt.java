package com.bridelin.parent.view.tab.adapt;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.view.tab.mode.CustomMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one grid cell per CustomMode and colours the cell at the selected position.
 */
public class CustomGridAdapt extends BaseAdapter {
    private final String TAG = "SingleTxtGridAdapt";
    private List<CustomMode> m_list;
    /**
     * -1 means no cell is highlighted. Only a value equal to a position highlights anything.
     */
    private int m_nSelectItem = -1;
    private LayoutInflater m_layInflater = null;
    private String content = "";
    private CustomMode customMode;
    private Activity m_thisContext;
    private Resources resources = null;

    public void setSelectItem(int nItem) {
        m_nSelectItem = nItem;
    }

    /**
     * Swaps the list without refreshing. Call notifyDataSetChanged() afterwards.
     */
    public void setList(ArrayList<CustomMode> list) {
        this.m_list = list;
    }

    public CustomGridAdapt(Activity context, List<CustomMode> list) {
        try {
            m_thisContext = context;
            m_list = list;
            m_layInflater = LayoutInflater.from(context);
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        // A null list reports zero items.
        try {
            if (m_list != null) {
                return m_list.size();
            }
        } catch (Exception e) {
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        try {
            // A null list or an out-of-range position gives null, because the exception is
            // swallowed.
            if (m_list != null) {
                return m_list.get(position);
            }
        } catch (Exception e) {
        }

        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder = null;
        try {
            // Recycled cells carry their holder in the tag set below, so child lookups happen only
            // once per inflated cell.
            if (convertView != null) {
                holder = (ItemHolder) convertView.getTag();
            } else {
                // Inflating with a null parent drops the layout params of the item root.
                convertView = m_layInflater.inflate(
                        R.layout.item_custom_tab, null);

                holder = new ItemHolder();

                holder.setTxtName((TextView) convertView
                        .findViewById(R.id.txtName));
                // 声明的是红点控件
                holder.setTxtCircle((TextView) convertView
                        .findViewById(R.id.tv_red_point));

                holder.setTxtImg((TextView) convertView
                        .findViewById(R.id.txtImg));

                holder.setLineAll((LinearLayout) convertView
                        .findViewById(R.id.lineAll));
                // 声明的是显示数字
                holder.setTv_message_num((TextView) convertView
                        .findViewById(R.id.tv_message_count));

                convertView.setTag(holder);

            }
            customMode = new CustomMode();

            // This field is also read by setImgBackground, so it must be assigned before that
            // call.
            customMode = m_list.get(position);

            if (resources == null) {
                resources = m_thisContext.getResources();
            }
            //根据title的名称做图片样式的修改
            if (customMode.getDrawable() != null) {
                // The "消息" tab gets a 19x21 dp icon. Every other tab with a drawable gets 25x25
                // dp.
                if (customMode.getTitle().equals("消息")) {
                    setImgBackground(holder, 19, 21);
                } else {
                    setImgBackground(holder, 25, 25);
                }
            } else {
                holder.getTxtImg().setVisibility(View.GONE);
            }
            // 选中哪一个按钮，更改哪一个的颜色
            if (m_nSelectItem != -1 && m_nSelectItem == position) {
                holder.getTxtImg().setSelected(true);
                holder.getTxtName().setTextColor(
                        m_thisContext.getResources().getColor(R.color.main_color));

            } else {
                holder.getTxtImg().setSelected(false);
                holder.getTxtName().setTextColor(
                        m_thisContext.getResources().getColor( R.color.txt_color));
            }

            // An empty title also hides the icon, overriding the visibility set above.
            if (CommonUtil.strNotEmpty(customMode.getTitle())) {
                holder.getTxtName().setText(customMode.getTitle());
                holder.getTxtName().setVisibility(View.VISIBLE);
                holder.getTxtImg().setVisibility(View.VISIBLE);
            } else {
                holder.getTxtImg().setVisibility(View.GONE);
                holder.getTxtName().setVisibility(View.GONE);
            }
            //专门设置数字标记
            if (customMode.getMessageNum() != null) {
                holder.getTv_message_num().setVisibility(View.VISIBLE);
                holder.getTv_message_num().setText(
                        customMode.getMessageNum() + "");
            } else if (customMode.isbVisibleNum()) {
                holder.getTxtCircle().setVisibility(View.VISIBLE);
                holder.getTv_message_num().setVisibility(View.GONE);
            } else {
                holder.getTv_message_num().setVisibility(View.GONE);
                holder.getTxtCircle().setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return convertView;
    }

    //设置图标的样式,根据title的名称做图片样式的修改
    private void setImgBackground(ItemHolder holder, int w, int h) {
        ViewGroup.LayoutParams ll = holder.getTxtImg().getLayoutParams();
        ll.width = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, w, m_thisContext.getResources()
                        .getDisplayMetrics()
        );
        ll.height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, h,
                m_thisContext.getResources().getDisplayMetrics()
        );
        holder.getTxtImg().setLayoutParams(ll);
        holder.getTxtImg().setBackground(customMode.getDrawable());
        holder.getTxtImg().setVisibility(View.VISIBLE);
    }
    
    /**
     * Caches the child views of one cell so getView avoids repeated lookups.
     */
    private class ItemHolder {
        private TextView txtCircle = null;
        private TextView txtImg = null;
        //显示消息数字,
        private TextView tv_message_num = null;
        private TextView txtName = null;
        private LinearLayout lineAll = null;

        //显示消息数字
        public TextView getTv_message_num() {
            return tv_message_num;
        }

        //显示消息数字
        public ItemHolder setTv_message_num(TextView tv_message_num) {
            this.tv_message_num = tv_message_num;
            return this;
        }

        public TextView getTxtCircle() {
            return txtCircle;
        }

        public void setTxtCircle(TextView txtCircle) {
            this.txtCircle = txtCircle;
        }

        public TextView getTxtImg() {
            return txtImg;
        }

        public void setTxtImg(TextView txtImg) {
            this.txtImg = txtImg;
        }


        public TextView getTxtName() {
            return txtName;
        }

        public void setTxtName(TextView txtName) {
            this.txtName = txtName;
        }

        public LinearLayout getLineAll() {
            return lineAll;
        }

        public void setLineAll(LinearLayout lineAll) {
            this.lineAll = lineAll;
        }
    }
}
