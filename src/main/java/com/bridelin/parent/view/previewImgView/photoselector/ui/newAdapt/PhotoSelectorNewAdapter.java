/*
 * Grid adapter that shows a list of PhotoModel entries as square, center-cropped thumbnails loaded
 * from local files through Universal Image Loader. getView reuses row views through an ItemHolder
 * stored as the view tag and sizes each thumbnail with setLayoutParamForImage. It then greys out
 * and marks as selected every entry whose model is checked. Screen metrics are looked up once and
 * cached in fields for later rows. The list is held by reference, so changes the caller makes show
 * up once the adapter is refreshed.
 */
package com.bridelin.parent.view.previewImgView.photoselector.ui.newAdapt;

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
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bridelin.parent.R;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.view.previewImgView.photoselector.model.PhotoModel;

import java.util.List;

/**
 * 供新的PhotoGridActivity使用
 */

public class PhotoSelectorNewAdapter extends BaseAdapter {

	private final String TAG = "PhotoSelectorNewAdapter";

	private PhotoModel photoModel;
	
	private List<PhotoModel> mList;
	
	private String imageUriArray;
	
	private int m_nSelectItem = -1;

	// 最大值
	private int maxItem = -1;

	// WindowManager
	private WindowManager wm = null;

	// resource
	private Resources res = null;

	// 边距
	private int nM1 = -1;

	//屏幕宽
	private int mWidth = -1;

	//屏幕高
	private int mHeight = -1;

	//指定图片高度
	private int mSetHeight = -1;

	//RelativeLayout.LayoutParams
	private RelativeLayout.LayoutParams paramsForImage = null;

	/*-----UniversalImageLoad------*/
	private Activity mActivity;
	private ImageLoader imageLoader = AppApplication.getImageLoader();
	private LayoutInflater m_layInflater = null;
	private CallBackInterface mCallBackInterface = null;
	/**
	 * Thumbnails show a gray fill while loading and the launcher icon when the URI is empty or
	 * loading fails. Results are cached in memory and on disk, so scrolling back to a photo does
	 * not decode the file again.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.ic_launcher)
					.showImageOnFail(R.drawable.ic_launcher)
					.showImageOnLoading(new ColorDrawable(Color.GRAY))
					.cacheInMemory(true)
					.cacheOnDisc(true)
					.build();

	/*
	 * 实例化adapter，设置Activity和数据源
	 */
	public PhotoSelectorNewAdapter(Activity context, List<PhotoModel> mList) {
		try {
			this.mActivity = context;
			// The caller's list is kept by reference, not copied.
			this.mList = mList;
			this.m_layInflater = LayoutInflater.from(context);
		} catch (Exception e) {}
	}

	/**
	 * 返回imageUriArray（参数未使用）
	 * 
	 * @param originalPath
	 * @return imageUriArray
	 */
	public String getImageUriArray(String originalPath){
		
		return imageUriArray;
	}
	
	/**
	 * 设置回调接口
	 * 
	 * @param callBackListen
	 */
	public void setCallBackListen(CallBackInterface callBackListen) {
		this.mCallBackInterface = callBackListen;
	}

	/**
	 * 设置选中的项目的下标
	 * 
	 * @param nSelectItem
	 */
	public void setSelectItem(int nSelectItem) {
		this.m_nSelectItem = nSelectItem;
	}

	/**
	 * 新变更的数据源
	 * @param mList
	 */
	public void setList(List<PhotoModel> mList){
		// Only the reference is swapped here. Nothing is redrawn until notifyDataSetChanged is
		// called on the adapter.
		this.mList = mList;
	}
	
	
	/*
	 * 返回数据数量
	 */
	@Override
	public int getCount() {
		try {
			// A null list counts as empty, so the grid shows no cells instead of throwing.
			if (mList != null) {
				return mList.size();
			} else {
				return 0;
			}
		} catch (Exception e) {
			return 0;
		}
	}

	/*
	 * 返回指定数据
	 */
	@Override
	public Object getItem(int position) {
		try {
			if (mList != null) {
				// An index out of range is caught below and yields null instead of an exception.
				return mList.get(position);
			} else {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}

	/*
	 * 返回指定数据的ID
	 */
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id stays tied to a photo only while the list order
		// is unchanged.
		return position;
	}

	/*
	 * 数据填充
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		try {
			ItemHolder mItemHolder = null;

			//初始化convertView
			if (convertView != null) {
				// Every newly inflated row is tagged with its holder below, so a recycled view
				// always carries one to cast back.
				mItemHolder = (ItemHolder) convertView.getTag();
			} else {
				convertView = this.m_layInflater.inflate(R.layout.item_new_select_photo, null);
				mItemHolder = new ItemHolder();
				mItemHolder.setImageView((ImageView) convertView.findViewById(R.id.iv_photo_lpsi));
				mItemHolder.setM_layItem((RelativeLayout) convertView.findViewById(R.id.reyAll));
				mItemHolder.setCbPhoto((TextView) convertView.findViewById(R.id.cb_photo_lpsi));
				convertView.setTag(mItemHolder);
			}

			//设置图片显示的高
			setLayoutParamForImage(mItemHolder.getImageView(), mActivity);

			//开始数据填充
			photoModel = new PhotoModel();
			photoModel = mList.get(position);

			if(photoModel.isChecked()){

				// A checked photo gets the selected state on its mark and a gray MULTIPLY filter
				// that darkens the thumbnail.
				mItemHolder.getCbPhoto().setSelected(true);

				mItemHolder.getImageView().setDrawingCacheEnabled(true);

				mItemHolder.getImageView().buildDrawingCache();

				mItemHolder.getImageView().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);

			}else {
				mItemHolder.getCbPhoto().setSelected(false);
				// Recycled views can still carry the filter from a previously checked photo, so it
				// is cleared explicitly for unchecked ones.
				mItemHolder.getImageView().clearColorFilter();
			}

			//按原图路径加载本地图片
			if(CommonUtil.strNotEmpty(photoModel.getOriginalPath()))
			imageLoader.displayImage("file://"+photoModel.getOriginalPath(), mItemHolder.getImageView(), options);

        } catch (Exception e) {
            // Any failure while binding is only logged, and the possibly partly bound view is
            // still returned to the grid.
            e.printStackTrace();
        }
		return convertView;
	}

	/**
	 * 作用：用最简洁的方式实现网格图片的均匀分布和整齐展示；
	 * 通过修改传递进来的ImageView的样式来实现；
	 * 
	 * 算法过程如下：
	 * 1、获取屏幕宽、高度；
	 * 2、算出需要展示的图片大小
	 * -----------------------------
	 * -----边距 ------------------
	 * -----------------------------
	 * -    1/3边距    1/3边距     -
	 * -----------------------------
	 * -    [图片1]    [图片2]    -
	 * -----图片3    [图片space----
	 * -    [图片4]    [图片5]    -
	 * -----图片6 -----图片space --
	 * -    [图片7]    [图片8]    -
	 * -----图片9----图片space ---
	 * -----------------------------
	 * -----边距-------------------
	 * -----------------------------
	 * 
	 * @param ivPhoto
	 * @param mActivity
	 */
	private void setLayoutParamForImage(ImageView ivPhoto, Activity mActivity){
		try {
			
			// When a fixed size is set, square params of that size are built and applied only on
			// the first call, while paramsForImage is still null.
			if(mSetHeight != -1){
				
				if(paramsForImage == null){
					
	    			paramsForImage = new RelativeLayout.LayoutParams(mSetHeight, mSetHeight);
	    			
	    			ivPhoto.setLayoutParams(paramsForImage);
	    			
	    			ivPhoto.setScaleType(ScaleType.CENTER_CROP);
				}
				
			}else {
				
				// The window manager, resources, margin and screen size are fetched on first use
				// and kept in fields for later rows.
				if(wm == null){
					wm = mActivity.getWindowManager();
				}
				
				if(res == null){
					res = mActivity.getResources();
				}
				
				if(nM1 == -1){
					// getDimension returns pixels as a float, and the cast drops the fraction.
					nM1 = (int) res.getDimension(R.dimen.main_1h);
				}
				
				if(mWidth == -1){
					mWidth = wm.getDefaultDisplay().getWidth();
				}
				
				if(mHeight ==-1){
					mHeight = wm.getDefaultDisplay().getHeight();
				}
				
				// Three columns share the screen width after four margins are removed. For
				// example, width 1080 with margin 10 gives (1080 - 40) / 3 = 346.67, which is
				// truncated to 346 px per side.
				int mSetHeight = (int) ((mWidth - 4*nM1 ) / (float)3);
				paramsForImage = new RelativeLayout.LayoutParams(mSetHeight, mSetHeight);
				
				ivPhoto.setLayoutParams(paramsForImage);
				
				// CENTER_CROP fills the square and crops the overflow, so photos of any aspect
				// ratio keep the grid cells even.
				ivPhoto.setScaleType(ScaleType.CENTER_CROP);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 负责初始化ConvertView
	 */
	private class ItemHolder {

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

		public RelativeLayout getM_layItem() {
			return m_layItem;
		}

		public void setM_layItem(RelativeLayout m_layItem) {
			this.m_layItem = m_layItem;
		}

	}

	/**
	 * 定义了回调函数
	 */
	public interface CallBackInterface {
		public abstract void callBackFunction(int type);
	}
}
