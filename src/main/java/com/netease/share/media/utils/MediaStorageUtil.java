/*
 * Static front end for the storage singleton, combining its path and space queries into calls used
 * elsewhere. init must be called first, since every method reads the root that it sets. Write
 * paths come back with their parent directory created and use null to mean no path. Read paths
 * return "" when the file is missing. getDiskInfo alone works independently of the root and
 * queries the external storage volume directly.
 */
package com.netease.share.media.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;

/**
* 本地nml文件操作管理
 * */
public class MediaStorageUtil {

    public static final long K = 1024;
    /**
     * 1,048,576 bytes, so the thresholds below are in bytes.
     */
    public static final long M = 1024 * K;

    // 最少SD卡可用空间
    static final long THRESHOLD_MIN_SPACE = 40 * M;

    // 空间告警阈值
    private static final long THRESHOLD_WARNING_SPACE = 200 * M;

    public static void init(Context context,String storageRootPath) {
        MediaExternalStorage.getInstance().init(context,storageRootPath);
    }

    public static String getWritePath(String fileName, MediaStorageType jingDongStorageType) {
        // Delegates with a null context and existCheck false; the helper below reads neither
        // argument.
        return getWritePath(null, fileName, jingDongStorageType, false);
    }


    private static String getWritePath(Context context, String fileName, MediaStorageType storageType, boolean existCheck) {
        String filePath = MediaExternalStorage.getInstance().getWritePath(fileName, storageType);

        // An empty path from the singleton becomes null here, whereas read lookups report a miss
        // as "".
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        // 文件所在的directory确认存在
        File file = new File(filePath);
        // Only the parent is created, so a name such as "a/b.aac" also creates the "a" subfolder.
        // The file itself is never created.
        file = file.getParentFile();

        if (file == null) {
            return filePath;
        }
        if (!file.exists()) {
            // The mkdirs result is ignored, so the returned path may still lack its directory.
            file.mkdirs();
        }

        return filePath;
    }

    // 外部存储是否准备好
    public static boolean isExternalStorageExist() {
        return MediaExternalStorage.getInstance().isSdkStorageReady();
    }

    // 是否有足够的空间存放这种文件
    public static boolean hasEnoughSpaceForWrite(MediaStorageType storageType) {

        // Unmounted external storage fails the check before any space is measured.
        if (!MediaExternalStorage.getInstance().isSdkStorageReady()) {
            return false;
        }
        long minSize = storageType.getStorageMinSize();

        // 剩余空间够用否
        return MediaExternalStorage.getInstance().getAvailableExternalSize() >= minSize;
    }

    public static String getReadPath(String file, MediaStorageType storageType) {
        return MediaExternalStorage.getInstance().getReadPath(file, storageType);
    }

    public static String getWritePath(Context context, String fileName, MediaStorageType storageType) {
        return getWritePath(context, fileName, storageType, true);
    }

    public static String getDirectoryByDirType(MediaStorageType callbackType) {
        return MediaExternalStorage.getInstance().getDirectoryByDirType(callbackType);
    }

    public static String getRootPath() {
        return MediaExternalStorage.getInstance().getSdkStorageRoot();
    }

    /**
     * 获取外置存储内存信息 (Pair<TotalSize, AvailableSize>)
     *
     */
    public static Pair<Long, Long> getDiskInfo() {

        // Measures the whole external storage volume, which need not hold the configured root.
        String path = Environment.getExternalStorageDirectory().getPath();
        StatFs localStatFs = new StatFs(path);
        long blockSize = localStatFs.getBlockSizeLong();
        long blockCount = localStatFs.getBlockCountLong();
        long availableBlocks = localStatFs.getAvailableBlocksLong();
        // The long getters keep the products in long; for example, 1,000,000 blocks × 4096 bytes
        // gives a total of 4,096,000,000.
        Long totalSize = Long.valueOf(blockCount * blockSize);
        Long availableSize = Long.valueOf(availableBlocks * blockSize);
        return new Pair<>(totalSize, availableSize);
    }

}
