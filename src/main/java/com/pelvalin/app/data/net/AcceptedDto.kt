/*
 * Holds one serializable Boolean, accepted, which decodes as true when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
internal data class AcceptedDto(val accepted: Boolean = true)
