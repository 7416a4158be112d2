/*
 * Builds and caches one Retrofit per backend host and exposes the API service interfaces created
 * from them. Each Retrofit gets its own OkHttpClient, Gson converter and RxJava2 call adapter. A
 * service property calls a synchronized private getter, which builds its Retrofit on first use
 * from the current Config host and an interceptor, then keeps it in a nullable field. Some
 * services share one Retrofit; auth, push and splash all use the authHost one. resetRetrofit
 * clears every cached instance, so the next access rebuilds it from whatever Config holds then.
 * All clients with disk caching share the single mCache.
 */
package com.obviro.library.net

import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.obviro.library.api.ApiAnalysisService
import com.obviro.library.api.ApiAuthService
import com.obviro.library.api.ApiBaseService
import com.obviro.library.api.ApiBookService
import com.obviro.library.api.ApiChatService
import com.obviro.library.api.ApiCommonCpService
import com.obviro.library.api.ApiCommonService
import com.obviro.library.api.ApiFacebodyService
import com.obviro.library.api.ApiIpService
import com.obviro.library.api.ApiPushService
import com.obviro.library.api.ApiSmsService
import com.obviro.library.api.ApiSplashService
import com.obviro.library.api.ApiStsService
import com.obviro.library.api.Config
import com.obviro.library.api.TrackApiStore
import android.content.pm.ApplicationInfo
import com.obviro.library.app.LibApplication
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * @Name RetrofitManager
 * @Description Retrofit 管理类
 */

object RetrofitManager {
    private var baseRetrofit: Retrofit? = null
    private var commonRetrofit: Retrofit? = null
    private var commonCpRetrofit: Retrofit? = null
    private var retrofit: Retrofit? = null
    private var stsRetrofit: Retrofit? = null
    private var smsRetrofit: Retrofit? = null
    private var analysisRetrofit: Retrofit? = null
    private var dataTrackRetrofit: Retrofit? = null
    private var bookEditRetrofit: Retrofit? = null
    private var chatRetrofit: Retrofit? = null
    private var facebodyRetrofit: Retrofit? = null
    private var ipRetrofit: Retrofit? = null

    //获取带有域名的的retrofit的APIService
    @get:JvmName("baseServiceProp")
    val baseService: ApiBaseService get() = getBaseRetrofit().create(ApiBaseService::class.java)
    /**
     * The JvmName on the property getter frees the JVM name getBaseService for this explicit
     * function, which Java callers use; without it the two signatures would clash. Every access
     * goes through the property and calls Retrofit.create again, so each call returns a new proxy
     * over the same cached Retrofit.
     */
    fun getBaseService() = baseService
    @get:JvmName("authServiceProp")
    val authService: ApiAuthService get() = getRetrofit().create(ApiAuthService::class.java)
    fun getAuthService() = authService
    /**
     * SMS and STS share the sTSSMSHost base URL but use separate Retrofits. SMS responses pass
     * through SmsHostInterceptor, while STS uses the default BaseHostInterceptor.
     */
    @get:JvmName("smsServiceProp")
    val smsService: ApiSmsService get() = getSMSRetrofit().create(ApiSmsService::class.java)
    fun getSmsService() = smsService
    @get:JvmName("stsServiceProp")
    val stsService: ApiStsService get() = getStsRetrofit().create(ApiStsService::class.java)
    fun getStsService() = stsService
    /**
     * Push and splash, like auth, come from getRetrofit, so they share its authHost base URL and
     * AuthHostInterceptor.
     */
    @get:JvmName("pushServiceProp")
    val pushService: ApiPushService get() = getRetrofit().create(ApiPushService::class.java)
    fun getPushService() = pushService
    @get:JvmName("splashServiceProp")
    val splashService: ApiSplashService get() = getRetrofit().create(ApiSplashService::class.java)
    fun getSplashService() = splashService
    @get:JvmName("analysisApiStoreProp")
    val analysisApiStore: ApiAnalysisService get() = getAnalysisRetrofit().create(ApiAnalysisService::class.java)
    fun getAnalysisApiStore() = analysisApiStore
    /**
     * There is no JvmName or get function here, so Java sees the property's own
     * getDataTrackService accessor.
     */
    val dataTrackService: TrackApiStore get() = getDataTrackRetrofit().create(TrackApiStore::class.java)
    @get:JvmName("bookEditServiceProp")
    val bookEditService: ApiBookService get() = getBookEditRetrofit().create(ApiBookService::class.java)
    fun getBookEditService() = bookEditService
    @get:JvmName("chatServiceProp")
    val chatService: ApiChatService get() = getChatRetrofit().create(ApiChatService::class.java)
    fun getChatService() = chatService
    @get:JvmName("ipServiceProp")
    val ipService: ApiIpService get() = getIpRetrofit().create(ApiIpService::class.java)
    fun getIpService() = ipService
    val facebodyService: ApiFacebodyService get() = getFacebodyRetrofit().create(ApiFacebodyService::class.java)

    //获取公共API中不带域名的的retrofit的APIService
    @get:JvmName("apiCommonServiceProp")
    val apiCommonService: ApiCommonService get() = getBaseCommonRetrofit().create(ApiCommonService::class.java)
    fun getApiCommonService() = apiCommonService
    /**
     * This uses the same baseCommonHost as apiCommonService, but its client carries
     * BaseHostInterceptor instead of CommonApiHostInterceptor.
     */
    val apiCommonCpService: ApiCommonCpService get() = getBaseCommonCpRetrofit().create(ApiCommonCpService::class.java)

    /**
     * Clearing every cached Retrofit forces each one to be rebuilt on next use, which re-reads its
     * Config host; service objects already handed out keep their old Retrofit. Because this method
     * is synchronized on the same monitor as the getters, no getter can build or store an instance
     * while the fields are being cleared. Apollo clients are reset in the same call.
     */
    @Synchronized
    fun resetRetrofit() {
        baseRetrofit = null
        commonRetrofit = null
        commonCpRetrofit = null
        retrofit = null
        stsRetrofit = null
        smsRetrofit = null
        analysisRetrofit = null
        dataTrackRetrofit = null
        bookEditRetrofit = null
        chatRetrofit = null
        ipRetrofit = null
        facebodyRetrofit = null
        ApolloClientManager.resetClients()
    }

    @Synchronized
    private fun getBaseRetrofit(): Retrofit {
        // A lenient Gson accepts JSON that the default reader rejects, such as unquoted names or
        // single-quoted strings. It is created on every call but only used when the Retrofit is
        // actually built.
        val gson = GsonBuilder().setStrictness(Strictness.LENIENT).create()
        var sBaseRetrofit = baseRetrofit
        if (sBaseRetrofit == null) {
            // The base URL is Config.baseHost, but the client uses AuthHostInterceptor, the same
            // as the authHost Retrofit, and has no disk cache.
            sBaseRetrofit = Retrofit.Builder()
                .baseUrl(Config.baseHost)
                /*发送请求 添加相对应的Interceptor*/
                .client(getNewOkHttpClient(AuthHostInterceptor(), false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            baseRetrofit = sBaseRetrofit
        }
        return sBaseRetrofit
    }

    @Synchronized
    private fun getBaseCommonRetrofit(): Retrofit {
        val gson = GsonBuilder().setStrictness(Strictness.LENIENT).create()
        var sCommonRetrofit = commonRetrofit
        if (sCommonRetrofit == null) {
            sCommonRetrofit = Retrofit.Builder()
                .baseUrl(Config.baseCommonHost)
                /*发送请求 添加相对应的Interceptor*/
                .client(getNewOkHttpClient(CommonApiHostInterceptor(), false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            commonRetrofit = sCommonRetrofit
        }
        return sCommonRetrofit
    }

    @Synchronized
    private fun getBaseCommonCpRetrofit(): Retrofit {
        val gson = GsonBuilder().setStrictness(Strictness.LENIENT).create()
        var sCommonCpRetrofit = commonCpRetrofit
        if (sCommonCpRetrofit == null) {
            sCommonCpRetrofit = Retrofit.Builder()
                .baseUrl(Config.baseCommonHost)
                /*发送请求 添加相对应的Interceptor*/
                .client(getNewOkHttpClient(BaseHostInterceptor(), false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            commonCpRetrofit = sCommonCpRetrofit
        }
        return sCommonCpRetrofit
    }

    @Synchronized
    private fun getRetrofit(): Retrofit {
        var sRetrofit = retrofit
        if (sRetrofit == null) {
            // GsonConverterFactory.create() with no argument uses a default Gson, so unlike the
            // base and common Retrofits this one parses with Gson's default strictness.
            sRetrofit = Retrofit.Builder()
                .baseUrl(Config.authHost)
                /*发送请求 添加相对应的Interceptor*/
                .client(getNewOkHttpClient(AuthHostInterceptor(), false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            retrofit = sRetrofit
        }
        return sRetrofit
    }

    @Synchronized
    private fun getStsRetrofit(): Retrofit {
        var sStsRetrofit = stsRetrofit
        if (sStsRetrofit == null) {
            // This takes the default interceptor and needCache true, so STS responses can be
            // stored in the shared mCache.
            sStsRetrofit = Retrofit.Builder()
                .baseUrl(Config.sTSSMSHost)
                .client(getNewOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            stsRetrofit = sStsRetrofit
        }
        return sStsRetrofit
    }

    @Synchronized
    private fun getSMSRetrofit(): Retrofit {
        var sSMSRetrofit = smsRetrofit
        if (sSMSRetrofit == null) {
            // SmsHostInterceptor turns failed SMS responses into toasts, and disk caching stays on
            // by default.
            sSMSRetrofit = Retrofit.Builder()
                .baseUrl(Config.sTSSMSHost)
                .client(getNewOkHttpClient(SmsHostInterceptor()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            smsRetrofit = sSMSRetrofit
        }
        return sSMSRetrofit
    }

    @Synchronized
    private fun getAnalysisRetrofit(): Retrofit {
        var sAnalysisRetrofit = analysisRetrofit
        if (sAnalysisRetrofit == null) {
            // BaseHostInterceptor is passed explicitly here only so that caching can be switched
            // off.
            sAnalysisRetrofit = Retrofit.Builder()
                .baseUrl(Config.analysisHost)
                /*发送请求 添加相对应的Interceptor*/
                .client(getNewOkHttpClient(BaseHostInterceptor(), false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            analysisRetrofit = sAnalysisRetrofit
        }
        return sAnalysisRetrofit
    }

    @Synchronized
    private fun getDataTrackRetrofit(): Retrofit {
        var sDataTrackRetrofit = dataTrackRetrofit
        if (sDataTrackRetrofit == null) {
            // This uses all getNewOkHttpClient defaults, meaning BaseHostInterceptor plus the
            // shared disk cache.
            sDataTrackRetrofit = Retrofit.Builder()
                .baseUrl(Config.dataTrackHost)
                .client(getNewOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            dataTrackRetrofit = sDataTrackRetrofit
        }
        return sDataTrackRetrofit
    }

    @Synchronized
    private fun getBookEditRetrofit(): Retrofit {
        var sBookEditRetrofit = bookEditRetrofit
        // serializeNulls writes null fields as JSON null in request bodies instead of omitting
        // them, so a field set to null is still sent.
        val gson = GsonBuilder().serializeNulls().create()
        if (sBookEditRetrofit == null) {

            sBookEditRetrofit = Retrofit.Builder()
                .baseUrl(Config.bookEditHost)
                /*发送请求 添加相对应的Interceptor*/
                .client(getNewOkHttpClient(BookEditHostInterceptor(), false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            bookEditRetrofit = sBookEditRetrofit
        }
        return sBookEditRetrofit
    }

    @Synchronized
    private fun getChatRetrofit(): Retrofit {
        var sChatRetrofit = chatRetrofit
        if (sChatRetrofit == null) {
            sChatRetrofit = Retrofit.Builder()
                .baseUrl(Config.chatHost)
                /*发送请求 添加相对应的Interceptor*/
                .client(getNewOkHttpClient(ChatHostInterceptor(), false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            chatRetrofit = sChatRetrofit
        }
        return sChatRetrofit
    }

    /**
     * The capacity is 1024 * 1024 * 50 = 52,428,800 bytes (50 MiB), in a "cache" folder under the
     * app cache directory. It is created when this object is initialised, so
     * LibApplication.context must be usable by then. A single Cache instance is shared by every
     * client built with needCache, because OkHttp expects one Cache per directory.
     */
    private val mCache = Cache(File(LibApplication.context.cacheDir, "cache"), 1024L * 1024 * 50)

    /**
     * 生成okhttp实例
     *
     * @param baseHostInterceptor 针对请求中的header去加入必须的值
     */
    private fun getNewOkHttpClient(
        baseHostInterceptor: Interceptor = BaseHostInterceptor(),
        needCache: Boolean = true
    ): OkHttpClient {
        // Every call builds a separate OkHttpClient with its own connection pool; only the disk
        // cache is shared between clients.
        val okHttpClientBuilder = getBaseOkHttpClientBuilder(baseHostInterceptor)
        if (needCache) {
            okHttpClientBuilder.cache(mCache)
        }
        return okHttpClientBuilder.build()
    }

    /**
     * 配置okhttp
     */
    private fun getBaseOkHttpClientBuilder(baseHostInterceptor: Interceptor): OkHttpClient.Builder {
        // Interceptors run in the order they are added. The host interceptor sees the request
        // first, so the logged request already includes what it adds; on the way back, logging
        // sees the response first. The pool keeps at most 5 idle connections, each dropped after
        // 10 idle seconds. Pinning is applied only when CertificatePinningManager returns a
        // pinner.
        return OkHttpClient.Builder().addInterceptor(baseHostInterceptor)
            .addInterceptor(HttpLoggingInterceptor().apply {
                // Full request and response bodies are logged only in debuggable builds; otherwise
                // logging is off.
                level = if (isDebuggable()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(5, 10L, TimeUnit.SECONDS))
            .apply { CertificatePinningManager.certificatePinner()?.let { certificatePinner(it) } }
    }

    /**
     * This tests the FLAG_DEBUGGABLE bit of the installed app's flags, so it follows the
     * manifest's debuggable setting of the running build.
     */
    private fun isDebuggable(): Boolean =
        (LibApplication.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @Synchronized
    private fun getIpRetrofit(): Retrofit {
        var sIpRetrofit = ipRetrofit
        if (sIpRetrofit == null) {
            // IP lookups use the default interceptor and the shared disk cache.
            sIpRetrofit = Retrofit.Builder()
                .baseUrl(Config.ipHost)
                .client(getNewOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            ipRetrofit = sIpRetrofit
        }
        return sIpRetrofit
    }

    @Synchronized
    private fun getFacebodyRetrofit(): Retrofit {
        var sFacebodyRetrofit = facebodyRetrofit
        if (sFacebodyRetrofit == null) {
            // FacebodyHostInterceptor is used, without disk caching.
            sFacebodyRetrofit = Retrofit.Builder()
                .baseUrl(Config.faceHost)
                /*发送请求 添加相对应的Interceptor*/
                .client(getNewOkHttpClient(FacebodyHostInterceptor(), false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
            facebodyRetrofit = sFacebodyRetrofit
        }
        return sFacebodyRetrofit
    }

}
