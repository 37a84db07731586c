/*
 * Compose pieces for moments, the short posts that users share. They include author badges, a
 * follow button, report and ban dialogs, the post composer, a two-column grid and a card list of
 * moments, a daily-status card, a ringed avatar, a full-screen story viewer and the single-moment
 * detail screen. Each composable keeps its own UI state in remember holders and passes user
 * choices up through callbacks or to MomentFeedViewModel and DetailViewModel. Dialogs are driven
 * by nullable target states, and the target is cleared before its action callback runs. The colour
 * constants and gradient lists are shared top-level values.
 */
@file:JvmName("MomentAuthorUiKt")

package app.family

import androidx.compose.foundation.lazy.LazyItemScope
import app.login.composableAs
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.social.reportReasons
import app.palette.PaletteTheme
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PhotoLibrary
import com.pelvalin.app.data.net.MomentAuthorInfo
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.pelvalin.app.AppState
import app.earn.PaylasimHesaplari
import app.media.rememberPhotoPicker
import app.media.rememberVideoPicker
import app.palette.appColors
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.pelvalin.app.PelvaLinApp
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import com.pelvalin.app.data.net.GununDurumuItem
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.ModeratorPowerUtils
import app.image.RemoteImage
import app.feature.Avatar
import app.feature.LoadingView
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.feature.EmptyState
import app.nav.AppNavigator
import app.ui.rows.GiftContentLambda
import app.ui.ActionRow
import effects.SnackbarMessageEffect
import app.notifications.rememberOpenAction

/**
 * Six start/end colour pairs, each meant for a two-stop gradient.
 */
val AvatarGradients: List<Pair<Color, Color>> = listOf(
    Pair(Color(0xFFFF4081), Color(0xFF7C4DFF)),
    Pair(Color(0xFF00B8D4), Color(0xFF64DD17)),
    Pair(Color(0xFFFF6D00), Color(0xFFFFC400)),
    Pair(Color(0xFFAA00FF), Color(0xFF2979FF)),
    Pair(Color(0xFFFF1744), Color(0xFFFF9100)),
    Pair(Color(0xFF00C853), Color(0xFF00B8D4))
)

// Colours are dimmed unless the card is enabled or selected; only then is it clickable.
@Composable
private fun GradientCard(
    title: String,
    subtitle: String,
    desc: String,
    gradient: List<Color>,
    enabled: Boolean,
    modifier: Modifier,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // One shape serves both the clip and the border, so the outline follows the same 18dp corners
    // that the gradient is cut to.
    val shape = RoundedCornerShape(18.dp)
    // Modifier order matters here: the background and click area cover the full 82dp card, and the
    // padding comes last so only the text is inset by 6dp. For example, enabled=false with
    // selected=false fades every colour to alpha 0.35 and blocks taps. With selected=true the card
    // keeps full colour, gets a 2dp border at alpha 0.9 and stays tappable.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = modifier
            .height(82.dp)
            .clip(shape)
            .background(
                brush = Brush.linearGradient(
                    colors = gradient.map { c -> if (!enabled && !selected) c.copy(alpha = 0.35f) else c }
                )
            )
            .border(
                if (selected) 2.dp else 1.dp,
                Color.White.copy(alpha = if (selected) 0.9f else 0.25f),
                shape
            )
            .clickable(enabled = enabled || selected, onClick = onClick)
            .padding(6.dp)
    ) {
        // The title sets no colour, so it takes the surrounding content colour, unlike the two
        // white lines below.
        Text(
            text = title,
            fontSize = 20.sp
        )
        Text(
            text = subtitle,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The description is capped at two 10sp lines, and text beyond them is cut off without an
        // ellipsis.
        Text(
            text = desc,
            color = Color.White.copy(alpha = 0.85f),
            fontSize = 9.sp,
            textAlign = TextAlign.Center,
            lineHeight = 10.sp,
            maxLines = 2
        )
    }
}

/**
 * Confirming hands the first element of the chosen reason pair to onReport. The dialog never
 * closes itself, so the caller must stop showing it.
 */
@Composable
fun ReportDialog(
    onDismiss: () -> Unit,
    onReport: (String) -> Unit
) {
    // first() throws on an empty list, so reportReasons must hold at least one entry
    // before this dialog is shown.
    var selectedReason by remember { mutableStateOf(reportReasons.first().first) }

    // Tapping outside, pressing back and the dismiss button all call onDismiss. The confirm button
    // only reports, so the caller hides the dialog in its onReport handler, as momentItem does.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = "Akış Sebebini Belirtiniz",
                color = Color.White
            )
        },
        text = {
            ReportReasonsScreen(
                selected = selectedReason,
                onSelect = { r -> selectedReason = r }
            )
        },
        confirmButton = {
            TextButton(
                onClick = { onReport(selectedReason) }
            ) {
                // White text keeps the button readable on the palette surface that is set as
                // containerColor below.
                Text(
                    text = "Gönder",
                    color = Color.White
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text(
                    text = "Vazgeç",
                    color = Color.White
                )
            }
        },
        containerColor = PaletteTheme.colors().surface
    )
}

/**
 * Builds a new vertical brush from four translucent colours on every call. momentItem draws it
 * over PaletteTheme.transitionBrush, so the theme gradient shows through.
 */
fun buildGradientBrush(): Brush = Brush.verticalGradient(
    listOf(
        Color(0x33FF4081),
        Color(0x227C4DFF),
        Color(0x1A00B8D4),
        Color(0x14FFC400)
    )
)

/**
 * Private, and used only as HostBadge's start colour.
 */
private val accentPink = Color(0xFFFF1F5A)
/**
 * Start colour of RoleBadge's gradient.
 */
val BlueAccent = Color(0xFF2979FF)
val accentOrange = Color(0xFFFF8F00)
/**
 * Start colour of the family-tag badge.
 */
val GreenAccent = Color(0xFF00B248)

@JvmName("ColoredBadge") // Java's SeekCommand calls it with the colours packed
@Composable
fun ColoredBadge(text: String, startColor: Color, endColor: Color) {
    // Clipping comes before the background, so the left-to-right gradient from startColor to
    // endColor stays inside the 6dp corners. softWrap=false keeps the badge on one line.
    val shape = RoundedCornerShape(6.dp)
    Text(
        text = text,
        color = Color.White,
        fontSize = 9.sp,
        fontWeight = FontWeight.ExtraBold,
        softWrap = false,
        maxLines = 1,
        modifier = Modifier
            .clip(shape)
            .background(Brush.horizontalGradient(listOf(startColor, endColor)))
            .padding(horizontal = 5.dp, vertical = 1.dp)
    )
}

// Staff role, host and family tag of the author, each one coloured badge (VipBadge: StoreParts.kt).
@Composable
private fun RoleBadge(role: String?) {
    // A null or blank role draws nothing. Otherwise the role is upper-cased, so "mod" shows as
    // "MOD".
    if (!role.isNullOrBlank()) ColoredBadge(role.uppercase(), BlueAccent, Color(0xFF7C4DFF))
}

/**
 * A fixed "HOST" label. AuthorInfoBlock shows it in place of any family tag.
 */
@Composable
private fun HostBadge() = ColoredBadge("HOST", accentPink, Color(0xFFFF4081))

/**
 * Draws the tag as given. The caller has already dropped blank tags.
 */
@Composable
private fun HomeTag(tag: String) = ColoredBadge(tag, GreenAccent, Color(0xFF00B8D4))

// ═══════════════════════════════════════════════════════════
// Follow Button
// ═══════════════════════════════════════════════════════════

@Composable
fun FollowButton(
    isFollowed: Boolean,
    showLabel: Boolean,
    onToggle: () -> Unit
) {
    // One 14dp shape is shared by the clip and the outlined border, so both follow the same
    // corners.
    val shape = RoundedCornerShape(14.dp)
    // A followed state shows only an accent outline at half alpha with no fill. An unfollowed
    // state gets a filled two-colour gradient, which makes the call to action stand out.
    val fill = if (isFollowed) {
        Modifier.border(1.dp, PaletteTheme.colors().accent.copy(alpha = 0.5f), shape)
    } else {
        Modifier.background(Brush.horizontalGradient(listOf(Color(0xFFFF4081), Color(0xFF7C4DFF))))
    }
    // Clip comes before fill and clickable, so the ripple and the tap area keep the rounded shape.
    // Each branch adds its padding after clickable, so the whole padded area responds to taps.
    val buttonModifier = Modifier
        .clip(shape)
        .then(fill)
        .clickable(onClick = onToggle)
    // showLabel chooses between a text pill and an icon-only button. For example, isFollowed=true
    // with showLabel=false gives a Check icon tinted with the accent colour, plus an accessibility
    // description.
    if (showLabel) {
        Text(
            text = if (isFollowed) "\u2713 Takipte" else "+ Takip et",
            modifier = buttonModifier.padding(horizontal = 10.dp, vertical = 5.dp),
            fontSize = 12.sp,
            color = if (isFollowed) PaletteTheme.colors().accent else Color.White,
            fontWeight = FontWeight.Bold,
            softWrap = false,
            maxLines = 1
        )
    } else {
        Box(
            contentAlignment = Alignment.Center,
            modifier = buttonModifier.padding(horizontal = 7.dp, vertical = 4.dp)
        ) {
            Icon(
                imageVector = if (isFollowed) Icons.Filled.Check else Icons.Filled.Add,
                contentDescription = if (isFollowed) "Takibi b\u0131rak" else "Takip et",
                modifier = Modifier.size(18.dp),
                tint = if (isFollowed) PaletteTheme.colors().accent else Color.White
            )
        }
    }
}

// ═══════════════════════════════════════════════════════════
// Author Info Block
// ═══════════════════════════════════════════════════════════

@Composable
fun AuthorInfoBlock(author: MomentAuthorInfo) {
    // Horizontal scrolling lets any number of badges sit on one line without wrapping. The order
    // is age, role, VIP tier, then host or family tag.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(vertical = 2.dp)
            .horizontalScroll(rememberScrollState())
    ) {
        // The age is read once into a local, so the null check and the badge text use the same
        // value.
        val age = author.age
        if (age != null) {
            // Only the exact strings "female" and "male" pick a gendered symbol and colour pair.
            // Any other gender, including null, falls back to the third symbol in grey. The badge
            // text is the symbol, a space and the age.
            val (symbol, startColor, endColor) = when (author.gender) {
                "female" -> Triple("\u2640", Color(0xFFFF5C9A), Color(0xFFFF8AB8))
                "male" -> Triple("\u2642", Color(0xFF2F8CFF), Color(0xFF64B5F6))
                else -> Triple("\ud83c\udf82", Color(0xFF8E8E93), Color(0xFFB0B0B5))
            }
            ColoredBadge(
                text = "$symbol $age",
                startColor = startColor,
                endColor = endColor
            )
        }
        RoleBadge(author.staffRole)
        VipBadge(author.vipTier)
        // Hosts show only the HOST badge. A family tag appears only for non-hosts, and only when
        // it is non-null and not blank.
        if (author.isHost) HostBadge() else author.familyTag?.takeIf { it.isNotBlank() }?.let { HomeTag(it) }
    }
}


/**
 * A moment list's author row (StoryItemRenderer kind 1): [title] over [subtitle], marked while [selected] (a set bit 4
 * of [default] leaves it unmarked); a tap runs [onClick].
 */
fun platformRow(title: String, subtitle: Any, selected: Boolean, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) =
    app.login.invokeComposable(composer) {
        // For example, default=0 with selected=true draws the 0x44 white overlay. default=4 with
        // selected=true draws the 0x22 overlay, the same as an unselected row.
        Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(Color(if (default and 4 == 0 && selected) 0x44FFFFFF else 0x22FFFFFF)).clickable(onClick = onClick).padding(12.dp)) {
            Text(title, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            // The subtitle is typed Any and shown through toString(), so callers can pass numbers
            // or other values.
            Text(subtitle.toString(), color = Color.White.copy(alpha = 0.6f), fontSize = 10.sp)
        }
    }
/** A switch row (app.admin.AdminComposableCaller kind 6): [t] over [s]; a tap hands [on] the switched value. */
@Composable
fun platformRow(
    t: String,
    s: String,
    v: Boolean,
    on: (Boolean) -> Unit
) {
    // Tapping anywhere on the row calls on(!v), and the Switch calls on with its own new value.
    // Both routes therefore hand the caller the flipped state, and v itself only changes when the
    // caller recomposes with a new value.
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
        // weight(1f) gives the two text lines all remaining width, which pushes the switch to the
        // end of the row.
        Column(Modifier.weight(1f)) {
            Text(t, color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text(s, color = Color.White.copy(alpha = 0.6f), fontSize = 10.sp, lineHeight = 11.sp)
        }
        // graphicsLayer scales only the drawing to 80%. The switch still takes its full layout
        // size inside the 46dp row.
        Switch(
            checked = v,
            onCheckedChange = on,
            modifier = Modifier.graphicsLayer {
                scaleX = 0.8f
                scaleY = 0.8f
            },
            colors = SwitchDefaults.colors(
                checkedTrackColor = Color(0xFFE040FB)
            )
        )
    }
}

/**
 * Returns nothing; a confirm calls onBan with the chosen day count and reason text. Like
 * ReportDialog, it stays open until the caller stops composing it.
 */
@Composable
fun showBanDurationDialog(
    name: String,
    onDismiss: () -> Unit,
    onBan: (days: Int?, reason: String) -> Unit,
    reason: String = "Durumlarda uygunsuz paylaşım"
) {
    // A null day count means a ban without end.
    val options = listOf(1 to "1 gün", 7 to "7 gün", 30 to "30 gün", null to "Süresiz")
    // The day count starts at 7. It is remembered without keys, so it survives recomposition but
    // resets each time the dialog leaves and re-enters composition.
    val preset = remember { mutableStateOf<Int?>(7) }
    // The reason text is seeded from the parameter once. A later change to reason has no effect
    // while the dialog stays composed.
    val customReason = remember { mutableStateOf(reason) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(name)
        },
        text = {
            Column {
                // Both the row and its radio button set the preset. Equality also matches null, so
                // the "Süresiz" row is marked when preset holds null.
                options.forEach { s ->
                    Row(
                        Modifier.clickable { preset.value = s.first },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = preset.value == s.first, onClick = { preset.value = s.first })
                        Text(s.second)
                    }
                }
                // The field has no label and can be emptied, and the confirm button passes its
                // text as it stands, even if blank.
                OutlinedTextField(
                    value = customReason.value,
                    onValueChange = { customReason.value = it }
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onBan(preset.value, customReason.value) }) {
                // Does not clear any state itself. Both callers reset their ban target inside
                // onBan before they act.
                Text("Banla")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("İptal") }
        },
        containerColor = appColors().surface,
    )
}

/**
 * Holds all composer state here, computes what may be posted on every recomposition, and leaves
 * the layout and the posting to MomentShareContent.
 */
@Composable
fun showPostDialog(
    uiBusy: Boolean,
    onDismiss: () -> Unit,
    onPost: (caption: String, photoUri: Uri?, blurred: Boolean, link: String?, posterUrl: String?, story: Boolean) -> Unit,
    isBindLinkSelected: Boolean,
    viewModel: MomentFeedViewModel?,
    desired: PaylasimHesaplari?,
    isRecording: (() -> Unit)?
) {
    val caption = remember { mutableStateOf("") }
    val photo = remember { mutableStateOf<Uri?>(null) }
    val showLinkInput = remember { mutableStateOf(false) }
    val link = remember { mutableStateOf("") }
    val photoIsVideo = remember { mutableStateOf(false) }
    // Seeded once from isBindLinkSelected. Later changes to that argument do not move the toggle.
    val isStory = remember { mutableStateOf(isBindLinkSelected) }

    // A link counts only when it is non-empty and platformForUrl recognizes it.
    val linkValid = link.value.isNotEmpty() && platformForUrl(link.value) != null

    // Holds the platform key that the user picked for sharing. It is cleared to null by nothing
    // here.
    val selectedPlatform = remember { mutableStateOf<String?>(null) }
    // Only share to a platform that has a linked account.
    val sharePlatform = selectedPlatform.value?.takeIf { platformLink(desired, it) != null }

    // A cancelled pick arrives as null and is ignored. Picking a photo clears any link and the
    // video flag, so only one kind of media is attached at a time.
    val pickPhoto = rememberPhotoPicker(remember {
        { uri: Uri? ->
            if (uri != null) {
                photo.value = uri
                link.value = ""
                photoIsVideo.value = false
            }
        }
    })

    // Collected only when a viewModel is given; otherwise uploadState stays null and no video
    // counts as attached.
    val uploadState = viewModel?._uploadState?.state?.collectAsState()
    // A video counts as attached once one is picked (publish uploads it); without a viewModel this
    // is always false.
    val hasUploadedVideo = uploadState?.value?.selected != null

    val appConfig = viewModel?.let { it.app.appConfig }?.collectAsState()
    // The video feature config is passed on only when it is enabled. A disabled feature, a missing
    // config or a missing viewModel all give null.
    val mf = appConfig?.value?.features?.momentVideo?.takeIf { it.enabled }

    // Keyed on viewModel, so the callback always uploads through the current one. A pick clears
    // the photo and the link, marks the media as video and starts the upload at once. Without a
    // viewModel the pick is dropped.
    val pickVideo = rememberVideoPicker(remember(viewModel) {
        { uri: Uri? ->
            if (uri != null && viewModel != null) {
                photo.value = null
                link.value = ""
                photoIsVideo.value = true
                viewModel.uploadVideo(uri)
            }
        }
    })

    // Either a picked photo or a selected video counts as media.
    val hasMedia = photo.value != null || hasUploadedVideo
    // Posting needs at least one of: a non-blank caption, a photo, a video or a valid link. Any
    // typed link must also be valid, and nothing may be in progress. For example, caption "hi"
    // with link "abc" is blocked when platformForUrl rejects it. A blank caption with a recognized
    // link is allowed.
    val canPost = (caption.value.isNotBlank() || photo.value != null || hasUploadedVideo || linkValid) &&
        (link.value.isEmpty() || linkValid) && !uiBusy

    // A three-stop gradient handed to the share content as its brush.
    val gradient = Brush.linearGradient(
        listOf(Color(0xFFFF3FD8), Color(0xFF8A3CFF), Color(0xFF3FA9FF))
    )

    // Dismiss requests are ignored while uiBusy, so back or an outside tap cannot close the dialog
    // mid-post. With usePlatformDefaultWidth=false the content chooses its own width instead of
    // the platform dialog width.
    Dialog(
        onDismissRequest = remember(uiBusy, onDismiss) { { if (!uiBusy) onDismiss() } },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The MutableState holders themselves are passed down, so the content reads and writes
        // caption, link, photo and the toggles directly. canPost and linkValid are recomputed here
        // from those same holders.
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
 * Maps the four known platform keys to the matching linked-account field. An unknown key or null
 * accounts gives null, which makes sharePlatform null in showPostDialog.
 */
private fun platformLink(accounts: PaylasimHesaplari?, platform: String): String? =
    when (platform) {
        "youtube" -> accounts?.youtube
        "tiktok" -> accounts?.tiktok
        "instagram" -> accounts?.instagram
        "facebook" -> accounts?.facebook
        else -> null
    }

/** An listesi: iki sütunlu kademeli ızgara; yüklenirken ve boşken ayrı görünüm. */
@JvmName("momentList") // Java's PlayerOverlayComposable calls it with the bottom padding as a float
@Composable
fun momentList(
    list: List<MomentDto>?,
    hasMore: Boolean,
    onMore: () -> Unit,
    onLike: (MomentDto) -> Unit,
    onOpen: (MomentDto) -> Unit,
    onUser: (MomentDto) -> Unit,
    emptyText: String?,
    modifier: Modifier = Modifier,
    onExtra: (LazyStaggeredGridScope.() -> Unit)? = null,
    bottomPadding: Dp = 96.dp,
) {
    // Ek içerik varsa boş/yükleniyor durumu da ızgaranın içinde gösterilir.
    if (onExtra != null && (list == null || list.isEmpty())) {
        // With extras present, a null or empty list still renders a grid, so the extra header
        // items stay visible above a full-width loading or empty cell.
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = bottomPadding),
        ) {
            // Extras are added before the state cell, so they appear on top.
            onExtra()
            item(span = StaggeredGridItemSpan.FullLine) {
                // A null list means still loading, while an empty list shows the empty state with
                // emptyText, or "" when that is null.
                if (list == null) {
                    LoadingView(Modifier.fillMaxWidth())
                } else {
                    EmptyState(Icons.Filled.PhotoLibrary, emptyText ?: "", null, Modifier)
                }
            }
        }
        // Stops here, so the plain loading or empty views below are not drawn as well.
        return
    }
    if (list == null) {
        LoadingView(modifier.fillMaxSize())
    } else if (list.isEmpty()) {
        EmptyState(
            Icons.Filled.PhotoLibrary,
            emptyText ?: "",
            null,
            modifier,
        )
    } else {
        // The 6dp value serves three spacings at once: the top content padding, the vertical gap
        // between items and the horizontal gap between the two columns.
        val spacing = 6.dp
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(10.dp, spacing, 10.dp, bottomPadding),
            verticalItemSpacing = spacing,
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // Adds the caller's extra items into this same grid scope, ahead of the moments.
            onExtra?.invoke(this)
            // Items carry no keys, so the grid tracks them by position.
            items(list) { moment ->
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(appColors().card)
                        .clickable { onOpen(moment) }
                ) {
                    // The card shows the moment's photo (else its preview), or its text when it has none.
                    val image = moment.imageUrl ?: moment.previewUrl
                    // Photos are cropped to a 180dp-tall band. The text fallback, capped at six
                    // lines, keeps 30dp of bottom padding so the overlay strip does not cover it.
                    if (image != null) RemoteImage(image, null, Modifier.fillMaxWidth().height(180.dp), ContentScale.Crop)
                    else Text(moment.body.orEmpty(), Modifier.padding(8.dp, 8.dp, 8.dp, 30.dp), color = appColors().textPrimary, fontSize = 12.sp, maxLines = 6)
                    // The bottom strip is split into halves: a tap on the left (the author's name) opens the user and
                    // a tap on the right (the likes) likes the moment. Taps elsewhere open the moment.
                    Row(Modifier.align(Alignment.BottomCenter).background(Color(0x99000000))) {
                        Text(moment.author.displayName, Modifier.weight(1f).clickable { onUser(moment) }.padding(6.dp), color = Color.White, fontSize = 10.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                        // The like count follows a filled or empty heart. For example, likedByMe
                        // with 12 likes reads "❤️ 12".
                        Text((if (moment.likedByMe) "❤️ " else "🤍 ") + moment.likeCount, Modifier.weight(1f).clickable { onLike(moment) }.padding(6.dp), color = Color.White, fontSize = 10.sp, textAlign = TextAlign.End, maxLines = 1)
                    }
                }
            }
            // The load-more cell asks for the next page as soon as it is composed. Its effect is
            // keyed on list.size, so while the cell stays composed, one call is made per list
            // length. If the cell leaves and re-enters composition, the effect runs again.
            if (hasMore) {
                item(span = StaggeredGridItemSpan.FullLine) {
                    LaunchedEffect(list.size) { onMore() }
                }
            }
        }
    }
}

/** Günün Durumu kartı — büyük görsel + taç. */
@Composable
fun dailyStatusCard(item: GununDurumuItem, m: Modifier, onClick: () -> Unit) {
    // The 12dp shape serves both the clip and the gradient border, so the 2dp border follows the
    // rounded corners.
    val shape = RoundedCornerShape(12.dp)
    val borderWidth = 2.dp
    Box(
        m
            .clip(shape)
            .border(
                borderWidth,
                Brush.linearGradient(listOf(Color(0xFFFFD86F), Color(0xFFFF6FD8))),
                shape
            )
            .clickable(onClick = onClick)
    ) {
        // Box children draw in order, so both labels sit over this full-size cropped image.
        RemoteImage(item.imageUrl, null, Modifier.fillMaxSize(), ContentScale.Crop)
        // borderWidth is reused as the banner's vertical padding, so the top label is inset by the
        // same 2dp.
        Text(
            text = "👑 Günün Durumu",
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .background(Color(0xCC7B1FA2))
                .padding(vertical = borderWidth),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
        // Name and like count share one ellipsized line over a gradient that fades from
        // transparent to dark, which keeps the text readable on any image.
        Text(
            text = item.displayName + "  ❤️ " + item.likes,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xCC000000))))
                .padding(horizontal = 4.dp, vertical = 3.dp),
            color = Color.White,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/** Renkli halkalı yuvarlak avatar (ya da ikon) ve altında isim. */
@Composable
fun adBanner(photoUrl: String?, ad: String, showIcon: Boolean = false, onTik: () -> Unit) {
    // The whole 62dp column, including avatar and name, is one tap target for onTik.
    Column(
        modifier = Modifier.width(62.dp).clickable(onClick = onTik),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 3dp value is both the gap inside the ring and the space above the name.
        val ringGap = 3.dp
        // The chain draws a 56dp circle with a 2dp gradient ring, pads it by 3dp and clips again
        // before the dark fill. That leaves an inner circle of 56 − 2×3 = 50dp, the size passed to
        // Avatar.
        Box(
            Modifier
                .size(56.dp)
                .clip(CircleShape)
                .border(
                    2.dp,
                    Brush.linearGradient(listOf(Color(0xFFFF4FB0), Color(0xFF9B5CFF), Color(0xFFFFB84D))),
                    CircleShape
                )
                .padding(ringGap)
                .clip(CircleShape)
                .background(Color(0xFF2A1748)),
            contentAlignment = Alignment.Center
        ) {
            // With showIcon the plus icon replaces the avatar, and photoUrl is not used.
            if (showIcon) {
                Icon(Icons.Filled.Add, null, Modifier.size(28.dp), tint = Color.White)
            } else {
                Avatar(photoUrl, ad, 50f, Modifier, false)
            }
        }
        Text(
            text = ad,
            modifier = Modifier.padding(top = ringGap),
            color = appColors().textSecondary,
            fontSize = 10.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/** Kişilerin anlarını sırayla gösteren tam ekran görüntüleyici. */
@Composable
fun viewersSheet(
    kisiler: List<MomentDto>,
    hepsi: List<MomentDto>,
    startIndex: Int,
    onKapat: () -> Unit,
    onGoruldu: (MomentDto) -> Unit,
    onAc: (MomentDto) -> Unit,
    onUser: (MomentDto) -> Unit,
) {
    // With no people to show, the viewer asks the caller to close it and draws nothing in this
    // composition.
    if (kisiler.isEmpty()) {
        onKapat()
        return
    }
    // The start index is clamped once, on first composition. For example, startIndex 5 with three
    // people starts at index 2.
    var personIndex by remember { mutableIntStateOf(startIndex.coerceIn(0, kisiler.lastIndex)) }
    // Kept as its state, which the viewer's bars (GiftContentLambda kind 2) read.
    val momentIndexState = remember { mutableIntStateOf(0) }
    // The delegate and the held state are the same object, so writes through momentIndex reach the
    // bars that read momentIndexState.
    var momentIndex by momentIndexState
    // Seçili kişinin anları; hiç yoksa kişinin kendi anı.
    val moments = remember(personIndex, hepsi) {
        hepsi.filter { it.author.userId == kisiler[personIndex].author.userId }
            .toList()
            .ifEmpty { listOf(kisiler[personIndex]) }
    }
    // The index is clamped in case the list shrank under it. For example, two moments with
    // momentIndex 4 show the moment at index 1.
    val moment = moments[momentIndex.coerceIn(0, moments.lastIndex)]
    // One progress value is shared by the bars and the timed cycle, which resets and fills it for
    // each moment.
    val progress = remember { Animatable(0f) }
    // Keyed on the lists and onKapat, so the bounds it checks are current. For example, at a
    // person's last moment with another person left, it moves to that person's first moment. At
    // the very end it closes.
    val next: () -> Unit = remember(moments, kisiler, onKapat) {
        {
            if (momentIndex < moments.lastIndex) {
                momentIndex++
            } else if (personIndex < kisiler.lastIndex) {
                personIndex++
                momentIndex = 0
            } else {
                onKapat()
            }
        }
    }
    // Reads the state delegates at call time, so it needs no keys. Going back to the previous
    // person lands on that person's first moment, not their last, and at the very start it does
    // nothing.
    val previous: () -> Unit = remember {
        {
            if (momentIndex > 0) {
                momentIndex--
            } else if (personIndex > 0) {
                personIndex--
                momentIndex = 0
            }
        }
    }
    // Keyed on the moment id, so each new moment restarts the first commit's cycle (MomentAnimationLambda): mark it
    // seen, reset the bar, fill it in five seconds, then advance. On the last moment of the last person, next() calls onKapat.
    LaunchedEffect(moment.id) {
        MomentAnimationLambda({ onGoruldu(moment) }, moment, progress, next).run()
    }
    // The viewer ignores the platform dialog width, so it can cover the screen. Back or an outside
    // tap closes it through onKapat.
    Dialog(
        onDismissRequest = onKapat,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The first commit's full-screen viewer: the story's image or text, one bar a moment, the author (onUser), the
        // counts (onAc); a tap's side goes back or on, a swipe down closes.
        GiftContentLambda(moment, next, onKapat, previous, moments, progress, momentIndexState, onUser, onAc)()
    }
}

/**
 * Four two-colour lists; the last two pairs come from theme helper functions rather than literals.
 */
val AvatarGradientsGrid = listOf(
    listOf(Color(0xFFFF7A85), Color(0xFFFF3B43)),
    listOf(Color(0xFFBCBCBC), Color(0xFF717171)),
    listOf(PembeAcik(), PembeKoyu()),
    listOf(BorderGlowA(), PembeTema()),
)

/**
 * An accent colour given as a packed ARGB Long.
 */
val AmberAccent = Color(4294938368L)

@Composable
fun momentItem(
    state: AppState,
    momentId: Long,
    actions: AppNavigator,
) {
    // Opened from the moments list (MomentClickHandler set the feed's target): the pager over the list the tab holds.
    val feed = remember(momentId) {
        (actions.navigator.previousBackStackEntry?.viewModelStore?.get("moments-feed") as? MomentFeedViewModel)
            ?.takeIf { it._targetId == momentId }
    }
    // The pager is returned early, before any detail view model or state below is created. The
    // lookup is remembered per momentId, so it runs once per moment.
    if (feed != null) return momentPager(state, feed, momentId, actions)
    // Keying the view model by moment id gives each opened moment its own instance in the same
    // store.
    val vm = viewModel<DetailViewModel>(key = "moment-$momentId") {
        DetailViewModel(state, momentId)
    }
    val ui by vm.uiState.collectAsState()
    val snack = remember { SnackbarHostState() }
    var showReport by remember { mutableStateOf(false) }
    var showGift by remember { mutableStateOf(false) }
    // The moment whose author staff's ban dialog is open for.
    var banTarget by remember { mutableStateOf<MomentDto?>(null) }
    var commentText by remember { mutableStateOf("") }
    val openAction = rememberOpenAction(state)
    // The opened moment's view is counted once it is loaded (MomentViewCountLoader: once per process, not one's own).
    val application = LocalContext.current.applicationContext as? PelvaLinApp
    val viewCount = remember { mutableStateOf<Int?>(null) }
    // Keyed on the moment id, so a recomposition does not count the view again.
    ui.moment?.let { LaunchedEffect(it.id) { MomentViewCountLoader(it, application, viewCount)() } }
    // Shows ui.message in the snackbar and hands it back through consumeMessage, so it is not
    // shown twice.
    SnackbarMessageEffect(ui.message, snack, vm::consumeMessage)
    // The theme's transition brush is painted first, with the translucent gradient laid over it.
    Box(
        Modifier.fillMaxSize().background(PaletteTheme.transitionBrush).background(buildGradientBrush()),
    ) {
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            ActionRow("An", actions::back)
            val m = ui.moment
            // The gone state is checked before the loaded moment, so a moment that is gone shows
            // only the empty state even if it is already loaded.
            if (ui.gone) {
                EmptyState(Icons.Filled.PhotoLibrary, "Bu an art\u0131k g\u00f6r\u00fcnt\u00fclenemiyor",
                    null, Modifier.weight(1f))
            } else if (m == null) {
                LoadingView(Modifier.weight(1f))
            } else {
                // Powers are read from the profile's current value on each recomposition and not
                // collected. No profile means no powers, and then no staff actions are offered.
                val powers = state.profileRepository.profileStateFlow.value?.let(ModeratorPowerUtils::resolvePowers)
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    item {
                        MomentCard(
                            moment = m, liked = m.likedByMe,
                            onLike = vm::like, onComment = { vm.loadComments() }, onShare = {},
                            // A tap on a locked photo pays to open it (MomentImageUpdater), as the list's tap does.
                            onOpen = { if (it.locked) vm.unlock() }, onUser = openAction, onDelete = { BackNavigationAction(vm, actions, 0).invoke() },
                            onReport = { showReport = true }, onBlock = { vm.blockAuthor(it) },
                            onDismiss = {}, onGift = { showGift = true },
                            // As in the list: one's own moment is shared to the followers (ShareStatusUpdate), another's
                            // author followed or unfollowed (FollowToggleTask).
                            more = if (m.mine) listOf("Takip\u00e7ilerle payla\u015f" to { _: MomentDto -> vm.shareToFollowers() })
                                else listOf((if (m.authorInfo.isFollowing) "Takibi b\u0131rak" else "Takip et") to vm::toggleFollow),
                            // Staff remove it and the page closes (BackNavigationAction 1), as the list's staff "Sil".
                            onStaffRemove = if (powers?.canModerate == true)
                                { _: MomentDto -> BackNavigationAction(vm, actions, 1).invoke() } else null,
                            // Staff with the ban power ban the author for the dialog's days (DetailViewModel.submitMoment).
                            onBan = if (powers?.canManage == true) { b: MomentDto -> banTarget = b } else null,
                        )
                    }
                    // Its comments, oldest first, each in the first commit's comment row; one's own has "Sil" (DeleteCommentAction).
                    val comments = ui.comments.orEmpty()
                    // None yet: the first commit's "İlk yorumu sen yaz" (TextStyles.firstCommentItemLambda, DialogButtonContent 6).
                    if (ui.comments?.isEmpty() == true) item(content = composableAs<@Composable LazyItemScope.() -> Unit>(TextStyles.`firstCommentItemLambda$delegate`))
                    // Comments are laid out by index. The content takes the free width, and a
                    // "Sil" button follows only on one's own comments.
                    items(comments.size) { index ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The row content is built for this index and invoked directly with
                            // the items scope and the current composer.
                            Box(Modifier.weight(1f)) { MomentListItemContent(0, comments)(this@items, index, currentComposer, 0) }
                            if (comments[index].mine) TextButton(onClick = { vm.deleteComment(comments[index]) }) { Text("Sil") }
                        }
                    }
                }
            }
            // The price note and the input bar appear whenever a moment is loaded, including when
            // ui.gone is set.
            if (m != null) {
                // Yorum ücreti sıfırdan büyükse bakiyeden düşeceği gösterilir.
                val price = m.commentPriceDiamond
                // For example, a price of 5 shows "💎 Yorum yapmak 5 elmas …" in the highlight
                // colour. A price of zero or less shows the free note in the muted colour.
                Text(
                    text = if (price > 0)
                        "\ud83d\udc8e Yorum yapmak $price elmas \u00b7 g\u00f6nderince bakiyenden d\u00fc\u015fer"
                    else "Kendi durumuna yorum \u00fccretsiz",
                    color = if (price > 0) PaletteTheme.colors.highlight
                    else PaletteTheme.colors.textMuted,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.fillMaxWidth()
                        .background(PaletteTheme.colors.surface, RectangleShape)
                        .padding(start = 16.dp, top = 6.dp, end = 16.dp),
                )
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .background(PaletteTheme.colors.surface, RectangleShape)
                        .imePadding()
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The decoration box draws only the inner field, so there is no placeholder
                    // text.
                    BasicTextField(
                        value = commentText, onValueChange = { commentText = it },
                        textStyle = TextStyle(PaletteTheme.colors.textPrimary, 15.sp),
                        cursorBrush = SolidColor(PaletteTheme.cursorColor),
                        modifier = Modifier.weight(1f).clip(RoundedCornerShape(20.dp))
                            .background(PaletteTheme.colors.input, RectangleShape)
                            .padding(horizontal = 14.dp, vertical = 11.dp),
                    ) { inner ->
                        inner()
                    }
                    // Sending needs non-blank text and no post already in progress. The field is
                    // cleared only when postComment calls the lambda it is given.
                    Button(
                        enabled = commentText.isNotBlank()
                                && !ui.sending, onClick = { vm.postComment(commentText) {
                                    commentText = ""
                                } },
                    ) {
                        Text("G\u00f6nder")
                    }
                }
            }
        }
        // The snackbar is placed at the top, 60dp down, so it sits below the action row.
        SnackbarHost(
            snack,
            Modifier.align(Alignment.TopCenter).navigationBarsPadding().padding(top = 60.dp),
        )
    }
    // The report dialog is hidden before the report is sent.
    if (showReport) ReportDialog(
        { showReport = false },
        { reason -> showReport = false; vm.report(reason) },
    )
    // The ban target is cleared before vm.ban runs, so the dialog closes whatever the outcome.
    banTarget?.let { b ->
        showBanDurationDialog(b.author.displayName, { banTarget = null }, { days, reason ->
            banTarget = null
            vm.ban(days, b, reason)
        })
    }
    // The gift dialog needs a loaded moment. Its third argument here opens recharge.
    val giftMoment = ui.moment
    if (showGift && giftMoment != null) MomentGiftDialog(
        giftMoment,
        { showGift = false },
        actions::openRecharge,
    )
}
/**
 * Five two-colour lists. The last repeats one colour twice, which gives a flat fill.
 */
val AvatarGradientsItem = listOf(
    listOf(PaletteTheme.accent, Color(4283215696L)),
    listOf(Color(4281694498L), Color(4284042539L)),
    listOf(Color(4290654323L), Color(4294067823L)),
    listOf(Color(4288375506L), Color(4280545136L)),
    listOf(Color(4281164695L), Color(4281164695L)),
)
/**
 * Renders moments as keyed cards. Each card's menu is built from the moment's flags, and the gift
 * and ban dialogs are shown from target states held here.
 */
@Composable
fun momentList(
    items: List<MomentDto>?,
    hasMore: Boolean, emptyTitle: String,
    emptySubtitle: String?, onMore: () -> Unit,
    onLike: (MomentDto) -> Unit, onOpen: (MomentDto) -> Unit, onUser: (Long) -> Unit,
    onDelete: (MomentDto) -> Unit, onReport: (MomentDto) -> Unit, modifier: Modifier = Modifier, canModerate: Boolean, canManage: Boolean, onUnlock: (MomentDto) -> Unit,
    onShare: (MomentDto) -> Unit, onStaffRemove: (MomentDto) -> Unit, onBan: (MomentDto, Int?, String?) -> Unit, onShareToFollowers: (MomentDto) -> Unit,
    onDismissCard: () -> Unit, onFollow: (MomentDto) -> Unit,
) {
    // Hediye penceresi açık olan an; kapalıyken null.
    val giftTarget = remember { mutableStateOf<MomentDto?>(null) }
    // The moment whose author the ban dialog is open for.
    val banTarget = remember { mutableStateOf<MomentDto?>(null) }
    when {
        // A null list means loading, and an empty list shows emptyTitle with the optional
        // subtitle.
        items == null -> LoadingView(modifier.fillMaxSize())
        items.isEmpty() -> EmptyState(
            Icons.Filled.PhotoLibrary, emptyTitle, emptySubtitle, modifier,
        )
        else -> MomentListContainer {
            LazyColumn(
                modifier = modifier,
                contentPadding = PaddingValues(start = 12.dp, top = 24.dp, end = 12.dp, bottom = 104.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Items are keyed by id, so each card keeps its state when the list changes. Ids
                // must be unique, because LazyColumn rejects duplicate keys.
                items(items, key = { it.id }) { dto ->
                    // The card's share button shares the moment out; the menu offers sharing one's own moment to
                    // the followers, unlocking, following, and to staff the removal and the ban (MomentMenuContent's).
                    val more = buildList<Pair<String, (MomentDto) -> Unit>> {
                        if (dto.mine) add("Takipçilerle paylaş" to onShareToFollowers)
                        if (dto.locked) add("Kilidi aç" to onUnlock)
                        if (!dto.mine) add((if (dto.authorInfo.isFollowing) "Takibi bırak" else "Takip et") to onFollow)
                    }
                    // The comment button opens the moment, and block and dismiss are not offered.
                    // Removal goes to moderators or managers, while the ban dialog goes only to
                    // managers.
                    MomentCard(
                        moment = dto, liked = dto.likedByMe,
                        onLike = onLike, onComment = onOpen, onShare = onShare,
                        onOpen = onOpen, onUser = onUser, onDelete = onDelete,
                        onReport = onReport, onBlock = null,
                        onDismiss = null, onGift = { giftTarget.value = it }, more = more,
                        onStaffRemove = onStaffRemove.takeIf { canModerate || canManage },
                        onBan = if (canManage) { m: MomentDto -> banTarget.value = m } else null,
                    )
                }
                // The next page loads once the end of the list shows, one request per list length, under the first
                // commit's loading row (listLoadMoreItem).
                if (hasMore) item(content = listLoadMoreItem(items, onMore))
            }
        }
    }
    // onDismissCard is passed as the gift dialog's third argument.
    giftTarget.value?.let { MomentGiftDialog(it, { giftTarget.value = null }, onDismissCard) }
    // The target is cleared first, and the chosen days and reason are then passed on with the
    // moment.
    banTarget.value?.let { m ->
        showBanDurationDialog(m.author.displayName, { banTarget.value = null }, { days, reason ->
            banTarget.value = null
            onBan(m, days, reason)
        })
    }
}

/** The moments (route "moments"; [momentsScreen]) under the class the search's ScreenContentLambda kind 12 restarts it by. */
@Composable
@JvmName("momentsScreen")
fun momentsScreenRestart(state: AppState, nav: AppNavigator) = momentsScreen(state, nav)
