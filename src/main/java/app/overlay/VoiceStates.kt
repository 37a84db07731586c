package app.overlay

/** State of the voice session that [CallSession.stateFlow] publishes. */
sealed interface AgencyState {
    /** No voice server address was given, so nothing connects. */
    object Idle : AgencyState
}

/** Not connected: the start, and after a disconnect or a cleared state. */
object CompressResult : AgencyState

/** A session is being set up. */
object ConnectingState : AgencyState

/** The session is open. */
object VoiceSessionState : AgencyState

/** The room is connecting to the voice server: the session is still being set up, as CallSession.connect reads it. */
typealias BufferingState = ConnectingState

/** The room is connected and audio plays: the session is open, as CallSession.connect reads it. */
typealias PlayingState = VoiceSessionState

/** Voice status that [CallSession.statusFlow] publishes; YOK is "none". */
enum class VoiceStatus { YOK }
