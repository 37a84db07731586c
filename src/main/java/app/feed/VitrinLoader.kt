/*
 * Loads the vitrin, fills two Compose states and mirrors the result into VitrinCache and shared
 * preferences. A failed load only sets a default when none exists. In "afis" mode the dunya
 * banners are fetched before the vitrin state is set.
 */
package app.feed

import androidx.compose.runtime.MutableState
import android.content.Context
import app.feature.VitrinCache
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.BannerDto
import com.pelvalin.app.data.net.VitrinGorunumDto

suspend fun VitrinLoader(
    repository: AppState,
    context: Context,
    vitrin: MutableState<VitrinGorunumDto?>,
    vitrinAfisRooms: MutableState<List<BannerDto>>,
) {
    // Null both when the request fails and when world is null.
    val vitrinDto = ApiErrors.executeRequest { VitrinFetcher(repository) }.getOrNull()?.world
    if (vitrinDto == null) {
        // Without a loaded vitrin, fall back to the image view if none is set yet.
        if (vitrin.value == null) {
            vitrin.value = VitrinGorunumDto("resimler")
        }
        return
    }
    if (vitrinDto.mode == "afis") {
        // A failed banner request stores an empty list, replacing earlier banners.
        vitrinAfisRooms.value = ApiErrors.executeRequest { DunyaBannersFetcher(repository) }.getOrNull()
            ?.items
            .orEmpty()
    }
    vitrin.value = vitrinDto
    VitrinCache.cachedDto = vitrinDto
    // Outside afis mode this caches whatever banner list the state already held.
    VitrinCache.cachedRooms = vitrinAfisRooms.value
    // Any exception from preferences or encoding is swallowed, so the in-memory updates above
    // still stand.
    runCatching {
        context.getSharedPreferences("vitrin", Context.MODE_PRIVATE).edit()
            .putString("dunya", VitrinCache.json.encodeToString(VitrinGorunumDto.serializer(), vitrinDto))
            .apply()
    }
}
