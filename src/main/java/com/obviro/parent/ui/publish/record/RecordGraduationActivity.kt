/*
 * Records a voice clip of up to five minutes into a new MP3 file, uploads it through a background
 * task, and then publishes or edits a classmate feed entry, creates or updates a whisper, or
 * returns the uploaded clip to the caller. onCreate reads the type, id and needResult extras,
 * prepares the file and recorder in resolveRecord, and wires the record button, stop checkbox and
 * chronometer. The stop checkbox calls uploadAudio. Upload progress and the final remote id arrive
 * as CommonEvent messages in onMessageEvent, which routes the result to the presenter, whose
 * callbacks set RESULT_OK and finish. The handlers share isRecord, hasRecord, audioFilePath and
 * audioDuration, which holds milliseconds while recording and whole seconds once the stop checkbox
 * has been pressed.
 */
package com.obviro.parent.ui.publish.record

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.czt.mp3recorder.MP3Recorder
import com.obviro.library.api.Config
import com.obviro.library.api.CreateChildFeed
import com.obviro.library.api.UpdateFeedMutation
import com.obviro.library.bean.PublishAudioData
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityRecordGraduationBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.upload.TaskServiceUtil
import com.obviro.parent.upload.UploadUtils
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.MediaPermissionUtils
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.piterwilson.audio.MP3RadioStreamDelegate
import com.piterwilson.audio.MP3RadioStreamPlayer

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the recording screen, as the view the presenter reports back to, and as the stream
 * player delegate whose stop callback re-enables the stop checkbox.
 */
class RecordGraduationActivity : BaseActivity(), MP3RadioStreamDelegate,
    RecordGraduationContract.View {

    /**
     * Feed or whisper id passed in by the caller; when blank, the upload leads to a create or
     * publish rather than an edit or update.
     */
    private var id: String? = null
    private val mPresenter by lazy {
        RecordGraduationPresenter(
            RecordGraduationModel
        )
    }

    private lateinit var viewBinding: ActivityRecordGraduationBinding
    private val titleActivityRecord: TextView
        get() = viewBinding.titleActivityRecord
    private val cbStopRecord: CheckBox
        get() = viewBinding.cbStopRecord
    private val ivRecordActivityRecord: ImageView
        get() = viewBinding.ivRecordActivityRecord
    private val ivBackActivityRecord: SquareImageView
        get() = viewBinding.ivBackActivityRecord
    private val tvInfoActivityRecord: TextView
        get() = viewBinding.tvInfoActivityRecord
    private val ctTimeActivityRecord: Chronometer
        get() = viewBinding.ctTimeActivityRecord
    private val rlProgress: RelativeLayout
        get() = viewBinding.rlProgress
    private val tvProgress: TextView
        get() = viewBinding.tvProgress
    private val tvContent: TextView
        get() = viewBinding.tvContent
    private val tvCountDown: TextView
        get() = viewBinding.tvCountDown

    private var mPlayer: MP3RadioStreamPlayer? = null
    private var mRecorder: MP3Recorder? = null
    /**
     * Holds the directory path until resolveRecord appends a random file name, and is set to null
     * once the file is deleted after an error or a confirmed discard.
     */
    private var audioFilePath: String? = null
    /**
     * True from a successful start until the recording is stopped or fails, including while it is
     * paused; hasRecord below stays true once any recording has started.
     */
    private var isRecord = false
    private var isPlaying = false
    /**
     * Milliseconds of recorded time, captured on pause or at the time limit. The stop checkbox
     * divides it by 1000, so the value uploaded and returned is whole seconds.
     */
    private var audioDuration = 0L
    private var type: Int? = null
    private var hasRecord = false
    private lateinit var vibrator: Vibrator
    private var audioData: PublishAudioData? = null
    /**
     * When true, a whisper upload is handed back to the caller through the result intent instead
     * of being created or updated here.
     */
    private var needResult: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityRecordGraduationBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        mPresenter.attachView(this)
        type = intent.getIntExtra("type", TYPE_CLAZZMATE_RECORD)
        id = intent.getStringExtra("id")
        needResult = intent.getBooleanExtra("needResult", false)
        // The permission request does not block, so the recorder and file are prepared below
        // whether or not access has already been granted.
        requestRecordPermission()
        RxBus.get().register(this)
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        resolveRecord()
        initView()
        initListener()
        initDefaultView()
    }

    /**
     * The screen is kept on only while this activity is in the foreground, so a long recording is
     * not cut off by the display sleeping.
     */
    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView(this)
        ctTimeActivityRecord.stop()
        // A recording still running is stopped here so the recorder does not keep capturing after
        // the screen is gone.
        if (isRecord)
            resolveStopRecord()

        if (isPlaying)
            mPlayer?.stop()

        RxBus.get().unRegister(this)
        TaskServiceUtil.cancel()
    }

    /**
     * The layout's default texts serve the classmate type; only the whisper type replaces the
     * title and body text.
     */
    private fun initView() {
        titleActivityRecord.paint?.isFakeBoldText = true
        if (type == TYPE_WHISPER) {
            tvContent.text = getString(R.string.graduation_whisper_text)
            titleActivityRecord.text = getString(R.string.whisper_record_title)
        }
    }

    /**
     * The stop checkbox starts disabled and is enabled only after a pause, the time limit, or a
     * player stop, so an upload cannot begin mid-recording.
     */
    private fun initDefaultView() {
        cbStopRecord.isEnabled = false
        ivRecordActivityRecord.setImageResource(R.drawable.icon_audio_recording)
    }

    private fun initListener() {
        // A single button both starts recording and toggles pause and resume; any playback is
        // stopped first.
        ivRecordActivityRecord.setOnClickListener {
            if (isPlaying) {
                mPlayer?.stop()
                isPlaying = false
            }
            if (isRecord) {
                mRecorder?.let {
                    // isPause still holds the state from before this click, so true here means the
                    // click resumes. The chronometer base is moved back by the time already
                    // recorded: if 42000 ms were stored at pause, base becomes now minus 42000 and
                    // the display continues at 00:42.
                    if (it.isPause) {
                        ctTimeActivityRecord.base = SystemClock.elapsedRealtime() - audioDuration
                        ctTimeActivityRecord.start()
                    } else {
                        // Pausing freezes the chronometer and stores the elapsed milliseconds,
                        // which the resume branch and the stop checkbox both read.
                        ctTimeActivityRecord.stop()
                        audioDuration = SystemClock.elapsedRealtime() - ctTimeActivityRecord.base
                    }
                }
                resolvePause()
            } else {
                // A fresh recording restarts the elapsed time from zero.
                audioDuration = 0
                ctTimeActivityRecord.base = SystemClock.elapsedRealtime()
                ctTimeActivityRecord.start()
                startRecord()
                vibrator.vibrate(100)
            }
        }

        // Stops the recorder and clock, converts the stored milliseconds to seconds, and starts
        // the upload; the checkbox is disabled so a second tap cannot start a duplicate upload.
        cbStopRecord.setClick {
            resolveStopRecord()
            ctTimeActivityRecord.stop()
            audioDuration /= 1000
            uploadAudio()
            cbStopRecord.isEnabled = false
        }

        ivBackActivityRecord.setOnClickListener { showBackDialog() }
        // Runs on each chronometer tick to show the last-ten-seconds countdown and to force the
        // stop once the five-minute limit is passed.
        ctTimeActivityRecord.setOnChronometerTickListener {
            val nowDuration = SystemClock.elapsedRealtime() - ctTimeActivityRecord.base
            // Integer seconds left, computed with whole-second division: at 291500 ms elapsed this
            // is 300 - 291 = 9, so the countdown shows 9.
            val remainSecond = MAX_AUDIO_DURATION / 1000 - nowDuration / 1000

            if (isRecord) {
                // Remaining values of 1 to 10 show the countdown; any other value hides it.
                if (remainSecond in 1..10) {
                    tvCountDown.visibility = View.VISIBLE
                    tvCountDown.text =
                        getString(R.string.record_count_down_remind, remainSecond)
                } else {
                    tvCountDown.visibility = View.GONE
                }

                // Gives a short vibration when ten seconds remain, as a warning before the
                // automatic stop.
                if (remainSecond.toInt() == 10) {
                    vibrator.vibrate(100)
                }
            }

            // Past 300000 ms the recording is stopped and the record button is disabled, so the
            // only way forward is the stop checkbox, which uploads what was recorded.
            if (SystemClock.elapsedRealtime() - ctTimeActivityRecord.base > MAX_AUDIO_DURATION) {
                ctTimeActivityRecord.stop()
                resolveStopRecord()
                // Stored in milliseconds like a pause would store it, because the stop checkbox
                // divides by 1000 afterwards.
                audioDuration = SystemClock.elapsedRealtime() - ctTimeActivityRecord.base
                cbStopRecord.isEnabled = true
                ivRecordActivityRecord.isEnabled = false
                tvInfoActivityRecord.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The hardware back key goes through the same discard confirmation as the on-screen back
     * button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            showBackDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Once anything has been recorded, leaving requires confirmation; confirming deletes the file,
     * stops recorder and playback, and finishes without a result.
     */
    private fun showBackDialog() {
        if (hasRecord) {
            // Declared before it is built so the button lambdas can dismiss the same dialog
            // instance.
            var dialog: CommonDialog? = null
            dialog = CommonDialog.Builder(this)
                .style(R.style.CommonDialog)
                .width((IApplication.instance.resources.displayMetrics.widthPixels * 0.7).toInt())
                .title(getString(R.string.app_name))
                .content(getString(R.string.realy_delete_audio))
                .addViewClick(R.id.dialog_cancel) { _ ->
                    dialog?.dismiss()
                }
                .addViewClick(R.id.dialog_ok) { _ ->
                    ctTimeActivityRecord.stop()
                    audioFilePath?.let { FileUtils.deleteDir(File(it)) }
                    audioFilePath = null
                    audioDuration = 0
                    if (isRecord) {
                        resolveStopRecord()
                    }
                    if (isPlaying) {
                        mPlayer?.stop()
                    }
                    dialog?.dismiss()
                    finish()
                }
                .build()
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * Resets the time display to the stored duration, divided by 1000 on the assumption that it
     * still holds milliseconds, then stops and releases the player and clears the reference.
     */
    private fun stopAndReleasePlayer() {
        ctTimeActivityRecord.stop()
        ctTimeActivityRecord.text = TimeUtils.secToTime(audioDuration / 1000)
        mPlayer?.stop()
        mPlayer?.release()
        mPlayer = null
    }

    /**
     * The flag is cleared at once, while the view work is posted with runOnUiThread so it runs on
     * the main thread whichever thread delivers this callback.
     */
    override fun onRadioPlayerStopped(player: MP3RadioStreamPlayer?) {
        isPlaying = false
        runOnUiThread {
            if (mPlayer != null) {
                stopAndReleasePlayer()
            }
            cbStopRecord.isEnabled = true
            ctTimeActivityRecord.stop()
        }
    }

    /**
     * Makes sure the audio directory exists, finishing the screen if it cannot be created, then
     * points a new recorder at a file with a random UUID name in it. It is called again after
     * every error, so each attempt writes to a new file.
     */
    private fun resolveRecord() {
        audioFilePath = FileUtils.getAudioPath()
        val audioFileDir = File(audioFilePath)
        if (!audioFileDir.exists()) {
            if (!audioFileDir.mkdirs()) {
                ToastUtils.toast(getString(R.string.create_file_fail))
                finish()
                return
            }
        }
        // The file name is appended straight onto the directory string with no separator added.
        audioFilePath += "${UUID.randomUUID()}.mp3"
        mRecorder = MP3Recorder(File(audioFilePath))
        mRecorder?.setWaveSpeed(800)
        val paint = Paint()
        paint.color = ContextCompat.getColor(this, R.color.color_8F8F8F)
        paint.strokeWidth = 10f
        // The recorder reports errors through this handler; on an error the partial file is
        // discarded and a new recorder is prepared.
        mRecorder?.setErrorHandler(object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // The recorder reports a recording failure with what == ERROR_TYPE
                if (msg.what == MP3Recorder.ERROR_TYPE) {
                    ToastUtils.toast(getString(R.string.record_error))
                    resolveError()
                }
            }
        })
    }

    /**
     * If start throws, the error path resets the screen and the recording flags stay false, so
     * nothing counts as recorded.
     */
    private fun startRecord() {
        try {
            mRecorder?.start()
            ToastUtils.toast(getString(R.string.start_record))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.toast(getString(R.string.record_error))
            resolveError()
            return
        }
        // The record button now shows the pause state, and the stop checkbox stays disabled until
        // the first pause.
        isRecord = true
        hasRecord = true
        ivRecordActivityRecord.setImageResource(R.drawable.icon_audio_stop)
        tvInfoActivityRecord.text = getString(R.string.pause)
        cbStopRecord.isEnabled = false
    }

    /**
     * Removes the partial recording, resets the recording state and prepares a new file. The
     * recorder is stopped only if it was still running.
     */
    private fun resolveError() {
        if (mRecorder?.isRecording == true)
            mRecorder?.stop()
        audioFilePath?.let { FileUtils.deleteDir(File(it)) }
        audioFilePath = null
        ctTimeActivityRecord.stop()
        isRecord = false
        cbStopRecord.isEnabled = false
        ivRecordActivityRecord.setImageResource(R.drawable.icon_audio_recording)
        resolveRecord()
    }

    /**
     * Stops only a recorder that reports it is recording; the flag and icon are reset either way,
     * so calling this twice is harmless.
     */
    private fun resolveStopRecord() {
        if (mRecorder?.isRecording == true) {
            mRecorder?.isPause = true
            mRecorder?.stop()
        }
        isRecord = false
        ivRecordActivityRecord.setImageResource(R.drawable.icon_audio_recording)
    }

    /**
     * Flips the recorder's pause flag and the matching icon and label; the stop checkbox is
     * enabled only while paused, so uploads happen from a settled file.
     */
    private fun resolvePause() {
        if (isRecord) {
            mRecorder?.let {
                if (it.isPause) {
                    it.isPause = false
                    ivRecordActivityRecord.setImageResource(R.drawable.icon_audio_stop)
                    tvInfoActivityRecord.text = getString(R.string.pause)
                    cbStopRecord.isEnabled = false
                } else {
                    it.isPause = true
                    ivRecordActivityRecord.setImageResource(R.drawable.icon_audio_recording)
                    tvInfoActivityRecord.text = getString(R.string.continue_record)
                    cbStopRecord.isEnabled = true
                }
            }
        }
    }

    /**
     * Queues the recorded file for upload as one task entry; results come back through
     * onMessageEvent.
     */
    private fun uploadAudio() {
        val objectId = UploadUtils.getObjectId(
            getKindergartenId(),
            ".mp3",
            getChildId(),
            userId,
            true
        )
        // Kept in a field so the event handler can record progress, the remote id and the remote
        // URL on the same object.
        val audioData =
            PublishAudioData(audioFilePath, objectId, 0, 0, false, audioDuration)
        this.audioData = audioData
        // The task service takes a list of maps, here with a single entry of type 2 whose duration
        // is in seconds.
        val data = ArrayList<HashMap<String, Any?>>()
        data.add(
            hashMapOf(
                "local_url" to "${audioData.localUrl}",
                "isUpload" to audioData.isUpload,
                "type" to 2,
                "progress" to audioData.progress as Long,
                "duration" to audioData.duration,
                "remote_url" to "${audioData.remoteUrl}"
            )
        )
        TaskServiceUtil.startTask(this, data)
    }

    /**
     * Receives upload events on the main thread, so views are updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.UploadAudioProgress -> {
                val progress = event.data as Long

                // Redraws only when progress has grown by more than 10 since the last shown value:
                // starting from 0, an event of 8 is ignored, 15 is shown, 22 is ignored and 26 is
                // shown.
                if (audioData != null && audioData!!.progress != null &&
                    progress - audioData!!.progress!! > 10
                ) {
                    audioData!!.progress = progress
                    rlProgress.visibility = View.VISIBLE
                    tvProgress.text = "%s%%".format(progress.toString())
                }
            }
            // The upload has finished: the clip is marked uploaded with its remote id, the
            // progress bar is hidden, and the local file is deleted before the result is routed by
            // type.
            CommonEvent.UploadAudioId -> {
                if (audioData != null) {
                    audioData!!.isUpload = true
                    audioData!!.progress = 100
                    audioData!!.remoteId = event.data as Int
                }
                rlProgress.visibility = View.GONE
                FileUtils.deleteDir(File(audioFilePath))
                // A classmate clip edits the feed when an id was passed in, and publishes a new
                // one otherwise.
                if (type == TYPE_CLAZZMATE_RECORD) {
                    if (!id.isNullOrBlank()) {
                        mPresenter.edit(
                            id!!,
                            audioData?.remoteId?.toString(),
                            TimeUtils.getCurrentTime(),
                            getChildId()
                        )
                    } else {
                        mPresenter.publish(
                            audioData?.remoteId?.toString(),
                            TimeUtils.getCurrentTime(),
                            getChildId(),
                            getStudentId()
                        )
                    }
                } else if (type == TYPE_WHISPER) {
                    // For a whisper, returning to the caller takes precedence over both update and
                    // create; no whisper call is made when the remote id is null.
                    if (needResult == true) {
                        goBackResultWhisper()
                    } else if (!id.isNullOrBlank()) {
                        audioData?.remoteId?.toString()?.let {
                            mPresenter.updateWhisper(id!!, it)
                        }
                    } else {
                        audioData?.remoteId?.toString()?.let {
                            mPresenter.createWhisper(
                                it,
                                getClazzId(),
                                getStudentId(),
                                getCurrentTermId()
                            )
                        }
                    }
                }
            }
            // On failure the progress bar is hidden and the stop checkbox stays disabled, so the
            // screen can only be left through back.
            CommonEvent.UploadFail -> {
                rlProgress.visibility = View.GONE
                ToastUtils.toast(getString(R.string.upload_fail))
            }
            else -> {

            }
        }
    }

    /**
     * Returns the new feed id to the caller and closes, but only when the response carries a
     * non-blank id; otherwise the screen stays open.
     */
    override fun loadPublishResult(result: CreateChildFeed.Data) {
        result.createChildFeed()?.feed()?.id()?.let {
            if (it.isNotBlank()) {
                val data = Intent()
                data.putExtra("id", it)
                setResult(Activity.RESULT_OK, data)
                ToastUtils.toast(getString(R.string.publish_success))
                finish()
            }
        }
    }

    /**
     * Same as the publish callback but for an edit, without a toast.
     */
    override fun loadEditResult(result: UpdateFeedMutation.Data) {
        result.updateFeed()?.updatedFeed()?.id()?.let {
            if (it.isNotBlank()) {
                val data = Intent()
                data.putExtra("id", it)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Hands the uploaded clip back to the caller: its id, the full URL built from the configured
     * host and the remote path, and the duration in seconds as a string.
     */
    private fun goBackResultWhisper() {
        if (needResult == true) {
            val data = Intent()
            data.putExtra("audioId", "${audioData?.remoteId}")
            data.putExtra("audioUrl", "${Config.remoteUrlHost}${audioData?.remoteUrl}")
            data.putExtra("duration", audioData?.duration?.toString())
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * A failed create or update leaves the screen open with no result set.
     */
    override fun onCreateWhisperResult(result: Boolean) {
        if (result) {
            setResult(Activity.RESULT_OK, Intent())
            ToastUtils.toast(getString(R.string.create_whisper_success))
            finish()
        }
    }

    override fun onUpdateWhisperResult(result: Boolean) {
        if (result) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * EasyPermissions calls this method again after the request code is granted; when permission
     * is already held it does nothing.
     */
    @AfterPermissionGranted(RECORD_PERMISSIONS_CODE)
    private fun requestRecordPermission() {
        if (!EasyPermissions.hasPermissions(this, *MediaPermissionUtils.getRecordPermissions())) {
            EasyPermissions.requestPermissions(
                this, getString(R.string.record_permission), RECORD_PERMISSIONS_CODE,
                *MediaPermissionUtils.getRecordPermissions()
            )
        }
    }

    /**
     * Recording cannot work without the permissions, so any denial closes the screen.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        finish()
    }

    override fun showLoading() {

    }

    override fun dismissLoading() {

    }

    override fun onRadioPlayerBuffering(player: MP3RadioStreamPlayer?) {

    }

    override fun onRadioPlayerError(player: MP3RadioStreamPlayer?) {

    }

    override fun onRadioPlayerPlaybackStarted(player: MP3RadioStreamPlayer?) {

    }

    companion object {
        const val TYPE_CLAZZMATE_RECORD = 60201
        const val TYPE_WHISPER = 60202
        /**
         * Five minutes in milliseconds (300000), checked on every chronometer tick.
         */
        private const val MAX_AUDIO_DURATION = 5 * 60 * 1000

        /**
         * Launches the screen for a result. type selects the classmate or whisper flow, id
         * switches publish or create to edit or update, and needResult makes a whisper upload
         * return to the caller.
         */
        fun start(
            context: Activity,
            requestCode: Int,
            type: Int,
            id: String? = null,
            needResult: Boolean? = null
        ) {
            val intent = Intent(context, RecordGraduationActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("id", id)
            intent.putExtra("needResult", needResult)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
