/*
 * Copies the six bot settings from an AdminBotConfig into an AdminBotsBody and sends it to the
 * admin API.
 */
package app.admin

import com.pelvalin.app.data.net.AdminBotConfig
import com.pelvalin.app.data.net.AdminBotsBody

/**
 * Returns whatever adminUpdateBots returns; nothing in the config is checked or changed before it
 * is sent.
 */
internal suspend fun AdminBotsUpdater(store: BotRoomViewModel, config: AdminBotConfig) =
    store.repository.api.adminUpdateBots(
        AdminBotsBody(
            enabled = config.enabled,
            total = config.total,
            hosts = config.hosts,
            seatedPerRoom = config.seatedPerRoom,
            chatEnabled = config.chatEnabled,
            chatEverySeconds = config.chatEverySeconds,
        ),
    )
