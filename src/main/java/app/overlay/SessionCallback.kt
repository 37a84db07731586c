package app.overlay

// CallSession'ın durum, katılımcı, hata ve ses durumu geri çağrılarını tek sınıfta toplar;
// yalnız etkin oturumun durumu güncellenir.
class SessionCallback(
    private val owner: CallSession,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * value must match the type for its kind, or the cast throws. Every kind from 3 up is the
     * session's local-speaking flag (VoiceSession's onLocalSpeaking).
     */
    override fun invoke(value: Any?) {
        when (kind) {
        0 -> {
            val state = value as AgencyState
            // The identity check drops late callbacks from a session that has since been replaced.
            if (CallSession.activeSession === owner) owner.stateStore.value = state
            // A voice connection that failed is handed to the room (its collectRoomFlow): kind 1 a publisher's, 0 a listener's.
            if (CallSession.activeSession === owner && state is FailedState) {
                owner.edges.tryEmit(app.room3.RoomEdge.MediaConnectionFailed(if (owner.video) 1 else 0, state.reason))
            }
        }

        1 -> {
            @Suppress("UNCHECKED_CAST")
            val participants = value as Set<String>
            if (CallSession.activeSession === owner) owner.participantsStore.value = participants
        }

        2 -> {
            // Only the first error is kept. Later codes are ignored until clearState or disconnect
            // resets the store to null.
            val code = value as Int?
            if (CallSession.activeSession === owner && owner.errorStore.value == null) owner.errorStore.value = code
        }

        else -> {
            val speaking = value as Boolean
            if (CallSession.activeSession === owner) owner.speakingStore.value = speaking
        }

        }

    }
}
