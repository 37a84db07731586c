package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** One of a user's places on the rankings, as the admin's user sheet shows it. */
@Serializable
data class AdminRankDto(val label: String = "")
