package app.overlay

import android.content.Context
import android.util.Log
import io.livekit.android.LiveKit
import io.livekit.android.LiveKitOverrides
import io.livekit.android.RoomOptions
import io.livekit.android.AudioOptions
import io.livekit.android.room.Room
import io.livekit.android.room.track.LocalAudioTrack
import io.livekit.android.room.track.LocalAudioTrackOptions
import io.livekit.android.room.track.RemoteAudioTrack
import io.livekit.android.room.track.Track
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import livekit.org.webrtc.AudioTrackSink

// Sesli sohbet oturumu: LiveKit odasına bağlanır, mikrofonu ve uzak seslerin
// düzeyini yönetir.
class VoiceSession(
    context: Context,
    internal val onStateChange: (AgencyState) -> Unit,
    internal val callback: (Set<Int>) -> Unit,
    internal val onTrackSubscribed: (Int?) -> Unit,
    val mode: String,
    onLocalSpeaking: (Boolean) -> Unit,
    onSystemAudio: () -> Any?,
) {
    // Kişi ses sürgüsü değerleri (kullanıcı kimliği → ses düzeyi).
    var remoteVolumes: Map<Int, Double>? = null
    @JvmField var permitted = false

    // Birleşik miks durumu (kazanç, kapı, susturma bayrakları ve mikrofon tamponu geri çağrısı).
    @JvmField val mixState: VoiceMixState =
        VoiceMixState({ speaking -> if (!closed) onLocalSpeaking(speaking) }, onSystemAudio)

    init {
        // "ikisi" kipinde yankı kapısı açılır.
        mixState.twoWay = mode == "ikisi"
    }

    val processor: VoiceProcessor = VoiceProcessor(this)
    // Uzak izlerin sesi de işlemciden geçer (hoparlör düzeyi).
    val sink: AudioTrackSink get() = processor
    private val appContext: Context = context.applicationContext
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val mutex = Mutex()
    var room: Room? = null
    var serverUrl = ""

    /**
     * Volatile because the speaking callback reads it from the audio thread.
     */
    @Volatile
    var closed = false
    
    // Kulaklık sağır durumu (remote sesleri bastırmak için)
    @JvmField var deafened = false
    // Mikrofon açılmak isteniyor mu?
    @JvmField var micWanted = true
    // Yayıncı (sahnede) mı?
    @JvmField var broadcaster = false

    /**
     * Replaces any existing room. Callbacks only report for the room created by the latest call
     * that is still current, so an older, superseded connect stays silent.
     */
    suspend fun connect(token: String, permitted: Boolean) {
        if (closed) return
        onStateChange(BufferingState)
        // Errors from tearing down the old room are ignored, so a broken room never blocks
        // reconnecting.
        room?.let { old ->
            runCatching { old.disconnect() }
            runCatching { old.release() }
        }
        val options = RoomOptions(
            audioTrackCaptureDefaults =
                LocalAudioTrackOptions(true, true, true, true, true)
        )
        val overrides = LiveKitOverrides(
            audioOptions = AudioOptions(
                javaAudioDeviceModuleCustomizer = { builder -> builder.setSamplesReadyCallback(processor) }
            )
        )
        val newRoom =
            LiveKit.create(appContext, options, overrides)
                .also { room = it }
        // Runs on the supervisor scope, so a failure here does not cancel later microphone
        // launches.
        scope.launch { newRoom.collectActivation(this@VoiceSession) }
        val error: Throwable? = runCatching {
            // Set before connecting so applyMicrophone sees the new permission once the room is
            // CONNECTED.
            this.permitted = permitted
            newRoom.connect(serverUrl, token)
            // Another connect() may replace room while this call is suspended. A stale room must
            // not report playing or touch the microphone.
            if (room === newRoom && !closed && newRoom.state == Room.State.CONNECTED) {
                onStateChange(PlayingState)
                applyMicrophone()
            }
        }.exceptionOrNull()
        // Failures are reported only for the current room and only while the session is open.
        if (error != null && room === newRoom && !closed) {
            onStateChange(FailedState(error.message ?: "Ses sunucusuna ba\u011flan\u0131lamad\u0131"))
        }
    }

    /** Turns the remote voices' playback on or off. */
    fun setPlaybackEnabled(enabled: Boolean) = setDeafened(!enabled)

    fun setDeafened(deafened: Boolean) {
        this.deafened = deafened
        mixState.deafened = deafened
        val r = room ?: return
        runCatching {
            r.remoteParticipants.values.forEach { part ->
                val identity = part.identity?.let { it.value.toIntOrNull() }
                val vol = volumeFor(identity)
                part.audioTrackPublications.forEach { pub ->
                    (pub.second as? RemoteAudioTrack)?.setVolume(vol)
                }
            }
        }
    }

    // Mikrofonu aç/kapa. Oda henüz bağlı değilse yalnız niyeti kaydeder; bağlanınca uygulanır.
    fun setMicWanted(wanted: Boolean) {
        micWanted = wanted
        // Launched because applyMicrophone suspends. If the room is not yet connected, only
        // micWanted is kept, and connect applies it later.
        scope.launch { applyMicrophone() }
    }

    // Mikrofonu odanın gerçek durumuna göre uygular; oda CONNECTED değilken ertelenir.
    internal suspend fun applyMicrophone() {
        val r = room ?: return
        if (r.state != Room.State.CONNECTED) {
            Log.i("TarzSes", "mikrofon ertelendi, durum=${r.state}")
            return
        }
        // Set even when the track is disabled, so the buffer callback zeroes the samples.
        mixState.micMuted = !micWanted
        // Mikrofon yalnız yayıncı ve izinliyken, istenmiş ya da karışım etkinken açılır.
        val enable = broadcaster && permitted && (micWanted || mixState.micActive)
        // Yayıncı değilken etkin karışımı sıfırla.
        if (!broadcaster && mixState.micActive)
            mixState.reset()
        runCatching {
            r.localParticipant.setMicrophoneEnabled(enable)
            if (enable) {
                val pub = r.localParticipant.getTrackPublication(Track.Source.MICROPHONE)
                val track = pub?.track as? LocalAudioTrack
                // Mikrofon tamponu miks geri çağrısından geçirilir.
                track?.setAudioBufferCallback(mixState.callback)
            }
        }.onSuccess {
            Log.i("TarzSes", "mikrofon=$enable (yayinci=$broadcaster izin=$permitted acik=$micWanted)")
        }.onFailure {
            Log.w("TarzSes", "mikrofon acilamadi: ${it.message}", it)
        }
    }

    // Kişinin ses sürgüsü değerini döndürür; sağır ise 0 (tam sessiz).
    internal fun volumeFor(identity: Int?): Double {
        // For example, volumes {7: 0.4} gives 0.4 for 7 and 1.0 for 8 or null. Deafened gives 0.0
        // for everyone.
        if (deafened) return 0.0
        val volumes = remoteVolumes ?: return 1.0
        return if (identity != null) volumes[identity] ?: 1.0 else 1.0
    }
}
