/*
 * Renders moment videos in Compose. A host composable creates one shared VideoPlayerController and
 * exposes it through a composition local. List rows register with that controller and report their
 * on-screen bounds, so it can pick one row to play inline, and tapping a row opens a fullscreen
 * dialog that has its own ExoPlayer. A picker section lets the user choose a video with the system
 * media picker and move its start with a slider inside the configured length limit, and it shows
 * upload progress and errors from VideoUploader's state. Without the host, rows still render but
 * never become active, so nothing plays inline.
 */
@file:JvmName("MomentVideoUi")

package app.family

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Videocam
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import android.view.TextureView
import android.net.Uri
import video.VideoUploader
import com.pelvalin.app.data.net.MomentVideoDto
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Defaults to null, so every reader must handle the case where no host is present. Being static
 * suits a value the host provides once and never replaces.
 */
val LocalVideoPlayerState =
    staticCompositionLocalOf<VideoPlayerController?> { null }

@Composable
fun HostVideoPlayer(content: @Composable () -> Unit) {
    // The application context is passed so the remembered controller gets a context that is not
    // tied to an Activity instance.
    val context = LocalContext.current.applicationContext
    val controller = remember { VideoPlayerController(context) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Pauses all inline playback whenever the host's lifecycle pauses. The observer is removed
    // when the owner or controller key changes or the host leaves composition.
    DisposableEffect(lifecycleOwner, controller) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) controller.pauseAll()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The loop runs in the effect's coroutine, so it is cancelled when the host leaves composition
    // or the controller key changes.
    LaunchedEffect(controller) { controller.runPlaybackLoop() }
    // Kept as its own effect so host resources are released exactly when the remembered controller
    // is dropped.
    DisposableEffect(controller) { onDispose { controller.releaseHostResources() } }

    CompositionLocalProvider(LocalVideoPlayerState provides controller) {
        content()
    }
}

/**
 * Draws one video tile. selectedIndex serves as the row's id in every controller call and as the
 * key into rowErrors, so two tiles sharing an index would share registration and error state.
 */
@Composable
fun MomentVideoItem(
    selectedIndex: Long,
    video: MomentVideoDto,
    selected: Boolean,
    modifier: Modifier,
) {
    val controller = LocalVideoPlayerState.current
    // url is null when srcUrl is null or blank, or when the video is marked deleted. A null url
    // makes the tile missing and unclickable.
    val url = video.srcUrl.takeIf { it.isNullOrBlank().not() && video.deleted.not() }
    val playbackError = controller?.rowErrors?.get(selectedIndex)
    // Also missing when the recorded error equals the expired text that playbackErrorMessage
    // returns for HTTP 404/410 and file-not-found. An expired video then gets the same badge as a
    // deleted one and cannot be tapped.
    val missing = url == null || playbackError == "\u231b Bu videonun s\u00fcresi doldu"
    // A row is playable inline only with a controller, a url and no recorded error. An errored row
    // leaves inline playback until its rowErrors entry disappears.
    val preparing = controller != null && url != null && playbackError == null
    // Keyed on selectedIndex so a slot reused for another row starts with the dialog closed.
    var fullscreen by remember(selectedIndex) { mutableStateOf(false) }
    // Example: 1080x1920 gives 0.5625. Zero or negative dimensions give null, and the inline view
    // then fills the box.
    val aspectRatio = if (video.width > 0 && video.height > 0) video.width.toFloat() / video.height else null

    if (controller != null) {
        // Registers on entry and unregisters on disposal or when selectedIndex changes, so the
        // controller only knows rows that are currently composed.
        DisposableEffect(controller, selectedIndex) {
            controller.registerRow(selectedIndex)
            onDispose { controller.unregisterRow(selectedIndex) }
        }
        // Re-runs whenever preparing flips, so an error or a lost url takes the row out of the
        // controller's playable set.
        LaunchedEffect(controller, preparing) {
            controller.setRowPlayable(selectedIndex, preparing)
        }
    }
    // Only playable rows report their position so the controller can pick the row to play inline.
    val positionModifier = if (preparing && controller != null && url != null) {
        Modifier.onGloballyPositioned { coordinates -> controller.updateRowBounds(selectedIndex, url, coordinates) }
    } else {
        Modifier
    }

    Box(
        modifier = modifier
            .then(positionModifier)
            .clickable(enabled = !missing) {
                // With an error, a tap retries instead of opening fullscreen. Missing rows are not
                // clickable, so expired errors never reach this branch.
                if (playbackError != null) controller?.retryRow(selectedIndex) else fullscreen = true
            },
    ) {
        // The TextureView exists only for the single row the controller has marked active. Other
        // rows show just their overlays.
        val active = controller != null && preparing && controller.activeRowId.value == selectedIndex
        if (active && controller != null) {
            // The active row's view stays at alpha 0 until readyRowId also matches this row, so
            // the play badge remains the only visible cue until then.
            val visible = controller.readyRowId.value == selectedIndex
            // update calls attachView on each recomposition of this view. onRelease detaches the
            // view when it leaves composition, for example when another row becomes active.
            AndroidView(
                factory = { TextureView(it) },
                modifier = Modifier
                    .align(Alignment.Center)
                    .then(if (aspectRatio != null) Modifier.aspectRatio(aspectRatio) else Modifier.fillMaxSize())
                    .alpha(if (visible) 1f else 0f),
                onRelease = { view -> controller.detachView(view) },
                update = { view -> controller.attachView(view) },
            )
        }
        // Chooses between the centred play badge, shown on every non-ready row including inactive
        // ones, and the small corner indicator shown on the ready row.
        val ready = active && controller != null && controller.readyRowId.value == selectedIndex
        if (missing) {
            Text(
                "\u231b Bu videonun s\u00fcresi doldu",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(8.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.Black.copy(alpha = 0.6f))
                    .padding(horizontal = 8.dp, vertical = 3.dp),
                color = Color.White,
                style = MaterialTheme.typography.labelMedium,
            )
        } else {
            if (!ready) {
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.45f)),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        Icons.Filled.PlayArrow,
                        contentDescription = "Videoyu oynat",
                        modifier = Modifier.size(30.dp),
                        tint = Color.White,
                    )
                }
            } else {
                Text(
                    "\ud83d\udd07",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(6.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.5f))
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    fontSize = 12.sp,
                )
            }
            // Shown only for errors that are not the expired text, because the expired text makes
            // the row missing and takes the other branch.
            if (playbackError != null) {
                Text(
                    playbackError,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.Black.copy(alpha = 0.6f))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = Color.White,
                    fontSize = 11.sp,
                )
            }
        }
        // Rounds to the nearest second with a floor of 1. Examples: 1499 ms gives 1, 2500 ms gives
        // 3, and a negative value gives 0, which is raised to 1.
        val remainingSeconds = ((video.remainingMs.coerceAtLeast(0) + 500) / 1000).coerceAtLeast(1)
        // Only the selected, non-missing tile shows days left. Example: an expiry 25 hours away is
        // 1500 minutes, 1500/1440 is about 1.04, and ceil gives 2. A past expiry is coerced to 0,
        // and an unparseable timestamp makes runCatching return null, so the label drops the days
        // part.
        val days = if (selected && missing.not()) {
            video.expiresAt?.let { expiresAt ->
                runCatching {
                    ceil(Duration.between(Instant.now(), OffsetDateTime.parse(expiresAt).toInstant()).toMinutes() / 1440.0)
                        .toInt()
                        .coerceAtLeast(0)
                }.getOrNull()
            }
        } else {
            null
        }
        val label = if (days != null) {
            "\ud83c\udfac $remainingSeconds sn \u00b7 $days g\u00fcn sonra silinecek"
        } else {
            "\ud83c\udfac $remainingSeconds sn"
        }
        Text(
            label,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(6.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.Black.copy(alpha = 0.55f))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = 11.sp,
        )
    }

    // The dialog needs only the url and runs its own player, independent of the inline controller.
    if (fullscreen && url != null) {
        VideoPlayerDialog(url = url, onKapat = { fullscreen = false })
    }
}

/**
 * Renders nothing unless the app config enables momentVideo. Otherwise it shows either the add
 * button with its limits text or the selected video with trimming and upload progress, and always
 * any error.
 */
@Composable
fun VideoPickerSection(
    video: VideoUploader,
    videoBusy: Boolean,
    compact: Boolean,
) {
    // collectAsState is called before the early return, so the section recomposes and appears once
    // config arrives or the feature becomes enabled.
    val feature = video.app.appConfig.collectAsState().value
        ?.features?.momentVideo?.takeIf { it.enabled } ?: return
    val state by video.state.collectAsState()
    // A null uri means the picker was cancelled, and nothing is passed on.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) VideoPlayerActions(video, 1)(uri)
    }
    val launchPicker = {
        picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly))
    }
    // The configured length is clamped to 1..15 seconds whatever the config says. For example, 30
    // becomes 15 and maxMs becomes 15000.
    val maxSeconds = feature.maxSeconds.coerceIn(1, 15)
    val maxMs = maxSeconds * 1000L
    val retentionDays = feature.ttlDays.coerceAtLeast(1)

    Column(modifier = Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(8.dp))
        val selectedVideo = state.selected
        if (selectedVideo == null) {
            // In compact mode the empty state is hidden unless a read is in progress. The spacer
            // above it has already been emitted.
            if (compact && !state.reading) return@Column
            if (state.reading) {
                Text(
                    "Video okunuyor\u2026",
                    color = AppColors.Text2,
                    style = MaterialTheme.typography.labelMedium,
                )
            } else {
                SecondaryButton(
                    "Video ekle",
                    onClick = launchPicker,
                    icon = Icons.Outlined.Videocam,
                    enabled = !videoBusy,
                )
            }
            Spacer(Modifier.height(4.dp))
            Text(
                "En fazla $maxSeconds sn \u00b7 Videolar $retentionDays g\u00fcn sonra otomatik silinir.",
                color = AppColors.Text2,
                style = MaterialTheme.typography.labelSmall,
            )
        } else {
            val durationMs = selectedVideo.durationMs
            val startMs = selectedVideo.startMs
            // The clip is whatever remains after the start, capped at the limit. Example: duration
            // 40000, start 30000 and limit 15000 give 10000. A start past the end gives 0.
            val clipMs = min(durationMs - startMs, maxMs).coerceAtLeast(0L)
            // Any non-null progress counts as uploading, which hides the remove button and the
            // slider so the selection cannot change mid-upload.
            val uploading = state.progress != null
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.Surface),
                ) {
                    selectedVideo.frame?.let { thumbnail ->
                        Image(
                            thumbnail.asImageBitmap(),
                            contentDescription = "Se\u00e7ilen video",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                    Icon(
                        Icons.Filled.PlayArrow,
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.Center).size(28.dp),
                        tint = Color.White,
                    )
                    if (!videoBusy && !uploading) {
                        Text(
                            "\u2715",
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .clip(CircleShape)
                                .background(Color.Black.copy(alpha = 0.6f))
                                .clickable { video.clearVideo() }
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            color = Color.White,
                            fontSize = 12.sp,
                        )
                    }
                }
                Spacer(Modifier.width(10.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // Rounded to the nearest second, so a 14600 ms clip reads as 15 s.
                    Text(
                        "\ud83c\udfac Video \u00b7 ${(500 + clipMs) / 1000} sn",
                        color = AppColors.Text,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    Text(
                        formatClock(startMs) + " \u2013 " + formatClock(startMs + clipMs),
                        color = AppColors.Text2,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // A 250 ms tolerance hides the note for videos barely over the limit. With a
                    // 15000 ms limit, 15200 ms shows nothing and 15300 ms shows the note.
                    if (durationMs > maxMs + 250) {
                        Text(
                            "Videonun $maxSeconds saniyesi payla\u015f\u0131l\u0131r",
                            color = AppColors.Text2,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
            // slackMs is the latest start that still leaves a full-length clip. Example: 40000
            // with a 15000 ms limit gives a range of 0..25000. The same 250 ms threshold as the
            // note decides whether the slider appears.
            val slackMs = durationMs - maxMs
            if (slackMs > 250L && !uploading && !videoBusy) {
                val maxStart = slackMs.toFloat()
                Slider(
                    value = startMs.toFloat().coerceIn(0f, maxStart),
                    onValueChange = VideoPlayerActions(video, 0),
                    valueRange = 0f..maxStart,
                    colors = SliderDefaults.colors(
                        thumbColor = AppColors.Accent,
                        activeTrackColor = AppColors.Accent,
                    ),
                )
                Text(
                    "Kayd\u0131rarak ba\u015flang\u0131c\u0131 se\u00e7",
                    color = AppColors.Text2,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            val progress = state.progress
            if (progress != null) {
                Spacer(Modifier.height(8.dp))
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .clip(RoundedCornerShape(3.dp)),
                    color = AppColors.Accent,
                    trackColor = AppColors.Surface,
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp,
                    drawStopIndicator = {},
                )
                Spacer(Modifier.height(3.dp))
                Text(
                    "${state.stage ?: "Haz\u0131rlan\u0131yor\u2026"} %${(progress.coerceIn(0f, 1f) * 100).roundToInt()}",
                    color = AppColors.Text2,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Spacer(Modifier.height(4.dp))
            Text(
                "Video $retentionDays g\u00fcn sonra silinir; kapak resmi, yaz\u0131n, be\u011feni ve hediyeler kal\u0131r.",
                color = AppColors.Text2,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Errors are shown whether or not a video is selected.
        state.error?.let { error ->
            Spacer(Modifier.height(4.dp))
            Text(
                error,
                color = AppColors.Error,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Shows the video fullscreen in a dialog with its own looping ExoPlayer, pausing any inline
 * playback when it opens.
 */
@Composable
fun VideoPlayerDialog(url: String, onKapat: () -> Unit) {
    val context = LocalContext.current
    val controller = LocalVideoPlayerState.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val playbackError = remember(url) { mutableStateOf<String?>(null) }
    // One player per url. When url changes, a new player is built and the old one is released by
    // the disposal of the effect keyed on it.
    val player: ExoPlayer = remember(url) {
        MediaLoaderFactory.buildLoader(context).apply {
            repeatMode = Player.REPEAT_MODE_ONE
            // Passing true asks ExoPlayer to manage audio focus for this player.
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build(),
                true,
            )
            // Pauses playback when audio output becomes noisy, such as headphones being unplugged.
            setHandleAudioBecomingNoisy(true)
            setMediaItem(MediaItem.fromUri(url))
            // Preparing and setting playWhenReady at creation starts playback as soon as enough
            // data is buffered, with no user action.
            prepare()
            playWhenReady = true
        }
    }

    DisposableEffect(player) { onDispose { player.release() } }

    DisposableEffect(player, lifecycleOwner) {
        // Pauses the inline player when the dialog opens so the two do not play together. This
        // runs again if lifecycleOwner changes.
        controller?.pauseAll()
        val listener = object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                // The message stays until the url changes, because the state is remembered per url
                // and never cleared here.
                playbackError.value = playbackErrorMessage(error)
            }
        }
        // Only pauses. Nothing here resumes playback on ON_RESUME, so the user must press play
        // again.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) player.pause()
        }
        player.addListener(listener)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The lifecycle observer and listener are removed before release, so neither can touch a
        // released player. A new url creates a new player, and the effect keyed on the player
        // releases the old one.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            player.removeListener(listener)
        }
    }

    // Back or outside dismissal and the close button both call onKapat. Turning off platform
    // default width lets the black box fill the screen.
    Dialog(
        onDismissRequest = onKapat,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black),
        ) {
            AndroidView(
                factory = { viewContext -> PlayerView(viewContext).also { view -> view.player = player } },
                modifier = Modifier.fillMaxSize(),
            )
            playbackError.value?.let { message ->
                Text(
                    message,
                    modifier = Modifier.align(Alignment.Center).padding(16.dp),
                    color = Color.White,
                )
            }
            IconButton(onClick = onKapat, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
            }
        }
    }
}

/**
 * Maps ExoPlayer error codes to the texts shown on tiles and in the dialog. HTTP 404/410 and
 * file-not-found give the expired text that MomentVideoItem checks to mark a row missing. Any
 * other status, or a cause that is not InvalidResponseCodeException (status null), gives the
 * temporary-failure text.
 */
fun playbackErrorMessage(error: PlaybackException): String {
    return when (error.errorCode) {
        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
        PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
        -> "Video y\u00fcklenemedi; ba\u011flant\u0131n\u0131 kontrol et"
        PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS -> {
            val status = (error.cause as? HttpDataSource.InvalidResponseCodeException)?.responseCode
            if (status == 404 || status == 410) {
                "\u231b Bu videonun s\u00fcresi doldu"
            } else {
                "Video \u015fu an y\u00fcklenemedi; biraz sonra tekrar dene"
            }
        }
        PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND -> "\u231b Bu videonun s\u00fcresi doldu"
        else -> "Video oynat\u0131lamad\u0131"
    }
}

/**
 * Rounds to the nearest whole second, then formats as m:ss. Examples: 75499 ms gives 1:15, 59500
 * ms gives 1:00, and negative values give 0:00.
 */
fun formatClock(ms: Long): String {
    val seconds = (ms.coerceAtLeast(0L) + 500L) / 1000L
    return "${seconds / 60}:${(seconds % 60).toString().padStart(2, '0')}"
}
