package app.family

import com.pelvalin.app.data.net.NotificationSettingsPatch

/** Sends the inverted family chat notification flag to the API and returns its response. */
internal class NotificationSettingsUpdate(
    private val viewModel: FamilyChatViewModel,
    private val enabled: Boolean,
) {
    /**
     * Sends the negation of enabled, so passing true asks to turn notifications off.
     */
    suspend fun invoke() =
        viewModel.session.api.updateNotificationSettings(
            NotificationSettingsPatch(familyChat = !enabled),
        )
}
