/*
 * Serializable earning settings payload: four flags must be given, kyc defaults to true, and the
 * nullable fields default to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class EarningSettingsBody(
    val enabled: Boolean,
    val withdraw: Boolean,
    val agency: Boolean,
    val family: Boolean,
    val kyc: Boolean = true,
    val audioSaver: Boolean? = null,
    val withdrawDays: List<Int>? = null,
    val paidDm: Boolean? = null,
)
