package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import kotlinx.coroutines.CoroutineScope

/** Ürün listesini çeker ve yalnızca işaretli ürünleri tutar; hata olursa liste boşalır (null). */
class LoadProductsCoroutine(
    private val client: AppState,
    private val flow2: MutableState<List<NokaUrunYonetimDto>?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val r = ApiErrors.executeRequest { NokaItemsFetchJob(container = client) }
        // Only active items are kept. A failure or missing items sets null and clears any previous
        // list.
        flow2.value = r.getOrNull()?.items?.filter { it.isActive }
    }
}
