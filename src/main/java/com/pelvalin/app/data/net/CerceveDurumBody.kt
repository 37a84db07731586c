/*
 * Serializable body carrying a single required active flag, which has no default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CerceveDurumBody(val active: Boolean)
