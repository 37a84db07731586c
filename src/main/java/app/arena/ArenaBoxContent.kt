/*
 * Draws the arena body inside a BoxWithConstraints by stacking composables in order, so each later
 * child paints over the ones before it: background art first, then the seat cards, with the
 * banners and corner chips on top. Before the seats are drawn, the box width, the chat-button
 * height, the seat count and the density are turned into one PkAnimationState (frameRects). The VS
 * badge, seat cards, result text, effects and winner banner all read their positions from it. The
 * mutable targetActive flag is shared: the mud chip flips it, and each seat card reads it to
 * decide whether it can be acted on.
 */
package app.arena

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.R
import kotlin.math.ceil

/** The body of the arena's [BoxWithConstraintsScope]: background art, seat grid geometry,
 *  both teams' seat cards, the score bar and the overlay chips in the corners. */
class ArenaBoxContent(
    val state: ArenaInfo,
    val density: TextMeasurer,
    val lanes: PkSeatsUi,
    val dimmed: Boolean,
    val onSelect: (Boolean) -> Unit,
    val onAction: (SeatSlice) -> Unit,
    val topBar: MutableLongState,
    val bottomBar: MutableLongState,
    val soundEffects: PkEffectTimeline,
    val selectedIndex: Int?,
    val counts: IntArray,
    val enabled: Boolean,
    val canSelect: (SeatSlice) -> Boolean,
    val highlighted: Set<Int>,
    val isBlocked: (SeatSlice) -> Boolean,
    val palette: PkFrameSets,
    val painter: MutableLongState,
    val onDrag: (SeatSlice) -> Unit,
    val overlayState: State<PkWhipBanner?>?,
    val showMenu: Boolean,
    val pendingAction: BannerTeam?,
    val dragChatToast: Boolean,
    val targetActive: MutableState<Boolean>,
    val onChat: (() -> Unit)?,
    val arenaChatBtnH: Dp,
    val disputeHint: MutableState<LeadBanner?>,
    val throwCounter: MutableIntState,
    val chatOpened: Boolean,
) {
    /**
     * Must be called inside a BoxWithConstraints content lambda, because it reads
     * constraints.maxWidth and aligns children with matchParentSize and align from that scope.
     */
    @Composable
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        with(boxScope) {
            Image(painterResource(R.drawable.pk_arena), null,
                modifier = Modifier.matchParentSize(), contentScale = ContentScale.FillHeight,
                alignment = Alignment.Center)
            // The Spacer adds no layout of its own; it only carries a drawBehind layer that paints
            // the state- and painter-driven backdrop over the static image.
            Spacer(Modifier.matchParentSize().drawBehind { drawArenaBackdrop(state, painter) })
            val localDensity = LocalDensity.current
            // The chat-button height in pixels feeds capH below, so changing arenaChatBtnH resizes
            // every seat cell.
            val heightPx = with(localDensity) { arenaChatBtnH.roundToPx() }
            val maxWidthPx = constraints.maxWidth
            // Seat grid geometry, recomputed only when the box size, seat count or density change.
            val frameRects = remember(maxWidthPx, heightPx, state.size, localDensity) {
                with(localDensity) {
                    val widthPx = maxWidthPx.toFloat()
                    val heightF = heightPx.toFloat()
                    // Seat counts outside 1..10 are clamped, so zero or negative sizes still
                    // produce a one-seat grid and the arrays below never get fewer than three
                    // entries.
                    val n = state.size.coerceIn(1, 10)
                    val side = 4.dp.toPx()
                    // The centre column is PanelWidth, capped at 24% of the width; for example, at
                    // 1000 px it is at most 240 px, leaving (1000 − 240 − 2·side) / 2 for each
                    // zone.
                    val avatarW = minOf(PanelWidth.toPx(), 0.24f * widthPx)
                    // Each team zone takes half of what is left beside the centre column.
                    val zoneW = (widthPx - avatarW - side * 2f) / 2f
                    val centerLeft = side + zoneW
                    val mvpH = BadgeHeight.toPx()
                    val capH = heightF - mvpH - 22.dp.toPx()
                    // Up to 6 seats per team fit in one column per zone, more need two.
                    val rows = if (n <= 6) 1 else 2
                    // In rows, k % rows picks a lane across the zone and k / rows picks the depth
                    // down it, so cols is the number of depth steps; for example, n = 8 gives rows
                    // = 2 and cols = 4, while n = 5 gives rows = 1 and cols = 5.
                    val cols = ceil(n / rows.toFloat()).toInt()
                    val slot = zoneW / rows
                    val cellH = capH / cols
                    // The raw gap scales with both lane width and cell height, and the smaller one
                    // wins; the next line then clamps it to between 20 and 44 dp whatever the
                    // screen size.
                    val capRaw = if (rows == 1) {
                        minOf(slot * 0.19f, cellH * 0.3f)
                    } else {
                        minOf(0.45f * slot, cellH * 0.7f)
                    }
                    val capGap = capRaw.coerceIn(20.dp.toPx(), 44.dp.toPx())
                    val tall = cellH >= 60.dp.toPx()
                    val spreadB = minOf(1.4f * capGap, slot * 0.9f)
                    val spreadH = spreadB * 0.56f
                    val capW = capGap * 0.9f
                    val capTop = 0.7f * spreadH + capW
                    val rowGap = if (tall && rows > 1) 12.dp.toPx() else 0f
                    val capLift = if (rows == 1 && tall) 11.dp.toPx() + capW else 0f
                    // clearTop is the larger of 1 dp, the lift, and the lift's half plus the
                    // vertical slack left in the cell after capTop and rowGap are subtracted, so
                    // content is centred when there is room.
                    val clearTop = maxOf(maxOf(1.dp.toPx(), capLift), capLift / 2f + (cellH - capTop - rowGap) / 2f)
                    val inset = 4.dp.toPx()
                    // With one lane, the two teams' lanes sit at opposite edges of the slot, each
                    // inset by 4 dp plus capW; with two lanes, both are centred in the slot.
                    val serverLaneX = if (rows == 1) inset + capW else (slot - spreadB) / 2f
                    val attackerLaneX = if (rows == 1) slot - spreadB - inset - capW else (slot - spreadB) / 2f
                    val halfCap = capGap / 2f
                    val serverCapX = 0.43f * spreadB + serverLaneX - halfCap
                    val attackerCapX = 0.57f * spreadB + attackerLaneX - halfCap
                    val badgeW = (slot * 0.5f).coerceIn(20.dp.toPx(), 52.dp.toPx())
                    val bannerW: Float
                    val serverBannerX: Float
                    val attackerBannerX: Float
                    val bannerTop: Float
                    if (rows == 1) {
                        // In single-lane mode, the banner is centred on its lane's spread and then
                        // clamped into [0, slot − bannerW], so it can never stick out of its slot.
                        bannerW = minOf(slot - inset * 2f, 4.2f * capGap)
                        val halfSpread = spreadB / 2f
                        val halfBanner = bannerW / 2f
                        val bannerRange = slot - bannerW
                        serverBannerX = (serverLaneX + halfSpread - halfBanner).coerceIn(0f, bannerRange)
                        attackerBannerX = (attackerLaneX + halfSpread - halfBanner).coerceIn(0f, bannerRange)
                        bannerTop = (clearTop - capLift).coerceAtLeast(0f)
                    } else {
                        // In two-lane mode, the banner fills the slot minus a 2 dp margin on each
                        // side and sits below the cap area instead of above it.
                        bannerW = slot - 4.dp.toPx()
                        serverBannerX = 2.dp.toPx()
                        attackerBannerX = 2.dp.toPx()
                        bannerTop = 1.dp.toPx() + (clearTop + capTop)
                    }
                    // Slots are 1-based: 1..n belong to the first zone and n+1..2n to the second,
                    // and index 0 stays at the −9999 filler.
                    val seatPts = 2 * n
                    val ctrX = FloatArray(seatPts + 1) { -9999f }   // seat cell X,
                    val ctrY = FloatArray(seatPts + 1) { -9999f }   // indexed by 1-based slot
                    // For example, with n = 8 and rows = 2, slot 3 gives k = 2, lane 0 and depth
                    // 1, so x = side and y = cellH + mvpH; slot 12 gives k = 3, lane 1 and depth
                    // 1, so x = width − side − 2·slot.
                    for (i in 1..seatPts) {
                        val a = i <= n
                        val k = if (a) i - 1 else i - n - 1   // position in the zone
                        val lane = k % rows
                        val depth = k / rows
                        ctrX[i] = if (a) lane * slot + side                 // first zone grows left→right
                                  else widthPx - side - (lane + 1) * slot    // second zone mirrored from the right edge
                        ctrY[i] = depth * cellH + mvpH
                    }
                    // All derived metrics are packed into one PkAnimationState, in this fixed
                    // positional order, for the drawing composables below; since it is built
                    // inside remember, it is rebuilt only when one of the four keys changes.
                    PkAnimationState(n, widthPx, heightF, rows, side, zoneW, centerLeft, avatarW, mvpH, capH,
                        slot.toDp(), cellH.toDp(), capGap, capGap.toDp(), tall, spreadB, spreadH, spreadB,
                        serverLaneX, attackerLaneX, clearTop, serverCapX, attackerCapX, badgeW,
                        serverBannerX, attackerBannerX, bannerTop, bannerW.toDp(), avatarW.toDp(), capH.toDp(),
                        16.dp.toPx() + mvpH, ctrX, ctrY)
                }
            }

            VsBadge(frameRects, density, Modifier.matchParentSize())

            // The host seat's callback may pass null, and in that case onAction is skipped.
            PlayerSeat(lanes.host, state, dimmed, onSelect) { seat -> seat?.let(onAction) }

            ScoreBar(topBar, bottomBar,
                Modifier.offset(y = SeatPadding).padding(horizontal = 8.dp).fillMaxWidth().height(ChipSpacing))

            val phase = state.phase
            // Once the round has ended the MVP seat is highlighted.
            val mvpId = if (phase == CountdownState.ENDED) state.mvpAttackerId else null

            for (seat in lanes.red) {
                // Keying by seatIndex ties each card's remembered state to its seat rather than to
                // its place in the list, so it survives reordering.
                key(seat.seatIndex) {
                    val face = frameRects.getTeam(seat.seatIndex)
                    // A red-lane seat is drawn only when the geometry's getTeam also reports RED
                    // for its index; any other seat in this list is skipped.
                    if (face == BannerTeam.RED) {
                        val run = soundEffects.getBanner(seat.seatIndex)
                        val onCrown = (mvpId != null && seat.userId == mvpId) ||
                            (phase == CountdownState.RUNNING && selectedIndex != null && seat.seatIndex == selectedIndex)
                        // A seat index outside counts shows zero shots instead of throwing.
                        val shots = counts.getOrNull(seat.seatIndex) ?: 0
                        // While target selection is active, no seat card is actionable, whatever
                        // canSelect says.
                        val actionable = !targetActive.value && enabled &&
                            canSelect(seat)
                        val blocked = seat.seatIndex in highlighted
                        val weapon = isBlocked(seat)
                        PlayerSeatCard(seat, BannerTeam.RED, run, frameRects, density, onCrown,
                            actionable, { onAction(seat) }, blocked, weapon,
                            palette, painter, shots, soundEffects::ses, { onDrag(seat) })
                    }
                }
            }
            // This mirrors the red loop for the blue lane, with the same rules for crown, shots
            // and actions.
            for (seat in lanes.blue) {
                key(seat.seatIndex) {
                    val face = frameRects.getTeam(seat.seatIndex)
                    if (face == BannerTeam.BLUE) {
                        val run = soundEffects.getBanner(seat.seatIndex)
                        val onCrown = (mvpId != null && seat.userId == mvpId) ||
                            (phase == CountdownState.RUNNING && selectedIndex != null && seat.seatIndex == selectedIndex)
                        val shots = counts.getOrNull(seat.seatIndex) ?: 0
                        val actionable = !targetActive.value && enabled &&
                            canSelect(seat)
                        val blocked = seat.seatIndex in highlighted
                        val weapon = isBlocked(seat)
                        PlayerSeatCard(seat, BannerTeam.BLUE, run, frameRects, density, onCrown,
                            actionable, { onAction(seat) }, blocked, weapon,
                            palette, painter, shots, soundEffects::ses, { onDrag(seat) })
                    }
                }
            }

            // Result text is drawn after every seat card, so it sits above them.
            ResultTextRow(soundEffects.effects, frameRects, density, Modifier.matchParentSize(), palette, counts)

            PlayerNameLabel(state, frameRects)

            val hint = disputeHint.value
            if (hint != null) {
                // The hint sits just below the MVP badge strip, at BadgeHeight + 2 dp from the
                // top.
                TurnIndicator(hint, painter, Modifier.align(Alignment.TopCenter).offset(y = BadgeHeight + 2.dp))
            }

            val overlay = overlayState?.value
            if (overlay != null) {
                // Keying by the overlay's id makes AnimatedBanner start afresh whenever a banner
                // with a different id replaces the current one.
                key(overlay.id) {
                    AnimatedBanner(overlay, Modifier.align(Alignment.Center))
                }
            }

            if (showMenu) {
                // Reading intValue here makes this block recompose whenever throwCounter changes;
                // neutral is true only when no pendingAction is set.
                val n = throwCounter.intValue
                val neutral = pendingAction == null
                CountdownText(enabled, n, neutral, Modifier.align(Alignment.BottomCenter).padding(bottom = 3.dp))
            }

            // Mud chip: toggles target selection.
            if (dragChatToast) {
                // The label and look of the chip follow targetActive: when active, the background
                // turns fully opaque and the border brighter.
                val feedLabel = if (targetActive.value) "🟤 Hedefe dokun · vazgeç" else "🟤 Çamur 500💎"
                Text(text = feedLabel,
                    color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold, maxLines = 1,
                    modifier = Modifier.align(Alignment.BottomStart).padding(start = 6.dp, bottom = 3.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (targetActive.value) GreenColor else GreenColor.copy(alpha = 0.72f))
                        .border(1.dp, Color.White.copy(alpha = if (targetActive.value) 0.9f else 0.35f),
                            RoundedCornerShape(10.dp))
                        .clickable { targetActive.value = !targetActive.value }
                        .padding(horizontal = 8.dp, vertical = 3.dp))
            }

            // The effects layer and the winner banner are drawn late, so they cover the seats and
            // the earlier overlays but not the chat chip.
            EffectsLayer(soundEffects, frameRects, painter, Modifier.matchParentSize())
            // The round's result over the arena once it has ended (PkEffectTimeline.celebration; BannerContentComposable
            // is its restart lambda, with these four values).
            WinnerBanner(soundEffects, frameRects, painter, Modifier.matchParentSize())

            // Chat toggle chip
            if (onChat != null) {
                // The label reflects chatOpened, which this class only reads; the chip itself
                // calls onChat and never changes chatOpened.
                val chatLabel = if (chatOpened) "💬 Sohbeti kapat" else "💬 Sohbet"
                Text(text = chatLabel, color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold, maxLines = 1,
                    modifier = Modifier.align(Alignment.BottomEnd).padding(end = 6.dp, bottom = 3.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xCC6D28D9))
                        .border(1.dp, Color.White.copy(alpha = 0.5f), RoundedCornerShape(10.dp))
                        .clickable(onClick = onChat)
                        .padding(horizontal = 8.dp, vertical = 3.dp))
            }
        }
    }
}
