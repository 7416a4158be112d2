/*
 * Small stateless media helpers: a file-header sniff and sample-rate lookup for ADTS audio,
 * scheduled deletion at exit, native library loading and UUID strings. The sample-rate lookup
 * first calls the header check, so each file it examines is opened twice, and both methods close
 * their stream in finally. Failures are logged or printed; only deleteOnExit passes an exception
 * on to the caller.
 */
package com.netease.share.media.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

public class MediaUtil {
    private static final String TAG = "MediaUtil";

    public static boolean isADTSFile(String path) {
        if(TextUtils.isEmpty(path)) {
            return false;
        }

        // Stays false if the file cannot be opened or read, so I/O errors read as not ADTS.
        boolean isADTSFile = false;
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(path));
            byte[] header = new byte[2];
            inputStream.read(header, 0, 2);
            // Byte 0 must be 0xFF; byte 1, with the 0x08 and 0x01 bits masked out, must equal
            // 0xF0. For example, 0xF1 and 0xF9 pass, while 0xF2 fails.
            if ((header[0] & 0xFF) == 255 && (header[1] & 0xF6) == 240) {
                isADTSFile = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return isADTSFile;
    }

    public static int getADTSSampleRateHz(String path) {
        // A file that fails the header check returns -1 without being opened again.
        if (!isADTSFile(path)) {
            return -1;
        }

        int sampleRateHz = -1;
        BufferedInputStream inputStream = null;
        try {
            inputStream = new BufferedInputStream(new FileInputStream(path));
            byte[] header = new byte[3];
            inputStream.read(header, 0, 3);
            // Bits 2–5 of the third byte index the table; for example, 0x50 >> 2 = 0x14, and & 0xF
            // gives 4, so 44100. The mask also discards the sign extension from the signed byte.
            // Indices 13–15 leave -1.
            switch (header[2] >> 2 & 0xF) {
                case 0:
                    sampleRateHz = 96000;
                    break;
                case 1:
                    sampleRateHz = 88200;
                    break;
                case 2:
                    sampleRateHz = 64000;
                    break;
                case 3:
                    sampleRateHz = 48000;
                    break;
                case 4:
                    sampleRateHz = 44100;
                    break;
                case 5:
                    sampleRateHz = 32000;
                    break;
                case 6:
                    sampleRateHz = 24000;
                    break;
                case 7:
                    sampleRateHz = 22050;
                    break;
                case 8:
                    sampleRateHz = 16000;
                    break;
                case 9:
                    sampleRateHz = 12000;
                    break;
                case 10:
                    sampleRateHz = 11025;
                    break;
                case 11:
                    sampleRateHz = 8000;
                    break;
                case 12:
                    sampleRateHz = 7350;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sampleRateHz;
    }

    public static void deleteOnExit(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.exists()) {
                    // Only schedules removal for when the JVM exits; a file missing now is
                    // skipped.
                    file.deleteOnExit();
                }
            } catch (Exception e) {
                Log.e(TAG, filePath + "delete file failed," + "exception = " + e);
                // Logged and then rethrown, so a failure here reaches the caller.
                throw e;
            }
        }
    }

    public static boolean loadLibrary(String libName) {
        try {
            System.loadLibrary(libName);
        } catch (Throwable throwable) {
            Log.e(TAG, "load library " + libName + " failed", throwable);
            return false;
        }

        return true;
    }

    //生成带-的uuid
    public static String get36UUID() {
        // 36 characters: 32 hex digits plus four hyphens.
        return UUID.randomUUID().toString();
    }

    //生成不带-的uuid
    public static String get32UUID() {
        // Removing the four hyphens leaves 32 hex characters.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }
}
