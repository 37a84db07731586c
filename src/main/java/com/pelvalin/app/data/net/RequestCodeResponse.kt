/*
 * Serializable code-request reply whose absent fields take defaults, such as a 900-second expiry
 * and a 60-second resend wait.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RequestCodeResponse(
    val accepted: Boolean = true,
    val codeRequired: Boolean = true,
    val expiresInSeconds: Int = 900,
    val resendAfterSeconds: Int = 60,
    val alreadySent: Boolean = false,
)
