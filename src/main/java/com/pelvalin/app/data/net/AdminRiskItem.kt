package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** Один сигнал риска. */
@Serializable
data class AdminRiskItem(
    val id: Long = 0L,
    val userId: Long = 0L,
    val displayName: String? = null,
    val ruleCode: String = "",
    val severity: Int = 1,
    val detail: JsonObject = JsonObject(emptyMap()),
    val createdAt: String = "",
)
