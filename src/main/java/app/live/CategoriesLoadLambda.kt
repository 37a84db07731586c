/*
 * Loads the room categories from the server and writes a merged list into the shared room state.
 * Server entries replace defaults that have the same code, and the default order is kept. Server
 * codes not among the defaults follow after them.
 */
package app.live

import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CategoryDto

/**
 * Kategori listesi: varsayılanlar sunucudan gelenlerle güncellenir, sunucudaki
 * ek kategoriler sona eklenir; "dating" ve "quran" elenir.
 */
internal class CategoriesLoadLambda(val repository: CylaRaViewModel) {
    suspend operator fun invoke() {
        val defaults = listOf(
            CategoryDto("chat", "Sohbet"),
            CategoryDto("event", "Etkinlik"),
            CategoryDto("game", "Oyun"),
            CategoryDto("video", "Video"),
        )
        val response = ApiErrors.executeRequest { repository.appRepository.api.categories() }.getOrNull()
        // A failed request gives null here, so items is empty and only the four defaults remain.
        val items = response?.items.orEmpty().filter { it.code != "dating" && it.code != "quran" }
        // Example: the server returns game and music, so the list becomes chat, event, the
        // server's game, video, then music.
        val merged = defaults.map { d -> items.find { it.code == d.code } ?: d }
        val extra = items.filter { item -> !defaults.any { it.code == item.code } }
        val categories = merged + extra
        // Compare-and-set is retried until no concurrent update intervened. A category already
        // chosen is kept; otherwise the first merged code is used, and the list always has at
        // least the four defaults.
        while (true) {
            val value = repository.roomState.value
            val current = value
            if (repository.roomState.compareAndSet(value, current.copy(category = current.category ?: categories.first().code, categories = categories))) break
        }
    }
}
