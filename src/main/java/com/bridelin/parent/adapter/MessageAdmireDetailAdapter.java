/*
 * Binds an array of MessageAdmireMode records to rows inflated from message_admire_item_view. Each
 * row shows the record's creation time and uid as text and loads its thumbnail through the shared
 * Volley queue from HttpImageHelper. The image view's tag holds the thumb name of the last record
 * bound to it. The response listener checks that tag, so a bitmap arriving after the row has been
 * reused for another record is dropped.
 */
package com.bridelin.parent.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.HttpImageHelper;
import com.bridelin.parent.mode.message.MessageAdmireMode;
import com.bridelin.parent.view.ReclyclerView.MyRecyclerViewAdapter;

public class MessageAdmireDetailAdapter extends MyRecyclerViewAdapter<MessageAdmireDetailAdapter.ViewHolder> {
    private MessageAdmireMode[] messageAdmireModes;
    private Activity mActivity;

    public MessageAdmireDetailAdapter(MessageAdmireMode[] messageAdmireModes, Activity activity) {
        this.messageAdmireModes = messageAdmireModes;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_admire_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MessageAdmireMode messageAdmireMode = messageAdmireModes[position];
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Empty-string concatenation turns whatever the getters return into text for setText.
        holder.tvDateTime.setText(""+messageAdmireMode.getCreate_time());
        holder.tvThumbIntroduce.setText(""+messageAdmireMode.getUid());
        ImageRequest thumbRequest = new ImageRequest(
                "http://img.photos.example/" + messageAdmireMode.getThumb(),
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        // Rows are recycled while requests are in flight; the tag comparison stops
                        // a late response for an earlier record from overwriting the current
                        // image.
                        if(holder.ivThumb.getTag().equals(messageAdmireMode.getThumb())){
                            holder.ivThumb.setImageBitmap(bitmap);
                        }
                    }
                }, holder.ivThumb.getWidth(), ((ViewHolder) viewHolder).ivThumb.getHeight(), Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        // The tag must be set before the request is queued, since the response listener compares
        // against it.
        holder.ivThumb.setTag(messageAdmireMode.getThumb());
        HttpImageHelper.getRequestQueue().add(thumbRequest);
    }

    @Override
    public int getItemCount() {
        return messageAdmireModes.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivThumb;
        TextView tvThumbIntroduce;
        /**
         * The constructor also fills this field with findViewById, so it is set even when the
         * ButterKnife binder is not run.
         */
        @Bind(R.id.tv_date_time)
        TextView tvDateTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ivThumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            tvThumbIntroduce = (TextView) itemView.findViewById(R.id.tv_thumb_introduce);
            tvDateTime = (TextView) itemView.findViewById(R.id.tv_date_time);
        }
    }
}
