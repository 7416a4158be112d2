/*
 * Shows up to nine images in a three-by-three grid of square cells, with a "+N" overlay on the
 * last cell when there are more. The constructor builds all rows and cells once and hides them.
 * setImglist stores the URL list, and initView then loads and reveals one cell per image and hides
 * the rest. initView also wires click listeners that report to the OnItemClick given through
 * setOnItemClick.
 */
package com.bridelin.parent.fragment.ClassesSquare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelin.parent.R;
import com.bridelin.parent.imagebrowser.widget.PhotoView;
import com.bridelin.parent.multi_image_selector.utils.ScreenUtils;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.OssImgUtil;

import java.util.ArrayList;
import java.util.List;

public class NighPhotoView extends LinearLayout {

    List<LinearLayout> mSubLines;
    List<PhotoView> mImageViews;
    ArrayList<String> imglist;

    /**
     * maxLines rows times lineCount cells per row fixes the grid at nine cells; the overflow tests
     * in initView and the literal 9 and 8 in the click handler depend on that product.
     */
    int maxLines = 3;
    int lineCount = 3;
    int imgWidth = 0;
    int marginLeft = 14 ;
    int marginRight = 14;
    int margin = 5;
    Context mContext;
    FrameLayout framelayout;
    OnItemClick itemlick;
    /**
     * Views shown in the current pass, rebuilt by clear and filled by initView; click callbacks
     * read this field at click time, so they receive the latest list.
     */
    ArrayList<PhotoView> photoviews;

    public NighPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mSubLines = new ArrayList<>();

        final LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);
        final LayoutParams subLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        subLayoutParams.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        for (int i = 0; i < maxLines; i++) {
            LinearLayout line = new LinearLayout(context);
            line.setLayoutParams(subLayoutParams);
            line.setOrientation(HORIZONTAL);
            mSubLines.add(line);
            addView(line);
        }

        // One LayoutParams object, with 5dp right and bottom gaps, is shared by the first eight
        // cells and by the frame of the ninth.
        LinearLayout.LayoutParams igp = new LinearLayout.LayoutParams(getImgWidth(), getImgWidth());
        igp.setMargins(0, 0, DensityUtil.dip2px(mContext,5),DensityUtil.dip2px(mContext,5));
        mImageViews = new ArrayList<>();
        for (int i = 0; i < maxLines * lineCount; i++) {
            PhotoView imageView = new PhotoView(mContext);
            imageView.setVisibility(View.GONE);
            imageView.setBackgroundColor(Color.parseColor("#eeeeee"));
            // Row index for cell i: cells 0 to 2 go to row 0, 3 to 5 to row 1, and 6 to 8 to row
            // 2.
            int line_point = i / lineCount;
            // The ninth cell (i = 8) sits inside a FrameLayout together with the inflated overlay,
            // so the overlay can cover it; that cell is shown or hidden through the frame.
            if (i == maxLines*lineCount-1) {
                framelayout = new FrameLayout(mContext);
                framelayout.setLayoutParams(igp);

                //第九个图片设置大小
                LinearLayout.LayoutParams wgp = new LinearLayout.LayoutParams(getImgWidth(), getImgWidth());
                imageView.setLayoutParams(wgp);
                framelayout.addView(imageView);

                LinearLayout markLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_clazz_square_photo_mark,null);
                framelayout.addView(markLayout);
                framelayout.setVisibility(View.GONE);
                mSubLines.get(line_point).addView(framelayout);
            } else {
                imageView.setLayoutParams(igp);
                mSubLines.get(line_point).addView(imageView);
            }
            mImageViews.add(imageView);
        }


    }

    public void setOnItemClick(OnItemClick itemClick) {
        this.itemlick = itemClick;
    }

    public void setImglist(ArrayList<String> imglist) {
        this.imglist = imglist;
        initView();
    }

    /**
     * Copies the array into a new list before display; a null array throws on length.
     */
    public void setImglist(String[] imglist) {

        ArrayList<String> ilist =new ArrayList<String>();
        for(int i=0;i<imglist.length;i++){

            ilist.add(imglist[i]);
        }


        this.imglist = ilist;
        initView();
    }

    void clear() {
        for (int i = 0; i < mImageViews.size(); i++) {
            mImageViews.get(i).setVisibility(GONE);
        }
        // Replaced rather than emptied, so a list handed to an earlier click callback keeps its
        // contents.
        photoviews = new ArrayList<>();
    }

    void initView() {
        clear();
        int imgCount = imglist.size();
        //判断添加图片的总个数
        if(imgCount > maxLines * lineCount){

        }
        //行数
        int lines = (int)Math.ceil(imgCount / (double)lineCount);
        if(lines > lineCount){
            lines = lineCount;
        }
        int imageViewCount;
        if (imgCount > maxLines * lineCount) {
            imageViewCount = maxLines * lineCount;
        } else {
            imageViewCount = imgCount;
        }

        // The frame holds the ninth cell, so it is shown once there are at least nine images; with
        // exactly nine, the overlay below stays hidden.
        if(imgCount >= maxLines * lineCount){
            framelayout.setVisibility(View.VISIBLE);
        } else {
            framelayout.setVisibility(View.GONE);
        }

        if (imgCount > maxLines * lineCount) {
            LinearLayout photo_mark = (LinearLayout) framelayout.findViewById(R.id.photo_mark);
            photo_mark.setVisibility(View.VISIBLE);
            TextView mark_num = (TextView) photo_mark.findViewById(R.id.pic_num);
            // Counts the images past the ninth: 12 images give "+3".
            mark_num.setText("+" + (imgCount - maxLines * lineCount));
        } else {
            framelayout.findViewById(R.id.photo_mark).setVisibility(View.GONE);
        }

        for (int i = 0; i < imageViewCount; i++) {
            final PhotoView imageView = mImageViews.get(i);
            photoviews.add(imageView);
            setImgUrl(imageView, imglist.get(i));
            if(imageView.getVisibility() == View.GONE){
                imageView.setVisibility(View.VISIBLE);
            }
            final int finalI = i;

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != itemlick) {
                        // With more than nine images, the ninth cell stands for the hidden rest,
                        // so it triggers lastClick instead of click; imglist is read when the tap
                        // happens, not when the listener is set.
                        if (imglist.size() > 9 && finalI == 8){
                            itemlick.lastClick();
                        } else {
                            itemlick.click(finalI, imageView, imglist, photoviews);
                        }
                    }
                }
            });
        }

        //把空缺的ImageView隐藏掉
        for (int i = imageViewCount; i < maxLines * lineCount; i++) {
            ImageView imageView = mImageViews.get(i);
            if(imageView.getVisibility() == View.VISIBLE){
                 imageView.setVisibility(View.GONE);
            }
        }
    }

    void setImgUrl(ImageView imageView, String imgUrl) {
        OssImgUtil.setImage(imageView,imgUrl,getImgWidth(),getImgWidth());
    }

    int getImgWidth() {
        // Computed once from the screen width and cached, with zero meaning not yet computed:
        // (screen - left - right - 2 × gap) / 3. If dip2px gives 42, 42 and 15 px, a 1080 px
        // screen yields (1080 - 42 - 42 - 30) / 3 = 322 px.
        if (imgWidth == 0) {
            Point screenSize = ScreenUtils.getScreenSize(mContext);
            imgWidth = (screenSize.x - DensityUtil.dip2px(mContext,marginLeft) - DensityUtil.dip2px(mContext,marginRight) - DensityUtil.dip2px(mContext,margin)*2) / lineCount;
        }
        return imgWidth;
    }

    /**
     * Callback for taps: click receives the tapped index, its view, the full URL list and the
     * views shown; lastClick serves only the overflow cell.
     */
    public interface OnItemClick {
        public void click(int position, PhotoView imageView, ArrayList<String> imgUrls, ArrayList<PhotoView> imageviews);
        public void lastClick();
    }
}
