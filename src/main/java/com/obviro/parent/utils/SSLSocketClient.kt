/*
 * Builds the platform-default X509 trust manager and a TLS socket factory whose context trusts
 * only that manager. The factory method takes the manager as an argument, so the two objects
 * returned here can be used as a pair.
 */
package com.obviro.parent.utils

import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SSLSocketClient {

     /**
      * Passes null key managers, so no client certificate is offered. Any setup exception is
      * rethrown wrapped in RuntimeException.
      */
     fun getSSLSocketFactory(trustManager: X509TrustManager): SSLSocketFactory  {
         try {
             val sslContext = SSLContext.getInstance("TLS").apply {
                 init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
             }
             return sslContext.socketFactory
         } catch (e: Exception) {
             throw RuntimeException(e)
         }
    }

    fun getX509TrustManager(): X509TrustManager {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManagers = trustManagerFactory.trustManagers
        // Throws unless the default algorithm yields exactly one manager and that manager is an
        // X509TrustManager.
        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
            throw IllegalStateException("Unexpected default trust managers: " + (trustManagers.contentToString()))
        }
        return trustManagers[0] as X509TrustManager
    }
}
