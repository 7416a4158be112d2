/*
 * Binds a list of PhotoMode items to image rows in an adapter-backed view, reusing each row's
 * views through a holder kept in the row's tag. For each row, getView takes the item at that
 * position, tags the ImageView with it and passes it to loadImg. loadImg shows a bitmap already
 * stored on the item; otherwise, depending on the item's type, it decodes Base64 text, looks up a
 * resource id, or starts an asynchronous Universal Image Loader request. A finished async load
 * stores its bitmap back on the item and in the list, so later binds of that position skip the
 * load. loadStateImg is a static variant for a single ImageView that shows a placeholder while
 * loading and on failure, and caches nothing.
 */
package com.bridelin.parent.activity.commActivity.sendSmAdapt;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bridelin.parent.R;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.ImgLoadUtil;

import java.util.List;

public class PhotoAdapt extends BaseAdapter
{
    private final String TAG = "PhotoAdapt";

    private Activity mActivity;
    /**
     * Read by getView and written to by finished async loads. Those callbacks read this field when
     * they fire, so after setList they write into the new list.
     */
    private List<PhotoMode> mList;
    /**
     * Holds the item most recently bound by getView; loadImg works on its own parameter of the
     * same name instead.
     */
    private PhotoMode photoMode;
    private int m_nSelectItem = -1;

    private int maxItem = -1;

    /**
     * These start null and are filled by init or by getView. resources is what the drawable branch
     * of loadImg draws from.
     */
    private ImageLoader imageLoader = null;
    private DisplayImageOptions options = null;
    private Resources resources = null;

    private LayoutInflater m_layInflater = null;

    private CallBackInterface mCallBackInterface = null;

    public void setCallBackListen(CallBackInterface callBackListen) {
        this.mCallBackInterface = callBackListen;
    }

    /**
     * Keeps the caller's list by reference without copying, so later changes to that list show on
     * the next getCount or getView.
     */
    public PhotoAdapt(Activity activity, List<PhotoMode> list){
        try{
            this.mActivity = activity;
            this.mList = list;
            m_layInflater = LayoutInflater.from(activity);
        }catch (Exception e){
        }
    }

    /**
     * Prepares the loader, display options and resources up front; getView repeats the same three
     * calls before every bind.
     */
    public void init(){
        imageLoader = ImgLoadUtil.initImageLoader(imageLoader,mActivity);
        options = ImgLoadUtil.initDisplayImageOptions(options,mActivity);
        resources = ImgLoadUtil.initResources(resources,mActivity);
    }

    public void setSelectItem(int selectItem) {
        m_nSelectItem = selectItem;
    }

    /**
     * Swaps the backing list without notifying, so callers need notifyDataSetChanged for the view
     * to redraw.
     */
    public void setList(List<PhotoMode> mList){
        this.mList = mList;
    }

    @Override
    public int getCount() {

        try{
            // A null list counts as empty and gives 0 rows.
            if(null != mList ){
                return mList.size();
            }
        }catch (Exception e){
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        try{
            // Returns null both for a null list and for an out-of-range position, because the
            // IndexOutOfBoundsException from get is caught.
            if(null != mList){
                return mList.get(position);
            }
        }catch (Exception e){
        }
        return null;
    }

    @Override
    public long getItemId(int position) {

        // The id is just the position, so an item's id changes whenever items move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            final ItemHolder holder;

            // A recycled row already carries its ItemHolder in its tag; only a new row is inflated
            // and has its views looked up.
            if (convertView != null)
                holder = (ItemHolder) convertView.getTag();
            else
            {
                convertView = m_layInflater.inflate(R.layout.item_photo, null);
                holder = new ItemHolder();
                holder.setImageView((ImageView)convertView.findViewById(R.id.iv_thumb_image));
                holder.setM_layItem((LinearLayout) convertView.findViewById(R.id.LineAll));

                convertView.setTag(holder);
            }
            photoMode = new PhotoMode();
            photoMode = mList.get(position);

            // Repeated on every bind with the current values passed back in, so rows bound before
            // init still go through the ImgLoadUtil setup.
            imageLoader = ImgLoadUtil.initImageLoader(imageLoader,mActivity);
            options = ImgLoadUtil.initDisplayImageOptions(options,mActivity);
            resources = ImgLoadUtil.initResources(resources,mActivity);

            // Marks which item the row is bound to, so a late load for another item is not shown.
            holder.getImageView().setTag(photoMode);
            // Items with an empty path skip loading and show no image.
            if (CommonUtil.strNotEmpty(photoMode.getPath())) {
                loadImg(holder.getImageView(), photoMode, position);
            } else {
                holder.getImageView().setImageDrawable(null);
            }
        }catch (Exception e){
            // Any failure while binding, such as a null list, is only logged, and the row is
            // returned as it is, possibly still showing an earlier image.
            e.printStackTrace();
        }


        return convertView;
    }

    /**
     * Caches a row's views so findViewById runs once per inflated row rather than on each bind.
     */
    private class ItemHolder {

        private ImageView imageView = null;

        private LinearLayout m_layItem = null;

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public LinearLayout getM_layItem() {
            return m_layItem;
        }

        public void setM_layItem(LinearLayout m_layItem) {
            this.m_layItem = m_layItem;
        }
    }

    /**
     * A bitmap already stored on the item takes precedence over its type; otherwise the type
     * decides how path is read. For example, type "drawable" with path "12" is parsed to resource
     * id 12, while any other non-Base64 type goes through transPath to the async loader.
     */
    private void loadImg(final ImageView iv_img,final PhotoMode photoMode,final int position) {
        if( null != photoMode.getBitmap() ){

            iv_img.setImageBitmap(photoMode.getBitmap());
        }else{
            try {
                // Switching on a null type throws NullPointerException, and a non-numeric path in
                // the drawable case throws NumberFormatException; both land in the catch below and
                // leave the image unchanged.
                switch (photoMode.getType()){
                    case "Base64":
                        iv_img.setImageBitmap(ImgLoadUtil.base64ToBitmap(photoMode.getPath()));
                        break;
                    case "drawable":
                        iv_img.setImageDrawable(resources.getDrawable(Integer.valueOf(photoMode.getPath())));
                        LogUtils.i("path",photoMode.getPath());
                        break;
                    default:
                        LogUtils.i("path",ImgLoadUtil.transPath(photoMode.getPath(),photoMode.getType()));
                        imageLoader.loadImage(ImgLoadUtil.transPath(photoMode.getPath(),photoMode.getType()), options, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {

                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {

                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                // Compares by identity with the tag set in getView. If the row has
                                // since been rebound to another item, the bitmap is not shown
                                // there but is still cached on this item.
                                if (iv_img.getTag() == photoMode) {
                                    iv_img.setImageBitmap(bitmap);
                                }
                                // cache the loaded bitmap on the item
                                photoMode.setBitmap(bitmap);
                                // Stores into whatever list mList holds when the load finishes, at
                                // the position captured when the load started.
                                mList.set(position,photoMode);
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {

                            }

                        });
                        break;
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void loadStateImg(final ImageView iv_img, final PhotoMode photoMode, final ImageLoader imageLoader, final DisplayImageOptions options, final Resources mResources ){
        try {
            switch (photoMode.getType()){
                case "Base64":
                    iv_img.setImageBitmap(ImgLoadUtil.base64ToBitmap(photoMode.getPath()));
                    break;
                case "drawable":
                    String mDrawableUrl = "drawable://" + photoMode.getDrawable();
                    LogUtils.i("path",mDrawableUrl);
                    imageLoader.loadImage(mDrawableUrl, options, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {
                            // The load-failed image doubles as the placeholder shown until the
                            // bitmap arrives.
                            iv_img.setImageDrawable(mResources.getDrawable(R.drawable.ic_picture_loadfailed) );
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            iv_img.setImageDrawable(mResources.getDrawable(R.drawable.ic_picture_loadfailed));
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            iv_img.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {
                            iv_img.setImageDrawable(mResources.getDrawable(R.drawable.ic_picture_loadfailed));
                        }

                    });
                    break;
                default:
                    LogUtils.i("path",ImgLoadUtil.transPath(photoMode.getPath(),photoMode.getType()));
                    imageLoader.loadImage(ImgLoadUtil.transPath(photoMode.getPath(),photoMode.getType()), options, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {
                            iv_img.setImageDrawable(mResources.getDrawable(R.drawable.ic_picture_loadfailed) );
                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {
                            iv_img.setImageDrawable(mResources.getDrawable(R.drawable.ic_picture_loadfailed));
                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            iv_img.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {
                            iv_img.setImageDrawable(mResources.getDrawable(R.drawable.ic_picture_loadfailed));
                        }

                    });
                    break;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Listener type set through setCallBackListen; it receives an int tag.
     */
    public interface CallBackInterface{
        void callBackFunction(int tag);
    }
}
