package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaUrunEkleBody
import androidx.compose.runtime.MutableState

internal class NokaProductAdd(
    private val repository: AppState,
    private val nameState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val priceState: MutableState<String>,
    private val stockState: MutableState<String>,
    private val levelState: MutableState<String>,
    private val karakterEnabledState: MutableState<Boolean>,
    private val imageState: MutableState<String?>,
    private val karakterState: MutableState<String?>,
) {
    /**
     * Throws NullPointerException before any request if no image is set.
     */
    suspend fun submit() = repository.api.adminNokaEkle(
        NokaUrunEkleBody(
            tur = nameState.value,
            isim = descriptionState.value.trim(),
            fiyat = priceState.value,
            elmas = stockState.value.toLongOrNull() ?: 0L,
            minLevel = levelState.value.toLevelCode() ?: 7,
            karakterAktif = karakterEnabledState.value && nameState.value == "karakter",
            resim = imageState.value!!,
            sittingResimUrl = karakterState.value.takeIf { nameState.value == "karakter" },
        ),
    )
}
