// Stand-in for chatkit-ui's ChatKitClient (no registry serves the kit): the picture chooser the chat page's album action uses.
package com.netease.yunxin.kit.chatkit.ui;

public final class ChatKitClient {
    private static IPictureChooseEngine pictureChooseEngine;

    private ChatKitClient() {
    }

    public static void setPictureChooseEngine(IPictureChooseEngine engine) {
        pictureChooseEngine = engine;
    }

    public static IPictureChooseEngine getPictureChooseEngine() {
        return pictureChooseEngine;
    }
}
