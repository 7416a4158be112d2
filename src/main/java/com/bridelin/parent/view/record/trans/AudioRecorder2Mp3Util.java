package com.bridelin.parent.view.record.trans;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.bridelin.parent.file.MyPath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录音：麦克风的 16 位单声道 PCM 先写入 raw 文件，停止后转存为音频文件（mp3 名下）。
 * MP3 编码要原生的 LAME 库，这里不具备，转存的是带 WAV 头的同一段 PCM。
 * getStrAmp 为最近一段录音的音量（分贝，静音为 0）。
 */
public class AudioRecorder2Mp3Util {

    private static final int SAMPLE_RATE = 16000;
    private final String rawPath;
    private final String mp3Path;
    private AudioRecord audioRecord;
    private Thread recordThread;
    private volatile boolean recording;
    private volatile double amplitude;
    private volatile boolean writeFailed;

    public AudioRecorder2Mp3Util(Activity activity, String rawName, String mp3Name) {
        rawPath = MyPath.getSdPathRecord() + rawName;
        mp3Path = MyPath.getSdPathRecord() + mp3Name;
    }

    public String getMp3Path() {
        return mp3Path;
    }

    public double getStrAmp() {
        return amplitude;
    }

    /**
     * 开始（或继续）录音，追加写入 raw 文件；没有录音权限时抛出 IllegalStateException。
     */
    public void startRecording() {
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 2048);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            audioRecord.release();
            audioRecord = null;
            throw e;
        }
        recording = true;
        final AudioRecord record = audioRecord;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                short[] buffer = new short[bufferSize / 2];
                byte[] bytes = new byte[bufferSize];
                try (OutputStream out = new FileOutputStream(rawPath, true)) {
                    while (recording) {
                        int read = record.read(buffer, 0, buffer.length);
                        if (read <= 0) {
                            continue;
                        }
                        double sum = 0;
                        for (int i = 0; i < read; i++) {
                            sum += buffer[i] * (double) buffer[i];
                            bytes[2 * i] = (byte) buffer[i];
                            bytes[2 * i + 1] = (byte) (buffer[i] >> 8);
                        }
                        double rms = Math.sqrt(sum / read);
                        amplitude = rms > 1 ? 20 * Math.log10(rms) : 0;
                        out.write(bytes, 0, 2 * read);
                    }
                } catch (IOException e) {
                    writeFailed = true;
                    e.printStackTrace();
                }
            }
        });
        recordThread.start();
    }

    /**
     * 暂停录音，已录的部分留在 raw 文件里。
     */
    public void stopRecording() {
        recording = false;
        if (recordThread != null) {
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * 停止录音并把 raw 文件转存到 getMp3Path()，成功返回 true。
     */
    public boolean stopRecordingAndConvertFile() {
        stopRecording();
        if (writeFailed) {
            return false;
        }
        File raw = new File(rawPath);
        try (InputStream in = new FileInputStream(raw); OutputStream out = new FileOutputStream(mp3Path)) {
            writeWavHeader(out, (int) raw.length());
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void writeWavHeader(OutputStream out, int dataLength) throws IOException {
        int byteRate = SAMPLE_RATE * 2;
        byte[] header = new byte[44];
        System.arraycopy("RIFF".getBytes(), 0, header, 0, 4);
        putInt(header, 4, 36 + dataLength);
        System.arraycopy("WAVEfmt ".getBytes(), 0, header, 8, 8);
        putInt(header, 16, 16);
        header[20] = 1;
        header[22] = 1;
        putInt(header, 24, SAMPLE_RATE);
        putInt(header, 28, byteRate);
        header[32] = 2;
        header[34] = 16;
        System.arraycopy("data".getBytes(), 0, header, 36, 4);
        putInt(header, 40, dataLength);
        out.write(header);
    }

    private static void putInt(byte[] b, int offset, int value) {
        b[offset] = (byte) value;
        b[offset + 1] = (byte) (value >> 8);
        b[offset + 2] = (byte) (value >> 16);
        b[offset + 3] = (byte) (value >> 24);
    }

    /**
     * 删除录音文件：1 为 raw 文件，2 为转存后的文件，3 为两者。
     */
    public void cleanFile(int which) {
        if ((which & 1) != 0) {
            new File(rawPath).delete();
            writeFailed = false;
        }
        if ((which & 2) != 0) {
            new File(mp3Path).delete();
        }
    }

    /**
     * 放弃录音器，正在录时先停下。
     */
    public void close() {
        if (recording) {
            stopRecording();
        }
    }
}
