/*
 * Shows a list of booklet orders in a RecyclerView. Each row is inflated from order_list_item, and
 * onBindViewHolder fills its thumbnail, state line, version/pages/cover details and styled total
 * from one OrderListMode.DataBean. The adapter stores the caller's list reference rather than a
 * copy, so changes to that list need the usual notify calls before they show. Rows whose status is
 * not "2" get a copy button that puts the tracking number on the system clipboard.
 */
package com.bridelin.parent.adapter;

import com.bridelin.parent.config.Config;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.GrowBooklet.OrderListActivity;
import com.bridelin.parent.mode.growBooklet.OrderListMode;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.ReclyclerView.MyRecyclerViewAdapter;

import java.util.List;

import me.jamesxu.androidspan.AndroidSpan;
import me.jamesxu.androidspan.SpanOptions;

public class OrderListAdapter extends MyRecyclerViewAdapter<OrderListAdapter.ViewHolder> {
    /**
     * Used by the copy handler for the clipboard service and the toast. The constructor takes the
     * list activity here.
     */
    private Context mContext;
    /**
     * Backing list shared with the caller. Its size is the item count, and the adapter position
     * indexes it directly.
     */
    private List<OrderListMode.DataBean> mDataBeanList;

    public OrderListAdapter(OrderListActivity context, List<OrderListMode.DataBean> mapList) {
        mContext = context;
        mDataBeanList = mapList;
    }

    @Override
    public int getItemCount() {
        return mDataBeanList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        final OrderListMode.DataBean dataBean = mDataBeanList.get(position);
        // This cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        ViewHolder tholder = (ViewHolder) holder;


        // The image path is the configured base URL with the item's cover_url appended.
        tholder.mIvThumb.setPath(Config.img_url + dataBean.cover_url);

        tholder.mTvDelivery.setText(getState(dataBean));
        tholder.mTvContent.setText(getOrderData(dataBean));
        // Concatenating with "" turns price into a String for the span builder, whatever its
        // declared type.
        tholder.mTvTotleCost.setText(getTotleCost(dataBean.price + ""));


        // Status "2" (labelled paid in getState) hides the copy button. Every other status shows
        // it, including a null one, since "2".equals(null) is false.
        if (!"2".equals(dataBean.status)) {
            tholder.mTvCopy.setVisibility(View.VISIBLE);
            // A new listener is set on each bind and captures this row's dataBean, so a recycled
            // holder copies the tracking number of the item it now shows.
            tholder.mTvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    ClipData clip = ClipData.newPlainText(null, dataBean.tracking_number);
                    cm.setPrimaryClip(clip);
                    ToastUtils.showShortToast(mContext,"复制成功");
                }
            });


        } else {
            // Needed because a recycled holder may still be VISIBLE from an earlier row.
            tholder.mTvCopy.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the total as a label span and an amount span at 1.2 times relative size, both in
     * #333333. For example, s = "99" yields the label followed by an enlarged "99".
     */
    private CharSequence getTotleCost(String s) {

        AndroidSpan data =
                new AndroidSpan()
                        .drawWithOptions("合计："+" ￥", new SpanOptions().addForegroundColor(Color.parseColor("#333333")))
                        .drawWithOptions(s+"", new SpanOptions().addRelativeSize(1.2f).addForegroundColor(Color.parseColor("#333333")));

        return data.getSpanText();
    }

    /**
     * Builds three label/value pairs, with labels in #888888 and values in #333333. Each value
     * ends with a newline so the pairs stack, which also leaves a trailing newline after the cover
     * value.
     */
    private CharSequence getOrderData(OrderListMode.DataBean dataBean) {
        AndroidSpan data =
                new AndroidSpan()
                        .drawWithOptions("版本：", new SpanOptions().addForegroundColor(Color.parseColor("#888888")))
                        .drawWithOptions(dataBean.version + "\n", new SpanOptions().addForegroundColor(Color.parseColor("#333333")))
                        .drawWithOptions("页数：", new SpanOptions().addForegroundColor(Color.parseColor("#888888")))
                        .drawWithOptions(dataBean.pages + "\n", new SpanOptions().addForegroundColor(Color.parseColor("#333333")))
                        .drawWithOptions("封面：", new SpanOptions().addForegroundColor(Color.parseColor("#888888")))
                        .drawWithOptions(dataBean.cover + "\n", new SpanOptions().addForegroundColor(Color.parseColor("#333333")));

        return data.getSpanText();
    }

    /**
     * Maps the status to a label and color, then appends the carrier name and tracking number when
     * a carrier name is present.
     */
    private CharSequence getState(OrderListMode.DataBean dataBean) {

        // An empty or null status yields an empty state line, which also keeps the equals calls
        // below from running on null.
        if (TextUtils.isEmpty(dataBean.status)) {
            return "";
        }
        String tracking_data = "";
        String state_data = "";
        String state_color="#333333";
        if (!TextUtils.isEmpty(dataBean.tracking_name)) {
            tracking_data = dataBean.tracking_name + " " + dataBean.tracking_number;
        }
        // The checks are separate ifs on distinct values, so at most one matches. An unknown
        // status leaves state_data empty, and only the tracking text shows. Status "2" also
        // switches the label color to orange #ff8500.
        if (dataBean.status.equals("2")) {
            state_color="#ff8500";
            state_data = "已付款";
        }
        if (dataBean.status.equals("3")) {
            state_data = "已发货: ";
        }
        if (dataBean.status.equals("4")) {
            state_data = "已签收: ";
        }
        if (dataBean.status.equals("1")) {
            state_data = "未付款... ";
        }


        // Both spans are appended even when empty, so the result can be an empty sequence.
        AndroidSpan data =
                new AndroidSpan()
                        .drawWithOptions(state_data, new SpanOptions().addForegroundColor(Color.parseColor(state_color)))
                        .drawWithOptions(tracking_data, new SpanOptions().addForegroundColor(Color.parseColor("#333333")));

        return data.getSpanText();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_delivery)
        TextView mTvDelivery;
        @Bind(R.id.tv_copy)
        TextView mTvCopy;
        @Bind(R.id.iv_thumb)
        HttpImageView mIvThumb;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_totle_cost)
        TextView mTvTotleCost;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
