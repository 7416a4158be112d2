/*
 * Lays out a fixed grid of picture cells inside a given LinearLayout and shows up to MAX_NUM
 * pictures in it. setPhotoList trims the list, optionally pushes it into SpublishMode, and loads
 * each picture through OssImgUtil. It then hides the unused cells and wires the remove and preview
 * taps. The hosting activity must implement PhotosAction, which is notified when a picture is
 * removed while the date came from a photo.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.imagebrowser.widget.PhotoView;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.ImageBrowserUtil;
import com.bridelin.parent.utils.OssImgUtil;

import java.util.ArrayList;

public class SpublishNightPhoto{
    public LinearLayout parent;
    public int img_width;
    public int img_margin;
    public int subline_width;
    ArrayList<String> photos;
    int lines=3;
    BaseCompactActivity mActivity;
    LayoutInflater mInflater;
    ArrayList<LinearLayout> lts;
    PhotosAction mPhotosAction;
    SpublishMode smode;
    public static final int MAX_NUM=9;
    public interface PhotosAction{
        void OnRemovePic();
    }
    public SpublishNightPhoto(BaseCompactActivity activity, LinearLayout lt
            , SpublishMode mode){
        mActivity=activity;
        // The activity must implement PhotosAction; otherwise this cast throws ClassCastException.
        mPhotosAction=(PhotosAction) activity;
        parent=lt;
        smode=mode;
        mInflater=mActivity.getLayoutInflater();
        img_width= DensityUtil.dip2px(mActivity,87);
        img_margin= DensityUtil.dip2px(mActivity,5);

       // Row width is three cells plus three margins. Example: at density 2, 174*3+10*3 = 552px.
       subline_width=img_width*3+img_margin*3;
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(subline_width,LinearLayout.LayoutParams.WRAP_CONTENT);
        lts=new ArrayList<>();
        // Three rows of three cells give 9 cells, matching MAX_NUM. lts is indexed by picture
        // position.
        for(int i=0;i<lines;i++){
            LinearLayout ltSubLine=new LinearLayout(mActivity);
            ltSubLine.setOrientation(LinearLayout.HORIZONTAL);
            ltSubLine.setLayoutParams(lp);

            for(int j=0;j<3;j++){
                LinearLayout lt_iv= (LinearLayout) mInflater.inflate(R.layout.item_spublish_img,null);
                lts.add(lt_iv);
                ltSubLine.addView(lt_iv);

            }
            parent.addView(ltSubLine);
        }
    }
    public void setPhotoList(final ArrayList<String> photos){
        setPhotoList(photos,true);
    }

    public void setPhotoList(final ArrayList<String> photos, boolean is_smode_init){
        // Trims the caller's list in place, removing from the end down to MAX_NUM items.
        if(photos.size()>MAX_NUM){
            for(int i=photos.size()-1;i>=MAX_NUM;i--){
                photos.remove(i);
            }
        }
        this.photos=photos;
        if(is_smode_init){
            smode.setPics(photos);
        }

        final ArrayList<PhotoView> photoViews=new ArrayList<>();//记录是否加载网络图
        for(int i=0;i<photos.size();i++){
            final int finalI=i;
            LinearLayout lt=lts.get(i);
            lt.setVisibility(View.VISIBLE);
            final PhotoView iv=(PhotoView) lt.findViewById(R.id.photo);
            boolean is_exist=OssImgUtil.setImage(iv,photos.get(i),img_width,img_width,
                    new OssImgUtil.OnPhotoNotExist() {
                @Override
                public void onNotExist(String path) {

                }
            });
            // When OssImgUtil reports the picture missing, drop it and step i back so the next
            // picture takes this same cell.
            if(!is_exist){//网络不存在 去掉本地并去掉数据中
                photos.remove(i);
                smode.setPics(photos);
                i--;
            }else {
                photoViews.add(iv);

                lt.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the captured index and redraws, and the redraw rebinds every
                        // listener. If the date was taken from a photo, it falls back to TODAY and
                        // the activity is told.
                        photos.remove(finalI);
                        setPhotoList(photos);

                        if(smode.time_type==smode.PHOTO_TIME){
                            smode.time_type=smode.TODAY;
                            mPhotosAction.OnRemovePic();
                        }

                    }
                });
            }

        }
        for(int i=photos.size();i<MAX_NUM;i++){
            lts.get(i).setVisibility(View.GONE);
        }
        // Runs as a second pass after removals so each index matches the final list. photoViews
        // holds only the successfully loaded views, in order.
        for(int i=0;i<photos.size();i++){
            LinearLayout lt=lts.get(i);
            final PhotoView iv=(PhotoView) lt.findViewById(R.id.photo);
            final int finalI1 = i;
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageBrowserUtil.openPic(mActivity.getSupportFragmentManager(),iv, finalI1,photos,photoViews);
                }
            });
        }
    }


}
