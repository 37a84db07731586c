package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Applicant attached to an application. */
@Serializable
data class ApplicantDto(
    val id: Long = 0L,
    val userId: Long = 0L,
    val publicUid: Long = 0L,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val kycStatus: String? = null,
    val realName: String? = null,
)
