// Stand-in for the MP3 recorder (com.czt.mp3recorder, the fork with pause and wave speed). It records
// the microphone with the platform's AudioRecord into the given file. No MP3 encoder is to be had
// here, so the file holds the sound as a WAV (16-bit mono PCM), which the app's players read by its
// content, not its name. While paused, the sound is dropped. A failure sends ERROR_TYPE to the
// error handler.
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class MP3Recorder {
    public static final int ERROR_TYPE = 22;
    private static final int SAMPLE_RATE = 44100;

    private final File file;
    private Handler errorHandler;
    private volatile boolean recording;
    private volatile boolean pause;
    private AudioRecord audioRecord;
    private Thread thread;

    public MP3Recorder(File file) {
        this.file = file;
    }

    /** How fast the fork's wave view moves; the app shows no wave view, so there is nothing to set. */
    public void setWaveSpeed(int waveSpeed) {
    }

    public void setErrorHandler(Handler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 4096);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            throw new IOException("the microphone can't be opened");
        }
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        out.setLength(0);
        out.write(wavHeader(0));
        audioRecord.startRecording();
        recording = true;
        pause = false;
        thread = new Thread(() -> record(out, new byte[bufferSize]), "MP3Recorder");
        thread.start();
    }

    public void stop() {
        recording = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    private void record(RandomAccessFile out, byte[] buffer) {
        try (RandomAccessFile file = out) {
            long length = 0;
            long readTotal = 0;
            long start = System.nanoTime();
            while (recording) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IOException("the microphone failed: " + read);
                }
                // A microphone gives its sound in real time; a source that answers at once is waited for.
                readTotal += read;
                long ahead = readTotal * 1000 / (SAMPLE_RATE * 2) - (System.nanoTime() - start) / 1_000_000;
                if (ahead > 0) {
                    try {
                        Thread.sleep(ahead);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                if (!pause && read > 0) {
                    file.write(buffer, 0, read);
                    length += read;
                }
            }
            file.seek(0);
            file.write(wavHeader(length));
        } catch (IOException e) {
            recording = false;
            if (errorHandler != null) {
                errorHandler.sendEmptyMessage(ERROR_TYPE);
            }
        } finally {
            audioRecord.stop();
            audioRecord.release();
        }
    }

    private static byte[] wavHeader(long dataLength) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (36 + dataLength)).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt((int) dataLength);
        return header.array();
    }
}
