package app.ui.screen

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NotificationSettingsDto

/** Requests the notification settings from the API. */
class NotificationSettingsFetcher(val service: AppState) : suspend () -> NotificationSettingsDto {
    /**
     * Each call issues a new request; nothing is cached here.
     */
    override suspend operator fun invoke(): NotificationSettingsDto = service.api.notificationSettings()
}
