/*
 * Carries an optional pin string, which stays null when the JSON omits it.
 */
package com.obviro.library.api.model

data class CertificatePinningResponse(
    val pin: String? = null
)
