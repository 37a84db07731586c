/*
 * A single callable object stands for many small UI actions, and its integer label picks which one
 * runs. Each constructor stores up to four untyped arguments and the label. invoke casts them back
 * to the types that label expects. Most branches read Compose state, check a busy flag or validate
 * input, then set busy and launch a job in a view model's scope. Others set state or call
 * callbacks directly. Label 3 runs playAudio, a blocking decode loop that feeds mono PCM to an
 * AudioTrack and to the mixer's capture buffer. The argument order must match the casts of the
 * chosen label, or invoke throws ClassCastException.
 */
package app.ui.screen

import app.admin.BotRoomViewModel
import app.admin.StateResetAction
import app.admin.AdminViewModel
import app.admin.ApplicationsViewModel
import app.admin.RejectOrgApplicationAction
import app.admin.SendBroadcastJob
import app.admin.SaveRoomRaceConfig
import app.admin.avatarUploadCall
import app.admin.AdminLevelsSaveAction
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminBotConfig
import com.pelvalin.app.data.net.AdminBotsView
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.FamilyChatMessageDto
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.MeydanOdaDto
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import com.pelvalin.app.data.net.OrgApplicationDto
import com.pelvalin.app.data.net.PkInviteEvent
import com.pelvalin.app.data.net.RoomDetail
import com.pelvalin.app.data.net.RoomRaceUpdateBody
import com.pelvalin.app.ui.room.noka.RoomLayout
import com.pelvalin.app.ui.room.noka.handleMeydanOdaClick
import app.family.FamilyChatViewModel
import app.family.ReportFamilyChatFlow
import gift.GiftPanelState
import java.nio.ByteOrder
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.pelvalin.app.audio.CylaRaManager
import com.pelvalin.app.audio.CylaRaManager.PlaybackState
import app.nav.AppNavigator
import packages.PackageOption
import app.live.DismissPkInvite
import app.room3.RoomUiState
import app.room3.RoomViewModel
import app.auth.ConditionalAction
import app.notifications.buildRoomInviteText
import app.notifications.createShareIntent
import app.notifications.getWebsiteUrl
import app.admin.StateResetAction2
import app.moments.ui.openSocialProfile

@Suppress("UNCHECKED_CAST")
class ViewModelAction(
    val first: Any?,
    val stateHolder: Any?,
    val second: Any?,
    val third: Any?,
    val label: Int,
) : () -> Any? {
    /**
     * Takes the label first; the remaining arguments land in the fields of the same name.
     */
    constructor(label: Int, stateHolder: MutableState<*>, first: Any?, second: Any?, third: Any?) :
        this(first, stateHolder, second, third, label)

    /**
     * Fixes label 0: the navigator goes into third and the error state into second, which is the
     * order the label 0 branch casts them in.
     */
    constructor(first: AudienceFilterViewModel, stateHolder: MutableState<*>, third: AppNavigator, second: MutableState<*>) :
        this(first, stateHolder, second, third, 0)

    /**
     * Fixes label 21: the room detail, a callback that receives the built ConditionalAction, a
     * Boolean state to clear, and the action to wrap.
     */
    constructor(first: RoomDetail, second: (Any?) -> Unit, stateHolder: MutableState<*>, third: () -> Unit) :
        this(first, stateHolder, second, third, 21)

    /**
     * Same mapping as the primary constructor, but third comes before stateHolder in the parameter
     * list.
     */
    constructor(first: Any?, third: Any?, stateHolder: MutableState<*>, second: MutableState<*>, label: Int) :
        this(first, stateHolder, second, third, label)

    /**
     * Returns Unit for every label except 4, which returns whatever handleMeydanOdaClick returns.
     */
    override fun invoke(): Any? {
        when (label) {
            0 -> {
                val text = (stateHolder as MutableState<String>).value
                val error = second as MutableState<Any?>
                val navigator = third as AppNavigator
                // The first commit's PasswordResultAction is DialogActionLambda kind 0: the flag goes off, the welcome screen opens.
                val callback = DialogActionLambda(navigator, error, 0) as () -> Unit
                val viewModel = first as AudienceFilterViewModel
                // Busy is raised synchronously, before the coroutine is even scheduled, so the UI
                // reflects the pending check at once.
                viewModel.filterState.update { it.copy(busy = true) }
                viewModel.viewModelScope.launch(block = VerifyPasswordJob(viewModel, callback, text))
            }
            1 -> {
                val currentPassword = (stateHolder as MutableState<String>).value
                val newPassword = (second as MutableState<String>).value
                val callback = StateResetAction2(20, third as MutableState<Any?>) as () -> Unit
                val viewModel = first as AudienceFilterViewModel
                // Only the new password's length is checked here; for example, a 7-character value
                // just sets the message and launches nothing. This branch does not set busy.
                if (newPassword.length < 8) {
                    viewModel.filterState.update { it.copy(message = "Yeni şifre en az 8 karakter olmalı") }
                } else {
                    viewModel.viewModelScope.launch(
                        block = ChangePasswordJob(viewModel, callback, currentPassword, newPassword)
                    )
                }
            }
            // Label 2 was android-youtube-player's WebViewYouTubePlayer.initWebView, library code R8 merged in
            // (its private fields): it stands in ViewModelActionRuntime.kt, out of the build.
            3 -> {
                // Runs on the calling thread and blocks it until the stream ends, fails, or a stop
                // is requested.
                playAudio(first as String, stateHolder as Ref.IntRef, second as CylaRaManager.Mixer, third as CountDownLatch)
            }
            4 -> {
                // This is the only branch whose result is returned to the caller.
                return handleMeydanOdaClick(
                    first as MeydanOdaDto,
                    stateHolder as (Any?) -> Unit,
                    second as RoomLayout,
                    third as (Any?) -> Unit
                )
            }
            5 -> {
                val ref = stateHolder as MutableState<Boolean>
                // The dialog flag is cleared before the busy check, so the dialog closes even when
                // the save is skipped.
                ref.value = false
                val id = second as Long
                val amount = third as Int
                val safeVm = first as AdminViewModel
                val state = safeVm.uiState
                // While an earlier request is still busy, a new tap is dropped without any
                // message.
                if (!state.value.busy) {
                    state.update { it.copy(busy = true) }
                    safeVm.viewModelScope.launch { AdminLevelsSaveAction(safeVm, id, amount)() }
                }
            }
            6 -> {
                val ref = stateHolder as MutableState<Boolean>
                ref.value = false
                val amount = second as MutableState<Any?>
                // The label 8 reset action is handed to the broadcast job as its callback.
                val call1 = StateResetAction(8, amount)
                val safeVm = first as AdminViewModel
                val chatText = (third as String).trim()
                // The length limit applies after trimming: blank text or 501 trimmed characters
                // does nothing, while 500 characters is sent.
                if (chatText.isNotEmpty() && chatText.length <= 500) {
                    val state = safeVm.uiState
                    if (!state.value.busy) {
                        state.update { it.copy(busy = true) }
                        safeVm.viewModelScope.launch { SendBroadcastJob(call1, safeVm, chatText)() }
                    }
                }
            }
            7 -> {
                val enabled = (stateHolder as MutableState<Boolean>).value
                val valueInt = (second as MutableIntState).intValue
                val valueInt2 = (third as MutableIntState).intValue
                val amount = first as AdminViewModel
                val state = amount.uiState
                val raceConfig = state.value.roomRace
                // Without a loaded race config, the branch does nothing.
                if (raceConfig != null) {
                    // Only the fields that differ from the current config are sent.
                    val changedEnabled: Boolean? = if (enabled == raceConfig.enabled) null else enabled
                    val changedTarget: Int? = if (valueInt == raceConfig.poolBp) null else valueInt
                    val changedDuration: Int? = if (valueInt2 == raceConfig.windowHours) null else valueInt2
                    val body = RoomRaceUpdateBody(changedEnabled, changedTarget, changedDuration)
                    // Example: the config is enabled=true, poolBp=100, windowHours=24 and the user
                    // sets true, 150, 24. The body becomes (null, 150, null), busy is set and the
                    // save launches. If all three values match, only the message is shown.
                    if (changedEnabled == null && changedTarget == null && changedDuration == null) {
                        state.update { it.copy(message = "Değişiklik yok") }
                    } else {
                        state.update { it.copy(busy = true) }
                        amount.viewModelScope.launch { SaveRoomRaceConfig(amount, body)() }
                    }
                }
            }
            8 -> {
                // A null int skips the callback. Otherwise the first text goes through untrimmed,
                // the int sits in the middle, and the second text is trimmed.
                val r = first as Int?
                if (r != null) {
                    val remainingText = (stateHolder as MutableState<String>).value
                    val trimmedText = (second as MutableState<String>).value.trim()
                    (third as (String, Int, String) -> Unit).invoke(remainingText, r, trimmedText)
                }
            }
            9 -> {
                val detail = second as AdminUserDetail
                val safeVm = first as AdminViewModel
                val bannerUri = third as Uri
                val state = safeVm.uiState
                // If an earlier request is still busy, the upload is skipped. The earlier message
                // is cleared at the same moment busy is raised.
                if (!state.value.busy) {
                    state.update { it.copy(message = null, busy = true) }
                    safeVm.viewModelScope.launch { avatarUploadCall(safeVm, bannerUri, detail.id) }
                }
                // Runs whether or not the upload launched, so the picked Uri is always dropped.
                val input = stateHolder as MutableState<Any?>
                input.value = null
            }
            10 -> {
                val reason = (stateHolder as MutableState<String>).value
                val callback = StateResetAction(20, second as MutableState<Any?>) as () -> Unit
                val viewModel = first as ApplicationsViewModel
                val application = third as OrgApplicationDto
                val state = viewModel.state
                // busyId acts as a single slot: only one application can be in flight, and it is
                // set to this application's id before launch.
                if (state.value.busyId == null) {
                    state.update { it.copy(busyId = application.id) }
                    viewModel.viewModelScope.launch(
                        block = RejectOrgApplicationAction(callback, viewModel, application, reason)
                    )
                }
            }
            11 -> {
                val current = (first as AdminBotsView).config
                val updated = second as AdminBotConfig
                // Confirmation is required when disabling enabled bots, or when lowering the total
                // while they stay enabled. Example: enabled with 10, going to enabled with 5, sets
                // the flag. Going to 12, or starting from disabled, sends at once.
                if (current.enabled && !updated.enabled ||
                    current.enabled && updated.enabled && updated.total < current.total
                ) {
                    (stateHolder as MutableState<Boolean>).value = true
                } else {
                    (third as BotRoomViewModel).sendBots()
                }
            }
            12 -> {
                // The selected product goes into the first state, its diamond price is written as
                // text into the second, and the third state is reset.
                val product = first as NokaUrunYonetimDto
                (stateHolder as MutableState<Any?>).value = product
                (second as MutableState<String>).value = product.priceDiamond.toString()
                (third as MutableState<Any?>).value = null
            }
            13 -> {
                (stateHolder as MutableState<Boolean>).value = false
                val appViewModel = second as AppState
                val onDone = third as () -> Unit
                (first as CoroutineScope).launch(block = AppRequestJob(appViewModel, onDone))
            }
            14 -> {
                (stateHolder as MutableState<Any?>).value = null
                (first as ClipboardManager).setText(AnnotatedString((second as FamilyChatMessageDto).text))
                (third as FamilyChatViewModel).state.update { it.copy(message = "Mesaj kopyalandı") }
            }
            15 -> {
                (stateHolder as MutableState<Any?>).value = null
                val text = (second as MutableState<String>).value
                val viewModel = first as FamilyChatViewModel
                val message = third as FamilyChatMessageDto
                // The report reason is read now, so later edits to the field do not change the
                // launched report.
                viewModel.viewModelScope.launch { ReportFamilyChatFlow(viewModel, message, text)() }
            }
            16 -> {
                val moment = first as MomentDto
                // Videos go to the callback. For images, the elvis applies only to imageUrl: a
                // null URL falls back to third.
                if (moment.isVideo) {
                    (second as (MomentDto) -> Unit).invoke(moment)
                } else {
                    (stateHolder as MutableState<String>).value = moment.imageUrl ?: third as String
                }
            }
            17 -> {
                (stateHolder as MutableState<Boolean>).value = true
                (first as CoroutineScope).launch { DismissPkInvite(second as AppState, third as PkInviteEvent) }
            }
            18 -> {
                (stateHolder as MutableState<Any?>).value = null
                // The held state is cleared before the profile is opened.
                openSocialProfile(first as Context, second as String, third as String)
            }
            19 -> {
                val panel = first as GiftPanelState
                panel.gifts.value = second as List<GiftDto>
                panel.target.value = (stateHolder as MutableState<RoomUiState>).value.giftTarget
                // The function reference binds sends to this particular RoomViewModel instance.
                panel.onSend = (third as RoomViewModel)::ikramGonder
            }
            20 -> {
                (stateHolder as MutableState<Boolean>).value = false
                val room = (second as MutableState<RoomUiState>).value.room
                // The base URL is resolved even when no room is loaded.
                val baseUrl = getWebsiteUrl((third as AppState).appConfig.value)
                if (room != null) {
                    // Fall back to the second name when the title is blank.
                    var roomName = room.title
                    if (roomName.isBlank()) {
                        roomName = room.ownerName
                    }
                    val roomId = room.id
                    val ctx = first as Context
                    // runCatching swallows any failure to start the share activity, for example
                    // ActivityNotFoundException when nothing can handle the intent.
                    runCatching {
                        ctx.startActivity(
                            createShareIntent(ctx, buildRoomInviteText(roomId, roomName, baseUrl), null, "Odayı paylaş")
                        )
                    }
                }
            }
            21 -> {
                (stateHolder as MutableState<Boolean>).value = false
                val password = (first as RoomDetail).password
                // Both a null password and a blank one count as no password; this flag travels
                // inside ConditionalAction kind 9.
                val noPassword = password == null || password.isBlank()
                val action = ConditionalAction(9, third as () -> Unit, noPassword)
                (second as (Any?) -> Unit).invoke(action)
            }
            else -> {
                (stateHolder as MutableState<Boolean>).value = false
                // Every label not matched above lands here. durations.first() throws
                // NoSuchElementException on an empty list. The cast to Number lets Int or Long
                // durations become a Long.
                val option = first as PackageOption
                (second as MutableState<Any?>).value = option
                (third as MutableState<Long>).value = (option.durations.first() as Number).toLong()
            }
        }
        return Unit
    }

    /**
     * Decodes the first audio track of path, averages its channels into 16-bit mono, and writes
     * that to an AudioTrack created at the first decoded frames. Each chunk is also copied into
     * the mixer's capture buffer. The latch is counted down once playback starts and again in
     * finally; the second countDown is a no-op if the count is already zero, and it releases a
     * waiter even on failure.
     */
    private fun playAudio(
        path: String,
        state: Ref.IntRef,
        it: CylaRaManager.Mixer,
        latch: CountDownLatch,
    ) {
        val extractor = MediaExtractor()
        var codec: MediaCodec? = null
        var track: AudioTrack? = null
        var completed = false
        try {
            extractor.setDataSource(path)
            // The first track whose mime starts with "audio/" is chosen. With no match, the
            // IllegalStateException is caught and logged below.
            val trackIndex = (0 until extractor.trackCount).firstOrNull { index ->
                extractor.getTrackFormat(index).getString("mime")?.startsWith("audio/") == true
            } ?: throw IllegalStateException("ses izi yok")
            extractor.selectTrack(trackIndex)
            val format = extractor.getTrackFormat(trackIndex)
            val decCodec = MediaCodec.createDecoderByType(format.getString("mime")!!)
            decCodec.configure(format, null, null, 0)
            decCodec.start()
            codec = decCodec
            // These are the container's values. The decoder may report different ones through
            // INFO_OUTPUT_FORMAT_CHANGED, which replaces them.
            var sampleRate = format.getInteger("sample-rate")
            var channels = format.getInteger("channel-count")
            state.element = 0
            it.isPlaying = true
            it.onState(PlaybackState.CALIYOR)
            // The waiter is released once the decoder has started, before any audio has been
            // written.
            latch.countDown()
            val info = MediaCodec.BufferInfo()
            var pcm = ShortArray(0)
            var inputDone = false
            var isFloat = false
            while (true) {
                // The stop flag is checked every pass. While paused, the loop polls every 40 ms
                // and neither feeds nor drains the decoder.
                if (it.stopRequested) break
                if (it.paused) {
                    Thread.sleep(40)
                    continue
                }
                if (!inputDone) {
                    // The timeout is in microseconds, so both dequeues wait up to 10 ms.
                    val ib = decCodec.dequeueInputBuffer(10_000)
                    if (ib >= 0) {
                        val buf = decCodec.getInputBuffer(ib)!!
                        val sz = extractor.readSampleData(buf, 0)
                        // A negative sample size means the input is exhausted. An empty buffer
                        // flagged END_OF_STREAM is queued exactly once, and inputDone stops
                        // further reads.
                        if (sz < 0) {
                            decCodec.queueInputBuffer(ib, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            decCodec.queueInputBuffer(ib, 0, sz, extractor.sampleTime, 0)
                            extractor.advance()
                        }
                    }
                }
                val ob = decCodec.dequeueOutputBuffer(info, 10_000)
                if (ob == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    val f = decCodec.outputFormat
                    sampleRate = f.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    channels = f.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                    // Float PCM ise 16-bit'e indirilir.
                    isFloat = f.containsKey(MediaFormat.KEY_PCM_ENCODING) &&
                        f.getInteger(MediaFormat.KEY_PCM_ENCODING) == AudioFormat.ENCODING_PCM_FLOAT
                    continue
                }
                // Other negative codes, such as try-again-later, simply loop.
                if (ob < 0) continue
                val bb = decCodec.getOutputBuffer(ob)!!.order(ByteOrder.nativeOrder())
                bb.position(info.offset)
                bb.limit(info.offset + info.size)
                val bytesPerSample = if (isFloat) 4 else 2
                val inCh = if (channels < 1) 1 else channels
                // Example: 4096 bytes of 16-bit stereo gives 4096/2/2 = 1024 frames. The same size
                // as float stereo gives 512.
                val frames = info.size / bytesPerSample / inCh
                if (frames > 0) {
                    // The array only ever grows, so it is reused across chunks.
                    if (pcm.size < frames) pcm = ShortArray(frames)
                    // Kanallar ortalanarak mono örneklere indirilir.
                    if (isFloat) {
                        val fb = bb.asFloatBuffer()
                        for (i2 in 0 until frames) {
                            var s = 0f
                            for (ch in 0 until channels) s += fb.get(i2 * channels + ch)
                            // Example: channel values 0.5 and 0.25 average to 0.375, and 0.375 ×
                            // 32767 truncates to 12287. coerceIn clamps anything outside the
                            // 16-bit range.
                            pcm[i2] = (s / channels * 32767f).toInt().coerceIn(-32768, 32767).toShort()
                        }
                    } else {
                        val sb = bb.asShortBuffer()
                        for (i2 in 0 until frames) {
                            var s = 0
                            for (ch in 0 until channels) s += sb.get(i2 * channels + ch)
                            // The sum is an Int, so it cannot overflow. Example: 1000 and -3000
                            // give -2000/2 = -1000.
                            pcm[i2] = (s / channels).toShort()
                        }
                    }
                    var audioTrack = track
                    // The track is built once, at the first non-empty output, using the rate known
                    // then. Later format changes do not rebuild it.
                    if (audioTrack == null) {
                        // The capture state is reset under the mixer's lock. Example: 44100 Hz
                        // gives 66150 samples.
                        synchronized(it.lock) {
                            it.sampleRate = sampleRate
                            it.captureBuffer = ShortArray(sampleRate * 3 / 2) // ~1.5 sn çekim tamponu
                            it.writePos = 0
                            it.readPos = 0
                            it.captureOffset = 0.0
                        }
                        var bufSize = AudioTrack.getMinBufferSize(
                            sampleRate,
                            AudioFormat.CHANNEL_OUT_MONO,
                            AudioFormat.ENCODING_PCM_16BIT
                        )
                        // Example: at 44100 Hz, minBuf = 8820 × 2 = 17640 bytes, which is 8820
                        // mono samples or 200 ms. The buffer is never smaller than that.
                        val minBuf = sampleRate / 5 * 2
                        if (bufSize < minBuf) bufSize = minBuf
                        audioTrack = AudioTrack.Builder()
                            .setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build()
                            )
                            .setAudioFormat(
                                AudioFormat.Builder()
                                    .setSampleRate(sampleRate)
                                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                                    .build()
                            )
                            .setBufferSizeInBytes(bufSize)
                            .setTransferMode(AudioTrack.MODE_STREAM)
                            .build()
                        track = audioTrack
                        // gain = yüzde * 0.6
                        audioTrack.setVolume((it.volume / 100f) * 0.6f)
                        audioTrack.play()
                        // Publishing the track lets the mixer reach it while playback runs; it is
                        // reset to null in finally.
                        it.track = audioTrack
                    }
                    // Samples are copied into the capture buffer before the blocking write, so the
                    // mixer sees them before playback of the chunk completes.
                    it.capture(pcm, frames)
                    audioTrack.write(pcm, 0, frames, AudioTrack.WRITE_BLOCKING)
                }
                // The output buffer is released even when it held no frames.
                decCodec.releaseOutputBuffer(ob, false)
                // Only the decoder's end-of-stream flag marks a natural finish.
                if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    completed = true
                    break
                }
            }
        } catch (t: Throwable) {
            // Any throwable is logged and swallowed, so completed stays false and onCompleted is
            // skipped.
            Log.w("TarzSes", "muzik calinamadi: " + t.message)
        } finally {
            latch.countDown()
            val usedTrack = track
            // Each release step is wrapped separately, so one failure does not skip the rest.
            if (usedTrack != null) runCatching { usedTrack.stop() }
            if (usedTrack != null) runCatching { usedTrack.release() }
            it.track = null
            val usedCodec = codec
            if (usedCodec != null) runCatching { usedCodec.stop() }
            if (usedCodec != null) runCatching { usedCodec.release() }
            runCatching { extractor.release() }
            it.isPlaying = false
            // Both positions are reset under the same lock the capture setup uses.
            synchronized(it.lock) {
                it.readPos = 0
                it.writePos = 0
            }
            it.onState(PlaybackState.BOS)
        }
        // Reaching the end of the stream without a stop request counts as completion.
        if (completed && !it.stopRequested) {
            // The BOS state has already been reported by the time onCompleted fires.
            it.onCompleted()
        }
    }
}
