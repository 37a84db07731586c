@file:Suppress("UNCHECKED_CAST")

/*
 * Renders one of three composable contents from a single object whose constructor fixes `kind`: a
 * daily check-in reward card, a save button for a frame editor, or a full-screen moment viewer.
 * Each constructor fills only the fields its own kind reads. `invoke` switches on `kind` and
 * force-unwraps those fields, so a field left null by another constructor would throw if read.
 * Every piece of mutable state is a caller-owned holder that this class reads and forwards into
 * remembered action objects, so clicks reuse one handler instance across recompositions. The
 * reward card shows the rewards and a claim button until `resultMessage` turns non-null, then
 * shows that message and a dismiss button.
 */
package app.ui.rows

import actions.ClaimGiftAction
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.admin.StateUpdateCallback
import coil.compose.AsyncImage
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CardDto
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.CheckinInfo
import com.pelvalin.app.data.net.MomentDto
import components.UserAvatar
import admin.formatCount
import app.admin.AdminKeyRegistry
import app.admin.FrameDeleteAction
import gift.GiftButton
import gift.RewardChip
import kotlinx.coroutines.CoroutineScope
import app.family.GestureDispatchHandler
import app.family.streakInfo
import app.login.composableAs
import moments.MomentCallbackAction
import app.family.PointerHandler

// ── Hediye ───────────────────────────────────────────────────────────────

/**
 * Üç içerik tek sınıfta:
 * 0 – günlük giriş hediyesi kartı,
 * 1 – çerçeve kaydetme düğmesi,
 * 2 – tam ekran anı (durum) görüntüleyici.
 */
class GiftContentLambda {
    /**
     * Set exactly once by the chosen constructor: 0 for the check-in card, 1 for frame saving, 2
     * for the moment viewer. `invoke` sends every value other than 0 and 1 to the viewer branch.
     */
    val kind: Int

    // 0 ve 1
    var scope: CoroutineScope? = null
        /**
         * All setters are private, so each field is written only by a constructor. A null field
         * means it belongs to a different kind.
         */
        private set
    var app: AppState? = null
        private set

    // 0: günlük hediye
    var checkinInfo: MutableState<CheckinInfo?>? = null
        private set
    var resultMessage: MutableState<String?>? = null
        private set
    /**
     * Star-projected because this class never reads or writes it. It is only handed to
     * DialogStateAction by both dismiss controls.
     */
    var visible: MutableState<*>? = null
        private set
    var claiming: MutableState<Boolean>? = null
        private set
    /**
     * Read here only to decide which reward chips appear. The same holder, together with `jetons`
     * and `drops`, is also passed to ClaimGiftAction.
     */
    var diamonds: MutableIntState? = null
        private set
    var jetons: MutableLongState? = null
        private set
    var drops: MutableIntState? = null
        private set

    // 1: çerçeve
    var frame: CerceveYonetimDto? = null
        private set
    var nameText: MutableState<String>? = null
        private set
    var priceText: MutableState<String>? = null
        private set
    var daysText: MutableState<String>? = null
        private set
    /**
     * `saving`, `feedback` and `editorOpen` are never read in this class. They are only forwarded
     * to FrameDeleteAction when the save handler is built.
     */
    var saving: MutableState<*>? = null
        private set
    var feedback: MutableState<*>? = null
        private set
    var editorOpen: MutableState<*>? = null
        private set

    // 2: anı görüntüleyici
    var moment: MomentDto? = null
        private set
    var onNext: (() -> Unit)? = null
        private set
    var onClose: (() -> Unit)? = null
        private set
    var onPrevious: (() -> Unit)? = null
        private set
    /**
     * Only the size of this list is used: one progress bar is drawn per element, whatever the
     * elements are.
     */
    var segments: List<*>? = null
        private set
    /**
     * Read on each recomposition as the fill fraction, 0f to 1f, of the bar at `currentIndex`.
     */
    var progress: Animatable<Float, AnimationVector1D>? = null
        private set
    /**
     * Splits the bars into full ones below this index, the animated one at it, and empty ones
     * above it.
     */
    var currentIndex: MutableIntState? = null
        private set
    var onOpenProfile: ((MomentDto) -> Unit)? = null
        private set
    var onOpenDetails: ((MomentDto) -> Unit)? = null
        private set

    /**
     * Frame-save variant; sets `kind` to 1 and leaves the check-in and viewer fields null.
     */
    constructor(
        frame: CerceveYonetimDto,
        scope: CoroutineScope,
        app: AppState,
        nameText: MutableState<String>,
        priceText: MutableState<String>,
        daysText: MutableState<String>,
        saving: MutableState<*>,
        feedback: MutableState<*>,
        editorOpen: MutableState<*>,
    ) {
        kind = 1
        this.frame = frame
        this.scope = scope
        this.app = app
        this.nameText = nameText
        this.priceText = priceText
        this.daysText = daysText
        this.saving = saving
        this.feedback = feedback
        this.editorOpen = editorOpen
    }

    /**
     * Moment-viewer variant; sets `kind` to 2 and leaves `scope` and `app` null, since the viewer
     * does not use them.
     */
    constructor(
        moment: MomentDto,
        onNext: () -> Unit,
        onClose: () -> Unit,
        onPrevious: () -> Unit,
        segments: List<*>,
        progress: Animatable<Float, AnimationVector1D>,
        currentIndex: MutableIntState,
        onOpenProfile: (MomentDto) -> Unit,
        onOpenDetails: (MomentDto) -> Unit,
    ) {
        kind = 2
        this.moment = moment
        this.onNext = onNext
        this.onClose = onClose
        this.onPrevious = onPrevious
        this.segments = segments
        this.progress = progress
        this.currentIndex = currentIndex
        this.onOpenProfile = onOpenProfile
        this.onOpenDetails = onOpenDetails
    }

    /**
     * Daily-gift variant; sets `kind` to 0 and fills every field that the card, GiftTextRow and
     * GiftActionRow force-unwrap.
     */
    constructor(
        scope: CoroutineScope,
        app: AppState,
        checkinInfo: MutableState<CheckinInfo?>,
        resultMessage: MutableState<String?>,
        visible: MutableState<*>,
        diamonds: MutableIntState,
        jetons: MutableLongState,
        drops: MutableIntState,
        claiming: MutableState<Boolean>,
    ) {
        kind = 0
        this.scope = scope
        this.app = app
        this.checkinInfo = checkinInfo
        this.resultMessage = resultMessage
        this.visible = visible
        this.diamonds = diamonds
        this.jetons = jetons
        this.drops = drops
        this.claiming = claiming
    }

    /**
     * Called as a composable, for example `content()`, so the branch it renders depends only on
     * the `kind` fixed at construction.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Column(
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(26.dp))
                        .background(
                            Brush.verticalGradient(
                                listOf(Color(0xFFFF4081), Color(0xFF9C27B0), Color(0xFF3F1D8A))
                            )
                        )
                        .border(
                            2.dp,
                            Brush.linearGradient(
                                listOf(Color(0xFFFFE082), Color(0xFFFF8F00), Color(0xFFFFE082))
                            ),
                            RoundedCornerShape(26.dp)
                        )
                        .padding(horizontal = 20.dp, vertical = 22.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("\uD83C\uDF81", fontSize = 54.sp)
                    Spacer(Modifier.height(6.dp))
                    Text(
                        "Günlük giriş hediyen hazır!",
                        color = Color.White,
                        fontWeight = FontWeight.Black,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge
                    )
                    // The holder itself must exist for kind 0, but its value may be null. In that
                    // case the streak line and its spacer are skipped.
                    val info = checkinInfo!!.value
                    if (info != null) {
                        Spacer(Modifier.height(6.dp))
                        streakInfo(info)
                    }
                    Spacer(Modifier.height(12.dp))
                    // This value decides which half of the card shows. The same holder is passed
                    // to ClaimGiftAction, and once it is non-null the rewards and buttons are
                    // replaced by the message.
                    val message = resultMessage!!.value
                    // Hediye alındıysa sonuç mesajı, değilse ödüller ve düğmeler
                    if (message != null) {
                        GiftTextRow(message)
                    } else {
                        GiftActionRow()
                    }
                }
            }

            1 -> {
                // A non-numeric price parses to null, and non-numeric days fall back to 0, which
                // fails the 1..3650 range check. Example: name "Gold", days "30", price "abc"
                // enables the button when `frame.price` is null. When `frame.price` is non-null,
                // the null price counts as 0, so the button stays disabled.
                val price = priceText!!.value.toLongOrNull()
                val days = daysText!!.value.toIntOrNull() ?: 0
                val name = nameText!!
                val info = frame!!
                // Fiyatlı çerçevede yeni fiyat da pozitif olmalı
                val accent = !name.value.isBlank() && days in 1..3650 &&
                    (info.priceDiamond == null || (price ?: 0L) > 0L)
                val scope = scope!!
                val app = app!!
                // Keyed on the parsed `price` and `days`, so each edit that changes them builds a
                // new handler carrying the current values. `name` is passed as the holder, not its
                // text.
                val onSave = remember(scope, app, info, name, price, days) {
                    FrameDeleteAction(scope, saving!!, app, info, price, days, name, feedback!!, editorOpen!!) as () -> Unit
                }
                // `accent` only gates the button; the range and positivity checks are not repeated
                // inside this branch.
                Button(
                    onClick = onSave,
                    enabled = accent,
                    // The label is a (Composer, Int) slot: called inside the row's content, not cast to it.
                    content = { composableAs<@Composable () -> Unit>(AdminKeyRegistry.saveKey)() }
                )
            }

            else -> {
                // Viewer branch; `moment`, `onNext` and `onClose` must have been set by the viewer
                // constructor.
                val moment = this.moment!!
                val onNext = onNext!!
                val onClose = onClose!!
                // Remembered against `onNext`, so the same gesture handler instance is reused
                // while that callback is unchanged.
                val onTap: PointerInputEventHandler = remember(onNext) {
                    GestureDispatchHandler(onPrevious!!, 0, onNext)
                }
                // Remembered against `onClose`, so the drag handler is rebuilt only when the close
                // callback changes.
                val onDrag: PointerInputEventHandler = remember(onClose) {
                    PointerHandler(0, onClose)
                }
                // The tap input is keyed on `moment.id`, so its gesture coroutine restarts for
                // each new moment. The drag input is keyed on Unit and restarts only if the
                // `onDrag` instance changes.
                Box(
                    Modifier.fillMaxSize()
                        .background(Color.Black)
                        .pointerInput(moment.id, onTap)
                        .pointerInput(Unit, onDrag)
                ) {
                    // A full image is preferred over the thumbnail. When both are null, the
                    // caption is drawn centred on a gradient instead, and a null caption shows as
                    // empty text.
                    val media = moment.imageUrl ?: moment.previewUrl
                    val caption = moment.body
                    if (media != null) {
                        AsyncImage(
                            model = media,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Görsel yoksa metin, renk geçişli zeminde ortada gösterilir
                        Box(
                            Modifier.fillMaxSize()
                                .background(Brush.linearGradient(listOf(Color(0xFF8E2DE2), Color(0xFFEC4899)))),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                caption ?: "",
                                modifier = Modifier.padding(24.dp),
                                color = Color.White,
                                fontSize = 22.sp,
                                fontWeight = FontWeight.ExtraBold,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                    // Top overlay, drawn after the media so it sits above it; the
                    // dark-to-transparent gradient keeps the bars and name readable on bright
                    // images.
                    Column(
                        Modifier.fillMaxWidth()
                            .background(Brush.verticalGradient(listOf(Color(0xAA000000), Color.Transparent)))
                            .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 16.dp)
                    ) {
                        // İlerleme çubukları: geçilenler dolu, geçerli olan animasyonla dolar
                        Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                            // Example: with 4 segments, `currentIndex` 2 and `progress` 0.4, the
                            // fills are 1, 1, 0.4 and 0.
                            for (index in segments!!.indices) {
                                val fill = if (index < currentIndex!!.intValue) {
                                    1f
                                } else if (index == currentIndex!!.intValue) {
                                    progress!!.value
                                } else {
                                    0f
                                }
                                // Track box with equal weight per segment, so every bar gets the
                                // same share of the row width whatever the segment count.
                                Box(
                                    Modifier.weight(1f)
                                        .height(2.5.dp)
                                        .clip(RoundedCornerShape(2.dp))
                                        .background(Color.White.copy(alpha = 0.35f))
                                ) {
                                    // The white inner box takes `fill` of the track's width, so 0f
                                    // draws nothing and 1f covers the whole track.
                                    Box(
                                        Modifier.fillMaxWidth(fill)
                                            .fillMaxHeight()
                                            .background(Color.White)
                                    )
                                }
                            }
                        }
                        Row(
                            Modifier.padding(top = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val onProfile = onOpenProfile!!
                            // Rebuilt only when the callback or the moment changes, so the
                            // avatar-and-name click handler stays stable between frames.
                            val openProfile = remember(onProfile, moment) {
                                MomentCallbackAction(onProfile as (Any?) -> Unit, moment, 8)
                            }
                            Row(
                                Modifier.weight(1f).clickable(onClick = openProfile),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Avatar and name both come from the moment's card, and the name
                                // is cut to one line so the close button keeps its place.
                                val card: CardDto = moment.author
                                UserAvatar(card.avatarUrl, card.displayName, 32)
                                Text(
                                    card.displayName,
                                    modifier = Modifier.padding(start = 8.dp),
                                    color = Color.White,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.ExtraBold,
                                    maxLines = 1
                                )
                            }
                            // The close mark calls `onClose` directly, the same callback the drag
                            // handler was built with.
                            Text(
                                "✕",
                                modifier = Modifier.clickable(onClick = onClose).padding(horizontal = 10.dp),
                                color = Color.White,
                                fontSize = 20.sp
                            )
                        }
                    }
                    // Aligned to the bottom of the Box, independent of the top overlay; the
                    // gradient runs the opposite way to darken the lower edge.
                    Column(
                        Modifier.align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xAA000000))))
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Görsel varsa metin altta ayrıca gösterilir
                        if (media != null && caption != null && !caption.isBlank()) {
                            // Only reached when an image is shown, since without media the caption
                            // is already centred on the gradient.
                            Text(
                                caption,
                                modifier = Modifier.padding(bottom = 8.dp),
                                color = Color.White,
                                fontSize = 14.sp,
                                maxLines = 3
                            )
                        }
                        // Built from the live counts each recomposition, so new like or comment
                        // totals appear without rebuilding the click handler.
                        val stats = "\u2764 ${moment.likeCount}   \uD83D\uDCAC ${moment.commentCount}   ·   Durumu aç ›"
                        val onDetails = onOpenDetails!!
                        // Keyed like the profile handler, so the details action always refers to
                        // the moment currently shown.
                        val openDetails = remember(onDetails, moment) {
                            MomentCallbackAction(onDetails as (Any?) -> Unit, moment, 9)
                        }
                        Text(
                            stats,
                            modifier = Modifier.clip(RoundedCornerShape(16.dp))
                                .background(Color(0x55FFFFFF))
                                .clickable(onClick = openDetails)
                                .padding(horizontal = 14.dp, vertical = 6.dp),
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.ExtraBold
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun GiftTextRow(info: String) {
        Text(
            info,
            color = Color(0xFFFFF59D),
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(16.dp))
        val visible = visible!!
        // Created with no keys, so the same dismiss action lives as long as this call site stays
        // in the composition.
        val onDone = remember { StateUpdateCallback(27, visible) }
        GiftButton("Tamam", Color.White, Color(0xFF7B1FA2), onDone)
    }

    @Composable
    private fun GiftActionRow() {
        val diamonds = diamonds!!
        val jetons = jetons!!
        val drops = drops!!
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Chips appear only for amounts above zero. If all three are zero or less, the row is
            // empty but still followed by the spacer.
            if (diamonds.intValue > 0) {
                RewardChip("\uD83D\uDC8E", formatCount(diamonds.intValue.toLong()), "elmas")
            }
            if (jetons.longValue > 0L) {
                RewardChip("\uD83C\uDFAB", formatCount(jetons.longValue), "JeToNs")
            }
            if (drops.intValue > 0) {
                RewardChip("\uD83D\uDCA7", formatCount(drops.intValue.toLong()), "su damlası")
            }
        }
        Spacer(Modifier.height(18.dp))
        val claiming = claiming!!
        // Reading `claiming.value` here makes the label switch while a claim is in flight and
        // switch back when the holder is reset.
        val label = if (claiming.value) "Alınıyor…" else "Hediyemi al"
        val scope = scope!!
        val app = app!!
        // Keyed only on `scope` and `app`. The state holders it receives are the same objects for
        // the card's lifetime, so they need no keys.
        val onClaim = remember(scope, app) {
            ClaimGiftAction(scope, claiming, app, diamonds, drops, jetons, resultMessage!!)
        }
        GiftButton(label, Color(0xFFFFD54F), Color(0xFF3A1D00), onClaim)
        Spacer(Modifier.height(8.dp))
        val visible = visible!!
        val onLater = remember { StateUpdateCallback(28, visible) }
        // Disabled while `claiming` is true, so the card cannot be dismissed through this control
        // during a claim.
        Text(
            "Sonra",
            modifier = Modifier.clip(RoundedCornerShape(12.dp))
                .clickable(enabled = !claiming.value, onClick = onLater)
                .padding(horizontal = 16.dp, vertical = 6.dp),
            color = Color.White.copy(alpha = 0.8f),
            style = MaterialTheme.typography.labelLarge
        )
    }
}
