package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Backend error contract:
 * { "error": { "code": "...", "message": "...", "requestId": "...", "details": {...} } }
 */
@Serializable
data class ErrorEnvelope(val error: ErrorBody)
