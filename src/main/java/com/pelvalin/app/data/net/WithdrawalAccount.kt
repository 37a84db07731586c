/*
 * Serializable withdrawal destination; all four fields default to null, so any of them may be left
 * out.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawalAccount(
    val holderName: String? = null,
    val iban: String? = null,
    val papara: String? = null,
    val address: String? = null,
)
