/*
 * Records microphone audio to a file as AMR narrowband through one shared MediaRecorder, guarded
 * by a three-state status. init stores the path and sets READY; startRecord acts only in READY and
 * moves to START; stopRecord and cancelRecord act only in START and return to STOP. They also
 * clear the path, so init must run before each new recording. Calls made in the wrong state are
 * silently ignored.
 */
package com.obviro.library.utils

import android.media.MediaRecorder
import java.io.File
import java.io.IOException

object AudioRecordManager {

    private var audioFileName: String? = null
    private var mediaRecorder: MediaRecorder? = null
    private var recordStatus = RecordStatus.STOP

    fun init(audioFileName: String?) {
        this.audioFileName = audioFileName
        recordStatus = RecordStatus.READY
    }

    @Throws(IOException::class)
    fun startRecord() {
        if (recordStatus == RecordStatus.READY) {
            mediaRecorder = MediaRecorder().apply { setAudioSource(MediaRecorder.AudioSource.MIC) }
            // MediaRecorder needs its setup in this order; on failure it is released and the
            // status stays READY, so a retry is possible.
            try {
                mediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
                mediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                mediaRecorder?.setOutputFile(audioFileName)
                mediaRecorder?.prepare()
                mediaRecorder?.start()
            } catch (e: Exception) {
                mediaRecorder?.release()
                mediaRecorder = null
                throw e
            }
            recordStatus = RecordStatus.START
        }
    }

    fun stopRecord() {
        if (recordStatus == RecordStatus.START) {
            mediaRecorder?.stop()
            mediaRecorder?.release()
            mediaRecorder = null
            recordStatus = RecordStatus.STOP
            audioFileName = null
        }
    }

    fun cancelRecord() {
        if (recordStatus == RecordStatus.START) {
            // The path is read first because stopRecord sets it to null.
            val fileName = audioFileName
            stopRecord()
            File(fileName).delete()
        }
    }

    /**
     * Scales the peak since the last read into 0 to about 0.1, e.g. 16384 gives 0.05.
     */
    val maxAmplitude: Float
        get() = if (recordStatus == RecordStatus.START) mediaRecorder!!.maxAmplitude * 0.1f / 32768 else 0.0f

    enum class RecordStatus {
        READY, START, STOP
    }
}
