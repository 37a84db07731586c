package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Whether the item is to be worn; always sent.
 */
@Serializable
data class EquipRequest(val equipped: Boolean)
