/*
 * Resolves each app folder under external storage and creates it on first use. dir() is the single
 * path builder; deleteFile works on any path.
 */
package com.bridelin.parent.file;

import android.os.Environment;

import java.io.File;

/**
 * 应用在外部存储上的目录：bridelin/ 下的 img/、record/ 与 app/，用到时建好。每个路径以 "/" 结尾。
 */
public class MyPath {

    private static String dir(String name) {
        // For example, dir("img") gives <external>/bridelin/img/.
        File dir = new File(Environment.getExternalStorageDirectory(), "bridelin/" + name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + "/";
    }

    public static String getSDCardAppPath() {
        return dir("app");
    }

    public static String getSdPathImg() {
        return dir("img");
    }

    public static String getSdPathRecord() {
        return dir("record");
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // Returns false both when the file is absent and when delete fails.
        return file.exists() && file.delete();
    }
}
