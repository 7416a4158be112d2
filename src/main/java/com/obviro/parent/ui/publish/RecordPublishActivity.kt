/*
 * Records an MP3 voice clip with a chronometer-enforced limit of 300 seconds. In local mode it
 * returns the file path and the duration in seconds to the caller. In the two web modes it uploads
 * the clip through TaskServiceUtil and returns the remote URL and id. onCreate sets things up in
 * order: permission request, webType and fromWeb, event-bus registration, recorder construction in
 * resolveRecord, then listeners and the last-file check. The record button, the stop checkbox, the
 * back dialog and onDestroy all read and change the shared flags isRecord, isPlaying and
 * hasRecord, while upload results arrive as CommonEvent messages in onMessageEvent.
 */
package com.obviro.parent.ui.publish

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.media.MediaPlayer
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
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.czt.mp3recorder.MP3Recorder
import com.obviro.library.bean.PublishAudioData
import com.obviro.library.events.CommonEvent
import com.obviro.library.events.RxBus
import com.obviro.library.events.Subscribe
import com.obviro.library.events.ThreadMode
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.JsonToMapList
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.library.widgets.SquareImageView
import com.obviro.parent.R
import com.obviro.parent.common.BaseActivity
import com.obviro.parent.databinding.ActivityRecordBinding
import com.obviro.parent.global.IApplication
import com.obviro.parent.upload.TaskServiceUtil
import com.obviro.parent.utils.DateUtil
import com.obviro.parent.utils.FileUtils
import com.obviro.parent.utils.getMD5Value
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.piterwilson.audio.MP3RadioStreamDelegate
import com.piterwilson.audio.MP3RadioStreamPlayer

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.UUID

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

//语音录制
class RecordPublishActivity : BaseActivity(), MP3RadioStreamDelegate {


    //是否录制了音频
    private var hasRecord: Boolean = false

    //是否是点击webView打开
    private var fromWeb = false

    //webview进来的类型
    private var webType = 0

    //录音对象
    private var mRecorder: MP3Recorder? = null

    private var mPlayer: MP3RadioStreamPlayer? = null
    private lateinit var vibrator: Vibrator

    //是否正在录音
    private var isRecord = false

    //是否正在播放
    private var isPlaying = false

    //文件路径
    private var audioFilePath: String? = null

    //录音的时间 秒或者单位毫秒
    private var audioDuration: Long = 0

    //audioDuration 是否已换算为秒
    private var durationInSeconds = false

    /**
     * Stays null until uploadAudio builds it, so upload events that arrive earlier find nothing to
     * update.
     */
    private var audioData: PublishAudioData?= null
    /**
     * Assigned in onCreate only after the ban check passes; every view getter below reads through
     * it, so none of them may be used before that assignment.
     */
    private lateinit var viewBinding: ActivityRecordBinding

    /**
     * Each getter reads the binding again on every access; nothing is cached.
     */
    private val cbStopRecord: CheckBox
        get() = viewBinding.cbStopRecord

    private val ctTimeActivityRecord: Chronometer
        get() = viewBinding.ctTimeActivityRecord

    private val ivBackActivityRecord: SquareImageView
        get() = viewBinding.ivBackActivityRecord

    private val ivRecordActivityRecord: ImageView
        get() = viewBinding.ivRecordActivityRecord

    private val llLastFile: LinearLayout
        get() = viewBinding.llLastFile

    private val rlProgress: RelativeLayout
        get() = viewBinding.rlProgress

    private val titleActivityRecord: TextView
        get() = viewBinding.titleActivityRecord

    private val tvCountDown: TextView
        get() = viewBinding.tvCountDown

    private val tvInfoActivityRecord: TextView
        get() = viewBinding.tvInfoActivityRecord

    private val tvLastFile: TextView
        get() = viewBinding.tvLastFile

    private val tvLastFileReupload: TextView
        get() = viewBinding.tvLastFileReupload

    private val tvProgress: TextView
        get() = viewBinding.tvProgress



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A banned user is sent away before the layout is inflated and before any recorder or
        // listener exists.
        if (isBanned()) {
            val content = getString(R.string.not_permission_publish)
            ToastUtils.toastDelay(content, delayMillis = 500)
            finish()
            return
        }

        viewBinding = ActivityRecordBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The permission result is not awaited; setup continues, and a denial finishes the
        // activity through onPermissionsDenied.
        requestRecordPermission()
        webType = intent.getIntExtra("webType", 0)
        // Only types 1 and 2 switch on web mode; the default 0 from openActivity keeps the
        // local-result path.
        fromWeb = webType == TYPE_WEB_EVALUATION || webType == TYPE_WEB_INTERNAL

        // Registration lets onMessageEvent receive upload events; it is undone in onDestroy.
        RxBus.get().register(this)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Must run after fromWeb is set, because the output directory is chosen from it.
        resolveRecord()
        initView()
        initListener()
        initDefaultView()
        initLastFile()
    }

    override fun onResume() {
        super.onResume()
        // Keeps the display awake only while the activity is in the foreground, so the screen does
        // not turn off during a long recording.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        ctTimeActivityRecord.stop()
        if (isRecord) {
            resolveStopRecord()
        }
        if (isPlaying) {
            mPlayer?.stop()
        }
        RxBus.get().unRegister(this)

        // In web mode, leaving the screen also cancels any upload task that is still running.
        if (fromWeb) {
            TaskServiceUtil.cancel()
        }
    }

    private fun initView() {
        titleActivityRecord.paint?.isFakeBoldText = true
    }

    /**
     * The stop checkbox stays disabled until recording is paused or hits the time limit;
     * resolveError also uses this to reset the screen.
     */
    private fun initDefaultView() {
        cbStopRecord.isEnabled = false
        ivRecordActivityRecord.setImageResource(R.drawable.icon_audio_recording)
    }

    private fun initListener() {
        // If recording is active, the click pauses or resumes; otherwise it starts a fresh
        // recording with audioDuration reset to 0 milliseconds.
        ivRecordActivityRecord.setOnClickListener {
            if (isPlaying) {
                mPlayer?.stop()
                isPlaying = false
            }
            if (isRecord) {
                // isPause is read before resolvePause flips it, so this branch acts on the state
                // before the click.
                mRecorder?.isPause?.let {
                    if (it) {
                        // On resume the base is moved back by the stored elapsed time. Example:
                        // paused at 12000 ms, the base becomes now minus 12000, so the display
                        // continues from 00:12.
                        ctTimeActivityRecord.base =
                            SystemClock.elapsedRealtime() - audioDuration
                        ctTimeActivityRecord.start()
                    } else {
                        ctTimeActivityRecord.stop()
                        // On pause the elapsed milliseconds are saved, so a later resume can
                        // restore the base from them.
                        audioDuration =
                            SystemClock.elapsedRealtime() - ctTimeActivityRecord.base
                    }
                }
                resolvePause()
            } else {
                audioDuration = 0
                durationInSeconds = false
                ctTimeActivityRecord.base = SystemClock.elapsedRealtime()
                ctTimeActivityRecord.start()
                startRecord()
                vibrator.vibrate(100)
            }
        }

        // audioDuration holds milliseconds until this point. The flag makes sure it is divided
        // only once, even if stop is clicked again. Example: 45300 ms becomes 45 s, because
        // integer division drops the remainder.
        cbStopRecord.setOnClickListener {
            resolveStopRecord()
            ctTimeActivityRecord.stop()
            if (!durationInSeconds) {
                audioDuration /= 1000
                durationInSeconds = true
            }

            // In web mode the result is sent only after the upload succeeds, through
            // onMessageEvent; otherwise the path and seconds go straight back to the caller.
            if (fromWeb) {
                uploadAudio()
            } else {
                val intent = Intent()
                intent.putExtra("audioFilePath", audioFilePath)
                intent.putExtra("audioDuration", audioDuration)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        ivBackActivityRecord.setOnClickListener {
            showBackDialog()
        }

        // Remaining whole seconds are 300 minus the elapsed whole seconds. Example: 291500 ms
        // elapsed gives 291, so remainder is 9 and the countdown text is shown.
        ctTimeActivityRecord.setOnChronometerTickListener {
            //计算剩余时间
            val remainder =
                (MAX_AUDIO_DURATION / 1000 - (SystemClock.elapsedRealtime() - ctTimeActivityRecord.base) / 1000)
            if (isRecord) {
                if (remainder in 1..10) {
                    tvCountDown.visibility = View.VISIBLE
                    tvCountDown.text =
                        getString(R.string.record_count_down_remind, remainder)
                } else {
                    tvCountDown.visibility = View.GONE
                }
                // The vibration fires on any tick where the remainder equals exactly 10.
                if (remainder.toInt() == 10) {
                    vibrator.vibrate(100)
                }
            }
            // Past 300000 ms the recording is stopped and the elapsed time is saved in
            // milliseconds; the stop click later converts it. The record button is disabled, so
            // stop is the only way forward.
            if (SystemClock.elapsedRealtime() - ctTimeActivityRecord.base > MAX_AUDIO_DURATION) {
                ctTimeActivityRecord.stop()
                resolveStopRecord()

                audioDuration =
                    SystemClock.elapsedRealtime() - ctTimeActivityRecord.base
                cbStopRecord.isEnabled = true
                ivRecordActivityRecord.isEnabled = false
                tvInfoActivityRecord.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Runs only in web mode. It takes the last entry that listFiles returns from the web audio
     * directory and, if DateUtil reports it within the latest week, offers it for re-upload.
     */
    private fun initLastFile() {
        if (!fromWeb) {
            return
        }
        val dir = File(FileUtils.getAudioWebPath())
        if (!dir.isDirectory) {
            return
        }
        dir.listFiles()?.lastOrNull()?.let {
            val cal = Calendar.getInstance()
            cal.timeInMillis = it.lastModified()
            val sdf = SimpleDateFormat("yyyy/MM/dd")
            //去掉时间较长的
            if (DateUtil.isLastestWeek(cal.time)) {
                val mediaPlayer = MediaPlayer()
                mediaPlayer.setDataSource(it.absolutePath)
                mediaPlayer.prepare()
                // MediaPlayer reports milliseconds, so this gives whole seconds. Example: 2900 ms
                // becomes 2, which is under 3, so the file is deleted and nothing is offered.
                val duration = mediaPlayer.duration / 1000L
                mediaPlayer.release()
                if (duration < 3) {
                    //3S过滤
                    it.delete()
                    return
                }
                llLastFile.visibility = View.VISIBLE
                tvLastFile.text = getString(
                    R.string.last_record_file_unupload,
                    sdf.format(cal.time)
                )
                // The old file replaces the current path, and its duration is already in seconds,
                // which matches what uploadAudio expects.
                tvLastFileReupload.setClick {
                    audioFilePath = it.absolutePath
                    audioDuration = duration
                    uploadAudio()
                }
            }
        }
    }


    /**
     * With the annotation, EasyPermissions calls this method again after a grant; by then
     * hasPermissions is true, so nothing is requested a second time.
     */
    @AfterPermissionGranted(RECORD_PERMISSIONS_CODE)
    private fun requestRecordPermission() {
        if (!EasyPermissions.hasPermissions(
                this, Manifest.permission.RECORD_AUDIO
            )
        ) {
            // 请求
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.record_permission),
                RECORD_PERMISSIONS_CODE,
                Manifest.permission.RECORD_AUDIO
            )
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key is routed to the same confirmation flow as the on-screen back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            showBackDialog()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showBackDialog() {
        // If no recording ever started successfully, there is nothing to discard, so the screen
        // closes without asking.
        if (!hasRecord) {
            finish()
            return
        }
        // The variable is declared before it is assigned so that the click lambdas can refer to
        // the dialog they belong to.
        lateinit var dialog: CommonDialog
        dialog = CommonDialog.Builder(this)
            .style(R.style.CommonDialog)
            .width((IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
            .title(getString(R.string.app_name))
            .content(getString(R.string.realy_delete_audio))
            .addViewClick(R.id.dialog_cancel) {
                dialog.dismiss()
            }
            .addViewClick(R.id.dialog_ok) {
                ctTimeActivityRecord.stop()
                // Deletes the recording file at the current path, then clears the path and
                // duration before stopping the recorder and the player.
                audioFilePath?.let { FileUtils.deleteDir(File(it)) }
                audioFilePath = null
                audioDuration = 0
                if (isRecord) {
                    resolveStopRecord()
                }
                if (isPlaying) {
                    mPlayer?.stop()
                }
                dialog.dismiss()
                finish()
            }
            .build()
        dialog.show()
    }

    private fun stopAndReleasePlayer() {
        ctTimeActivityRecord.stop()
        // Divides by 1000, so this display expects audioDuration to still be in milliseconds.
        ctTimeActivityRecord.text = TimeUtils.secToTime(audioDuration / 1000)
        mPlayer?.stop()
        mPlayer?.release()
        mPlayer = null
    }


    /**
     * The player may call back off the main thread; the flag is set directly and the view changes
     * are posted with runOnUiThread.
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

    override fun onRadioPlayerPlaybackStarted(player: MP3RadioStreamPlayer?) {
    }

    override fun onRadioPlayerBuffering(player: MP3RadioStreamPlayer?) {
    }

    override fun onRadioPlayerError(player: MP3RadioStreamPlayer?) {
    }


    private fun resolveRecord() {
        // The file name is appended directly to the directory path, with no separator added here.
        audioFilePath = if (fromWeb) {
            FileUtils.getAudioWebPath()
        } else {
            FileUtils.getAudioPath()
        }

        val file = File(audioFilePath)
        if (!file.exists()) {
            // If the directory is missing and cannot be created, the screen is closed, because
            // there is nowhere to write the file.
            if (!file.mkdirs()) {
                ToastUtils.toast(getString(R.string.create_file_fail))
                finish()
                return
            }
        }
        DensityUtil.dip2px(10f)

        // Each call gives a new UUID file name, so after resolveError rebuilds the recorder it
        // writes to a fresh file.
        audioFilePath += "${UUID.randomUUID()}.mp3"
        mRecorder = MP3Recorder(File(audioFilePath))
        mRecorder?.setWaveSpeed(800)
        val mPaint = Paint()
        mPaint.color = ContextCompat.getColor(this, R.color.color_8F8F8F)
        mPaint.strokeWidth = 10F
        //设置错误handler
        val errorHandler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Messages with any other what value are ignored. For ERROR_TYPE, the partial file
                // is deleted and a new recording is prepared.
                if (msg.what == MP3Recorder.ERROR_TYPE) {
                    ToastUtils.toast(getString(R.string.record_error))
                    resolveError()
                }
            }
        }
        mRecorder?.setErrorHandler(errorHandler)
    }


    private fun startRecord() {
        //开始录制
        try {
            // If start throws, the flags below are never set, so hasRecord stays false and back
            // exits without the confirmation dialog.
            mRecorder?.start()
            ToastUtils.toast(getString(R.string.start_record))
        } catch (e: Exception) {
            //异常，提示并清理文件
            e.printStackTrace()
            ToastUtils.toast(getString(R.string.record_error))
            resolveError()
            return
        }
        isRecord = true
        hasRecord = true
        ivRecordActivityRecord.setImageResource(R.drawable.icon_audio_stop)
        tvInfoActivityRecord.text = getString(R.string.pause)
        // The stop checkbox stays disabled while audio is actively recording; resolvePause enables
        // it only while paused.
        cbStopRecord.isEnabled = false
    }

    /**
     * 出现异常
     */
    private fun resolveError() {
        // Deletes the partial file before resolveRecord replaces audioFilePath; if the order were
        // reversed, the old file would be left behind.
        if (mRecorder != null && mRecorder!!.isRecording) {
            mRecorder?.stop()
        }
        audioFilePath?.let { FileUtils.deleteDir(File(it)) }
        ctTimeActivityRecord.stop()
        isRecord = false
        initDefaultView()
        resolveRecord()
    }


    //结束录制
    private fun resolveStopRecord() {
        if (mRecorder != null && mRecorder?.isRecording == true) {
            mRecorder?.let {
                // The pause flag is set before stop, and isRecord is cleared even when the
                // recorder was not recording.
                it.isPause = true
                it.stop()
            }
        }
        isRecord = false
        ivRecordActivityRecord.setImageResource(R.drawable.icon_audio_recording)
    }

    //继续暂停
    private fun resolvePause() {
        // Does nothing unless a recording is in progress. Pausing enables the stop checkbox and
        // shows the continue label; resuming reverses both.
        if (isRecord) { //当前正在录制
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


    private fun uploadAudio() {
        // A missing extra becomes an empty string; any missing or blank value among the five
        // required keys stops the upload with a toast.
        val webParams = intent.getStringExtra("webParams") ?: ""

        val obj = JsonToMapList.getMap(webParams)
        val accessKeyId = obj?.get("accessKeyId") as? String
        val accessKeySecret = obj?.get("accessKeySecret") as? String
        val securityToken = obj?.get("stsToken") as? String
        val filePath = obj?.get("filePath") as? String
        val ossCallbackUrl = obj?.get("callbackUrl") as? String

        if (accessKeyId.isNullOrBlank() || accessKeySecret.isNullOrBlank() || securityToken.isNullOrBlank() || filePath.isNullOrBlank()
            || ossCallbackUrl.isNullOrBlank()
        ) {
            ToastUtils.toast(getString(R.string.upload_fail_contact_admin))
            return
        }
        // The remote name is filePath followed by the MD5 of a random UUID joined to the current
        // millisecond time, then ".mp3", so each attempt gets a new remote name.
        val remoteUrl = "${filePath}${"${UUID.randomUUID()}${Calendar.getInstance().timeInMillis}".getMD5Value()}.mp3"
        audioData = PublishAudioData(
            audioFilePath, remoteUrl, 0, 0L, false, audioDuration * 1000
        )
        // A single task item with type 2 is handed to the task service, carrying the file paths,
        // duration, callback URL and the three credential values.
        val list = ArrayList<HashMap<String, Any?>>()
        val item = HashMap<String, Any?>()
        item["local_url"] = audioData?.localUrl.toString()
        item["isUpload"] = audioData?.isUpload
        item["type"] = 2
        item["progress"] = audioData?.progress
        item["duration"] = audioData?.duration
        item["remote_url"] = audioData?.remoteUrl.toString()
        item["ossCallbackUrl"] = ossCallbackUrl
        item["accessKeyId"] = accessKeyId
        item["accessKeySecret"] = accessKeySecret
        item["stsToken"] = securityToken
        item["webType"] = webType
        list.add(item)
        TaskServiceUtil.startTask(this, list)
    }


    /**
     * Runs on the main thread, so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CommonEvent) {
        when (event.msg) {
            CommonEvent.UploadAudioProgress -> {
                //更新上传的进度
                val progress = event.data as Long
                audioData?.let {
                    // The display updates only when progress has risen by more than 10 since the
                    // last shown value. Example: 15 after 0 is shown, but 20 after 15 is skipped.
                    // A null stored progress blocks every update.
                    if (it.progress != null && progress - it.progress!! > 10) {
                        it.progress = progress
                        rlProgress.visibility = View.VISIBLE
                        tvProgress.text = "%s%%".format(progress.toString())
                    }
                }
            }
            CommonEvent.UploadAudioId -> {
                //上传成功
                audioData?.run {
                    isUpload = true
                    progress = 100L
                    remoteId = event.data as Int
                }
                rlProgress.visibility = View.GONE
                ToastUtils.toast(getString(R.string.upload_success))
                // The local file is removed once the upload has succeeded.
                FileUtils.deleteDir(File(audioFilePath))
                val intent = Intent()
                intent.putExtra("audioRemoteUrl", audioData?.remoteUrl)
                // If the event data is not an Int, the id is sent as the text "null".
                intent.putExtra("audioRemoteId", (event.data as? Int).toString())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            CommonEvent.UploadFail -> {
                // On failure the activity stays open and keeps the local file.
                rlProgress.visibility = View.GONE
                ToastUtils.toast(getString(R.string.upload_fail))
            }
        }
    }


    companion object {
        /**
         * 300000 ms is 300 seconds, the value the countdown is measured against.
         */
        private const val MAX_AUDIO_DURATION = 300000 // 录制时长，单位毫秒
        const val TYPE_WEB_INTERNAL = 1
        const val TYPE_WEB_EVALUATION = 2

        /**
         * The default webType 0 opens local mode, where webParams is not read; the two web types
         * need webParams for uploadAudio.
         */
        fun openActivity(context: Activity, requestCode: Int, webType: Int = 0, webParams: String? = null) {
            val intent = Intent(context, RecordPublishActivity::class.java)
            intent.putExtra("webType", webType)
            intent.putExtra("webParams", webParams)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
