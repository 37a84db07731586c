/*
 * Lays out the room's music panel in Compose and holds no state of its own: every value arrives as
 * a parameter and every tap goes back out through a callback, so the caller owns playback,
 * volumes, audio mode and the track list. A card with the now-playing row, the song and mic
 * VolumeRow lines and two ModeChip choices appears only when a track is loaded or the user is
 * host. The add button hands off to openTrackPicker, which sets importState to true and asks the
 * ErrorReporter for the audio read permission when it is not yet granted. The track list below
 * marks the row whose trackId matches currentTrackId.
 */
package app.room3

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.compose.foundation.background
import androidx.compose.material3.Slider
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.PrimaryButton
import app.listen.ErrorReporter
import app.palette.PaletteTheme
import com.pelvalin.app.AppContainer.RoomTrack

/**
 * Room music panel: now-playing controls, song and mic volume, audio mode and the user's track list.
 */
@Composable
fun RoomControlsContent(
    context: Context,
    roomId: String,
    repository: ErrorReporter,
    showLibraryHint: Boolean,
    tracks: List<RoomTrack>,
    onAddTrack: () -> Unit,
    songVolume: Int,
    onSongVolumeChange: (Int) -> Unit,
    micEnabled: Boolean,
    micVolume: Int,
    onMicToggle: () -> Unit,
    onMicVolumeChange: (Int) -> Unit,
    isHost: Boolean,
    speakerName: String?,
    currentTrack: RoomTrack?,
    isPlaying: Boolean,
    onPlayPause: () -> Unit,
    onStop: () -> Unit,
    useMusicMode: Boolean,
    onModeChange: (Boolean) -> Unit,
    isLoading: Boolean,
    importState: MutableState<Boolean>,
    currentTrackId: String?,
    onTrackClick: (String) -> Unit,
    onTrackRemove: (String) -> Unit,
) {
    // The whole panel scrolls as one column, and navigationBarsPadding keeps the bottom rows clear
    // of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp),
    ) {
        Text(
            text = "🎵 Oda müziği",
            color = PaletteTheme.colors.accentColor,
            style = MaterialTheme.typography.titleMedium,
        )
        // The hint depends only on isHost, so a non-host is told to take a seat whether or not a
        // track is playing.
        Text(
            text = if (isHost) {
                "Şarkıya dokun, odadaki herkes duysun. Şarkı ve mikrofon sesini aşağıdan ayarla."
            } else {
                "Müzik çalmak için önce mikrofona (koltuğa) otur."
            },
            color = PaletteTheme.colors.secondaryColor,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(12.dp))

        // The banner is drawn only for a non-null speakerName, and the spacer under it is inside
        // the same branch, so a null name leaves no gap.
        if (speakerName != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(PaletteTheme.warning.copy(alpha = 0.16f))
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = "🔇", fontSize = 18.sp)
                Spacer(Modifier.width(8.dp))
                Text(
                    text = speakerName,
                    modifier = Modifier.weight(1f),
                    color = PaletteTheme.colors.accentColor,
                    style = MaterialTheme.typography.labelMedium,
                )
                TextButton(onClick = onAddTrack) {
                    Text("✕")
                }
            }
            Spacer(Modifier.height(12.dp))
        }

        // A non-host sees this card only while a track is loaded, so without one they get no
        // volume or mode controls at all.
        if (currentTrack != null || isHost) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                PaletteTheme.gradientStart.copy(alpha = 0.22f),
                                PaletteTheme.gradientEnd.copy(alpha = 0.22f),
                            ),
                        ),
                    )
                    .padding(12.dp),
            ) {
                // With a track, the header is the play/stop row; without one, which by the check
                // above only happens for the host, a plain settings title stands in its place.
                if (currentTrack != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(text = if (isPlaying) "🎶" else "⏸", fontSize = 20.sp)
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = currentTrack.name,
                            modifier = Modifier.weight(1f),
                            color = PaletteTheme.colors.accentColor,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        // The icon is the action a tap will take: it shows pause while isPlaying
                        // and play otherwise, on a fixed teal-to-blue gradient.
                        GradientCircleButton(
                            if (isPlaying) "⏸" else "▶",
                            listOf(Color(0xFF00C6A7), Color(0xFF1E88E5)),
                            onPlayPause,
                        )
                        Spacer(Modifier.width(6.dp))
                        GradientCircleButton(
                            "⏹",
                            listOf(Color(0xFFFF5252), Color(0xFFB71C1C)),
                            onStop,
                        )
                    }
                    Spacer(Modifier.height(8.dp))
                } else {
                    Text(
                        text = "🎚️ Ses ayarları",
                        color = PaletteTheme.colors.accentColor,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(Modifier.height(4.dp))
                }

                // Toggling the song row mutes it or brings the volume back.
                VolumeRow(
                    "Odaya giden şarkı sesi",
                    songVolume != 0,
                    songVolume,
                    { onSongVolumeChange(if (songVolume == 0) 100 else 0) },
                    onSongVolumeChange,
                )
                // Unlike the song row, the mic's on/off icon comes from micEnabled rather than
                // from the volume, so the mic can show as muted while its slider keeps a non-zero
                // value.
                VolumeRow("Mikrofon", micEnabled, micVolume, onMicToggle, onMicVolumeChange)
                Spacer(Modifier.height(8.dp))
                // Both chips read the same useMusicMode flag, so exactly one is highlighted at a
                // time. Each sends a fixed value, so tapping the chip that is already selected
                // calls onModeChange again with the current mode.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    ModeChip(
                        "🎶 Müzik modu (önerilen)",
                        useMusicMode,
                        Modifier.weight(1f),
                        { onModeChange(true) },
                    )
                    ModeChip(
                        "📞 Klasik (eski)",
                        !useMusicMode,
                        Modifier.weight(1f),
                        { onModeChange(false) },
                    )
                }
                Text(
                    text = "Konuşma kesiliyorsa Müzik modu; yankı olursa Klasik ya da kulaklık.",
                    modifier = Modifier.padding(top = 4.dp),
                    color = PaletteTheme.colors.secondaryColor,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Spacer(Modifier.height(12.dp))
        }

        // While isLoading, the label changes and loading is passed to the button, but the click
        // lambda is built the same way in both states.
        PrimaryButton(
            text = if (isLoading) "Yükleniyor..." else "🎵 Müziklerimden şarkı ekle (10'a kadar)",
            onClick = { openTrackPicker(context, roomId, repository, importState) },
            modifier = Modifier.fillMaxWidth(),
            loading = isLoading,
        )
        // The gap shrinks from 12dp to 6dp when the library hint follows, and the hint then adds
        // its own 10dp below.
        Spacer(Modifier.height(if (showLibraryHint) 6.dp else 12.dp))
        if (showLibraryHint) {
            Text(
                text = "Şarkıların bu telefonda, senin listende durur; girdiğin her odada kullanabilirsin.",
                color = PaletteTheme.colors.secondaryColor,
                style = MaterialTheme.typography.labelSmall,
            )
            Spacer(Modifier.height(10.dp))
        }

        // An empty list shows only the placeholder text, with no scroll container.
        if (tracks.isEmpty()) {
            Text(
                text = "Liste boş",
                color = PaletteTheme.colors.secondaryColor,
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            // The list has its own scroll inside the outer scrolling column. The 300dp height cap
            // gives it a bounded height, which a vertical scroll nested inside another vertical
            // scroll needs in order to be measured.
            Column(
                modifier = Modifier
                    .heightIn(max = 300.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                for (track in tracks) {
                    // For example, with currentTrackId "b" and tracks "a" and "b", only the row
                    // for "b" is highlighted. A null currentTrackId matches no row, since trackId
                    // is compared as given.
                    val isThis = track.trackId == currentTrackId
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The row's icon shows pause only when this row is the current track and
                        // is playing. A tap on the current row toggles playback, while a tap on
                        // any other row sends its trackId to onTrackClick.
                        GradientCircleButton(
                            if (isThis && isPlaying) "⏸" else "▶",
                            if (isThis) {
                                listOf(Color(0xFF00C6A7), Color(0xFF1E88E5))
                            } else {
                                listOf(PaletteTheme.gradientStart, PaletteTheme.gradientEnd)
                            },
                            { if (isThis) onPlayPause() else onTrackClick(track.trackId) },
                        )
                        Spacer(Modifier.width(10.dp))
                        Text(
                            text = track.name,
                            modifier = Modifier.weight(1f),
                            color = if (isThis) PaletteTheme.gradientStart else PaletteTheme.colors.accentColor,
                            fontWeight = if (isThis) FontWeight.SemiBold else null,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                        // Removal is keyed by trackId, so the caller decides what happens if the
                        // track being removed is the one now playing.
                        TextButton(onClick = { onTrackRemove(track.trackId) }) {
                            Text("✕")
                        }
                    }
                }
            }
        }
    }
}

// The music panel's pieces, written from RoomControlsContent's calls.

/** A round button in [colors]' gradient showing [label]. */
@Composable
fun GradientCircleButton(label: String, colors: List<Color>, onClick: () -> Unit) {
    // The 36dp box is clipped to a circle before the background and clickable are applied, so both
    // the gradient and the tap area follow the circle.
    Box(
        Modifier.size(36.dp).clip(CircleShape).background(Brush.linearGradient(colors)).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { Text(label, color = Color.White, fontSize = 15.sp) }
}

/** A volume line: [label], a mute toggle showing whether it is [enabled], and a 0–100 slider at [volume]. */
@Composable
fun VolumeRow(label: String, enabled: Boolean, volume: Int, onToggle: () -> Unit, onChange: (Int) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon reflects only the enabled flag passed in; muting or restoring is left entirely
        // to onToggle.
        TextButton(onClick = onToggle) { Text(if (enabled) "🔊" else "🔇") }
        Text(label, Modifier.width(96.dp), color = PaletteTheme.colors.accentColor, style = MaterialTheme.typography.labelSmall)
        // The slider is continuous over 0 to 100, and toInt truncates toward zero, so a drag to
        // 57.9 reports 57. It only moves if the caller feeds the new value back in as volume.
        Slider(volume.toFloat(), { onChange(it.toInt()) }, Modifier.weight(1f), valueRange = 0f..100f)
        // The number shows the volume parameter, so it changes together with the slider once the
        // caller stores the new value.
        Text("$volume", Modifier.width(32.dp), color = PaletteTheme.colors.secondaryColor, style = MaterialTheme.typography.labelSmall)
    }
}

/** One of the audio mode chips: [label], highlighted while [selected]. */
@Composable
fun ModeChip(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // A selected chip fills with gradientStart and has white text. An unselected chip uses the
    // same colour at 15% alpha with the accent text colour.
    Box(
        modifier.clip(RoundedCornerShape(12.dp))
            .background(if (selected) PaletteTheme.gradientStart else PaletteTheme.gradientStart.copy(alpha = 0.15f))
            .clickable(onClick = onClick).padding(8.dp),
        contentAlignment = Alignment.Center,
    ) { Text(label, color = if (selected) Color.White else PaletteTheme.colors.accentColor, style = MaterialTheme.typography.labelSmall) }
}

/**
 * Opens the phone's music picker ("🎵 Müziklerim", shown while [importState]) for room [roomId]'s list; without the
 * right to read the phone's songs, [repository] asks for it first (the picker reads them again on the answer).
 */
fun openTrackPicker(context: Context, roomId: String, repository: ErrorReporter, importState: MutableState<Boolean>) {
    // The flag is set before the permission check, so the picker state turns on whether or not the
    // permission is already granted.
    importState.value = true
    // When the permission is missing, the request goes through the ErrorReporter. The permission
    // name depends on the SDK level: READ_MEDIA_AUDIO from API 33 on, READ_EXTERNAL_STORAGE below
    // that.
    if (ContextCompat.checkSelfPermission(context, audioReadPermission) != PackageManager.PERMISSION_GRANTED) repository.requestPermission(audioReadPermission)
}

/** The right to read the phone's songs, by the system's version. */
val audioReadPermission: String =
    if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
