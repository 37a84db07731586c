/*
 * Wraps a list of standing entries; when the items key is absent, it decodes as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class EventStandingsResponse(
    val items: List<EventStandingDto> = emptyList(),
)
