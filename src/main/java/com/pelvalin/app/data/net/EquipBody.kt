package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Explicit equip/unequip intent.
 * - equipped = true  -> equip
 * - equipped = false -> unequip
 */
@Serializable
data class EquipBody(val equipped: Boolean)
