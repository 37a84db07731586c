/*
 * Serializable wrapper that holds one message text under the body key.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyMessageBody(val body: String)
