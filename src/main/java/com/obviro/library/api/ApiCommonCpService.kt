/*
 * Declares one GET that loads the certificate pinning configuration as a
 * CertificatePinningResponse.
 */
package com.obviro.library.api

import com.obviro.library.api.model.CertificatePinningResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface ApiCommonCpService {

  @GET("pin")
  fun getCertificatePinningConfig(): Observable<CertificatePinningResponse>
}
