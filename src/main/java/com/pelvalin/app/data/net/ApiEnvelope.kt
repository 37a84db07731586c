package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A response that carries its payload under "data"; data is null when absent.
 */
@Serializable
data class ApiEnvelope<T>(val data: T? = null)
