package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveYonetimDto

/** Çerçeveyi admin API üzerinden siler ve API sonucunu döndürür. */
internal class FrameDelete(
    private val appState: AppState,
    private val request: CerceveYonetimDto,
    ) {
    /**
     * Only the frame's code is sent; other request fields are ignored.
     */
    suspend operator fun invoke() =
        appState.api.cerceveSil(request.code)
}
