package app.ui.screen

import com.pelvalin.app.data.net.NotificationSettingsDto

/** State of the settings screen. */
data class SettingsState(
    val notifications: NotificationSettingsDto?,
    val dmPolicy: String,
    val callPolicy: String,
    val message: String?,
    val busy: Boolean,
)
