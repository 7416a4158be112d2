/*
 * Configures and uses the Universal Image Loader library. initImageLoader sets up the shared
 * ImageLoader with memory and disk caches, and initDisplayImageOptions builds the default display
 * options. setImgUrl and setImgPath load through the loader and options that AppApplication hands
 * out. The remaining helpers turn plain paths into the scheme-prefixed URIs the loader expects,
 * and convert bitmaps to and from Base64 text. The init methods build something only when passed
 * null, so callers keep the returned object and pass it back on later calls.
 */
package com.bridelin.parent.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.bridelin.parent.R;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.file.MyPath;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

/**
 * 图片加载类,采用第三方框架universalimageloader作为图片框架，单例模式
 */
public class ImgLoadUtil {
    /* ***************************************************************************************************
     * 初始化获取图片框架的对象
     ****************************************************************************************************/
    public static ImageLoader initImageLoader(ImageLoader mImageLoader,
                                              Context context) {
        // Builds only when given null. The object returned is ImageLoader.getInstance(), the
        // library's process-wide instance.
        if (mImageLoader == null) {
            //图片加载配置
            int memoryCacheSize = 2 * 1024 * 1024;   //内存缓存的大小，此处设为2M
            // 50 * 1024 * 1024 = 52,428,800 bytes, with the LRU cache below also capped at 200
            // files.
            int discCacheSize = 50 * 1024 * 1024;   //本地缓存的大小，此处设为50M
            /* 配置Universal image loader */
            File cacheDir = StorageUtils.getOwnCacheDirectory(context
                            .getApplicationContext(), MyPath.getSdPathImg());
            mImageLoader = ImageLoader.getInstance();
            DiskCache discCache;
            try {
                // LRU disk cache with MD5 file names, limited to discCacheSize bytes and 200
                // files. If it cannot be opened, the fallback keeps files in the same directory
                // with no size or count limit.
                discCache = new LruDiscCache(cacheDir, null, new Md5FileNameGenerator(), discCacheSize, 200);
            } catch (IOException e) {
                discCache = new UnlimitedDiscCache(cacheDir);
            }
            // threadPoolSize(3 * 3) gives 9 loader threads, and LIFO starts the most recently
            // requested images first. denyCacheImageMultipleSizesInMemory keeps only one decoded
            // size per URI in memory.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                    context)
                    .memoryCacheExtraOptions(480, 800)
                    // max width,max height，即保存的每个缓存文件的最大长宽
                    .threadPoolSize(3 * 3)
                    // 线程池内加载的数量
                    .threadPriority(3)
                    // 设置当前线程的优先级
                    .denyCacheImageMultipleSizesInMemory()
                    .memoryCache(new UsingFreqLimitedMemoryCache(memoryCacheSize))
                    // 内存缓存的最大值
                    .memoryCacheSize(memoryCacheSize)
                    .discCacheSize(discCacheSize)
                    .discCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .discCacheFileCount(200)
                    // 缓存的文件数量
                    .discCache(discCache)
                    // 自定义缓存路径
                    .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                    .imageDownloader(
                            new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                    // connectTimeout(5s),
                    // readTimeout(30s)超时时间
                    .build();
            // init has to happen before any load through the returned loader.
            mImageLoader.init(config);
        }
        return mImageLoader;
    }

    /* ****************************************************************************************************
     * 显示设定
     ******************************************************************************************************/
    public static DisplayImageOptions initDisplayImageOptions(
            DisplayImageOptions options, Context context) {
        // Built only when null. It caches in memory and on disk, applies EXIF orientation, scales
        // exactly to the target size (stretching if needed), and decodes as RGB_565 (2 bytes per
        // pixel, no alpha). It also fades in over 100 ms and shows a solid colour while loading.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    // 设置图片的解码类型
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new FadeInBitmapDisplayer(100))
                    .showImageOnLoading(new ColorDrawable(0xff888888))
                            // 设置图片加载/解码过程中的图片显示
                    .cacheOnDisc(true)
                    .build();
        }
        return options;
    }

    /* *****************************************************************************************************
     * 实例化资源显示实例
     *****************************************************************************************************/
    public static Resources initResources(Resources mResources, Context context) {
        // Returns the given Resources unchanged, or the context's Resources when given null.
        if (mResources == null) {
            mResources = context.getResources();
        }
        return mResources;
    }

    /* *******************************************************************************************************
     * 路径转换
     *  ImageLoader所要求加载的图片路径要求，出入的路径为常用的路径
     ********************************************************************************************************/
    public static String transPath(String path, String whichPath) {
        String mPath = path;
        if (whichPath.equals("drawable")) {
            mPath = "drawable://" + (Integer.valueOf(path));
        } else if (whichPath.equals("assets")) {
            mPath = "assets://" + (path);
        } else {
            if (mPath.contains("http")) {
                mPath = mPath.replace("\\", "");
            } else {
                mPath = "file://" + path;
            }
        }
        return mPath;
    }

    /* *******************************************************************************************************
     * 将sd路径转换成file类型
     ********************************************************************************************************/
    public static String pathSDcard(String path) {
        String mPath = path;
        mPath = "file://" + path;
        return mPath;
    }

    /* *******************************************************************************************************
     * 将图片转换为Base64写入文件储存
     * @param bitmap
     * @return
     ********************************************************************************************************/
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 100 drops any alpha channel. Base64.DEFAULT wraps lines, so the
                // result contains newlines. A null bitmap returns null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so repeating flush and close here
            // changes nothing.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将Base64转换为图片，读取文件显示图片
     *
     * @param base64Data
     * @return bitmap
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        // Text that is not valid Base64 makes decode throw IllegalArgumentException. Bytes that
        // are not an image make decodeByteArray return null.
        byte[] bt = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bt, 0, bt.length);
    }

    /**
     * 通过指定的url加载图片，加载的是网络图片
     *
     * @param imageView
     * @param url
     */
    public static void setImgUrl(String url, final ImageView imageView) {
        // Sizes come from the layout params, so they are known only when set in pixels.
        // MATCH_PARENT (-1) and WRAP_CONTENT (-2) both fail the > -1 test.
        int mW = imageView.getLayoutParams().width;
        int mH = imageView.getLayoutParams().height;
        String strUrl = url;
        if (mW > -1 && mH > -1) {
            // For a view 200 wide and 100 high, the URL becomes url + "@100h_200w_1e_1c".
            // Otherwise the URL is used unchanged.
            strUrl = strUrl + "@" + mH + "h_" + mW + "w_" + 1 + "e_" + 1 + "c";
        }
        AppApplication.getImageLoader().loadImage(strUrl,
                AppApplication.getOptions(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view,
                                                FailReason failReason) {
                        // A failure only sets the background to load_faile and leaves the current
                        // image as it was.
                        imageView.setBackgroundColor(AppApplication.getAppResources()
                                .getColor(R.color.load_faile));
                    }

                    @Override
                    public void onLoadingComplete(String s, View view,
                                                  Bitmap bitmap) {
                        imageView.setImageBitmap(bitmap);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
    }

    public static void setImgPath(final String path, final ImageView imageView) {
        // The tag records the path this view last asked for. Both callbacks compare against it, so
        // a view reused for another path before this load finishes ignores the stale result.
        imageView.setTag(path);
        AppApplication.getImageLoader().loadImage(path,
                AppApplication.getOptions(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view,
                                                FailReason failReason) {
                        if (imageView.getTag().equals(path)) {
                            imageView.setBackgroundColor(AppApplication.getAppResources()
                                    .getColor(R.color.load_faile));
                        }
                    }

                    @Override
                    public void onLoadingComplete(String s, View view,
                                                  Bitmap bitmap) {
                        if (imageView.getTag().equals(path)) {
                            imageView.setImageBitmap(bitmap);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
    }
}
