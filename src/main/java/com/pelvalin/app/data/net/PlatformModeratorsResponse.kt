package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A missing moderators field decodes to an empty list rather than failing.
 */
@Serializable
data class PlatformModeratorsResponse(val moderators: List<ModeratorDto> = emptyList())
