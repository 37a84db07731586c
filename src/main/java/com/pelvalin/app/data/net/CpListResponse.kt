package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** CP listesi. */
@Serializable
data class CpListResponse(val items: List<CpDto> = emptyList())
