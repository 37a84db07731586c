/*
 * Builds the jeton settings body and sends it through the admin API.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.JetonSettingsBody

/**
 * joinCancel is read once, when the body is built, so later changes to that state are not sent.
 */
internal suspend fun saveJetonSettingsSuspend(client: AppState, coinLimit: Long, dailyBonus: Long, ticketTtl: Long?, joinCancel: MutableState<Boolean>) =
    client.api.adminSetJetons(JetonSettingsBody(joinCancel.value, coinLimit, dailyBonus, ticketTtl))
