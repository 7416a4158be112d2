/*
 * Binds a list of PhotoModel entries to square grid cells that show each photo from its local file
 * path through the shared Universal Image Loader. getView reuses rows through an ItemHolder kept
 * in the view tag, sizes the image with setLayoutParamForImage, then shows the checked state with
 * a selected marker and a gray tint. setList can swap the list, and screen measurements are cached
 * in fields after the first row is laid out.
 */
package com.bridelin.parent.view.imgPreviewView.photoselector.ui.newAdapt;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bridelin.parent.R;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.view.imgPreviewView.photoselector.model.PhotoModel;

import java.util.List;

public class PhotoSelectorNewAdapter extends BaseAdapter
{
    private final String TAG = "PhotoSelectorNewAdapter";
    /** 自定义回调接口 */
    public interface CallBackInterface
    {
        public void callBackFunction(int nPosition);
    }
    private LayoutInflater m_layInflater;
    private int m_nSelectItem = -1;
    private int maxItem = -1;
    private List<PhotoModel> mList;
    private Activity mActivity;
    /**
     * Shared loader from the application; every row's image load goes through it with the options
     * built in the constructor.
     */
    private ImageLoader imageLoader = AppApplication.getImageLoader();
    private DisplayImageOptions options;
    private RelativeLayout.LayoutParams paramsForImage;
    private WindowManager wm = null;
    private Resources res = null;
    /**
     * Lazily cached margin and screen sizes, where -1 means not yet read; each is filled once on
     * the first sizing pass and reused afterwards.
     */
    private int nM1 = -1, mWidth = -1, mHeight = -1;
    /**
     * When not -1, a fixed edge length in pixels for the square image; otherwise the edge is
     * derived from the screen width.
     */
    private int mSetHeight = -1;
    private CallBackInterface mCallBackInterface = null;
    private PhotoModel photoModel;
    private String imageUriArray;
    public String  getImageUriArray(String imagePath)
    {
        return imageUriArray;
    }


    public void setCallBackListen(CallBackInterface jk)
    {
        mCallBackInterface = jk;
    }

    public void setSelectItem(int nSelestId)
    {
        m_nSelectItem = nSelestId;
    }
    /**
     * Only replaces the reference; the grid shows the new entries after notifyDataSetChanged is
     * called on this adapter.
     */
    public void setList(List<PhotoModel> list)
    {
        mList = list;
    }


    /**
     * View holder stored in each row's tag, so recycled rows skip the findViewById lookups.
     */
    private class ItemHolder
    {
        private ImageView imageView = null;
        private TextView cbPhoto = null;
        private RelativeLayout m_layItem = null;

        public TextView getCbPhoto() {
            return cbPhoto;
        }

        public void setCbPhoto(TextView cbPhoto) {
            this.cbPhoto = cbPhoto;
        }

        public ImageView getImageView() {
            return imageView;
        }
        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }


        public RelativeLayout getM_layItem() {return m_layItem;}
        public void setM_layItem(RelativeLayout m_layItem) {this.m_layItem = m_layItem;}

    }
    public PhotoSelectorNewAdapter(Activity act, List<PhotoModel> myList)
    {
        // A gray drawable shows while a file decodes, the launcher icon covers empty paths and
        // failed loads, and results are cached in memory and on disk.
        options = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .showImageOnLoading(new ColorDrawable(Color.GRAY))
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        try{
            mActivity = act;
            mList = myList;
            m_layInflater = LayoutInflater.from(act);
        }catch(Exception e){}
    }
    @Override
    public int getCount()
    {
        try{
            // A null list counts as empty, so the grid shows no rows until a list is set.
            if(mList != null)
                return mList.size();
        }catch(Exception e){}
        return 0;
    }
    @Override
    public Object getItem(int nPosition)
    {
        try{
            // Returns null when no list is set or the position is out of range, because the index
            // error is caught.
            if(mList != null)
                return mList.get(nPosition);
        }catch(Exception e){}
        return null;
    }
    @Override
    public long getItemId(int iPosition)
    {
        return iPosition;
    }
    @Override
    public View getView(final int nPosition, View convertView, ViewGroup parent)
    {
        try
        {
            ItemHolder item = null;
            // A recycled row already carries its holder in the tag; only new rows are inflated and
            // wired to their child views.
            if(convertView != null)
                item = (ItemHolder)convertView.getTag();
            else
            {
                convertView = m_layInflater.inflate(R.layout.item_new_select_photo, null);
                item = new ItemHolder();
                item.setImageView((ImageView)convertView.findViewById(R.id.iv_photo_lpsi));
                item.setM_layItem((RelativeLayout)convertView.findViewById(R.id.reyAll));
                item.setCbPhoto((TextView)convertView.findViewById(R.id.cb_photo_lpsi));
                convertView.setTag(item);
            }
            //=============================================================================================
            //===================================赋值=======================================================
            //=============================================================================================
            //======加载图片============
            setLayoutParamForImage(item.getImageView(), mActivity);
            photoModel = new PhotoModel();
            photoModel= mList.get(nPosition);
            // Checked photos are darkened by multiplying with gray; the else branch clears the
            // filter because a recycled ImageView keeps the tint of the row it showed before.
            if (photoModel.isChecked())
            {
                item.getCbPhoto().setSelected(true);
                item.getImageView().setDrawingCacheEnabled(true);
                item.getImageView().buildDrawingCache();
                item.getImageView().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
            }
            else
            {
                item.getCbPhoto().setSelected(false);
                item.getImageView().clearColorFilter();
            }
            //设置图片路径
            if (CommonUtil.strNotEmpty(photoModel.getOriginalPath()))
            {
                imageLoader.displayImage("file://" + photoModel.getOriginalPath(), item.getImageView(), options);
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 设置图片的长宽
     * @param imageView
     * @param activity
     */
    private void setLayoutParamForImage(ImageView imageView, Activity activity) {
        try{
            if(mSetHeight != -1)
            {
                if(paramsForImage == null)
                {
                    //设置图片成正方形
                    paramsForImage = new RelativeLayout.LayoutParams(mSetHeight, mSetHeight);
                    imageView.setLayoutParams(paramsForImage);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
            else
            {
                // The window manager, resources and sizes are fetched on the first call and reused
                // for every later row.
                if(wm == null)
                    wm = activity.getWindowManager();
                if(res == null)
                    res = activity.getResources();
                if(nM1== -1)
                    nM1 = (int) res.getDimension(R.dimen.main_1h);
                if(mWidth == -1)
                    mWidth = wm.getDefaultDisplay().getWidth();
                if(mHeight == -1)
                    mHeight = wm.getDefaultDisplay().getHeight();
                //默认3个
                int mSetHeight = (int)((mWidth - nM1 *4)/3f);
                //设置图片成正方形
                paramsForImage = new RelativeLayout.LayoutParams(mSetHeight, mSetHeight);
                imageView.setLayoutParams(paramsForImage);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }

    }
}
