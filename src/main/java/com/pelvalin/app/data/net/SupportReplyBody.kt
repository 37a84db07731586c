/*
 * Wraps one text field as the body of a support reply, serialized with kotlinx.serialization.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SupportReplyBody(val body: String)
