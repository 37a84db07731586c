/*
 * Gathers top-level helpers that share no state: Compose helpers for update prompts, popup
 * hosting, back handling and scrolling; builders for invite and share texts; seat layout for
 * two-team rooms; and arrangement of a 28-slot tile rack split into two rows of 14. On the rack
 * path, sortRackIntoSets and arrangeRackPairs form groups and pass them to layoutRowsIntoSlots,
 * while moveTile edits the resulting slot list one move at a time. Seats flow from buildSeatLayout
 * through createSeatInfo to colorForTile. shareMoment builds its text, fetches an image with
 * downloadImageFile, then wraps both in createShareIntent. Several functions work on two 32-bit
 * halves packed into one Long, with x in the high half and y in the low half.
 */
@file:JvmName("AppUtilsKt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.notifications

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.BackEventCompat
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.overscroll
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.content.FileProvider
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.savedstate.SavedStateRegistryOwner
import com.pelvalin.app.AppState
import com.pelvalin.app.R
import com.pelvalin.app.data.net.AppConfigDto
import com.pelvalin.app.data.net.DestekDto
import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.OkeyColorNum
import com.pelvalin.app.data.net.SeatDto
import com.pelvalin.app.data.net.safeApiCall
import app.actions.openGuarded
import app.backhandler.BackCallback
import app.banner.UpdateBannerContent
import app.dialogs.UpdateDialogText
import app.dialogs.UpdateDismissButton
import androidx.compose.ui.draganddrop.DragAndDropNode
import app.earn.UpdateInfo2
import app.earn.fetchAppConfig
import app.earn.SupportStatePoller
import app.feature.loadSupportInfo
import app.arena.BannerTeam
import app.arena.SeatSlice
import app.arena.PkSeatsUi
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.requireLayoutNode
import app.okey.decodeTile
import app.okey.isTileOf
import app.overscroll.EdgeEffectOverscroll
import app.overscroll.NoOverscroll
import app.overscroll.ScrollClip
import app.palette.PaletteTheme
import app.resources.Translations
import app.share.UpdateConfirmButton
import app.share.downloadToCache
import app.ui.UpdateDialogTitle
import app.window.PopupHostLayout
import androidx.compose.ui.window.PopupProperties
import app.window.PopupStackMeasurePolicy
import app.window.showPopup
import app.window.trackPopupPosition
import app.window.updatePopup
import java.io.File
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Returns a click handler for items that routes every call through openGuarded with one shared
 * busy flag.
 */
@Composable
fun rememberOpenAction(appState: AppState): (Any?) -> Unit {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The busy flag is remembered outside the keyed lambda, so it survives when context, scope or
    // app state change and a new lambda is built.
    val busy = remember { mutableStateOf(false) }
    return remember(context, scope, appState) {
        { item: Any? -> openGuarded(item, busy, scope, context, appState) }
    }
}

/**
 * Returns null when the config call fails, because getOrNull turns the failed result into null;
 * otherwise builds UpdateInfo2 from the update flag, the latest Android version and the link from
 * getWebsiteUrl.
 */
suspend fun fetchUpdateInfo(appState: AppState): UpdateInfo2? {
    val config: AppConfigDto? = safeApiCall { fetchAppConfig(appState) }.getOrNull()
    var info: UpdateInfo2? = null
    if (config != null) {
        val update = config.update
        // An absent update block counts as no update.
        val hasUpdate = update != null && update.available
        val latestVersion = config.android.latestVersion
        val url = getWebsiteUrl(config)
        info = UpdateInfo2(hasUpdate, latestVersion, url)
    }
    return info
}

fun getWebsiteUrl(dto: AppConfigDto?): String {
    // A null dto, a null android block or a blank link all fall back to the fixed site; a link
    // such as "  x  " is returned trimmed as "x".
    val storeUrl: String? = dto?.android?.storeUrl?.trim()?.takeIf { !it.isBlank() }
    return storeUrl ?: "https://demoapp.example/"
}

@Composable
fun showUpdateDialog(info: UpdateInfo2?, forced: Boolean, onDismiss: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    // The dialog counts as closable only when the update is not forced and info reports a new
    // version; otherwise no dismiss button is shown, and the confirm and title composables receive
    // false.
    val dismissible = !forced && info != null && info.yeniVar
    val containerColor = PaletteTheme.colors().background
    val dismissButton: (@Composable () -> Unit)? = if (dismissible) {
        { UpdateDismissButton(onDismiss) }
    } else null
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { UpdateConfirmButton(dismissible, info, uriHandler, onDismiss) },
        dismissButton = dismissButton,
        title = { UpdateDialogTitle(dismissible) },
        text = { UpdateDialogText(info, forced) },
        containerColor = containerColor,
    )
}

@Composable
fun UpdateBanner(appState: AppState) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Preferences hold the version string the user closed, under the key "kapatilan"; the empty
    // default means no version has been closed yet.
    val preferences = remember { context.getSharedPreferences("guncelleme", 0) }
    val updateInfo = remember { mutableStateOf<UpdateInfo2?>(null) }
    val dismissedVersion = remember {
        mutableStateOf(preferences.getString("kapatilan", "") ?: "")
    }
    // The first commit's SupportStatePoller: the first check after 2.5 s, then every 30 minutes.
    LaunchedEffect(Unit) { SupportStatePoller(context, appState, updateInfo).run() }
    val info = updateInfo.value
    // Shown only for an available update with a usable link that the user has not closed yet.
    val visible = info != null && info.yeniVar && !info.adres.isBlank() &&
        dismissedVersion.value != info.enYeni
    // The banner slides down from one full height above over 450 ms and leaves upward with a fade.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(animationSpec = tween(450), initialOffsetY = { -it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut(),
    ) {
        UpdateBannerContent(dismissedVersion, uriHandler, info, preferences)
    }
}

/**
 * Does nothing for a null dto or a null url; if starting the VIEW activity throws, a translated
 * toast is shown instead of a crash.
 */
fun openSupportLink(context: Context, dto: DestekDto?) {
    if (dto != null) {
        val url = dto.url
        if (url != null) {
            runCatching {
                context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456))
            }.onFailure {
                Toast.makeText(context, Translations.translate("WhatsApp açılamadı"), 0).show()
            }
        }
    }
}

fun buildRoomInviteText(roomId: Long, roomName: String, downloadUrl: String): String {
    // A non-positive room ID leaves out both the ID text and the room link, so only the name and,
    // if present, the download line remain.
    val idText: String = if (roomId > 0L) " Oda ID: $roomId" else ""
    val baseUrl: String = "https://demoapp.example".trim().trimEnd('/')
    // The room link is built only when the base starts with https; for ID 42 it is the base
    // followed by /r/42.
    val roomUrl: String? = if (roomId > 0L && baseUrl.startsWith("https://")) "$baseUrl/r/$roomId" else null
    val download: String = downloadUrl.trim()
    return buildString {
        append("Demo App'da \"")
        append(roomName)
        append("\" odasına gel!")
        append(idText)
        // A blank line separates the invite from the links and is added only when at least one
        // link follows; with ID 0 and an empty download link the text is a single line.
        if (roomUrl != null || download.isNotEmpty()) append("\n")
        if (roomUrl != null) {
            append("\n👉 Odayı gör: ")
            append(roomUrl)
        }
        if (download.isNotEmpty()) {
            append("\n📲 Demo App'ı indir: ")
            append(download)
        }
    }
}

/**
 * Builds the share text, picks an image from the review state, downloads it and starts a chooser;
 * a failed download falls back to a text-only share, and a failed activity start is swallowed by
 * runCatching.
 */
suspend fun shareMoment(context: Context, m: MomentDto, indirme: String) {
    // Long texts are cut at 200 characters without splitting a surrogate pair.
    val quote: String = m.body?.trim()?.takeIf { it.isNotEmpty() }?.let { text ->
        val shortened = if (text.length > 200) {
            // Example: for a 250-character body whose index 199 holds the high half of a surrogate
            // pair, the cut falls at 199 so the pair is dropped whole; trailing spaces are then
            // trimmed and an ellipsis is added.
            val end = if (Character.isHighSurrogate(text[199])) 199 else 200
            text.substring(0, end).trimEnd() + "…"
        } else text
        "\n\n\"$shortened\""
    } ?: ""
    val status = m.reviewState
    // Pending moments get no status link, so the footer goes straight to the download line.
    val shareUrl: String? = m.shareUrl?.trim()?.takeIf { it.isNotEmpty() && status != "pending" }
    val download: String = indirme.trim()
    val footer: String = buildString {
        if (shareUrl != null) {
            append("\n\n👉 Durumu gör: ")
            append(shareUrl)
        }
        // With a status link a single newline follows it; without one, a blank line separates the
        // quote from the download line.
        append(if (shareUrl != null) "\n" else "\n\n")
        if (download.isNotEmpty()) {
            append("📲 Demo App'ı indir: ")
            append(download)
        } else {
            append("Demo App'ı indir, Durumlar'da gör.")
        }
    }
    val text: String = "Demo App'da " + m.author.displayName + " bir durum paylaştı!" + quote + footer
    // Pending moments share no image; otherwise the full image is used only when it is neither
    // blurred nor locked, else the preview; a blank URL means no image.
    val imageUrl: String? = when {
        status == "pending" -> null
        !m.blurred && !m.locked -> m.imageUrl
        else -> m.previewUrl
    }?.takeIf { !it.isBlank() }
    val file: File? = if (imageUrl != null) downloadImageFile(context, imageUrl, m.id) else null
    runCatching {
        context.startActivity(createShareIntent(context, text, file, "Durumu paylaş"))
    }
}

/**
 * The file is exposed through FileProvider under the authority packageName + ".fileprovider"; if
 * that call throws, the share falls back to plain text.
 */
fun createShareIntent(context: Context, text: String, file: File?, title: String): Intent {
    val uri: Uri? = if (file != null) {
        runCatching { FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file) }.getOrNull()
    } else null
    val intent = Intent("android.intent.action.SEND")
    intent.putExtra("android.intent.extra.TEXT", text)
    if (uri != null) {
        intent.setType("image/jpeg")
        intent.putExtra("android.intent.extra.STREAM", uri)
        // The URI is also placed in ClipData, which is where Android applies URI permission flags
        // on a sent intent.
        intent.setClipData(ClipData.newUri(context.contentResolver, "Demo App", uri))
        intent.addFlags(1)
    } else {
        intent.setType("text/plain")
    }
    return Intent.createChooser(intent, title)
}

/**
 * Runs downloadToCache on the IO dispatcher so the caller's thread is not blocked.
 */
suspend fun downloadImageFile(context: Context, url: String, id: Long): File? {
    return try {
        withContext(Dispatchers.IO) { downloadToCache(context, url, id) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
}

/**
 * Appends a Turkish accusative suffix after an apostrophe, choosing the vowel by harmony and
 * inserting a buffer y after a final vowel; blank input gives "birini".
 */
fun addTurkishSuffix(ad: String): String {
    val trimmed: String = ad.trim()
    if (trimmed.isEmpty()) return "birini"
    val lower: String = trimmed.lowercase(Locale.forLanguageTag("tr"))
    // Vowel harmony follows the last vowel of the name.
    val vowel: Char = lower.findLast { "aeıioöuü".contains(it) } ?: 'e'
    // Examples: "Kitap" ends in a consonant and its last vowel is a, giving "Kitap'ı"; "Oda" ends
    // in a vowel, giving "Oda'yı"; a name with no vowel defaults to e and gets "i"; ö and ü take
    // "ü".
    val suffix: String = when (vowel) {
        'a' -> "ı"
        'e', 'i' -> "i"
        'o', 'u' -> "u"
        'ı' -> "ı"
        else -> "ü"
    }
    val buffer: String = if ("aeıioöuü".contains(lower.last())) "y" else ""
    return "$trimmed'$buffer$suffix"
}

@Composable
fun ComposeDialogHost(
    onDismissRequest: () -> Unit,
    properties: PopupProperties = PopupProperties(),
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    val parentComposition = rememberCompositionContext()
    val currentContent = rememberUpdatedState(content)
    // The id is saved across recreation, so the popup keeps the same identity after a
    // configuration change.
    val popupId: UUID = rememberSaveable { UUID.randomUUID() }
    // The layout is rebuilt only when the view or density changes; content is read through
    // currentContent, so a new lambda shows without a rebuild.
    val popupLayout = remember(view, density) {
        PopupHostLayout(onDismissRequest, properties, view, layoutDirection, density, popupId).apply {
            val composeView = this.composeView
            // The parent composition is set before the composition is created, so the caller's
            // composition locals reach the popup's content.
            composeView.setParentCompositionContext(parentComposition)
            composeView.content.value = { currentContent.value() }
            composeView.createOnAttach = true
            composeView.createComposition()
        }
    }
    LaunchedEffect(popupLayout) { trackPopupPosition(popupLayout) }
    DisposableEffect(popupLayout) { showPopup(popupLayout) }
    // Runs after every successful recomposition and pushes the latest callback, properties and
    // layout direction into the existing layout, since the remembered layout captured only the
    // first values.
    SideEffect { updatePopup(popupLayout, onDismissRequest, properties, layoutDirection) }
}

/**
 * Splits seats into host, red, blue and extra lists; if two DTOs share a seat index, the later one
 * wins in bySeat.
 */
fun buildSeatLayout(seats: List<SeatDto>, perTeam: Int, giftDiamonds: Map<Long, Long>): PkSeatsUi {
    val bySeat = HashMap<Int, SeatDto>(seats.size * 2)
    for (seat in seats) {
        bySeat[seat.seatIndex] = seat
    }
    // Without teams, seat 0 becomes the host (null if absent), and other occupied seats go to the
    // extra list in index order; empty seats are dropped.
    if (perTeam <= 0) {
        val host = bySeat[0]?.let { createSeatInfo(perTeam, giftDiamonds, 0, it) }
        val others = seats
            .filter { it.seatIndex > 0 && it.userId != null }
            .sortedBy { it.seatIndex }
            .map { createSeatInfo(perTeam, giftDiamonds, it.seatIndex, it) }
        return PkSeatsUi(host, emptyList(), emptyList(), others)
    }
    // With teams, the host and every team seat get a slice even without a DTO. Example: perTeam 2
    // gives red seats 1–2 and blue seats 3–4, and every listed seat from 5 up goes to extra,
    // occupied or not.
    val host = createSeatInfo(perTeam, giftDiamonds, 0, bySeat[0])
    val red = (1..perTeam).map { createSeatInfo(perTeam, giftDiamonds, it, bySeat[it]) }
    val lastTeamSeat = perTeam * 2
    val blue = (perTeam + 1..lastTeamSeat).map { createSeatInfo(perTeam, giftDiamonds, it, bySeat[it]) }
    val extra = seats
        .filter { it.seatIndex > lastTeamSeat }
        .sortedBy { it.seatIndex }
        .map { createSeatInfo(perTeam, giftDiamonds, it.seatIndex, it) }
    return PkSeatsUi(host, red, blue, extra)
}

/**
 * speaking holds only for an occupied seat that is muted neither by the room nor by its user;
 * diamonds are read from giftDiamonds by user id, and are 0 when the id is absent or the seat is
 * empty.
 */
fun createSeatInfo(perTeam: Int, giftDiamonds: Map<Long, Long>, seatIndex: Int, dto: SeatDto?): SeatSlice {
    val userId: Long? = dto?.userId
    val displayName: String? = dto?.displayName
    val avatarUrl: String? = dto?.avatarUrl
    val team: BannerTeam? = colorForTile(seatIndex, perTeam)
    val speaking: Boolean = dto != null && userId != null && !dto.isMuted && !dto.selfMuted
    val muted: Boolean = dto != null && dto.isMuted
    val locked: Boolean = dto != null && dto.isLocked
    val diamonds: Long = if (userId != null) giftDiamonds[userId] ?: 0L else 0L
    return SeatSlice(seatIndex, userId, displayName, avatarUrl, team, speaking, muted, locked, diamonds)
}

/**
 * Example: perTeam 3 gives RED for seats 1–3 and BLUE for 4–6, and null for seat 0, seats above 6,
 * or any seat when perTeam is not positive.
 */
fun colorForTile(seatIndex: Int, perTeam: Int): BannerTeam? {
    return when {
        perTeam <= 0 || seatIndex <= 0 || seatIndex > perTeam * 2 -> null
        seatIndex <= perTeam -> BannerTeam.RED
        else -> BannerTeam.BLUE
    }
}

/**
 * Tests whether a root-space position lies within the node's bounds, edges included; a detached
 * node or outer coordinator gives false.
 */
internal fun isPointInside(target: DragAndDropNode, position: Long): Boolean {
    var inside = false
    if (target.node.isAttached) {
        val coordinator = target.requireLayoutNode().nodes.outerCoordinator
        if (coordinator.tail.isAttached) {
            // Offsets pack two floats (x high, y low), while the size packs two ints (width high,
            // height low), hence fromBits for the offset halves and plain toInt for the size
            // halves.
            val topLeft: Long = coordinator.localToRoot(Offset.Zero).packedValue
            val left: Float = Float.fromBits((topLeft shr 32).toInt())
            val top: Float = Float.fromBits((topLeft and 0xffffffffL).toInt())
            val size: Long = target.size.packedValue
            val bottom: Float = (size and 0xffffffffL).toInt() + top
            val x: Float = Float.fromBits((position shr 32).toInt())
            if (left <= x && x <= (size shr 32).toInt() + left) {
                val y: Float = Float.fromBits((position and 0xffffffffL).toInt())
                if (top <= y && y <= bottom) {
                    inside = true
                }
            }
        }
    }
    return inside
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun scrollableModifier(
    modifier: Modifier,
    state: ScrollableState,
    orientation: Orientation,
    enabled: Boolean,
    reverseDirection: Boolean,
    flingBehavior: FlingBehavior?,
    interactionSource: MutableInteractionSource?,
    bringIntoViewSpec: BringIntoViewSpec? = null,
): Modifier {
    val context = LocalContext.current
    val config = LocalOverscrollConfiguration.current
    // When no overscroll configuration is provided, NoOverscroll is used and no edge effect is
    // created.
    val overscroll: OverscrollEffect = if (config != null) {
        remember(context, config) { EdgeEffectOverscroll(context, config) }
    } else {
        NoOverscroll
    }
    // Clip, then overscroll, then scrollable; the same overscroll instance goes to both so the
    // drawn effect matches the deltas it consumes. The direction passed on is reverseDirection
    // unchanged for horizontal RTL, and inverted in every other case.
    return (
        modifier
            .then(if (orientation == Orientation.Vertical) ScrollClip.vertical else ScrollClip.horizontal)
            .overscroll(overscroll)
    ).scrollable(
        state,
        orientation,
        overscroll,
        enabled,
        if (LocalLayoutDirection.current == LayoutDirection.Rtl && orientation != Orientation.Vertical) reverseDirection else !reverseDirection,
        flingBehavior,
        interactionSource,
        bringIntoViewSpec,
    )
}

/**
 * Moves a tile between two of 28 slots (14 per row) and returns a new list; a move to the same
 * slot, an out-of-range index or an empty source returns the input list itself. The list must hold
 * at least 28 entries.
 */
fun moveTile(yuvalar: List<Int?>, from: Int, to: Int): List<Int?> {
    if (from != to && from >= 0 && from < 28 && to >= 0 && to < 28) {
        val slots: MutableList<Int?> = yuvalar.toMutableList()
        val tile: Int? = slots[from]
        if (tile != null) {
            // The source is freed first, so a move within one row can shift neighbours into the
            // slot it left.
            slots[from] = null
            if (slots[to] == null) {
                slots[to] = tile
                return slots
            }
            // Each rack row holds 14 slots; shift neighbours towards the nearest free slot in the same row.
            val rowStart: Int = to / 14 * 14
            // Example: row [A, B, C, empty…], moving A from 0 to 2: slot 2 holds C, the first free
            // slot after it is 3, C shifts into 3 and A lands in 2, giving [empty, B, A, C].
            val after: Int = to + 1
            val freeAfter: Int? = (after..rowStart + 13).firstOrNull { slots[it] == null }
            if (freeAfter != null) {
                var index: Int = freeAfter
                if (after <= index) {
                    while (true) {
                        slots[index] = slots[index - 1]
                        if (index == after) break
                        index--
                    }
                }
                slots[to] = tile
                return slots
            }
            // With no free slot to the right in the row, the tiles between the nearest free slot
            // on the left and the target shift one place left, and the tile takes the target.
            val freeBefore: Int? = (rowStart until to).lastOrNull { slots[it] == null }
            if (freeBefore != null) {
                for (index in freeBefore until to) {
                    slots[index] = slots[index + 1]
                }
                slots[to] = tile
                return slots
            }
            // When the row is full on both sides, the displaced tile swaps into the source slot,
            // which may lie in the other row.
            slots[from] = slots[to]
            slots[to] = tile
            return slots
        }
    }
    return yuvalar
}

/**
 * Places groups row by row with one empty slot after each, then puts loose tiles straight after.
 * Example: [1,2,3] and [4,5,6,7] fill slots 0–2 and 4–7, and loose tiles start at 9. If anything
 * fails to fit, all tiles go in order with no gaps, cut or padded with nulls to 28.
 */
fun layoutRowsIntoSlots(rows: List<List<Int>>, loose: List<Int>): List<Int?> {
    val slots: Array<Int?> = arrayOfNulls(28)
    var position = 0
    var fits = true
    for (row in rows) {
        if (row.isEmpty()) continue
        // A group that would cross the row end starts on the next row; at position 10 a group of 5
        // would reach 15, past rowEnd 14, so it starts at 14.
        val rowEnd = (position / 14 + 1) * 14
        if (row.size + position > rowEnd) position = rowEnd
        // A group longer than 14, or one that reaches past slot 27, stops the layout and triggers
        // the gapless fallback.
        if (row.size + position > 28) {
            fits = false
            break
        }
        for (tile in row) {
            slots[position] = tile
            position++
        }
        // Leave a gap between groups unless the row is already full.
        if (position % 14 != 0) position++
    }
    if (fits) {
        for (tile in loose) {
            if (position >= 28) {
                fits = false
                break
            }
            slots[position] = tile
            position++
        }
    }
    if (!fits) {
        val all: List<Int> = rows.flatten() + loose
        val result = ArrayList<Int?>(28)
        for (index in 0 until 28) {
            result.add(all.getOrNull(index))
        }
        return result
    }
    return slots.toList()
}

fun sortRackIntoSets(rack: List<Int>, num: OkeyColorNum): List<Int?> {
    // Wild tiles are those isTileOf matches for num; they are kept out of every run and set
    // search. decodeTile yields a colour in first and a number in second.
    val wilds: List<Int> = rack.filter { isTileOf(it, num) }
    val others: List<Int> = rack.filter { !wilds.contains(it) }
    val remaining: MutableList<Int> = others.toMutableList()
    val groups = ArrayList<List<Int>>()
    // Longest runs of one colour first.
    var color = 0
    while (color < 4) {
        while (true) {
            val ofColor = remaining.filter { tile ->
                val decoded = decodeTile(tile, num)
                decoded != null && decoded.first == color
            }
            val byNumber: Map<Int, List<Int>> = ofColor.groupBy { tile ->
                decodeTile(tile, num)?.second ?: 0
            }
            var best: List<Int>? = null
            // For each start number that has a tile, the run extends through consecutive numbers;
            // number 14 reads the tile numbered 1, so a run can end 13, 1 unless it began at 1.
            // Example: one colour holding 11, 12, 13 and 1 gives the run 11, 12, 13, 1.
            for (start in 1 until 14) {
                if (byNumber[if (start == 14) 1 else start]?.firstOrNull() != null) {
                    val run = ArrayList<Int>()
                    var number = start
                    while (number <= 14 && (number != 14 || start != 1)) {
                        val tile = byNumber[if (number == 14) 1 else number]?.firstOrNull() ?: break
                        run.add(tile)
                        number++
                    }
                    // Only runs of 3 or more count, and a later run replaces the best only when
                    // strictly longer, so a tie keeps the lowest start.
                    if (run.size >= 3 && run.size > (best?.size ?: 0)) {
                        best = run
                    }
                }
            }
            // The same colour is searched again after each run is taken; the loop moves to the
            // next colour only when no run is left.
            if (best == null) {
                color++
                break
            }
            groups.add(best)
            remaining.removeAll(best.toSet())
        }
    }
    // Then same number in at least three colours.
    for (number in 1 until 14) {
        val ofNumber = remaining.filter { tile ->
            val decoded = decodeTile(tile, num)
            decoded != null && decoded.second == number
        }
        val byColor: Map<Int?, List<Int>> = ofNumber.groupBy { tile -> decodeTile(tile, num)?.first }
        // One tile per colour is taken, so a number present in four colours forms a four-tile set.
        if (byColor.size >= 3) {
            val set = byColor.values.map { it.first() }
            groups.add(set)
            remaining.removeAll(set.toSet())
        }
    }
    // Wild tiles complete pairs into sets.
    val wildsLeft: MutableList<Int> = wilds.toMutableList()
    while (wildsLeft.isNotEmpty()) {
        val decoded: Map<Int, Pair<Int, Int>?> = remaining.associateWith { decodeTile(it, num) }
        // First choice is two tiles of one colour whose numbers rise by 1 or 2; second choice is
        // two tiles of one number in different colours, lower colour first.
        var pair: List<Int>? = null
        sameColor@ for (first in remaining) {
            for (second in remaining) {
                if (first == second) continue
                val firstTile = decoded[first] ?: continue
                val secondTile = decoded[second] ?: continue
                if (firstTile.first != secondTile.first) continue
                if (secondTile.second - firstTile.second != 1 && secondTile.second - firstTile.second != 2) continue
                pair = listOf(first, second)
                break@sameColor
            }
        }
        if (pair == null) {
            sameNumber@ for (first in remaining) {
                for (second in remaining) {
                    if (first == second) continue
                    val firstTile = decoded[first] ?: continue
                    val secondTile = decoded[second] ?: continue
                    if (firstTile.second != secondTile.second || firstTile.first >= secondTile.first) continue
                    pair = listOf(first, second)
                    break@sameNumber
                }
            }
        }
        // The loop ends when the wilds run out or no pair remains.
        if (pair == null) break
        val wild = wildsLeft.removeAt(0)
        val first = pair[0]
        val second = pair[1]
        val firstTile = decodeTile(first, num)
        val secondTile = decodeTile(second, num)
        // A gap of 2 puts the wild in the middle, so 5 and 7 give 5, wild, 7; otherwise it is
        // appended, so 5 and 6 give 5, 6, wild.
        groups.add(
            if (firstTile != null && secondTile != null && firstTile.first == secondTile.first &&
                secondTile.second - firstTile.second == 2
            ) {
                listOf(first, wild, second)
            } else {
                listOf(first, second, wild)
            }
        )
        remaining.removeAll(pair.toSet())
    }
    val sortedRest = remaining.sortedWith(
        compareBy({ decodeTile(it, num)?.first }, { decodeTile(it, num)?.second })
    )
    return layoutRowsIntoSlots(groups, sortedRest + wildsLeft)
}

/**
 * Groups non-wild tiles by decoded colour, then number; each value with two or more tiles yields a
 * pair of its first two as a group, while third copies, singles and then wilds become loose tiles.
 * Tiles that decode to null share one key, which sorts before all others.
 */
fun arrangeRackPairs(rack: List<Int>, num: OkeyColorNum): List<Int?> {
    val wilds: List<Int> = rack.filter { isTileOf(it, num) }
    val others: List<Int> = rack.filter { !wilds.contains(it) }
    val keyComparator = compareBy<Pair<Int, Int>?>({ it?.first }, { it?.second })
    val byTile: Map<Pair<Int, Int>?, List<Int>> = others.groupBy { decodeTile(it, num) }
    val entries = byTile.toList().sortedWith(compareBy(keyComparator) { it.first })
    val pairs: List<List<Int>> = entries.filter { it.second.size >= 2 }.map { it.second.take(2) }
    val paired: Set<Int> = pairs.flatten().toSet()
    val rest: List<Int> = entries.flatMap { it.second }.filter { !paired.contains(it) }
    return layoutRowsIntoSlots(pairs, rest + wilds)
}

fun String.translateText(): String {
    return Translations.translate(this)
}

/**
 * y is masked so a negative y does not fill the high half with ones; packInts(1, -1) gives
 * 0x00000001FFFFFFFF.
 */
fun packInts(x: Int, y: Int): Long {
    return (y.toLong() and 0xffffffffL) or (x.toLong() shl 32)
}

/**
 * Adds a packed int offset to a packed float offset half by half, then repacks the float bits with
 * x high and y low.
 */
fun addPackedFloats(offset: Long, intOffset: Long): Long {
    val x: Float = Float.fromBits((offset shr 32).toInt()) + (intOffset shr 32).toInt()
    val y: Float = Float.fromBits((offset and 0xffffffffL).toInt()) + (intOffset and 0xffffffffL).toInt()
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

/**
 * A NaN factor, or one of 1 or more, leaves the colour unchanged; a smaller factor scales the
 * alpha, so alpha 0.8 with factor 0.5 gives 0.4.
 */
fun multiplyAlpha(color: Color, factor: Float): Color {
    return if (!factor.isNaN() && !(factor >= 1.0f)) color.copy(alpha = color.alpha * factor) else color
}

/**
 * Rounds each float half to the nearest int and packs the results the same way packInts does.
 */
fun roundPackedFloats(offset: Long): Long {
    val x: Int = Math.round(Float.fromBits((offset shr 32).toInt()))
    return (Math.round(Float.fromBits((offset and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or (x.toLong() shl 32)
}

/**
 * TimeUnit.convert truncates toward zero and clamps to Long's range on overflow.
 */
fun convertDurationLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

fun convertDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double {
    val target = targetUnit.toTimeUnit()
    val source = sourceUnit.toTimeUnit()
    // factor is the number of target units in one source unit; it is 0 when the source unit is
    // finer, and the value is then divided by the reverse factor. Example: 2.5 seconds to
    // milliseconds gives 2500, and 2500 milliseconds to seconds gives 2.5.
    val factor = target.convert(1L, source)
    if (factor > 0L) {
        return value * factor
    }
    return value / source.convert(1L, target)
}

@Composable
fun rememberSupportInfo(appState: AppState): MutableState<Any?> {
    val state = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(Unit) { loadSupportInfo(appState, state) }
    return state
}

@Composable
fun handleBackPress(enabled: Boolean, onBack: suspend (Flow<BackEventCompat>) -> Unit) {
    val currentOnBack = rememberUpdatedState(onBack)
    val onBackScope = rememberCoroutineScope()
    // The callback is created once per composition entry, so the dispatcher keeps a single
    // registration.
    val callback = remember {
        BackCallback(enabled).apply {
            scope = onBackScope
            this.onBack = currentOnBack.value
        }
    }
    val latestOnBack = currentOnBack.value
    // Runs during composition whenever the handler or scope changes, pointing the existing
    // callback at the newest values.
    remember(latestOnBack, onBackScope) {
        callback.onBack = currentOnBack.value
        callback.scope = onBackScope
    }
    // isEnabled changes only inside this effect, so it lags the enabled parameter until the effect
    // runs.
    LaunchedEffect(enabled) { callback.isEnabled = enabled }
    // Throws IllegalStateException when no dispatcher owner is provided.
    val dispatcher = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // A new lifecycle owner or dispatcher removes the callback and adds it again for the new pair.
    DisposableEffect(lifecycleOwner, dispatcher) {
        dispatcher.addCallback(lifecycleOwner, callback)
        onDispose { callback.remove() }
    }
}

@Composable
fun layoutContainer(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = PopupStackMeasurePolicy)
}

/**
 * Walks up through parents and view-tree disjoint parents and returns the first saved-state owner
 * stored as a tag; returns null if the root is reached without one.
 */
fun View.findSavedStateOwner(): SavedStateRegistryOwner? {
    var view: View? = this
    while (view != null) {
        val owner = view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner
        if (owner != null) {
            return owner
        }
        view = view.getParentOrViewTreeDisjointParent() as? View
    }
    return null
}

fun hasUniformCorners(rect: RoundRect): Boolean {
    val topLeft = rect.topLeftCornerRadius
    // The top-left x and y are compared by raw bits, so 0.0 and -0.0 count as different; the other
    // corners must equal the top-left radius as whole values.
    return topLeft.x.toRawBits() == topLeft.y.toRawBits() &&
        topLeft == rect.topRightCornerRadius &&
        topLeft == rect.bottomRightCornerRadius &&
        topLeft == rect.bottomLeftCornerRadius
}

fun roundedCornerRadii(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: CornerRadius): RoundRect {
    val radius = CornerRadius(cornerRadius.x, cornerRadius.y)
    // All four corners get the same radius.
    return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
}

/**
 * Appends "null", or the class's simple name followed by "{" and the hex identity hash; an
 * anonymous class has an empty simple name, so the binary name after its last dot is used instead,
 * such as "Foo$1".
 */
fun appendObjectLabel(builder: StringBuilder, value: Any?) {
    if (value == null) {
        builder.append("null")
    } else {
        var simpleName: String = value.javaClass.simpleName
        if (simpleName.length <= 0) {
            simpleName = value.javaClass.name
            val lastIndexOf: Int = simpleName.lastIndexOf('.')
            if (lastIndexOf > 0) {
                simpleName = simpleName.substring(lastIndexOf + 1)
            }
        }
        builder.append(simpleName)
        builder.append('{')
        builder.append(Integer.toHexString(System.identityHashCode(value)))
    }
}
