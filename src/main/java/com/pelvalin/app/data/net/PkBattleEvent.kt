/*
 * Event wrapper whose battle decodes as null when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkBattleEvent(val battle: PkBattleDto? = null)
