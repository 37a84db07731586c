package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Aile detayındaki kurucu / sorumlu — profil adı ve avatar. */
@Serializable
data class AdminFamilyOwnerDto(
    val userId: Long = 0,
    val displayName: String = "",
    val avatarUrl: String? = null,
)
