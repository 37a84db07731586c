package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Org mute response carrying the optional mute end timestamp. */
@Serializable
data class OrgMutedDto(val mutedUntil: String? = null)
