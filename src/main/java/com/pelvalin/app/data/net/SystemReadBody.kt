/*
 * Serializable request body that carries one required Long field, lastId.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SystemReadBody(val lastId: Long)
