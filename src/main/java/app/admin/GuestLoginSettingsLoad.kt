/*
 * Sends the guest-login setting through SetGuestLoginAction inside ApiErrors.executeRequest, so a
 * failure comes back as a Result instead of being thrown. On success the DTO goes to dtoState and
 * its enabled flag into the app config. On failure errorState gets a user message. loadingState is
 * cleared on both paths.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.GuestLoginSettingsDto
import androidx.compose.runtime.MutableState

/** Misafir girişi ayarını gönderir; sonucu state'lere ve uygulama yapılandırmasına yansıtır. */
internal class GuestLoginSettingsLoad(
    private val appState: AppState,
    private val refresh: Boolean,
    private val dtoState: MutableState<GuestLoginSettingsDto?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest { SetGuestLoginAction(appState, refresh)() }
        result.getOrNull()?.let { dto ->
            dtoState.value = dto
            errorState.value = null
            // Yapılandırmada auth seçenekleri varsa misafir girişi bayrağı da güncellenir.
            appState.appConfig.value?.let { dto2 ->
                val dto22 = dto2.auth?.copy(guestLogin = dto.enabled)
                // A config without auth is left unchanged rather than given an auth section.
                if (dto22 != null) {
                    appState.appConfig.value = dto2.copy(auth = dto22)
                }
            }
        }
        val err = result.exceptionOrNull()
        errorState.value = if (err != null) ApiErrors.userMessage(err) else null
        loadingState.value = false
    }
}
