package app.admin

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

/**
 * The TaRZLand drop sources as FarmSettingsSaver sends them under "drops": the daily login, a room's
 * 15 minutes, the daily gift cap, a drop per 1000 purchased and a VIP purchase (the second
 * HarvestSettingsContent's fields, in that order); a field that is not a whole number is left out.
 */
class DropsBuilder(
    private val login: MutableState<*>,
    private val room15: MutableState<*>,
    private val giftDailyMax: MutableState<*>,
    private val purchasePer1000: MutableState<*>,
    private val vipBuy: MutableState<*>,
) : (JsonObjectBuilder) -> Unit {
    override fun invoke(drops: JsonObjectBuilder) {
        listOf("login" to login, "room15" to room15, "giftDailyMax" to giftDailyMax, "purchasePer1000" to purchasePer1000, "vipBuy" to vipBuy)
            .forEach { (key, state) -> (state.value as String?)?.toIntOrNull()?.let { drops.put(key, it) } }
    }
}
