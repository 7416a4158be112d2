package com.obviro.library.api

import android.content.Context
import android.os.Environment
import android.util.Log
import com.obviro.library.utils.Preference

/**
 * Hosts, flags, keys and paths of the app. Every host comes from one setting, the system property
 * "obviro.server" (the server's base URL); setServer changes it at run time, after which
 * RetrofitManager.resetRetrofit() rebuilds the clients. Each host ends in "/".
 */
object Config {
    const val DEFAULT_SERVER = "http://127.0.0.1:8080/"

    const val IN_DEV_MODE = false
    const val IN_RELEASE_MODE = !IN_DEV_MODE
    @JvmField
    val LOGLEVEL: Int = if (IN_DEV_MODE) Log.VERBOSE else Log.WARN

    var server = ""
        private set
    var baseHost = ""
        private set
    var baseCommonHost = ""
        private set
    var authHost = ""
        private set
    var sTSSMSHost = ""
        private set
    var analysisHost = ""
        private set
    var dataTrackHost = ""
        private set
    var bookEditHost = ""
        private set
    var chatHost = ""
        private set
    var faceHost = ""
        private set
    var graphqlHost = ""
        private set
    var bffHost = ""
        private set
    var ipHost = ""
        private set
    var ossEndpoint = ""
        private set
    var OSSCallbackUrl = ""
        private set
    private var mobileHost = ""

    /** Media files: put in front of the relative paths of uploads. */
    @JvmField
    var remoteUrlHost = ""

    init {
        setServer(System.getProperty("obviro.server") ?: DEFAULT_SERVER)
    }

    @JvmStatic
    fun setServer(baseUrl: String) {
        val base = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        server = base
        baseHost = base + "base/"
        baseCommonHost = base + "common/"
        authHost = base + "auth/"
        sTSSMSHost = base + "sts/"
        analysisHost = base + "analysis/"
        dataTrackHost = base + "track/"
        bookEditHost = base + "book/"
        chatHost = base + "chat/"
        faceHost = base + "face/"
        graphqlHost = base + "graphql"
        bffHost = base + "bff/graphql"
        mobileHost = base + "h5/"
        remoteUrlHost = base + "files/"
        ossEndpoint = base + "oss"
        OSSCallbackUrl = base + "oss/callback"
        ipHost = base + "ip/"
    }

    fun getMobileHost() = mobileHost

    fun getRemoteUrlHost() = remoteUrlHost

    /** X-Client-Track-Key of the track host. */
    const val TRACK_KEY = "local-track-key"

    // Keys of outside SDKs: placeholders that their stand-ins accept.
    fun getYouzanClientId(context: Context) = "local-youzan-client"

    fun getYouzanAppKey(context: Context) = "local-youzan-app-key"

    fun getYouzanKdtId(context: Context) = "10001"

    fun getMeiqiaKey(context: Context) = "local-meiqia-key"

    fun getNimAppKey(context: Context) = "local-nim-app-key"

    const val buglyId = "local-bugly-id"

    /** The signed-in user, as the customer-service chat knows them. */
    val meiqiaUserId: String by Preference("userId", "")

    // 文件存放根目录
    private val ROOT_PATH = (if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED, true))
        Environment.getExternalStorageDirectory().absolutePath else "/mnt/sdcard") + "/parent"
    @JvmField
    val NIM_STORAGE_ROOT_PATH = "$ROOT_PATH/nim"
    @JvmField
    val COMMON_FILE_PATH = "$ROOT_PATH/file"

    // 颜色矩阵: 传统 keeps the colours, 怀旧 turns them sepia
    @JvmField
    val COLORMATRIX_CHUAN_TONG = floatArrayOf(
        1f, 0f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f, 0f,
        0f, 0f, 1f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f)
    @JvmField
    val COLORMATRIX_HUAI_JIU = floatArrayOf(
        0.393f, 0.769f, 0.189f, 0f, 0f,
        0.349f, 0.686f, 0.168f, 0f, 0f,
        0.272f, 0.534f, 0.131f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f)
}
