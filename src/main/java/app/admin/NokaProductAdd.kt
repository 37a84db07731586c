/*
 * Builds a product-add body from the form states and sends it through the app API. The kind comes
 * from the name state, and the trimmed description is sent as the name.
 */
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
     * Stock and level fall back to 0 and 7 when they are not numeric. Vip and sittingUrl apply
     * only when kind is "karakter". The image state must be non-null, or the call throws.
     */
    suspend fun submit() = repository.api.adminNokaEkle(
        NokaUrunEkleBody(
            kind = nameState.value,
            name = descriptionState.value.trim(),
            gender = priceState.value,
            priceDiamond = stockState.value.toLongOrNull() ?: 0L,
            rentDays = levelState.value.toIntOrNull() ?: 7,
            vip = karakterEnabledState.value && nameState.value == "karakter",
            standingUrl = imageState.value!!,
            sittingUrl = karakterState.value.takeIf { nameState.value == "karakter" },
        ),
    )
}
