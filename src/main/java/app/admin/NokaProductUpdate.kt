package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaUrunGuncelleBody

/** Noka ürününü admin API üzerinden günceller ve API sonucunu döndürür. */
internal class NokaProductUpdate(
    private val appState: AppState,
    private val productId: Long,
    private val body: NokaUrunGuncelleBody,
    ) {
    /**
     * Returns the API call's result unchanged; errors are not caught or mapped here.
     */
    suspend operator fun invoke() =
        appState.api.adminNokaGuncelle(productId, body)
}
