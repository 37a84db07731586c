package app.overlay

import android.content.Context
import app.image.painter.DispatchTask
import com.pelvalin.app.audio.CylaRaManager

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// Ses odasını LiveKit üzerinden yönetir; aynı anda yalnız bir oturum etkin tutulur.
class CallSession(context: Context) {
    var session: VoiceSession? = null
        private set

    var channelName: String? = null
        private set
    var video = false

    var suspended = false
        private set
    var micMuted = false
    val appContext: Context = context.applicationContext
    internal val stateStore = MutableStateFlow<AgencyState>(CompressResult)
    val stateFlow = stateStore.asStateFlow()
    internal val errorStore = MutableStateFlow<Int?>(null)
    val errorFlow = errorStore.asStateFlow()
    internal val speakingStore = MutableStateFlow(false)
    val speakingFlow = speakingStore.asStateFlow()
    private val idleStore = MutableStateFlow(false)
    val idleFlow = idleStore.asStateFlow()
    internal val participantsStore = MutableStateFlow<Set<String>>(emptySet())
    val participantsFlow = participantsStore.asStateFlow()
    internal val statusStore = MutableStateFlow(VoiceStatus.YOK)
    val statusFlow = statusStore.asStateFlow()
    /**
     * Up to 4 events are buffered for slow collectors before emit has to wait.
     */
    private val eventStore = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    val events = eventStore
    /** Whether the app is in the background; the room's sound plays only in the foreground. */
    var appInBackground = false
    /** Whether the user paused the room's sound. */
    var userPaused = false
    /** The open voice session, whose playback the room turns on and off. */
    val engine: VoiceSession? get() = session
    /** Whether the room's server muted my seat, told on each change of my seat; seatStateCollector2 follows it. */
    val muteState = MutableSharedFlow<Boolean>(replay = 1)
    /** What the session tells the room, taken in turn by the room's collectRoomFlow. */
    val edges = MutableSharedFlow<app.room3.RoomEdge>(extraBufferCapacity = 4)
    /**
     * The room's music player, whose state the room's music controls read ([musicState]). A track's end is this
     * session's idle task, told to the room on [events] (RoomStateRefresh).
     */
    val musicPlayerManager = CylaRaManager(appContext, DispatchTask(12, this))
    val musicState get() = musicPlayerManager.state
    /** The voice server of the last [connect], which a [connect] by [AgoraConfig] joins again. */
    private var serverUrl: String? = null

    fun clearState() {
        channelName = null
        video = false
        errorStore.value = null
        participantsStore.value = emptySet()
        statusStore.value = VoiceStatus.YOK
        stateStore.value = CompressResult
        idleStore.value = true
    }

    /**
     * A null lkUrl releases any session and reports Idle without connecting.
     */
    fun connect(token: String, channel: String, video: Boolean, lkUrl: String?, wsUrl: String?) {
        serverUrl = lkUrl
        // Sunucu adresi yoksa oturumu bırakıp durumu bildir.
        val url = lkUrl ?: run {
            releaseSession()
            stateStore.value = AgencyState.Idle
            return
        }
        runCatching {
            val wsBase = wsUrl ?: "yazilim"
            val prev = activeSession
            // Another active session is released and reset, so only one is live at a time.
            if (prev != null && prev !== this) {
                prev.releaseSession()
                prev.clearState()
            }
            // Aynı kanala zaten bağlanıyor ya da bağlıysa yeniden kurma.
            val alive = prev === this && session != null && channelName == channel &&
                (stateStore.value is VoiceSessionState || stateStore.value is ConnectingState)
            if (!alive) {
                releaseSession()
                // The session is marked active before VoiceSession is built. Its first callbacks
                // then pass the activeSession check in SessionCallback.
                activeSession = this
                idleStore.value = false
                channelName = channel
                this.video = video
                stateStore.value = ConnectingState
                val v = VoiceSession(
                    context = appContext,
                    onStateChange = SessionCallback(this, 0),
                    callback = SessionCallback(this, 1),
                    onTrackSubscribed = SessionCallback(this, 2),
                    mode = wsBase,
                    onLocalSpeaking = SessionCallback(this, 3),
                    // Only the session that is still current emits; a replaced one is ignored.
                    onSystemAudio = { if (activeSession === this) eventStore.tryEmit(Unit) },
                )
                // The mic is wanted only when the session is neither suspended nor muted.
                v.setMicWanted(!suspended && !micMuted)
                v.serverUrl = url
                v.broadcaster = video
                // Connect runs in the session's own scope, which releaseSession cancels.
                v.scope.launch { v.connect(token, video) }
                session = v
            }
        }.onFailure {
            // Any setup exception becomes FailedState, with a fallback text when there is no
            // message.
            stateStore.value = FailedState(it.message ?: "Ses sunucusu başlatılamadı")
        }
    }

    /** Joins [config]'s channel on the voice server of the last connect, in the current role; [join] false leaves it instead. */
    fun connect(config: AgoraConfig, join: Boolean) {
        if (join) connect(config.token, config.channel, video, serverUrl, null) else leaveChannel()
    }

    /** Publishes my microphone or stops publishing it, as my seat allows. */
    fun setMicPublishing(publishMic: Boolean) {
        micMuted = !publishMic
        applyMicState()
    }

    /** Leaves the voice channel. */
    fun leaveChannel() = disconnect()

    /**
     * Unlike clearState, this also resets speaking and leaves the idle flag untouched.
     */
    fun disconnect() {
        releaseSession()
        channelName = null
        video = false
        errorStore.value = null
        participantsStore.value = emptySet()
        statusStore.value = VoiceStatus.YOK
        stateStore.value = CompressResult
        speakingStore.value = false
    }

    /**
     * closed is set first. Each teardown step sits in its own runCatching, so one failure does not
     * skip the rest.
     */
    fun releaseSession() {
        session?.let {
            it.closed = true
            runCatching { it.processor.stop() }
            val room = it.room
            it.room = null
            runCatching { room?.disconnect() }
            runCatching { room?.release() }
            it.scope.cancel()
        }
        session = null
        // Releasing a session that is not the active one leaves activeSession as it is.
        if (activeSession === this) activeSession = null
    }

    /**
     * Told when tracks were added to the room's music list. The session plays only what the room
     * hands it (the list stays in the room's state), so there is nothing here to update.
     */
    fun onTracksAdded() = Unit

    /** Stops the room music mixed into the microphone. */
    fun stopMusic() {
        musicPlayerManager.stop()
        session?.mixState?.reset()
    }

    // Mikrofon isteğini güncel askıya alma ve sessiz durumlarına göre yeniden uygular.
    fun applyMicState() {
        session?.setMicWanted(!suspended && !micMuted)
    }

    // Oturumu askıya alır ya da sürdürür; askıdayken mikrofon kapalı tutulur.
    fun setMuted(muted: Boolean) {
        suspended = muted
        // suspended is kept separate from micMuted. Both must be false for the mic to be wanted.
        session?.setMicWanted(!muted && !micMuted)
    }

    companion object {
        @Volatile
        var activeSession: CallSession? = null
    }
}

/** A voice channel to join: the app, the token for it, the channel's name and my id there. */
data class AgoraConfig(val appId: String, val token: String, val channel: String, val uid: Int)
