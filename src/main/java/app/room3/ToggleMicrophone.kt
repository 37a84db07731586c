package app.room3

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.LobiMikrofonDto

/** Lobi mikrofonunu mevcut durumun tersine ayarlar ve sunucunun yanıtını döndürür. */
class ToggleMicrophone(private val state: AppState, private val micOn: Boolean) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        // Sends the inverse of micOn, so passing true asks for the microphone off.
        return state.api.setLobiMikrofon(LobiMikrofonDto(!micOn))
    }
}
