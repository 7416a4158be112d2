/*
 * Binds a list of article records to list rows. Each getView call fills the title, date and a "阅读"
 * view count, and picks which badge to show: "new" on the first row, "hot" on later rows. It then
 * starts an asynchronous Volley download of the thumbnail. The download callback looks up the
 * image view by the same tag string set when the row was built, and paints the bitmap only if that
 * view is found.
 */
package com.bridelin.parent.adapter;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.web.HttpImageHelper;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.mode.personal.FoundArticleMode;

import java.util.List;

/**
 * 类别:FOUND-FOUND适配类
 * 描述:Adapter加载类.
 */
public class FoundListAdapter extends BaseAdapter{
    /**
     * Kept as passed in, not copied; getCount and getView read this list directly.
     */
    private List<FoundArticleMode> data;
    private final Context context;

    public FoundListAdapter(List<FoundArticleMode> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates a new row with no parent.
        final View view = LayoutInflater.from(AppApplication.getInstance()).inflate(R.layout.found_item_layout, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_date_time = (TextView) view.findViewById(R.id.tv_date_time);
        TextView tv_count = (TextView) view.findViewById(R.id.tv_count);
        TextView tv_state_new = (TextView) view.findViewById(R.id.tv_state_new);
        TextView tv_state_hot = (TextView) view.findViewById(R.id.tv_state_hot);
        tv_title.setText(data.get(position).title);
        tv_title.setVisibility(View.VISIBLE);
        Log.i("tv_title",tv_title.getText().toString());
        tv_date_time.setText(data.get(position).create_time);
        tv_count.setText(data.get(position).getViews()+"阅读");
        // Row 0 always shows "new" and hides "hot", even when its is_hot is 1.
        if (position==0){
            tv_state_new.setVisibility(View.VISIBLE);
            tv_state_hot.setVisibility(View.GONE);
        }
        boolean hot_visible = false;
        if (data.get(position).is_hot==1){
            hot_visible = true;
        }
        // Other rows never show "new", and show "hot" only when is_hot is 1; for example, row 3
        // with is_hot 1 shows "hot" alone.
        if (position!=0){
            tv_state_new.setVisibility(View.GONE);
            if (hot_visible){
                tv_state_hot.setVisibility(View.VISIBLE);
            }else {
                tv_state_hot.setVisibility(View.GONE);
            }
        }
        ImageView imageView = (ImageView)view.findViewById(R.id.iv_article_photo);
        // Tag identifies the image view so the async response can find it again
        imageView.setTag(Config.img_url+data.get(position).thumb+position);
        imageView.setBackgroundResource(R.mipmap.loading_img_default);

        // A null or empty thumb keeps the placeholder and sends no request.
        if (data.get(position).thumb==null||data.get(position).thumb.equals("")){
            imageView.setBackgroundResource(R.mipmap.loading_img_default);
        }else {
            // Volley decodes the bitmap within 200 by 200 in RGB_565; the empty error listener
            // leaves the placeholder shown.
            ImageRequest imageRequest = new ImageRequest(Config.img_url+data.get(position).thumb, new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                    // Searches only this row's view, using the tag string rebuilt from the same
                    // data and position.
                    ImageView imagetag  = (ImageView)view.findViewWithTag(Config.img_url+data.get(position).thumb+position);
                    if(imagetag != null){
                        // A transparent background clears the placeholder behind the loaded
                        // bitmap.
                        imagetag.setBackgroundColor(Color.parseColor("#00000000"));
                        imagetag.setImageBitmap(response);
                    }
                }
            }, 200, 200, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            HttpImageHelper.getRequestQueue().add(imageRequest);
        }
        return view;
    }
}
