package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** 等级调整请求体。 */
@Serializable
data class AdminLevelAdjustBody(
    val kind: String,
    val level: Int,
    val reason: String,
)
