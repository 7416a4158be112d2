package com.obviro.library.net

import com.obviro.library.api.Config
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Fetches the certificate pin from the common host when the app starts. An empty pin means no
 * pinning; otherwise every client built afterwards pins the server's host to it.
 */
object CertificatePinningManager {

    @Volatile
    private var pin: String? = null

    /**
     * Blocking: runs on a worker thread from the splash. The clients are rebuilt with the pin.
     */
    fun prepareForAppLaunch() {
        pin = RetrofitManager.apiCommonCpService.getCertificatePinningConfig().blockingFirst().pin
        RetrofitManager.resetRetrofit()
    }

    fun certificatePinner(): CertificatePinner? {
        val pin = pin
        if (pin.isNullOrBlank()) return null
        return CertificatePinner.Builder().add(Config.server.toHttpUrl().host, pin).build()
    }
}
