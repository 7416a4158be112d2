/*
 * Connects the chat kit's picture-choose hook to a PickVisualMedia launcher supplied by the host.
 * The launcher, config and callback that the kit passes in are ignored. Each request opens the
 * system picker for images only. onIntentResult always returns null, so picked images reach the
 * kit only through whoever registered the injected launcher.
 */
package com.obviro.parent.ui.chat.client

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.netease.yunxin.kit.chatkit.listener.MediaChooseConfig
import com.netease.yunxin.kit.chatkit.ui.IPictureChooseEngine
import com.netease.yunxin.kit.common.utils.model.LocalFileInfo
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback

/**
 * 将 SDK 图片选择引擎桥接到宿主已注册的 PickVisualMedia launcher，仅选择图片。
 *
 * 选择结果不经 [onIntentResult] 返回，由 launcher 的注册方处理。
 *
 * @see ParentChatP2PActivity
 */
class ParentChatPictureEngine(
    private val launcher: ActivityResultLauncher<PickVisualMediaRequest>,
) : IPictureChooseEngine {

    override fun onStartPictureChoose(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        config: MediaChooseConfig,
        callback: FetchCallback<ArrayList<LocalFileInfo>>,
    ) {
        // The kit's own activityResultLauncher and callback are never used, so the callback is
        // never completed here.
        launcher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build(),
        )
    }

    /**
     * Always null, so no chosen files are returned through this path.
     */
    override fun onIntentResult(result: ActivityResult): ArrayList<LocalFileInfo>? = null
}
