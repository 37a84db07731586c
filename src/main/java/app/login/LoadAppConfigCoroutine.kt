package app.login

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

/**
 * Uygulama yapilandirmasi henuz yoksa sunucudan alir; istek basarili olursa
 * [AppState.pendingAction] icine yazar.
 */
internal suspend fun LoadAppConfigCoroutine(app: AppState) {
    if (app.pendingAction.value != null) return // yapilandirma zaten yuklu
    // A failed request yields null and leaves pendingAction unset, so the next call tries again.
    val dto = ApiErrors.executeRequest { app.api.appConfig("android", "1.4.70") }.getOrNull()
    if (dto != null) app.pendingAction.value = dto
}
