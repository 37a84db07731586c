package app.family

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.pelvalin.app.AppState
import app.earn.SharingAccounts
import app.media.rememberPhotoPicker
import app.media.rememberVideoPicker
import app.moments.MomentsViewModel
import app.theme.appColors

private val accentPink = Color(0xFFFF1F5A)
private val BlueAccent = Color(0xFF2979FF)
private val accentOrange = Color(0xFFFF8F00)
private val GreenAccent = Color(0xFF00B248)

@Composable
private fun platformRow(
    t: String,
    s: String,
    v: Boolean,
    on: (Boolean) -> Unit
) {
    Row(Modifier
        .fillMaxWidth()
        .height(46.dp)
        .clip(RoundedCornerShape(14.dp))
        .background(Color(0x22FFFFFF))
        .clickable { on(!v) }
        .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(Modifier.weight(1f)) {
            Text(t, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text(s, color = Color.White.copy(alpha = 0.6f), fontSize = 10.sp, lineHeight = 11.sp)
        }
        Switch(
            checked = v,
            onCheckedChange = on,
            modifier = Modifier.graphicsLayer {
                // Scaling is visual only; the switch keeps its full layout size.
                scaleX = 0.8f
                scaleY = 0.8f
            },
            colors = SwitchDefaults.colors(
                checkedTrackColor = Color(0xFFE040FB)
            )
        )
    }
}

@Composable
fun showBanDurationDialog(
    name: String,
    onDismiss: () -> Unit,
    onBan: (days: Int?, reason: String) -> Unit,
    reason: String = "Durumlarda uygunsuz paylaşım"
) {
    // A null day count means a ban without end.
    val options = listOf(1 to "1 gün", 7 to "7 gün", 30 to "30 gün", null to "Süresiz")
    // Seven days is preselected.
    val preset = remember { mutableStateOf<Int?>(7) }
    val customReason = remember { mutableStateOf(reason) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(name)
        },
        text = {
            Column {
                options.forEach { s ->
                    Row(
                        Modifier.clickable { preset.value = s.first },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = preset.value == s.first, onClick = { preset.value = s.first })
                        Text(s.second)
                    }
                }
                OutlinedTextField(
                    value = customReason.value,
                    onValueChange = { customReason.value = it }
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onBan(preset.value, customReason.value) }) {
                Text("Banla")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("İptal") }
        },
        containerColor = appColors().surface,
    )
}

@Composable
fun showPostDialog(
    uiBusy: Boolean,
    onDismiss: () -> Unit,
    onPost: (caption: String, photoUri: Uri?, storyMode: Boolean, share: Boolean, preferPlatform: String?, linkMode: String?) -> Unit,
    isBindLinkSelected: Boolean,
    viewModel: MomentsViewModel?,
    desired: SharingAccounts?,
    isRecording: (() -> Unit)?
) {
    val caption = remember { mutableStateOf("") }
    val photo = remember { mutableStateOf<Uri?>(null) }
    val showLinkInput = remember { mutableStateOf(false) }
    val link = remember { mutableStateOf("") }
    val photoIsVideo = remember { mutableStateOf(false) }
    // Seeded from isBindLinkSelected once; later changes to that parameter do not reset it.
    val isStory = remember { mutableStateOf(isBindLinkSelected) }

    // A link counts only when it is non-empty and detectLinkPlatform recognizes it.
    val linkValid = link.value.isNotEmpty() && detectLinkPlatform(link.value) != null

    val selectedPlatform = remember { mutableStateOf<String?>(null) }
    // Only share to a platform that has a linked account.
    val sharePlatform = selectedPlatform.value?.takeIf { platformLink(desired, it) != null }

    // A null uri means the pick was cancelled and leaves the current state unchanged. A chosen
    // photo replaces any link or video flag.
    val pickPhoto = rememberPhotoPicker(remember {
        { uri: Uri? ->
            if (uri != null) {
                photo.value = uri
                link.value = ""
                photoIsVideo.value = false
            }
        }
    })

    val uploadState = viewModel?.uploadState?.collectAsState()
    // A video counts as attached only once the upload has produced a URL; without a viewModel this
    // is always false.
    val hasUploadedVideo = uploadState?.value?.uploadedUrl != null

    val appConfig = viewModel?.let { (it.appState as AppState).appConfig }?.collectAsState()
    // Null when the config is missing or the video feature is disabled.
    val mf = appConfig?.value?.features?.momentVideo?.takeIf { it.enabled }

    // Keyed on viewModel so the callback uses the current one. With no viewModel the pick is
    // dropped, since the upload has nowhere to go.
    val pickVideo = rememberVideoPicker(remember(viewModel) {
        { uri: Uri? ->
            if (uri != null && viewModel != null) {
                // Photo, link and video are exclusive, so choosing a video clears the other two.
                photo.value = null
                link.value = ""
                photoIsVideo.value = true
                viewModel.uploadVideo(uri)
            }
        }
    })

    val hasMedia = photo.value != null || hasUploadedVideo
    // Posting needs some content (caption, photo, uploaded video or a valid link), any typed link
    // must be valid, and no work may be in progress. A blank caption with the link "abc" that no
    // platform matches gives false.
    val canPost = (caption.value.isNotBlank() || photo.value != null || hasUploadedVideo || linkValid) &&
        (link.value.isEmpty() || linkValid) && !uiBusy

    val gradient = Brush.linearGradient(
        listOf(Color(0xFFFF3FD8), Color(0xFF8A3CFF), Color(0xFF3FA9FF))
    )

    Dialog(
        onDismissRequest = remember(uiBusy, onDismiss) { { if (!uiBusy) onDismiss() } },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        MomentShareContent(
            brush = gradient,
            viewModel = viewModel,
            uiBusy = uiBusy,
            momentVideo = mf,
            hasUploadedVideo = hasUploadedVideo,
            hasMedia = hasMedia,
            accounts = desired,
            onDismiss = onDismiss,
            isStory = isStory,
            caption = caption,
            onPickPhoto = pickPhoto,
            onPickVideo = pickVideo,
            link = link,
            photo = photo,
            photoIsVideo = photoIsVideo,
            showLinkInput = showLinkInput,
            sharePlatform = sharePlatform,
            onGatedClick = isRecording,
            selectedPlatform = selectedPlatform,
            canPost = canPost,
            onPost = onPost,
            linkValid = linkValid
        )
    }
}

/**
 * Unknown platform names map to null, so they never become a share target.
 */
private fun platformLink(accounts: SharingAccounts?, platform: String): String? =
    when (platform) {
        "youtube" -> accounts?.youtube
        "tiktok" -> accounts?.tiktok
        "instagram" -> accounts?.instagram
        "facebook" -> accounts?.facebook
        else -> null
    }
