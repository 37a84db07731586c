package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.BotBegeniAyarDto

/** The bot-like settings request that [LoadBotLikeSettings] runs through ApiErrors.executeRequest. */
class LoadBotLikeSettingsRequest(private val app: AppState) : suspend () -> BotBegeniAyarDto {
    override suspend fun invoke(): BotBegeniAyarDto = app.api.botBegeniAyar()
}
