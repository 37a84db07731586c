/*
 * Immutable state for a bot admin screen: loading and saving flags, the loaded view, a draft
 * config, errors, messages, onizleme, gonderimHata and gonderiyor.
 */
package app.admin

import com.pelvalin.app.data.net.AdminBotConfig
import com.pelvalin.app.data.net.AdminBotsView
import com.pelvalin.app.data.net.BotRoomPreviewDto

data class BotsAdminState(
    val loading: Boolean,
    val view: AdminBotsView?,
    val draft: AdminBotConfig?,
    val saving: Boolean,
    val loadError: String?,
    val message: String?,
    val onizleme: BotRoomPreviewDto?,
    val gonderimHata: String?,
    val gonderiyor: Boolean,
)
