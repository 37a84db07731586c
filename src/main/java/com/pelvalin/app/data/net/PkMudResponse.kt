/*
 * The answer to a mud throw; a missing ok decodes as true.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkMudResponse(val ok: Boolean = true)
