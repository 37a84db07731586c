/*
 * One user entry of the lists above; missing keys decode to zero, empty text or null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LevelTopUserDto(
    val userId: Long = 0L,
    val publicUid: Long = 0L,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val level: Int = 0,
    val points: Long = 0L,
)
