/*
 * Picks and prepares the on-disk root under which media files are stored, then maps a file name
 * and a MediaStorageType to a path beneath that root. A lazily created singleton holds the root,
 * so init must run before any path call, or the root is still null. init tries the caller's root
 * first, then the app cache directory, then a default from getNimDefaultCacheDir. It then creates
 * one subfolder per storage type and a .nomedia marker. Path lookups join root, type subpath and
 * name; read lookups also check the file system, and the free-space query uses StatFs on the root.
 */
package com.netease.share.media.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * nml 文件存储工具类
 */

public class MediaExternalStorage {

    /**
     * Log tag shared by the static default-directory helper and the storage-readiness check.
     */
    private static final String TAG = "NimExternalStorage";

    /**
     * Marker file name created at the root once every type subfolder exists.
     */
    protected static String NO_MEDIA_FILE_NAME = ".nomedia";

    // 存储根路径
    private String sdkStorageRoot = null;

    /**
     * Single shared instance; all MediaStorageUtil static calls go through it.
     */
    private static MediaExternalStorage instance;

    /**
     * Kept from init; the methods shown read the context passed to them as a parameter rather than
     * this field.
     */
    private Context context;

    private MediaExternalStorage() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances and split the root
     * between them.
     */
    public static synchronized MediaExternalStorage getInstance() {
        if (instance == null) {
            instance = new MediaExternalStorage();
        }
        return instance;
    }

    /**
     * 初始化存储系统，并不做验证SD卡大小
     */
    public void init(Context context, String storageRoot) {
        // The context passed in is used on the spot for getCacheDir and again for the fallback
        // below.
        this.context = context;

        //若外部存储路径未配置,才用内部路径
        if (TextUtils.isEmpty(storageRoot)) {
            try {
                if (this.context.getCacheDir() != null) {
                    // With no configured root, the app cache directory plus "/nim/" becomes the
                    // candidate.
                    storageRoot = this.context.getCacheDir().getAbsolutePath() + "/nim/";
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(storageRoot)) {
            File file = new File(storageRoot);
            // A missing candidate is created: mkdir when only the last level is missing, otherwise
            // mkdirs for the whole chain.
            if (!file.exists()) {
                if (file.getParentFile().exists()) {
                    file.mkdir();
                } else {
                    file.mkdirs();
                }
            }

            // The candidate is accepted only if it now exists as a directory; for example
            // "/x/media" is stored as "/x/media/", so later string joins need no separator.
            if (file.exists() && !file.isFile()) {
                sdkStorageRoot = storageRoot;
                if (!sdkStorageRoot.endsWith("/")) {
                    sdkStorageRoot = storageRoot + "/";
                }
            }
        }

        // 根路径不可用时，使用默认缓存目录
        if (TextUtils.isEmpty(sdkStorageRoot)) {
            // Reached when no usable candidate was found, so the root falls back to the default
            // cache directory.
            loadStorageState(context);
        }

        // 创建子目录
        createSubFolders();

    }

    private void loadStorageState(Context context) {
        // getNimDefaultCacheDir may return "", which then becomes the root.
        sdkStorageRoot = getNimDefaultCacheDir(context);
    }

    /**
     * Prefers the app cache directory and falls back to external storage plus the package name;
     * for example "/data/user/0/pkg/cache" yields "/data/user/0/pkg/cache/nim/". It returns ""
     * when both sources are null.
     */
    public static String getNimDefaultCacheDir(Context context) {
        String storageRoot = "";

        if (context.getCacheDir() != null) {
            storageRoot = context.getCacheDir().getAbsolutePath();
        } else {
            Log.e(TAG, "loadStorageState context.getCacheDir() == null");
        }

        if (TextUtils.isEmpty(storageRoot)) {
            if (Environment.getExternalStorageDirectory() != null) {
                storageRoot = Environment.getExternalStorageDirectory().getPath() + "/" + context.getPackageName();
            } else {
                Log.e(TAG, "loadStorageState Environment.getExternalStorageDirectory() == null");
            }
        }

        if (!TextUtils.isEmpty(storageRoot)) {
            // The suffix is added only to a non-empty base, so the failure result stays "" rather
            // than "/nim/".
            storageRoot += "/nim/";
        }

        return storageRoot;
    }

    private void createSubFolders() {
        // A plain file sitting where the root should be is deleted so that mkdirs below can create
        // the directory.
        File sdkroot = new File(sdkStorageRoot);
        if (sdkroot.exists() && !sdkroot.isDirectory()) {
            sdkroot.delete();
        }

        boolean sdkDirCreate = true;

        MediaStorageType[] storageTypes = MediaStorageType.values();
        for (MediaStorageType storageType : storageTypes) {
            // The non-short-circuit &= still tries every type's folder after a failure, but one
            // failure keeps the .nomedia marker from being written.
            sdkDirCreate &= makeDirectory(sdkStorageRoot + storageType.getStoragePath());
        }

        // 在根目录上创建.nomedia文件，防止系统对媒体文件做索引
        if (sdkDirCreate) {
            createNoMediaFile(sdkStorageRoot);
        }
    }

    private boolean makeDirectory(String path) {
        // Starts true, so a path that already exists, even as a file, counts as a success.
        boolean directoryCreate = true;
        final File f = new File(path);
        if (!f.exists()) {
            directoryCreate = f.mkdirs();
        }

        return directoryCreate;
    }

    // 在目录中创建一个.nomedia文件，防止系统对该文件夹中的媒体文件做索引
    private void createNoMediaFile(String directory) {
        // The root already ends with "/", so this joins with a double slash, which java.io.File
        // collapses to one.
        final File noMediaFile = new File(directory + "/" + NO_MEDIA_FILE_NAME);
        try {
            if (!noMediaFile.exists())
                noMediaFile.createNewFile();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    // 返回写入路径，不建目录
    public String getWritePath(String name, MediaStorageType dirType) {
        // Both flags are false, so this is root + type subpath + name with no existence check and
        // no directory creation.
        return pathForName(name, dirType, false, false);
    }

    /**
     * 根据名字获取路径，不做文件创建
     * @param name 文件名字
     * @param baseDirType 存储格式
     * @param onlyDirExistFlag true表示只返回目录路径，并要求其为目录
     * @param onlyReadFlag true表示路径不存在或类型不符时返回空字符串
     *
     * @return 文件路径
     */
    private String pathForName(String name, MediaStorageType baseDirType, boolean onlyDirExistFlag, boolean onlyReadFlag) {
        // The name is appended directly, with no separator added between the type's directory and
        // the name.
        final String dirName = getDirectoryByDirType(baseDirType);
        final StringBuilder sb = new StringBuilder(dirName);
        if (!onlyDirExistFlag) {
            sb.append(name);
        }

        String absPath = sb.toString();

        File file = new File(absPath);
        // In read mode the path must exist and match the requested kind: a directory when only the
        // directory is wanted, otherwise a non-directory. Any mismatch yields "".
        if (onlyReadFlag && (!file.exists()
                || (onlyDirExistFlag && !file.isDirectory())
                || (!onlyDirExistFlag && file.isDirectory()))) {
            return "";
        }

        return absPath;
    }

    public String getDirectoryByDirType(MediaStorageType dirType) {
        // Plain concatenation; the result depends on init having already set the root.
        return sdkStorageRoot + dirType.getStoragePath();
    }

    // 有返回路径，无返回空字符串
    String getReadPath(String name, MediaStorageType type) {
        // An empty name returns "" before the file system is touched.
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return pathForName(name, type, false, true);
    }

    // 根路径在外部存储上时检测外部存储是否已挂载
    boolean isSdkStorageReady() {
        if (Environment.getExternalStorageDirectory() == null) {
            Log.e(TAG, "isSdkStorageReady Environment.getExternalStorageDirectory() == null");
            // With no external storage directory to compare against, the root is treated as ready.
            return  true;
        }

        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();

        // 若SDK的根路径在外部SD上
        if (sdkStorageRoot.startsWith(rootPath)) {

            final String state = Environment.getExternalStorageState();

            return state.equals(Environment.MEDIA_MOUNTED);
        } else {
            return true;
        }
    }

    public long getAvailableExternalSize() {
        // Free bytes on the volume that holds the root, or 0 when StatFs fails.
        return getResidualSpace(sdkStorageRoot);
    }

    /**
     * 获取某路径剩余空间
     */
    private long getResidualSpace(String path) {
        long blockSize;
        int avaliableBlocks;
        try {
            StatFs fs = new StatFs(path);
            blockSize = fs.getBlockSize();
            avaliableBlocks = fs.getAvailableBlocks();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        // blockSize is a long, so the product is computed in long; for example, 4096-byte blocks ×
        // 10240 blocks = 41,943,040 bytes.
        return blockSize * avaliableBlocks;
    }

    String getSdkStorageRoot() {
        // Null before init; after init it is either "" or a path ending in "/".
        return sdkStorageRoot;
    }
}
