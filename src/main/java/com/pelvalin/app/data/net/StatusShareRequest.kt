package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Shares a status with the followers; it carries no fields and encodes as an empty object.
 */
@Serializable
class StatusShareRequest
