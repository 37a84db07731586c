package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * seat has no default, so it is always sent.
 */
@Serializable data class OkeySeatBody(val seat: Int)
