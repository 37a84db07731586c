package app.family

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.earn.PaylasimHesaplari
import app.feature.Avatar
import app.image.RemoteImage
import app.palette.appColors
import app.social.reportReasons
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.MomentVideoFeatureDto

// The pinks of the avatar gradients (AvatarGradientsGrid).
fun PembeAcik(): Color = Color(0xFFFF8AC8)
fun PembeKoyu(): Color = Color(0xFFD81B60)
fun BorderGlowA(): Color = Color(0xFFFF4FB0)
fun PembeTema(): Color = Color(0xFFE040FB)

/** The box a moment list stands in. */
@Composable
fun MomentListContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) { content() }
}

/** The combo quantities as chips; the chosen one is held in [quantity]. */
@Composable
fun ComboQuantityPicker(amounts: List<Int>, quantity: MutableIntState) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        amounts.forEach { n ->
            FilterChip(selected = quantity.intValue == n, onClick = { quantity.intValue = n }, label = { Text("x$n") })
        }
    }
}

/** The report reasons as radio rows; [onSelect] gets the key of the tapped reason. */
@Composable
fun ReportReasonsScreen(selected: String, onSelect: (String) -> Unit) {
    Column {
        reportReasons.forEach { (key, label) ->
            Row(
                Modifier.fillMaxWidth().selectable(selected = key == selected, onClick = { onSelect(key) }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = key == selected, onClick = { onSelect(key) })
                Text(label, color = Color.White)
            }
        }
    }
}

/**
 * One moment: the author (tap opens the profile), the text and image (tap opens the moment), the
 * like, comment, share and gift actions, and a menu: delete for one's own moment, else report and
 * block (when [onBlock] is given); then the caller's [more] entries and hide (when [onDismiss] is given).
 */
@Composable
fun MomentCard(
    moment: MomentDto,
    liked: Boolean,
    onLike: (MomentDto) -> Unit,
    onComment: (MomentDto) -> Unit,
    onShare: (MomentDto) -> Unit,
    onOpen: (MomentDto) -> Unit,
    onUser: (Long) -> Unit,
    onDelete: (MomentDto) -> Unit,
    onReport: (MomentDto) -> Unit,
    onBlock: ((MomentDto) -> Unit)?,
    onDismiss: (() -> Unit)?,
    onGift: (MomentDto) -> Unit,
    more: List<Pair<String, (MomentDto) -> Unit>> = emptyList(),
) {
    val menu = remember { mutableStateOf(false) }
    Card(
        colors = CardDefaults.cardColors(containerColor = appColors().card),
        shape = RoundedCornerShape(16.dp),
    ) {
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Row(
                    Modifier.weight(1f).clickable { onUser(moment.author.userId) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Avatar(moment.author.avatarUrl, moment.author.displayName, 36f)
                    Text(moment.author.displayName, color = appColors().textPrimary, fontWeight = FontWeight.Bold)
                }
                Box {
                    IconButton(onClick = { menu.value = true }) {
                        Icon(Icons.Filled.MoreVert, "Menü", tint = appColors().textMuted)
                    }
                    DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                        if (moment.mine) {
                            DropdownMenuItem(text = { Text("Sil") }, onClick = { menu.value = false; onDelete(moment) })
                        } else {
                            DropdownMenuItem(text = { Text("Şikayet et") }, onClick = { menu.value = false; onReport(moment) })
                            if (onBlock != null) DropdownMenuItem(text = { Text("Engelle") }, onClick = { menu.value = false; onBlock(moment) })
                        }
                        more.forEach { (label, action) ->
                            DropdownMenuItem(text = { Text(label) }, onClick = { menu.value = false; action(moment) })
                        }
                        if (onDismiss != null) DropdownMenuItem(text = { Text("Gizle") }, onClick = { menu.value = false; onDismiss() })
                    }
                }
            }
            moment.body?.takeIf { it.isNotBlank() }?.let { Text(it, color = appColors().textPrimary) }
            moment.imageUrl?.let {
                RemoteImage(
                    it, null,
                    Modifier.fillMaxWidth().heightIn(max = 320.dp).clip(RoundedCornerShape(12.dp)).clickable { onOpen(moment) },
                    ContentScale.Crop,
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TextButton(onClick = { onLike(moment) }) { Text((if (liked) "❤️ " else "🤍 ") + moment.likeCount) }
                TextButton(onClick = { onComment(moment) }) { Text("💬 " + moment.commentCount) }
                TextButton(onClick = { onShare(moment) }) { Text("↗ Paylaş") }
                TextButton(onClick = { onGift(moment) }) { Text("🎁 " + moment.giftCount) }
            }
        }
    }
}

/**
 * The form of the post dialog: caption, photo, video (when [momentVideo] is on) and link, the
 * story switch, the linked accounts to share to, and the post button. While [onGatedClick] is
 * given, the post button calls it instead of [onPost].
 */
@Composable
fun MomentShareContent(
    brush: Brush,
    viewModel: MomentFeedViewModel?,
    uiBusy: Boolean,
    momentVideo: MomentVideoFeatureDto?,
    hasUploadedVideo: Boolean,
    hasMedia: Boolean,
    accounts: PaylasimHesaplari?,
    onDismiss: () -> Unit,
    isStory: MutableState<Boolean>,
    caption: MutableState<String>,
    onPickPhoto: () -> Unit,
    onPickVideo: () -> Unit,
    link: MutableState<String>,
    photo: MutableState<Uri?>,
    photoIsVideo: MutableState<Boolean>,
    showLinkInput: MutableState<Boolean>,
    sharePlatform: String?,
    onGatedClick: (() -> Unit)?,
    selectedPlatform: MutableState<String?>,
    canPost: Boolean,
    onPost: (caption: String, photoUri: Uri?, storyMode: Boolean, share: Boolean, preferPlatform: String?, linkMode: String?) -> Unit,
    linkValid: Boolean,
) {
    Column(
        Modifier.fillMaxWidth().padding(16.dp).clip(RoundedCornerShape(20.dp)).background(brush).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text("An paylaş", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        OutlinedTextField(value = caption.value, onValueChange = { caption.value = it }, modifier = Modifier.fillMaxWidth(),
            placeholder = { Text("Ne düşünüyorsun?") })
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            TextButton(onClick = onPickPhoto, enabled = !uiBusy) { Text("📷 Fotoğraf", color = Color.White) }
            if (momentVideo != null) TextButton(onClick = onPickVideo, enabled = !uiBusy) { Text("🎬 Video", color = Color.White) }
            TextButton(onClick = { showLinkInput.value = !showLinkInput.value }) { Text("🔗 Bağlantı", color = Color.White) }
        }
        if (hasMedia) {
            Text(if (photoIsVideo.value || photo.value == null) "Video seçildi" else "Fotoğraf seçildi", color = Color.White, fontSize = 12.sp)
        }
        viewModel?._uploadState?.state?.value?.error?.let { Text(it, color = Color(0xFFFFCDD2), fontSize = 12.sp) }
        if (showLinkInput.value) {
            OutlinedTextField(value = link.value, onValueChange = { link.value = it }, modifier = Modifier.fillMaxWidth(),
                isError = link.value.isNotEmpty() && !linkValid, singleLine = true,
                placeholder = { Text("YouTube, TikTok, Instagram, Facebook") })
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Hikâye olarak paylaş", color = Color.White, modifier = Modifier.weight(1f))
            Switch(checked = isStory.value, onCheckedChange = { isStory.value = it })
        }
        if (accounts != null) {
            listOf("youtube" to accounts.youtube, "tiktok" to accounts.tiktok, "instagram" to accounts.instagram, "facebook" to accounts.facebook)
                .filter { it.second != null }
                .forEach { (key, account) ->
                    Row(
                        Modifier.fillMaxWidth().clickable { selectedPlatform.value = if (selectedPlatform.value == key) null else key },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = selectedPlatform.value == key, onClick = { selectedPlatform.value = key })
                        Text("$key · $account", color = Color.White)
                    }
                }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss, enabled = !uiBusy) { Text("Vazgeç", color = Color.White) }
            Button(enabled = canPost, onClick = {
                if (onGatedClick != null) onGatedClick()
                else onPost(caption.value, photo.value, isStory.value, sharePlatform != null, sharePlatform, link.value.ifEmpty { null })
            }) { Text("Paylaş") }
        }
    }
}
