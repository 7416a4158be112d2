package com.obviro.library.net

import android.content.pm.ApplicationInfo
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import com.obviro.library.api.Config
import com.obviro.library.app.LibApplication
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The two Apollo clients: apolloClient for com.obviro.library.api on Config.graphqlHost, and
 * apolloBffClient for com.obviro.bff.api on Config.bffHost. Both send through GraphQLHostInterceptor
 * and share one HTTP cache, so callers may pick an HttpCachePolicy. resetClients() drops them, so
 * the next use builds them from the current Config.
 */
object ApolloClientManager {

    private var client: ApolloClient? = null
    private var bffClient: ApolloClient? = null

    /** 10 MB in cacheDir/apollo; one store, as the disk LRU cache allows one owner a directory. */
    private val httpCache by lazy {
        ApolloHttpCache(DiskLruHttpCacheStore(File(LibApplication.context.cacheDir, "apollo"), 1024L * 1024 * 10))
    }

    @get:JvmName("apolloClientProp")
    val apolloClient: ApolloClient get() = getApolloClient()

    val apolloBffClient: ApolloClient
        @Synchronized get() = bffClient ?: build(Config.bffHost).also { bffClient = it }

    @Synchronized
    fun getApolloClient(): ApolloClient = client ?: build(Config.graphqlHost).also { client = it }

    @Synchronized
    fun resetClients() {
        client = null
        bffClient = null
    }

    private fun build(serverUrl: String): ApolloClient {
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(GraphQLHostInterceptor())
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = if ((LibApplication.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                    HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .apply { CertificatePinningManager.certificatePinner()?.let { certificatePinner(it) } }
            .build()
        return ApolloClient.builder()
            .serverUrl(serverUrl)
            .okHttpClient(okHttpClient)
            .httpCache(httpCache)
            .build()
    }
}
