package app.family

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import app.login.composableAs
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import android.view.ViewGroup
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.feature.LoadingView
import app.nav.AppNavigator
import app.youtube.YouTubeLink
import coil.compose.AsyncImage
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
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

/** The colours of MomentVideoUi's video picker, from the app's palette. */
object AppColors {
    val Text: Color get() = appColors().text
    val Text2: Color get() = appColors().textMuted
    val Surface: Color get() = appColors().surface
    val Accent: Color get() = appColors().accent
    val Error: Color = Color(0xFFFF6B6B)
}

/** An outlined button with an icon before its text (the video picker's "Video ekle"). */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit, icon: ImageVector, enabled: Boolean) {
    OutlinedButton(onClick = onClick, enabled = enabled) {
        Icon(icon, null)
        Text(text, Modifier.padding(start = 6.dp))
    }
}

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

/**
 * The report reasons as radio rows, the first commit's ScreenLambda kind 2 over a state of the chosen key; [onSelect]
 * gets the key of the tapped reason.
 */
@Composable
fun ReportReasonsScreen(selected: String, onSelect: (String) -> Unit) {
    val choice = remember { mutableStateOf(selected) }
    val picked = choice.value
    LaunchedEffect(picked) { if (picked != selected) onSelect(picked) }
    val rows = remember(choice) { ScreenLambda(2, choice) }
    rows()
}

/**
 * One moment: the author (tap opens the profile), the text and image (tap opens the moment), the
 * like, comment, share and gift (when [onGift] is given) actions, and a menu, the first commit's MomentMenuContent: delete
 * for one's own moment, else report, staff's removal ([onStaffRemove]) and ban ([onBan]); then block (when [onBlock] is
 * given), the caller's [more] entries and hide (when [onDismiss] is given).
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
    onGift: ((MomentDto) -> Unit)?,
    more: List<Pair<String, (MomentDto) -> Unit>> = emptyList(),
    onStaffRemove: ((MomentDto) -> Unit)? = null,
    onBan: ((MomentDto) -> Unit)? = null,
    onFollow: ((MomentDto) -> Unit)? = null,
) {
    val menu = remember { mutableStateOf(false) }
    // The menu's entries set these (MenuAction); each runs its action once.
    val deleting = remember { mutableStateOf(false) }
    val removing = remember { mutableStateOf(false) }
    val banning = remember { mutableStateOf(false) }
    LaunchedEffect(deleting.value, removing.value, banning.value) {
        if (deleting.value) { deleting.value = false; onDelete(moment) }
        if (removing.value) { removing.value = false; onStaffRemove?.invoke(moment) }
        if (banning.value) { banning.value = false; onBan?.invoke(moment) }
    }
    Card(
        colors = CardDefaults.cardColors(containerColor = appColors().card),
        shape = RoundedCornerShape(16.dp),
    ) {
        Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Row(
                    // The first commit's MomentActionCallback kind 4 hands the author's id on.
                    Modifier.weight(1f).clickable(onClick = MomentActionCallback(onUser, moment, 4) as () -> Unit),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Avatar(moment.author.avatarUrl, moment.author.displayName, 36f)
                    Text(moment.author.displayName, color = appColors().textPrimary, fontWeight = FontWeight.Bold)
                }
                // Another's author is followed or unfollowed by the first commit's FollowButton.
                if (onFollow != null && !moment.mine) FollowButton(moment.authorInfo.isFollowing, true) { onFollow(moment) }
                Box {
                    IconButton(onClick = { menu.value = true }) {
                        // The first commit's menu icon (TextStyles.otherLambda, SocialDialogContent 26: "Diğer").
                        composableAs<@Composable () -> Unit>(TextStyles.`otherLambda$delegate`)()
                    }
                    DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                        // The first commit's entries: one's own "Sil", else "Şikayet et", staff's "Sil" and "Kişiyi banla".
                        MomentMenuContent(moment, { onReport(moment) }, onStaffRemove != null, onBan != null, menu, deleting, removing, banning)(this, currentComposer, 0)
                        if (!moment.mine && onBlock != null) DropdownMenuItem(text = { Text("Engelle") }, onClick = { menu.value = false; onBlock(moment) })
                        more.forEach { (label, action) ->
                            DropdownMenuItem(text = { Text(label) }, onClick = { menu.value = false; action(moment) })
                        }
                        if (onDismiss != null) DropdownMenuItem(text = { Text("Gizle") }, onClick = { menu.value = false; onDismiss() })
                    }
                }
            }
            // A photo or video is the first commit's MomentCardItem, which shows the text over it; a tap on a photo
            // or a locked moment opens the moment.
            val image = moment.imageUrl ?: moment.previewUrl
            if (image == null && moment.video == null) {
                // A moment of text alone opens on a tap on its text.
                moment.body?.takeIf { it.isNotBlank() }?.let { Text(it, Modifier.clickable { onOpen(moment) }, color = appColors().textPrimary) }
            } else {
                val density = LocalDensity.current
                val context = LocalContext.current
                val aspect = remember(moment.id) { mutableStateOf(1f) }
                val height = remember(moment.id) { mutableStateOf(0f) }
                val opened = remember(moment.id) { mutableStateOf(false) }
                LaunchedEffect(opened.value) { if (opened.value) { opened.value = false; onOpen(moment) } }
                BoxWithConstraints(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    MomentCardItem(320.dp, density, image.orEmpty(), moment, aspect, context, height, opened, false)(this)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TextButton(onClick = { onLike(moment) }) { Text((if (liked) "❤️ " else "🤍 ") + moment.likeCount) }
                TextButton(onClick = { onComment(moment) }) { Text("💬 " + moment.commentCount) }
                TextButton(onClick = { onShare(moment) }) { Text("↗ Paylaş") }
                if (onGift != null) TextButton(onClick = { onGift(moment) }) { Text("🎁 " + moment.giftCount) }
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
    onPost: (caption: String, photoUri: Uri?, blurred: Boolean, link: String?, posterUrl: String?, story: Boolean) -> Unit,
    linkValid: Boolean,
) {
    // Nothing in this dialog sets them: a photo goes out unblurred, with no poster text.
    val blurred = remember { mutableStateOf(false) }
    val posterText = remember { mutableStateOf("") }
    Column(
        Modifier.fillMaxWidth().padding(16.dp).clip(RoundedCornerShape(20.dp)).background(brush).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text("An paylaş", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // The caption's prompt is the first commit's label (TextStyles.moodPromptLambda, SocialDialogContent 23).
        OutlinedTextField(value = caption.value, onValueChange = { caption.value = it }, modifier = Modifier.fillMaxWidth(),
            placeholder = composableAs<@Composable () -> Unit>(TextStyles.`moodPromptLambda$delegate`))
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            TextButton(onClick = onPickPhoto, enabled = !uiBusy) { Text("📷 Fotoğraf", color = Color.White) }
            if (momentVideo != null) TextButton(onClick = onPickVideo, enabled = !uiBusy) { Text("🎬 Video", color = Color.White) }
            TextButton(onClick = { showLinkInput.value = !showLinkInput.value }) { Text("🔗 Bağlantı", color = Color.White) }
        }
        if (hasMedia) {
            Text(if (photoIsVideo.value || photo.value == null) "Video seçildi" else "Fotoğraf seçildi", color = Color.White, fontSize = 12.sp)
        }
        // The picked video (its frame, length, start slider, upload progress, error; "✕" drops it) is the first commit's
        // VideoPickerSection, compact: the 🎬 button above picks.
        viewModel?._uploadState?.let { VideoPickerSection(it, uiBusy, true) }
        viewModel?._uploadState?.state?.value?.takeIf { it.selected == null }?.error?.let { Text(it, color = Color(0xFFFFCDD2), fontSize = 12.sp) }
        // The first commit's link field (its platform badges, paste and hint).
        if (showLinkInput.value) linkInput(link.value, { link.value = it }, !uiBusy)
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
            // "Vazgeç" is the first commit's label (TextStyles.cancelDialogButtonLambda, DialogButtonContent 5).
            TextButton(onClick = onDismiss, enabled = !uiBusy, content = composableAs<@Composable RowScope.() -> Unit>(TextStyles.`cancelDialogButtonLambda$delegate`))
            // The first commit's StartStreamAction reads the form and hands it to onPost in publish's order (a photo
            // blurred only when [blurred] is set and a photo is picked; no poster text).
            // Its send is the first commit's "Gönder" (TextStyles.sendButtonLambda, DialogButtonContent 4).
            TextButton(enabled = canPost, onClick = {
                if (onGatedClick != null) onGatedClick()
                else StartStreamAction(onPost, link.value.ifEmpty { null }, caption, photo, blurred, posterText, false, false, isStory).invoke()
            }, content = composableAs<@Composable RowScope.() -> Unit>(TextStyles.`sendButtonLambda$delegate`))
        }
    }
}

/** A moment page's side action (MomentPageItem): the [icon] over its [text], tappable. */
@Composable
fun SectionHeader(icon: String, text: String, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(icon, fontSize = 26.sp)
        Text(text, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

/** A pill button on a [gradient] (a moment page's "Profili gez" and follow). */
@Composable
fun PlatformButton(text: String, gradient: Brush, onClick: () -> Unit) {
    Text(
        text, Modifier.clip(RoundedCornerShape(18.dp)).background(gradient).clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp),
        color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold,
    )
}

/** YouTube's still of a video. */
fun youtubeThumbnailUrl(videoId: String): String = "https://img.youtube.com/vi/$videoId/hqdefault.jpg"

/**
 * A YouTube video in the embedded player (YouTubePlayerEffect sets it up), from [startSeconds] (in ms, as
 * parseYouTubeLink gives it); a player error shows over it. [url] is the moment's link.
 */
@Composable
fun YoutubePlayer(videoId: String, startSeconds: Long, url: String, modifier: Modifier, hideControls: Boolean) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val error = remember(url) { mutableStateOf<String?>(null) }
    val holder = remember(url) { mutableStateOf<YouTubePlayer?>(null) }
    val playback = remember(url) { mutableStateOf<PlayerConstants.PlayerState?>(null) }
    val view = remember(url) { runCatching { YouTubePlayerView(context).apply { enableAutomaticInitialization = false } }.getOrNull() }
    DisposableEffect(view, owner, effect = YouTubePlayerEffect(view, owner, error, startSeconds, videoId, holder, playback, context, hideControls))
    Box(modifier.background(Color.Black), contentAlignment = Alignment.Center) {
        if (view != null) AndroidView({ view }, Modifier.fillMaxSize())
        error.value?.let { Text(it, color = Color.White, modifier = Modifier.padding(16.dp)) }
    }
}

/**
 * A YouTube short on a moment page, in the first commit's app.login.KycComposables kind 1: an upright 9:16 frame covering
 * the page, played while its page is [active], else its still.
 */
@Composable
fun BoxWithConstraintsScope.YoutubeShortsPlayer(active: Boolean, link: YouTubeLink, moment: MomentDto) {
    app.login.KycComposables(active, link, moment).invoke(this, currentComposer, 0)
}

/** A YouTube video's still: the link's [thumbnailUrl], else YouTube's own for [videoId]. */
@Composable
fun YoutubeThumbnail(videoId: String, thumbnailUrl: String?, modifier: Modifier) {
    AsyncImage(thumbnailUrl ?: youtubeThumbnailUrl(videoId), null, modifier, contentScale = ContentScale.Crop)
}

/**
 * A moment's video playing on its page, looped, over its [imageUrl] until the first frame shows (ExoPlayerEffect
 * listens to the player and pauses it with the screen). A landscape video ([width] >= [height]) is shown whole.
 */
@Composable
fun VideoPlayerBox(videoUrl: String, imageUrl: String?, width: Int, height: Int) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val firstFrame = remember(videoUrl) { mutableStateOf(false) }
    val wide = remember(videoUrl) { mutableStateOf(width > 0 && height > 0 && width >= height) }
    val paused = remember(videoUrl) { mutableStateOf(false) }
    val player = remember(videoUrl) {
        MediaLoaderFactory.buildLoader(context).apply {
            repeatMode = Player.REPEAT_MODE_ONE
            setMediaItem(MediaItem.fromUri(videoUrl))
            prepare()
            playWhenReady = true
        }
    }
    DisposableEffect(player, owner) { ExoPlayerEffect(player, owner, firstFrame, false, wide, paused)(this) as androidx.compose.runtime.DisposableEffectResult }
    Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) {
        AndroidView(
            { PlayerView(it).apply { this.player = player; useController = false; layoutParams = ViewGroup.LayoutParams(-1, -1) } },
            if (wide.value) Modifier.fillMaxWidth().aspectRatio(if (height > 0) width.toFloat() / height else 16f / 9f) else Modifier.fillMaxSize(),
        )
        if (!firstFrame.value && imageUrl != null) {
            AsyncImage(imageUrl, null, Modifier.fillMaxSize(), contentScale = if (wide.value) ContentScale.Fit else ContentScale.Crop)
        }
    }
}

/** ExoPlayerEffect's list when it is empty: a tap asks for it again through [retry]. */
@Composable
fun EmptyListItem(retry: MutableState<Boolean>) {
    TextButton(onClick = { retry.value = true }) { Text("Burada henüz bir şey yok · Yenile", color = appColors().textMuted) }
}

/** A row of ExoPlayerEffect's list: the user [id] ([messageId]'s own one marked), which opens the profile. */
@Composable
fun ListItemRow(id: Long, messageId: Long?, navigator: AppNavigator?) {
    Text(
        (if (id == messageId) "• " else "") + "#$id",
        Modifier.fillMaxWidth().clickable { navigator?.openUser(id) }.padding(12.dp),
        color = appColors().textPrimary,
    )
}

/** The end of ExoPlayerEffect's list: a loading row while [loading]. */
@Composable
fun ListFooter(loading: Boolean) {
    if (loading) LoadingView(Modifier.fillMaxWidth().heightIn(min = 48.dp))
}
