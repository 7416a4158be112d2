/*
 * Detects ADTS audio files by their header bytes and maps the header's sampling frequency index to
 * a rate in hertz. The rate lookup first calls the detection method, so each file is opened and
 * read twice, once per method. Both methods catch any exception, print its stack trace, and then
 * return their default result of false or -1.
 */
package com.netease.a.a;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class a {
    /**
     * Checks the first two bytes of the file for an ADTS sync word.
     */
    public static boolean a(String file) {
        // Stays false if the path is null or empty, if the file cannot be opened or read, or if
        // the bytes do not match.
        boolean out = false;
        if (!TextUtils.isEmpty(file)) {
            BufferedInputStream bin = null;

            try {
                bin = new BufferedInputStream(new FileInputStream(file));
                byte[] buffer = new byte[2];
                // A file shorter than two bytes leaves zeros in the unread slots, and zeros fail
                // the test below.
                bin.read(buffer, 0, 2);
                // The first byte must be 0xFF. Mask 246 keeps every bit of the second byte except
                // bits 3 and 0, so that byte must read 1111x00x.
                if ((buffer[0] & 255) == 255 && (buffer[1] & 246) == 240) {
                    out = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bin != null) {
                    try {
                        bin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        return out;
    }

    /**
     * Reads the sampling frequency index from the ADTS header, -1 if unknown.
     */
    public static int b(String file) {
        // Returns a rate in hertz, not the raw index. The -1 default covers non-ADTS files, read
        // errors and indexes 13 to 15.
        int sampleRate = -1;
        if (a(file)) {
            BufferedInputStream bin = null;

            try {
                bin = new BufferedInputStream(new FileInputStream(file));
                byte[] buffer = new byte[3];
                bin.read(buffer, 0, 3);
                // Bits 5 to 2 of the third byte form the index, and masking with 15 also drops any
                // sign extension from the byte. Example: byte 0x50 shifts to 20 and masks to 4,
                // giving 44100.
                switch (buffer[2] >> 2 & 15) {
                    case 0:
                        sampleRate = 96000;
                        break;
                    case 1:
                        sampleRate = 88200;
                        break;
                    case 2:
                        sampleRate = 64000;
                        break;
                    case 3:
                        sampleRate = 48000;
                        break;
                    case 4:
                        sampleRate = 44100;
                        break;
                    case 5:
                        sampleRate = 32000;
                        break;
                    case 6:
                        sampleRate = 24000;
                        break;
                    case 7:
                        sampleRate = 22050;
                        break;
                    case 8:
                        sampleRate = 16000;
                        break;
                    case 9:
                        sampleRate = 12000;
                        break;
                    case 10:
                        sampleRate = 11025;
                        break;
                    case 11:
                        sampleRate = 8000;
                        break;
                    case 12:
                        sampleRate = 7350;
                        break;
                    case 13:
                    case 14:
                    case 15:
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bin != null) {
                    try {
                        bin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        return sampleRate;
    }
}
