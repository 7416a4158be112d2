/*
 * Builds the booklet's table-of-contents page. The constructor inflates the directory layout, and
 * a given bean drives the holder's init. init tints the page, picks one of four background images
 * and appends one DirectoryItemView per entry of bean.list, in list order.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.growBooket.subPageView.DirectoryItemView;

import java.util.List;
import java.util.Map;

/***
 * 目录页
 */
public class GrowBooketDirectoryView extends BaseParentPageView {
    public GrowBooketDirectoryView(Context mContext) {
        this(mContext,null);
    }

    public GrowBooketDirectoryView(Context mContext, PageViewMode pageViewMode) {
        super(mContext);
        this.pageViewMode=pageViewMode;

        View view=LayoutInflater.from(mContext).inflate(R.layout.booket_directory,this);
        ViewHolder viewHolder=new ViewHolder(view);
        // A null bean leaves the layout as inflated, with no entries.
        if (pageViewMode != null) {
            viewHolder.init(pageViewMode);
        }
        addShadow();
    }

    /*** 配置组件*/
    static class ViewHolder {
        @Bind(R.id.iv_bg)    HttpImageView mIvBg;
        @Bind(R.id.ll_content)     LinearLayout mLlContent;

        /**
         * currentDirectoryViewIndex must be 0 to 3. Any other value throws
         * ArrayIndexOutOfBoundsException at the lookup in init.
         */
        int[] bacgroundImage = {R.mipmap.grow_booket_directory_1,R.mipmap.grow_booket_directory_2,R.mipmap.grow_booket_directory_3,R.mipmap.grow_booket_directory_4};

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void init(PageViewMode bean){
            //铺背景：颜色铺在整页上，目录图片铺在 mIvBg 上
            if (!TextUtils.isEmpty(bean.background_color)) {
                ((View) mIvBg.getParent()).setBackgroundColor(Color.parseColor("#"+bean.background_color));
            }
            mIvBg.setBackgroundResource(bacgroundImage[bean.currentDirectoryViewIndex]);

            //加入目录子项
            List<Map<String, String>> json=bean.list;

            // bean.list must be non-null, and an empty list adds nothing. mLlContent is not
            // cleared first, so entries are added after whatever the layout already holds.
            for (int i = 0; i <json.size(); i++) {
                DirectoryItemView directoryItemView=new DirectoryItemView(mLlContent.getContext(), json.get(i));
                mLlContent.addView(directoryItemView);
            }

        }
    }

}
