/*
 * Loads images into ImageViews either from the image server or from local files, and builds server
 * thumbnail URLs. Paths containing certain markers are treated as server paths: the shared base
 * prefix goes in front and a size suffix is appended, then Universal Image Loader fetches them
 * with the shared options. Any other string is taken as a file path and loaded by Picasso, with a
 * grey icon or a callback when the file is missing. PhotoView targets also get the final path or
 * URL written into their fields, so later code can read what was loaded.
 */
package com.bridelin.parent.utils;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.squareup.picasso.Picasso;
import com.bridelin.parent.R;
import com.bridelin.parent.imagebrowser.widget.PhotoView;

import java.io.File;
import java.util.Map;

public class OssImgUtil {

    /**
     * Base URL put in front of every server path; it is public and static, so changing it affects
     * all later calls.
     */
    public static String pre = Config.img_url;
    Context mContext;
    public static ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * One options object is shared by every server load in this class.
     */
    public static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
            .cacheOnDisc(true)// 设置下载的图片是否缓存在SD卡中
            .considerExifParams(true)
            //设置图片的解码类型//
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            // 设置成RGB565比ARGB_8888可以节省一半内存
            .bitmapConfig(Bitmap.Config.RGB_565)
            //加载前重置视图
            .resetViewBeforeLoading(true)
            .displayer(new FadeInBitmapDisplayer(300))// 淡入
            .build();

    public static boolean setImage(ImageView imageView, String imgUrl, final int width, final int height,final OnPhotoNotExist onPhotoNotExist) {
        boolean result=true;
        // Only paths containing "kind_", "Avater/" or "book" go to the server; every other string,
        // a plain http URL included, is tested as a local file.
        if (imgUrl.contains("kind_") || imgUrl.contains("Avater/") || imgUrl.contains("book")){
            String imgUrl2 = pre + imgUrl;
            // A path that already holds "@" carries processing parameters, so the size is chained
            // after "|" instead of starting a new "@1o_" suffix. Example: "kind_a.jpg" with width
            // 200 and height 0 becomes pre + "kind_a.jpg@1o_200w_1e_1c"; with height 150 it
            // becomes pre + "kind_a.jpg@1o_200w_150h_1e_1c".
            if (imgUrl.contains("@")) {
                // A height of 0 leaves the height out, so only the width is fixed.
                if (height == 0) {
                    imgUrl2 += "|" + width + "w_1e_1c";
                } else {
                    imgUrl2 += "|" + width + "w_" + height + "h_1e_1c";
                }
            } else {
                if (height == 0) {
                    imgUrl2 += "@1o_" + width + "w_1e_1c";
                } else {
                    imgUrl2 += "@1o_" + width + "w_" + height + "h_1e_1c";
                }
            }

            // A PhotoView keeps the full sized URL both in imgUrl and in its info thumburl, and is
            // marked as not local.
            if (imageView instanceof PhotoView) {
                PhotoView view = (PhotoView) imageView;
                view.imgUrl = imgUrl2;
                view.getInfo().thumburl = imgUrl2;
                view.getInfo().is_local = false;
            }


            LogUtils.d("imgUrl2:" + imgUrl2);
            imageLoader.displayImage(imgUrl2, imageView, options);
            // The tag holds the raw path, without prefix or suffix.
            imageView.setTag(imgUrl);
        }else{
            // Non-server paths are file paths; the method returns false only when such a file does
            // not exist.
            File imageFile = new File(imgUrl);
            if (imageFile.exists()) {
                if (imageView instanceof PhotoView) {
                        ((PhotoView) imageView).imgUrl = imgUrl;
                }
                // Picasso scales to the requested size and crops the centre; the tag string groups
                // these requests so they can be paused or cancelled together by that tag.
                Picasso.with(imageView.getContext())//上下文
                        .load(imageFile)//图片资源
                        .placeholder(R.drawable.mis_default_error)//在加载之前显示的图片
                        .tag("MultiImageSelectorFragment")//设置tag
                        .resize(width, height)
                        .centerCrop()
                        .into(imageView);//被显示的控件
            }else{
                if (imageView instanceof PhotoView) {
                    ((PhotoView) imageView).imgUrl = imgUrl;
                }

                // A callback replaces the grey icon rather than adding to it.
                if (onPhotoNotExist!=null){
                    onPhotoNotExist.onNotExist(imgUrl);
                }else{
                    imageView.setImageResource(R.drawable.icon_grey);
                }
                result=false;
            }

        }
        return result;
    }

    public static void setImage(ImageView imageView, String imgUrl, final int width, final int height) {
       setImage(imageView,imgUrl,width,height,null);
    }
    /**
     * Sizes one image to fit a maximum box while keeping the aspect ratio from info. Missing
     * "width" or "height" keys are filled with 1000 in the caller's own map. Both values must
     * print as whole numbers, since Integer.parseInt is used on their text.
     */
    public static void setSingleImgByWidth(String imgUrl,ImageView imageView, final int max_width,  final int max_height, Map<String,Object> info){

        if (!info.containsKey("width")){
            info.put("width",1000);
        }
        if (!info.containsKey("height")){
            info.put("height",1000);
        }
        // This server test checks only "kind_" and "book", while setImage also accepts "Avater/".
        if (imgUrl.indexOf("kind_") == -1 && imgUrl.indexOf("book") == -1) {
            File imageFile = new File(imgUrl);
            if (imageFile.exists()) {
                if (imageView instanceof PhotoView){
                        ((PhotoView) imageView).imgUrl = imgUrl;
                }
                // Local files are shown as a fixed 106 dp square, converted to pixels by
                // DensityUtil, whatever max_width, max_height and info hold.
                int width= 106;
                LinearLayout.LayoutParams igp;

                igp = new LinearLayout.LayoutParams(DensityUtil.dip2px(imageView.getContext(), width), DensityUtil.dip2px(imageView.getContext(), width));
                imageView.setLayoutParams(igp);
                Picasso.with(imageView.getContext())//上下文
                        .load(imageFile)//图片资源
                        .placeholder(R.drawable.mis_default_error)//在加载之前显示的图片
                        .tag("MultiImageSelectorFragment")//设置tag
                        .resize(DensityUtil.dip2px(imageView.getContext(), width), DensityUtil.dip2px(imageView.getContext(), width))
                        .centerCrop()
                        .into(imageView);//被显示的控件
            }else{
                if (imageView instanceof PhotoView) {
                        ((PhotoView) imageView).imgUrl = imgUrl;
                }
                int width= 106;
                LinearLayout.LayoutParams igp;
                igp = new LinearLayout.LayoutParams(DensityUtil.dip2px(imageView.getContext(), width), DensityUtil.dip2px(imageView.getContext(), width));
                imageView.setLayoutParams(igp);

                // A missing file gets the same 106 dp square with the grey icon; there is no
                // callback or return value here.
                imageView.setImageResource(R.drawable.icon_grey);
            }
        }else{
            String imgUrl2 = pre + imgUrl;
            // Aspect ratio as width over height; info of 2000 by 1000 gives 2.0.
            float scale= Float.parseFloat(info.get("width").toString())/Float.parseFloat(info.get("height").toString());
            int s_height,s_width;

            // Height is clamped first, then width. With info 2000 by 1000, max_width 300 and
            // max_height 400: height 1000 exceeds 400, giving 800 by 400; width 800 exceeds 300,
            // so width becomes 300 and height 300 / 2.0 = 150.
            if (Integer.parseInt(info.get("height").toString())>max_height){
                s_height=max_height;
                s_width=(int)(max_height*scale);
            }else{
                s_height=Integer.parseInt(info.get("height").toString());
                s_width=Integer.parseInt(info.get("width").toString());
            }

            if (s_width>max_width) {
                s_width=max_width;
                s_height=(int)(s_width/scale);
            }
            if (imgUrl.indexOf("@")> -1){
                imgUrl2+= "|" + s_width + "w_" + s_height + "h_1e_1c";
            }else{
                imgUrl2+= "@1o_" + s_width + "w_" + s_height + "h_1e_1c";
            }

            if (imageView instanceof PhotoView){
                    ((PhotoView) imageView).imgUrl = imgUrl2;
                    ((PhotoView) imageView).getInfo().thumburl = imgUrl2;
            }

            imageLoader.displayImage(imgUrl2, imageView, options);
            // The view must already carry LinearLayout.LayoutParams, or the cast fails; the
            // computed sizes are set as pixels with no dp conversion.
            LinearLayout.LayoutParams igp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            igp.width = s_width;
            igp.height = s_height;
            imageView.setLayoutParams(igp);
        }
    }

    /**
     * Builds the same suffixed URL as the server branch of setImage, without loading anything or
     * checking the path markers.
     */
    public static String getThumbImgUrl(String imgUrl,int width,int height){
        String imgUrl2 = pre + imgUrl;
        if (imgUrl.indexOf("@")> -1){
            if (height == 0) {
                imgUrl2 += "|" + width + "w_1e_1c";
            } else {
                imgUrl2 += "|" + width + "w_" + height + "h_1e_1c";
            }
        }else{
            if (height == 0) {
                imgUrl2 += "@1o_" + width + "w_1e_1c";
            } else {
                imgUrl2 += "@1o_" + width + "w_" + height + "h_1e_1c";
            }
        }
        return imgUrl2;
    }
    /**
     * Width only variant: "a.jpg" with width 800 gives pre + "a.jpg@1o_800w_1e_1c".
     */
    public static String getBigUrl(String imgUrl,int width){
        String imgUrl2 = pre + imgUrl;
        if (imgUrl.indexOf("@")> -1){
            imgUrl2 += "|" + width + "w_1e_1c";
        }else{
            imgUrl2 += "@1o_" + width + "w_1e_1c";
        }

        return imgUrl2;
    }
    /**
     * Lets a caller of setImage handle a missing local file; it receives the path that was not
     * found.
     */
    public interface OnPhotoNotExist{
        public void onNotExist(String path);
    }
}
