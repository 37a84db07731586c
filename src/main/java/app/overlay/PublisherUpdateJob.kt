package app.overlay

/**
 * My role in the room's voice changed (RtcTokenFetchJob): with a new [token] the session joins the room again under
 * it, publishing when [publisher]; without one the microphone follows the role in the room already joined.
 */
class PublisherUpdateJob(private val session: VoiceSession, private val token: String?, private val publisher: Boolean) {
    suspend fun run() {
        if (!token.isNullOrEmpty()) {
            session.connect(token, publisher)
        } else {
            session.permitted = publisher
            session.applyMicrophone()
        }
    }
}
