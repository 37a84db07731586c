package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveDurumBody
import com.pelvalin.app.data.net.CerceveYonetimDto

/** Çerçevenin açık/kapalı durumunu sunucuya gönderen istek. */
fun setFrameStatusRequest(app: AppState, dto: CerceveYonetimDto, enabled: Boolean) =
    suspend { app.api.cerceveDurum(dto.code, CerceveDurumBody(enabled)) }
