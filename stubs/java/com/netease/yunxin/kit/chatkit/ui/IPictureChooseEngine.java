// Stand-in for chatkit-ui's IPictureChooseEngine (no registry serves the kit): an app's own picture chooser.
package com.netease.yunxin.kit.chatkit.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import com.netease.yunxin.kit.chatkit.listener.MediaChooseConfig;
import com.netease.yunxin.kit.common.utils.model.LocalFileInfo;
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback;

import java.util.ArrayList;

public interface IPictureChooseEngine {
    /** Starts choosing; the choice comes back through callback or, for launcher, through onIntentResult. */
    void onStartPictureChoose(Context context, ActivityResultLauncher<Intent> activityResultLauncher,
            MediaChooseConfig config, FetchCallback<ArrayList<LocalFileInfo>> callback);

    ArrayList<LocalFileInfo> onIntentResult(ActivityResult result);
}
