/*
 * Opens ImageBrowseFragment over the activity's content view for a tapped PhotoView. The
 * fragment's arguments carry the list of image URLs, the tapped view's info, its index and its
 * URL. openPic also adds per-image info for up to nine PhotoViews, while openPicByPick passes a
 * list of pick info instead.
 */
package com.bridelin.parent.utils;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;

import com.bridelin.parent.imagebrowser.ImageBrowseFragment;
import com.bridelin.parent.imagebrowser.widget.ImageInfo;
import com.bridelin.parent.imagebrowser.widget.PhotoView;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ImageBrowserUtil {
    /**
     * 放大图片
     */
    public static void openPic(FragmentManager mFragmentManager, PhotoView photoView, int index, ArrayList<String> imgList, ArrayList<PhotoView> list) {
        ArrayList<ImageInfo> imgImageInfos = new ArrayList();
         ImageBrowseFragment fragment = null;
        Bundle bundle = new Bundle();
        //原来的保留
        bundle.putStringArrayList("imageUrls", imgList);
        bundle.putParcelable("clickImageInfo", photoView.getInfo());
        bundle.putInt("preImagePosition", index);
        bundle.putString("imgUrl", photoView.imgUrl);
        fragment = ImageBrowseFragment.newInstance(bundle);
        //为了同bundle.putStringArrayList("imageUrls", imgList);相比较，这里应该有一个上限。
        int img_count = 9;
        // At most nine ImageInfo entries are built: 12 URLs → 9, 5 URLs → 5. list must hold at
        // least that many PhotoViews, or get(j) throws IndexOutOfBoundsException.
        if (imgList.size() <= 9) {
            img_count = imgList.size();
        }//取出现在imgList的长度
        for (int j = 0; j < img_count; j++) {//取出现在的ImageInfo的长度
            ImageInfo imageInfo = list.get(j).getInfo();
            // Each entry's thumburl is overwritten with the matching PhotoView's imgUrl.
            imageInfo.thumburl = list.get(j).imgUrl;
            imgImageInfos.add(imageInfo);//这里应该根据不同项目不同修改
        }
        bundle.putParcelableArrayList("imageInfos", imgImageInfos);
        // replace plus addToBackStack lets Back remove the browser and bring back what
        // android.R.id.content held before.
        mFragmentManager.beginTransaction().replace(android.R.id.content, fragment, "ViewPagerFragment").addToBackStack(null).commit();

    }


    /**
     * 放大图片
     */
    public static void openPicByPick(FragmentManager mFragmentManager, PhotoView photoView, int index, ArrayList<String> imgList, ArrayList<String> pickInfo) {
        ImageBrowseFragment fragment = null;
        Bundle bundle = new Bundle();
        photoView.getInfo();
        //原来的保留
        bundle.putStringArrayList("imageUrls", imgList);
        bundle.putParcelable("clickImageInfo", photoView.getInfo());
        bundle.putInt("preImagePosition", index);
        bundle.putString("imgUrl", photoView.imgUrl);
        bundle.putStringArrayList("pickInfo", pickInfo);
        fragment = ImageBrowseFragment.newInstance(bundle);
        mFragmentManager.beginTransaction().replace(android.R.id.content, fragment, "ViewPagerFragment").addToBackStack(null).commit();

    }
}
