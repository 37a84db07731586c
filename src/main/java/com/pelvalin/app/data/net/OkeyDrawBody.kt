/*
 * Serializable request body with a single from string, which has no default and so is required.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class OkeyDrawBody(val from: String)
