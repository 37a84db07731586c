package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** 后台 AgencyRef */
@Serializable
data class AdminAgencyRef(
    val agencyId: Long = 0,
    val status: String = "",
)
