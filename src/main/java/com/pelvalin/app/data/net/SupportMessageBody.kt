/*
 * Serializable wrapper that holds a support message's text in a single body field.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SupportMessageBody(val body: String)
