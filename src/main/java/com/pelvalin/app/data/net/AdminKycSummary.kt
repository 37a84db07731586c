/*
 * Per-account KYC summary carrying masked phone and IBAN text; both lock flags default to false
 * when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminKycSummary(
    val status: String = "none",
    val realName: String? = null,
    val phoneMasked: String? = null,
    val ibanMask: String? = null,
    val phoneLocked: Boolean = false,
    val ibanLocked: Boolean = false,
)
