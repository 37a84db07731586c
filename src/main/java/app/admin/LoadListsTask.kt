/*
 * Loads the product and frame catalogs one after the other into two Compose states, and a failure
 * in the first call does not stop the second.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveItemDto
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import com.pelvalin.app.data.net.ThrottlerUtility

// Urun ve cerceve kataloglarini yukler; yanit alinamazsa bos liste yazar.
class LoadListsTask(
    private val container: AppState,
    private val productsLiveData: MutableState<List<NokaUrunYonetimDto>>,
    private val cerceveLiveData: MutableState<List<CerceveItemDto>>,
) {
    suspend fun run() {
        val liste = ThrottlerUtility { container.api.admNokaItems() }.getOrNull()
        // Only items whose kind equals "karakter" are kept, and a failed call clears the list.
        productsLiveData.value = liste?.items?.filter { it.kind == "karakter" } ?: emptyList()

        // Cerceve kataloglarini yukle
        val cerceve = ThrottlerUtility { container.api.listCerceveAdmin() }.getOrNull()
        // A missing reply or missing items also yields an empty list.
        cerceveLiveData.value = cerceve?.items ?: emptyList()
    }
}
