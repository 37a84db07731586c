/*
 * Serializable response whose only content is the Boolean blocked flag.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BlockResponse(val blocked: Boolean)
