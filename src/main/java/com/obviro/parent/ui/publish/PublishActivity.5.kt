package com.obviro.parent.ui.publish

import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.obviro.library.api.Config
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.api.type.ImageInput
import com.obviro.library.api.type.MediaEnum
import com.obviro.library.api.type.MediaInput
import com.obviro.library.api.type.VideoInput
import com.obviro.library.utils.NetworkUtil
import com.obviro.library.utils.TimeUtils
import com.obviro.library.utils.ToastUtils
import com.obviro.parent.R
import com.obviro.parent.bean.MomentShareData
import com.obviro.parent.global.IApplication
import com.obviro.parent.utils.BitmapUtils
import com.obviro.parent.utils.IAudioManager
import com.obviro.parent.utils.ImageUtils
import com.obviro.parent.utils.SizeFilter
import com.obviro.parent.utils.getRealPath
import com.obviro.parent.utils.setClick
import com.obviro.parent.widgets.dialogs.CommonDialog
import com.obviro.parent.widgets.drag.OnItemTouchListener

class PublishActivity : BasePublishActivity(), OnItemTouchListener {

    private fun initListener() {
        getInput_title()?.let { inputTitle ->
            inputTitle.filters = arrayOf<InputFilter>(SizeFilter(30))
        }

        getClose_publish_tips()?.let { closeImage ->
            closeImage.setOnClickListener { v ->
                setDisplayedPublishTips(true)
                getPublish_tips_layout().visibility = View.GONE
            }
        }


        getPlay_video().setClick {
            playCurrentVideo()
        }


        getDelete_video().setClick {

            // Declared first so the click lambdas can refer to the dialog; they only run after
            // build() has assigned it.
            var commonDialog: CommonDialog? = null

            commonDialog = CommonDialog.Builder(this@PublishActivity)
                    .style(R.style.CommonDialog)
                    .width(
                            (IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
                    .content(getString(R.string.delete_video))
                    .addViewClick(R.id.dialog_cancel) { v -> commonDialog?.dismiss() }
                    .addViewClick(R.id.dialog_ok) { v ->
                        commonDialog?.dismiss()

                        getVideo_layout().visibility = View.GONE

                        //关闭按钮
                        publishData?.videoList = ArrayList()
                        refreshBtnData()
                        refreshPublishBtnStatus()

                        //删除视频，重新刷新一下全部
                        mAdapter?.notifyDataSetChanged()

                    }.build()
            commonDialog.show()
        }

        getContent().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Both editors write the same publishData.content, so the one edited last wins;
            // getPublishContent reads the view chosen by isGuideCompleteBabyInfo instead.
            override fun afterTextChanged(s: Editable) {
                publishData?.content = getContent()?.text?.toString()
                refreshPublishBtnStatus()
            }
        })

        getGuide_content().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                publishData?.content = getGuide_content().text?.toString()
                refreshPublishBtnStatus()
            }
        })

        getSelect_time_layout().setOnClickListener {
            // 30002 identifies the time picker's result and must stay distinct from 30001 below.
            SelectPublishTimeActivity.openActivity(this, publishTime, 30002)
        }

        getSelect_authority_layout().setOnClickListener {
            SelectAuthorityActivity.openActivity(this, feedVisibleTypeEnum, 30001,mEditFeedType)
        }

        getFinish_page().setOnClickListener {
            onBackPressed()
        }

        getPlay_audio().setOnClickListener {
            // The flag is set before playback starts, so a second tap that clears it makes
            // onTimeUpdate stop the player.
            if (!audioIsPlay) {
                audioIsPlay = true

                publishData?.audioList?.let { audioList ->
                    audioList.firstOrNull()?.let { audio ->
                        var url: String? = if (audio.remoteUrl?.startsWith("http") == true) {
                            audio.remoteUrl
                        } else {
                            Config.getRemoteUrlHost() + audio.remoteUrl
                        }
                        // The duration is scaled by 1000 before being passed, e.g. 15 becomes
                        // 15000.
                        IAudioManager.playAudio(url, audio.duration * 1000)
                    }
                }
                IAudioManager.setAudioListener(object : IAudioManager.AudioListener {
                    override fun onCompletion() {
                        audioIsPlay = false
                        getPlay_audio().setImageResource(R.drawable.ic_play)
                    }

                    override fun onPrepared(duration: Long) {
                    }

                    override fun onTimeUpdate(currentDuration: Long, duration: Long) {
                        if (!audioIsPlay) {
                            IAudioManager.stopPlay()
                            getPlay_audio().setImageResource(R.drawable.ic_play)
                        }
                    }

                    override fun onError(error: String) {
                        audioIsPlay = false
                        getPlay_audio().setImageResource(R.drawable.ic_play)
                    }
                })
            } else {
                audioIsPlay = false
                IAudioManager.stopPlay()
                getPlay_audio().setImageResource(R.drawable.ic_play)
            }
        }

        getDelete_audio().setOnClickListener {

            var commonDialog: CommonDialog? = null

            commonDialog = CommonDialog.Builder(this@PublishActivity)
                    .style(R.style.CommonDialog)
                    .width(
                            (IApplication.getInstance().resources.displayMetrics.widthPixels * 0.7).toInt())
                    .content(getString(R.string.delete_audio))
                    .addViewClick(R.id.dialog_cancel) { v -> commonDialog?.dismiss() }
                    .addViewClick(R.id.dialog_ok) { v ->
                        commonDialog?.dismiss()

                        // Playback stops before the audio list is emptied, so a deleted clip does
                        // not keep playing.
                        IAudioManager.stopPlay()

                        publishData?.audioList = ArrayList();

                        getAudio_layout().visibility = View.GONE

                        //关闭按钮
                        refreshBtnData()
                        refreshPublishBtnStatus()

                        mAdapter?.notifyDataSetChanged()

                    }.build()
            commonDialog.show()
        }


        getBtn_publish().setClick{
            if (NetworkUtil.isNetworkAvailable()) {
                // A failed check returns before hideKeyBoard, so the keyboard stays open only on
                // that path.
                if(!checkGraduationPictureLimit()){
                    ToastUtils.toast(getString(R.string.publish_special_limit_toast))
                    return@setClick
                }
                // -1 means no term, so publish runs directly; otherwise term data is requested
                // first instead of publishing here.
                if (termId > -1) {
                    mPresenter.getTermData(termId);
                } else {
                    publish()
                }
            } else {
                ToastUtils.toast(getString(R.string.no_net_save_draft))
            }
            hideKeyBoard()
        }
    }

    // 毕业照限制两张宽高比一致的。
    private fun checkGraduationPictureLimit(): Boolean {
        // Only this exact title, after trimming, triggers the check; any other title returns true,
        // so ordinary posts are never blocked here.
        if (getInput_title().text?.toString()?.trim() == "#入园第一天VS我毕业啦#") {
            val list = (publishData?.imageList?.filter { data ->
                (data.type == PublishImageAdapter.IMAGE_TYPE && (data.localUrl != null || data.remoteUrl != null))
            } )
            // Only image entries that have a local or remote URL count, and exactly two are
            // required; one, three or none fails the check.
            if (list?.size == 2) {
                val first = list[0]
                val second = list[1]
                // Stored width and height are preferred; the local file is read only when either
                // is missing or not above zero, and a remote-only image without sizes gives -1.
                val ratio1 = run {
                    if((first.width ?: 0.0) > 0.0 && (first.height ?: 0.0) > 0.0){
                        ImageUtils.calcImageSizeRate(first.width ?: 0.0, first.height ?: 0.0, first.rotation ?: 0)
                    } else if (first.localUrl != null) {
                        val path = getRealPath(Uri.parse(first.localUrl!!))
                        BitmapUtils.getImageSizeRate(path, first.rotation ?: 0)
                    }else{
                        -1
                    }
                }
                val ratio2 = run {
                    if((second.width ?: 0.0) > 0.0 && (second.height ?: 0.0) > 0.0){
                        ImageUtils.calcImageSizeRate(second.width ?: 0.0, second.height ?: 0.0, second.rotation ?: 0)
                    } else if (second.localUrl != null) {
                        val path = getRealPath(Uri.parse(second.localUrl!!))
                        BitmapUtils.getImageSizeRate(path, second.rotation ?: 0)
                    }else{
                        -1
                    }
                }
                // A ratio of -1 on either image rejects the pair rather than letting it through.
                return if(ratio1 != -1 && ratio2 != -1){
                    ratio1  == ratio2
                }else{
                    false
                }
            }else{
                return false
            }
        } else {
            return true
        }
    }

    private var isGuideCompleteBabyInfo = false

    private fun getPublishContent(): String {
        // In guide mode the guide text is published and the title is empty.
        return if (isGuideCompleteBabyInfo) {
            return getGuide_content().text.toString()
        } else {
            "${getContent().text}"

        }
    }

    private fun getPublishTitle(): String {
        return if (!isGuideCompleteBabyInfo) {
            "${getInput_title().text}"
        } else {
            ""
        }
    }

    private var publishTime: String? = null

    private fun getPublishAt(): String {
        // A null publishTime means none was picked, so the current time is taken when this is
        // called.
        return if (publishTime == null) {
            TimeUtils.getCurrentTime()
        } else {
            publishTime ?: ""
        }
    }

    private var feedVisibleTypeEnum = FeedVisibleTypeEnum.ALL_CHILDREN

    private var termId = -1;

    private var mEditFeedType: FeedTypeEnum = FeedTypeEnum.`$UNKNOWN`


    //图片id组list
    private fun getImgIdList(): ArrayList<String> {
        var imgIds = ArrayList<String>()
        publishData?.imageList?.let { images ->
            for (m in images) {
                if (m.type == PublishImageAdapter.IMAGE_TYPE) {
                    m.remoteId?.let {
                        imgIds.add(it.toString())
                    }
                }
            }
        }
        return imgIds
    }

    //图片url组list
    private fun getImgUrlList(): ArrayList<MomentShareData.Image> {
        var shares = ArrayList<MomentShareData.Image>()
        publishData?.imageList?.let { images ->
            for (m in images) {
                if (m.type == PublishImageAdapter.IMAGE_TYPE) {
                    m.remoteUrl?.let {
                        // Unlike audio, the host is always prefixed here, so remoteUrl must be
                        // relative.
                        val image = MomentShareData.Image(Config.getRemoteUrlHost() + it, m.rotation)
                        shares.add(image)
                    }
                }
            }
        }
        return shares
    }

    //基础习惯媒体list
    private fun getHabitMediaList(): ArrayList<MediaInput> {
        var media = ArrayList<MediaInput>()
        publishData?.imageList?.let { images ->
            for (m in images) {
                if (m.type == PublishImageAdapter.IMAGE_TYPE) {
                    m.remoteId?.let {
                        val imageInput = ImageInput.builder().id(it.toString()).build()
                        val mediaInput = MediaInput.builder().type(MediaEnum.IMAGE).image(imageInput).build()
                        media.add(mediaInput)
                    }
                } else if (m.type == PublishImageAdapter.VIDEO_TYPE) {
                    // A video entry is matched to its video by cover URL, remote first, then
                    // local; it is dropped unless the video and its cover both have remote ids.
                    val currentVideo = getPublishData()?.videoList?.firstOrNull { video ->
                        if (!m.remoteUrl.isNullOrEmpty() && m.remoteUrl == video.cover.remoteUrl) {
                            true
                        } else !m.localUrl.isNullOrEmpty() && m.localUrl == video.cover.localUrl
                    }
                    val videoId = currentVideo?.remoteId
                    if (currentVideo != null && videoId != null && currentVideo.cover.remoteId != null) {
                        val videoInput = VideoInput.builder().id(videoId.toString())
                                .coverImageId(currentVideo.cover.remoteId.toString()).build()
                        val mediaInput = MediaInput.builder().type(MediaEnum.VIDEO).video(videoInput).build()
                        media.add(mediaInput)
                    }

                }
            }
        }
        return media
    }


    /**
     * Only the first audio clip is sent; no list or an empty one gives null.
     */
    private fun getAudioId(): String? {
        publishData?.audioList?.let { audioList ->
            audioList.firstOrNull()?.let { audio ->
                return audio.remoteId.toString()
            }
        }
        return null
    }


    companion object {
    }
}
