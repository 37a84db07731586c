package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Mandatory `reason` body. */
@Serializable
data class AdminReasonBody(val reason: String)
