package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only id is required; an absent status decodes as empty.
 */
@Serializable
data class AgencyRequestResult(val id: Long, val status: String = "")
