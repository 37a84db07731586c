/*
 * Serializable request body with tileId and finish; neither has a default, so decoding needs both.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class OkeyDiscardBody(val tileId: Int, val finish: Boolean)
