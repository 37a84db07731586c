/*
 * A Compose screen where the user sets up a live room (title, category, card color, background and
 * cover image) and then starts the broadcast. Room form state comes from CylaRaViewModel.roomFlow
 * and the signed-in profile comes from appState.profileStateFlow; each edit goes back through a
 * view-model setter, so the screen only re-renders what the flow emits. The start button first
 * asks for RECORD_AUDIO, and the result goes to vm.onMicPermissionResult along with the navigator
 * and snackbar host. Messages from the state surface through SnackbarMessageEffect, with
 * vm::clearMessage passed as its callback.
 */
@file:JvmName("RoomSettingsScreenKt")

package app.live

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.pelvalin.app.AppState
import components.LiveBadge
import components.UserAvatar
import app.feature.appTextFieldColors
import app.feature.pickGradient as avatarGradient
import effects.SnackbarMessageEffect
import images.RemoteImage
import media.rememberImagePicker
import app.nav.AppNavigator
import palette.RoomColorPicker
import palette.RoomColorPreview
import app.palette.PaletteTheme.background as Background
import app.palette.PaletteTheme.secondaryTextColor as Disabled
import app.palette.PaletteTheme.primary as Primary
import app.palette.PaletteTheme.secondaryColor as Secondary
import app.palette.PaletteTheme.secondaryTextColor as TextMuted

/**
 * Four color stops spread evenly from left to right. It paints the header text and the enabled
 * start button, so changing it restyles both.
 */
val gradientBrush: Brush = Brush.horizontalGradient(
    listOf(Color(0xFFFF1744), Color(0xFFFF4081), Color(0xFFFF9100), Color(0xFFFFC400))
)

/**
 * Six entries, and each inner list holds exactly two colors.
 */
val gradientPalette: List<List<Color>> = listOf(
    listOf(Color(0xFFFF4081), Color(0xFFFF80AB)),
    listOf(Color(0xFF7C4DFF), Color(0xFFB388FF)),
    listOf(Color(0xFF00B0FF), Color(0xFF40C4FF)),
    listOf(Color(0xFF00C853), Color(0xFF69F0AE)),
    listOf(Color(0xFFFF9100), Color(0xFFFFC400)),
    listOf(Color(0xFFD500F9), Color(0xFFEA80FC))
)

/**
 * Each caller passes its own color, so the sections differ only by tint; the bold weight overrides
 * the labelLarge style's own weight.
 */
@Composable
fun SectionTitle(text: String, color: Color) {
    Text(
        text,
        color = color,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelLarge
    )
}

/** A setting's label and its number (MultiActionLambda kind 2). */
@Composable
fun ValueLabel(label: String, value: Long) {
    // weight(1f) lets the label take all leftover width, which pushes the number to the right
    // edge. The string template prints the Long with no grouping, so 12000 shows as "12000".
    Row(Modifier.fillMaxWidth()) { Text(label, Modifier.weight(1f), color = Color.Gray); Text("$value", fontWeight = FontWeight.Bold) }
}

@Composable
fun RoomSettingsScreen(appState: AppState, actions: AppNavigator) {
    // The factory lambda runs only when no CylaRaViewModel exists yet for this owner. A later
    // recomposition with a different appState reuses the first instance.
    val vm = viewModel { CylaRaViewModel(appState) }
    // Each emission of roomFlow recomposes the screen. Every read of state below sees the latest
    // form values.
    val state by vm.roomFlow.collectAsState()
    // The profile can be null, so every use below goes through ?. with a fallback text.
    val me by appState.profileStateFlow.collectAsState()
    // remember keeps one host across recompositions; a new host on each pass would drop queued or
    // showing snackbars.
    val snackbarHostState = remember { SnackbarHostState() }
    SnackbarMessageEffect(state.message, snackbarHostState, vm::clearMessage)
    // This screen does not act on the grant or refusal itself. The view model gets the current
    // state, appState, the navigator and the snackbar host, so any navigation or error message
    // after the request comes from there.
    val micPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        vm.onMicPermissionResult(granted, state, appState, actions, snackbarHostState)
    }
    // This is the start path: tapping start always requests RECORD_AUDIO first. If the permission
    // is already held, the contract returns true without showing a dialog.
    val requestMicPermission = { micPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO) }
    // The returned picker is used as an onClick by both the cover tile and the text link, and any
    // chosen uri goes to vm.uploadCover.
    val pickCover = rememberImagePicker { uri -> vm.uploadCover(uri) }

    // With four evenly spaced stops at 0, 1/3, 2/3 and 1, the last two are both Background, so the
    // bottom third of the screen is plain Background.
    Box(
        Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(Primary.copy(alpha = 0.32f), Secondary.copy(alpha = 0.16f), Background, Background)
                )
            )
    ) {
        // Only the header needs the status-bar inset; the scroll column adds the navigation-bar
        // inset itself.
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            Row(
                Modifier.fillMaxWidth().padding(start = 4.dp, top = 4.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = actions::goBack) {
                    Text("←", color = Color.White)
                }
                Text(
                    "🎙️ Yayın aç",
                    style = MaterialTheme.typography.headlineSmall.copy(
                        brush = gradientBrush,
                        fontWeight = FontWeight.ExtraBold
                    )
                )
            }
            // navigationBarsPadding comes after verticalScroll, so the inset is added inside the
            // scrolled content at its end rather than as a fixed margin.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .navigationBarsPadding()
            ) {
                // Clipping the outer box rounds the image, the scrim and the row together.
                Box(Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp))) {
                    // matchParentSize children do not affect the box's size, so the card's height
                    // comes from the Row and the image is stretched to fit it.
                    if (state.background != null) {
                        RemoteImage(state.background, Modifier.matchParentSize())
                        // The scrim is darker on the left (0.55) than the right (0.15), under the
                        // avatar and white title text.
                        Box(
                            Modifier
                                .matchParentSize()
                                .background(
                                    Brush.horizontalGradient(
                                        listOf(Color.Black.copy(alpha = 0.55f), Color.Black.copy(alpha = 0.15f))
                                    )
                                )
                        )
                    }
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .background(
                                if (state.background != null) {
                                    // With a background image the row is transparent so the image
                                    // shows through; without one, the fixed two-color gradient
                                    // fills the card instead.
                                    Brush.horizontalGradient(listOf(Color.Transparent, Color.Transparent))
                                } else {
                                    Brush.horizontalGradient(
                                        listOf(
                                            Color(0xFFFF4081).copy(alpha = 0.9f),
                                            Color(0xFF7C4DFF).copy(alpha = 0.85f)
                                        )
                                    )
                                }
                            )
                            .padding(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The gradient is keyed by the display name, or "L" when there is no
                        // profile, and shows only where the cover or avatar does not fill the
                        // tile. Clicks are off while uploadingCover is true, so a second pick
                        // cannot start during an upload.
                        Box(
                            Modifier
                                .size(76.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(Brush.linearGradient(avatarGradient(me?.displayName ?: "L")))
                                .border(2.dp, Color.White.copy(alpha = 0.8f), RoundedCornerShape(16.dp))
                                .clickable(enabled = !state.uploadingCover, onClick = pickCover),
                            contentAlignment = Alignment.Center
                        ) {
                            // Null, empty and whitespace-only URLs all fall back to the user's
                            // avatar.
                            if (!state.coverUrl.isNullOrBlank()) {
                                AsyncImage(
                                    model = state.coverUrl,
                                    contentDescription = "Oda resmi",
                                    modifier = Modifier.matchParentSize(),
                                    contentScale = ContentScale.Crop
                                )
                            } else {
                                // A null profile gives no avatar URL and the name "?".
                                UserAvatar(me?.avatarUrl, me?.displayName ?: "?", 46, fill = true)
                            }
                            // While uploading, a dark overlay with a spinner replaces the camera
                            // badge; the two are never shown together.
                            if (state.uploadingCover) {
                                Box(
                                    Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.4f)),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator(
                                        Modifier.size(22.dp),
                                        color = Color.White,
                                        strokeWidth = 2.dp
                                    )
                                }
                            } else {
                                // The first padding leaves a 3dp gap from the corner before
                                // clipping; the padding after background gives the pill its inner
                                // space.
                                Text(
                                    "📷",
                                    Modifier
                                        .align(Alignment.BottomEnd)
                                        .padding(3.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .background(Color.Black.copy(alpha = 0.45f))
                                        .padding(horizontal = 4.dp, vertical = 1.dp),
                                    fontSize = 12.sp
                                )
                            }
                        }
                        Spacer(Modifier.width(12.dp))
                        Column(Modifier.weight(1f)) {
                            LiveBadge()
                            Spacer(Modifier.height(4.dp))
                            // A blank title shows the profile name plus " yayında"; with no
                            // profile, "Benim" is used. For a name "Ece" this gives "Ece yayında".
                            // state.title itself is not changed.
                            var displayTitle = state.title
                            if (displayTitle.isBlank()) {
                                displayTitle = (me?.displayName ?: "Benim") + " yayında"
                            }
                            // The title is limited to one line and ends with an ellipsis, so a
                            // long title cannot make the card taller.
                            Text(
                                displayTitle,
                                color = Color.White,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleMedium
                            )
                            // The label switches on the same isNullOrBlank test as the tile and is
                            // disabled by the same uploadingCover rule.
                            Text(
                                if (state.coverUrl.isNullOrBlank()) "🖼️ Oda resmi seç" else "🖼️ Oda resmini değiştir",
                                Modifier
                                    .clickable(enabled = !state.uploadingCover, onClick = pickCover)
                                    .padding(vertical = 2.dp),
                                color = Color(0xFFFFF59D),
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                }
                Spacer(Modifier.height(10.dp))
                // The field is controlled: each keystroke goes to vm::setRoomName, and the text
                // shown only changes once roomFlow emits the new title.
                OutlinedTextField(
                    value = state.title,
                    onValueChange = vm::setRoomName,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Başlık") },
                    placeholder = { Text("Yayın başlığı") },
                    leadingIcon = { Text("✏️") },
                    singleLine = true,
                    shape = RoundedCornerShape(16.dp),
                    colors = appTextFieldColors()
                )
                Spacer(Modifier.height(10.dp))
                SectionTitle("🏷️ Kategori", Color(0xFFFF4081))
                Spacer(Modifier.height(6.dp))
                // categoryChips runs in the LazyRow's item-building scope, where items are
                // declared rather than composed directly.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    categoryChips(state, vm)
                }
                Spacer(Modifier.height(10.dp))
                SectionTitle("🎨 Oda rengi", Color(0xFF7C4DFF))
                Spacer(Modifier.height(6.dp))
                // The picker gets the current color and vm::setColor as its change callback.
                RoomColorPicker(state.cardColor, vm::setColor, null, RoundedCornerShape(30))
                // The preview appears only after a color is chosen. A blank title shows a fixed
                // sentence here, not the profile-name fallback used in the header card.
                if (state.cardColor != null) {
                    Spacer(Modifier.height(6.dp))
                    RoomColorPreview(
                        state.cardColor,
                        if (state.title.isBlank()) "Canlı sayfasında odan böyle görünür" else state.title,
                        null
                    )
                }
                Spacer(Modifier.height(10.dp))
                SectionTitle("🌄 Arka plan", Color(0xFF00B0FF))
                Spacer(Modifier.height(6.dp))
                // The arguments are in the order (vm, state), the reverse of categoryChips.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    backgroundChips(vm, state)
                }
                Spacer(Modifier.height(10.dp))
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(
                            Brush.horizontalGradient(
                                listOf(Color(0xFF00BFA5).copy(alpha = 0.14f), Color(0xFF2979FF).copy(alpha = 0.12f))
                            )
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                ) {
                    SectionTitle("📜 Yayın kuralları", Color(0xFF00BFA5))
                    Spacer(Modifier.height(2.dp))
                    // The rule list is built again on each recomposition and shown as bullet lines
                    // in muted text.
                    val rules = listOf(
                        "Saygılı ol; taciz, çıplaklık ve yasa dışı içerik yasak.",
                        "Uygulama arka planda kalırsa yayın kısa süre sonra kapanır.",
                        "Aldığın hediyeler Gold olarak hesabına geçer.",
                        "\uD83C\uDF04 Kendi arka plan resmin: odada Ayarlar'dan (ücretli)."
                    )
                    for (rule in rules) {
                        Text(
                            "• " + rule,
                            Modifier.padding(vertical = 1.dp),
                            color = TextMuted,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
                // While state.starting is true, clicks are off, the fill becomes a flat Disabled
                // brush and a spinner replaces the label. This blocks a second permission request
                // while a start is in progress. The Disabled color is listed twice because a
                // gradient brush needs a list of stops.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(52.dp)
                        .clip(RoundedCornerShape(26.dp))
                        .background(
                            if (state.starting) Brush.horizontalGradient(listOf(Disabled, Disabled)) else gradientBrush
                        )
                        .clickable(enabled = !state.starting, onClick = requestMicPermission),
                    contentAlignment = Alignment.Center
                ) {
                    if (state.starting) {
                        CircularProgressIndicator(Modifier.size(22.dp), color = Primary, strokeWidth = 2.dp)
                    } else {
                        Text(
                            "\uD83C\uDF99️ Yayına başla",
                            color = Color.White,
                            fontWeight = FontWeight.ExtraBold,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
                Spacer(Modifier.height(12.dp))
            }
        }
        // Because the host is declared after the column in the outer Box, it draws on top of the
        // content, anchored at the bottom above the navigation bar.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter).navigationBarsPadding())
    }
}
