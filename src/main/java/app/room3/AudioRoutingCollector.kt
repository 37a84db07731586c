package app.room3

import android.content.Context
import com.pelvalin.app.data.rtc.SesHizmeti
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Oda ses durumunu izler ve ses hizmetini buna göre başlatır ya da durdurur.
 */
class AudioRoutingCollector(
    val room: RoomViewModel,

    /** Ses hizmetinin bu toplayıcı tarafından başlatılmış olup olmadığı. */
    val wasSpeaking: Ref.BooleanRef,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val (
                heldToTalk,
                speaking,
                outputMods,
        ) = value as Triple<Boolean, Boolean, Triple<Boolean, Boolean, String>>
        // A closed room never triggers start or stop.
        if (room.closed) return
        val talking: Boolean = heldToTalk
        val listening: Boolean = speaking
        val (soundPeer, inputMuted, routingName) = outputMods
        val sessionId = room.audioSessionId
        val appCtx: Context = room.appContainer.appContext
        val app = "oda:${room.roomId}"
        // Çıkış kapatıldıysa hizmet her durumda durdurulur.
        if (inputMuted) {
            wasSpeaking.element = false
            SesHizmeti.stop(appCtx, sessionId)
            return
        }
        when {
            // Konuşma bırakıldıysa yalnızca daha önce başlatılmış hizmet durdurulur.
            (listening && !talking) -> {
                // The flag makes sure stop is issued once for a session this collector started.
                if (wasSpeaking.element) {
                    wasSpeaking.element = false
                    SesHizmeti.stop(appCtx, sessionId)
                }
                return
            }
            // Konuşulmuyor ve hizmet açık değilse yapılacak bir şey yok.
            !talking && !wasSpeaking.element -> return
        }
        // Hizmet koltuk ya da dinleyici kipinde başlatılır veya güncellenir.
        wasSpeaking.element = true
        val mode = if (soundPeer) SesHizmeti.Mode.ODA_KOLTUK else SesHizmeti.Mode.ODA_DINLEYICI
        // Called on every emission while talking, so the mode and route are re-applied each time.
        SesHizmeti.start(appCtx, sessionId, mode, routingName, app)
    }
}
