package app.social

import android.content.Context
import android.net.Uri
import android.widget.Toast
import app.admin.AdminFieldSelector
import app.admin.AdminListItemContent
import app.admin.AdminListState
import app.admin.AdminListViewModel
import app.admin.AutoApproveMomentAction
import app.admin.FileStateLoader
import app.admin.FrameSaveJob
import app.admin.IndexedListLambda
import app.admin.IndexedMapperFunction
import app.arena.ArenaEffects
import app.arena.ArenaGraphics
import app.arena.ArenaLayout
import app.arena.PkFrameSets
import app.arena.Team
import app.common.CommonItemLambda
import app.common.ListUtils
import app.cp.CpComposables
import app.cp.CpKeyLambda
import app.cp.CpListState
import app.family.CpViewModel
import app.forms.FormActions
import app.forms.FormController
import app.admin.ListIndexGetter
import app.admin.ListItemContent
import app.chat.ChatState
import app.chat.DmViewModel
import app.chat.MessageItemContent
import app.messenger.MessageKeyLambda
import app.nav.AppNavigator
import app.paging.PagingKeyLambda
import app.resources.Translations
import app.room.RoomTheme
import app.room3.RoomUiState
import app.room.RoomViewModel
import app.room.SceneOpenJob
import app.screens.ScreenItemLambda
import app.screens.ScreenLambda
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.CpDto
import com.pelvalin.app.data.net.DmMessage
import com.pelvalin.app.data.net.DmPartner
import com.pelvalin.app.data.net.MyCpResponse

/** Lambda shared by several screens; [branch] selects the body and how the captured values are read. */
class RoomLambda : (Any?) -> Any? {
    /**
     * Every constructor stores its arguments in these shared fields in a different arrangement.
     * invoke casts the fields according to branch, so a branch paired with the wrong constructor
     * fails with ClassCastException.
     */
    @JvmField val branch: Int
    @JvmField val scope: Any?
    @JvmField val primaryState: Any?
    @JvmField val callbacks: Any?
    @JvmField val session: Any?
    @JvmField val secondaryState: Any?
    @JvmField val tertiaryState: Any?

    constructor(
        branch: Int,
        state: Z.d0_2,
        secondState: Z.d0_2,
        repository: AppState,
        session: Any?,
        extra: Any?,
        coroutineScope: q7.w_2,
    ) {
        this.branch = branch
        scope = coroutineScope
        primaryState = state
        callbacks = repository
        this.session = session
        secondaryState = secondState
        tertiaryState = extra
    }

    /**
     * This constructor always sets branch 9, which reaches the else body of invoke. Any branch
     * outside 0..8 also lands there.
     */
    constructor(
        frameBuffer: M7.n_2,
        layout: ArenaLayout,
        effectLabels: List<*>,
        nameLabels: List<*>,
        frameSets: PkFrameSets,
        seatIcons: IntArray,
    ) {
        branch = 9
        scope = frameBuffer
        primaryState = layout
        secondaryState = effectLabels
        callbacks = nameLabels
        session = frameSets
        tertiaryState = seatIcons
    }

    constructor(
        draftState: Z.d0_2,
        receiver: j0.p_2,
        target: String,
        controller: FormController,
        firstState: Z.d0_2,
        secondState: Z.d0_2,
    ) {
        branch = 5
        primaryState = draftState
        scope = receiver
        callbacks = target
        session = controller
        secondaryState = firstState
        tertiaryState = secondState
    }

    /**
     * Branches 1 and 7 read their fields in this constructor's arrangement.
     */
    constructor(
        state: Z.d0_2,
        owner: Any?,
        viewModel: androidx.lifecycle.a0_2,
        secondState: Z.d0_2,
        thirdState: Z.d0_2,
        fourthState: Z.d0_2,
        branch: Int,
    ) {
        this.branch = branch
        primaryState = state
        scope = owner
        callbacks = viewModel
        secondaryState = secondState
        session = thirdState
        tertiaryState = fourthState
    }

    constructor(
        context: Context,
        coroutineScope: q7.w_2,
        uiState: Z.d0_2,
        repository: AppState,
        navigator: AppNavigator,
        roomViewModel: RoomViewModel,
    ) {
        branch = 8
        session = context
        scope = coroutineScope
        primaryState = uiState
        callbacks = repository
        secondaryState = navigator
        tertiaryState = roomViewModel
    }

    constructor(
        response: MyCpResponse,
        navigator: AppNavigator,
        firstState: Z.d0_2,
        secondState: Z.d0_2,
        viewModel: CpViewModel,
        listState: Z.d0_2,
    ) {
        branch = 6
        scope = response
        callbacks = navigator
        primaryState = firstState
        secondaryState = secondState
        session = viewModel
        tertiaryState = listState
    }

    constructor(
        coroutineScope: q7.w_2,
        context: Context,
        fileState: Z.d0_2,
        progressState: Z.d0_2,
        callbackState: Z.d0_2,
        resultState: Z.d0_2,
    ) {
        branch = 3
        scope = coroutineScope
        session = context
        primaryState = fileState
        secondaryState = progressState
        callbacks = callbackState
        tertiaryState = resultState
    }

    constructor(
        coroutineScope: q7.w_2,
        repository: AppState,
        frame: CerceveYonetimDto,
        firstState: Z.d0_2,
        secondState: Z.d0_2,
        thirdState: Z.d0_2,
    ) {
        branch = 4
        scope = coroutineScope
        callbacks = repository
        session = frame
        primaryState = firstState
        secondaryState = secondState
        tertiaryState = thirdState
    }

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val index = p1 as Int
                return IndexedItemContent(
                    index,
                    scope as q7.w_2,
                    primaryState as Z.d0_2,
                    callbacks as AppState,
                    session as Context,
                    secondaryState as Z.d0_2,
                    tertiaryState as SocialScreenState,
                )
            }
            1 -> {
                val listScope = p1 as E.i_2
                val state = primaryState as Z.d0_2
                val items = (state.value as AdminListState).items
                val keyFn = AdminFieldSelector(16)
                val count = items.size
                val itemFactory = IndexedMapperFunction(keyFn, items, 2)
                val contentProvider = ListIndexGetter(24, items)
                val viewModel = callbacks as AdminListViewModel
                val content = AdminListItemContent(
                    items,
                    scope as (Any?) -> Unit,
                    viewModel,
                    state,
                    secondaryState as Z.d0_2,
                    session as Z.d0_2,
                    tertiaryState as Z.d0_2,
                )
                listScope.f0(count, itemFactory, contentProvider, h0.d_2(-632812321, content, true))
                // The footer item is added only while nextCursor is non-null. The value is read
                // again after the list items are emitted.
                if ((state.value as AdminListState).nextCursor != null) {
                    val footer = ScreenLambda(viewModel, 7, state)
                    E.i_2.e0(listScope, null, h0.d_2(-1739430303, footer, true), 3)
                }
                return Unit
            }
            2 -> {
                val enabled = p1 as Boolean
                val state = primaryState as Z.d0_2
                // The flag is set before the action is launched, and the action receives the same
                // state.
                state.value = true
                val action = AutoApproveMomentAction(
                    callbacks as AppState,
                    enabled,
                    session as () -> Unit,
                    secondaryState as Z.d0_2,
                    tertiaryState as Z.d0_2,
                    state,
                    null,
                )
                q7.y_2.y(scope as q7.w_2, null, null, action, 3)
                return Unit
            }
            3 -> {
                val selectedUri = p1 as Uri?
                if (selectedUri != null) {
                    val loader = FileStateLoader(
                        session as Context,
                        selectedUri,
                        primaryState as Z.d0_2,
                        secondaryState as Z.d0_2,
                        callbacks as Z.d0_2,
                        tertiaryState as Z.d0_2,
                        null,
                    )
                    q7.y_2.y(scope as q7.w_2, null, null, loader, 3)
                }
                return Unit
            }
            4 -> {
                val enabled = p1 as Boolean
                val coroutineScope = scope as q7.w_2
                val block = FrameSaveJob(
                    callbacks as AppState,
                    session as CerceveYonetimDto,
                    enabled,
                    coroutineScope,
                    primaryState as Z.d0_2,
                    secondaryState as Z.d0_2,
                    tertiaryState as Z.d0_2,
                    null,
                )
                q7.y_2.y(coroutineScope, null, null, block, 3)
                return Unit
            }
            5 -> {
                val draftState = primaryState as Z.d0_2
                // The draft is read before it is cleared, so send receives the text as typed. An
                // empty draft is passed through too, with no check here.
                val draft = draftState.value as String
                FormActions.send(
                    scope as j0.p_2,
                    callbacks as String,
                    session as FormController,
                    secondaryState as Z.d0_2,
                    tertiaryState as Z.d0_2,
                    draft,
                )
                // The draft is cleared only after send returns, so a throwing send leaves the text
                // in place.
                draftState.value = ""
                return Unit
            }
            6 -> {
                val listScope = p1 as E.i_2
                val firstState = primaryState as Z.d0_2
                val secondState = secondaryState as Z.d0_2
                val response = scope as MyCpResponse
                val navigator = callbacks as AppNavigator
                val header = ScreenItemLambda(response, navigator, firstState, secondState, 6)
                // Items are emitted in a fixed order: the header first, then the title and
                // requests only when present, the cp item when cp is non-null, the section header,
                // then the entries.
                E.i_2.e0(listScope, null, h0.d_2(-1145866858, header, true), 3)
                val empty = response.items.isEmpty()
                val viewModel = session as CpViewModel
                val listState = tertiaryState as Z.d0_2
                if (!empty) {
                    val title = CommonItemLambda(9, response)
                    E.i_2.e0(listScope, null, h0.d_2(-54019173, title, true), 3)
                    val keyFn = V0.A_2(27)
                    val requests = response.items
                    val count = requests.size
                    val itemFactory = IndexedMapperFunction(keyFn, requests, 29)
                    val contentType = IndexedListLambda(17, requests)
                    val content = ListItemContent(requests, navigator, viewModel, response, listState)
                    listScope.f0(count, itemFactory, contentType, h0.d_2(-1091073711, content, true))
                }
                val cp: CpDto? = response.cp
                if (cp != null) {
                    val cpItem = ScreenItemLambda(8, listState, cp, navigator, viewModel)
                    E.i_2.e0(listScope, null, h0.d_2(1725592489, cpItem, true), 3)
                }
                E.i_2.e0(listScope, null, CpComposables.sectionHeader, 3)
                // The placeholder precedes the entries list. With no entries, that list has a
                // count of zero.
                if ((listState.value as CpListState).items.isEmpty()) {
                    E.i_2.e0(listScope, null, CpComposables.emptyPlaceholder, 3)
                }
                val entries = (listState.value as CpListState).items
                val keyFn = V0.A_2(28)
                val count = entries.size
                val itemFactory = CpKeyLambda(keyFn, 0, entries)
                val contentType = IndexedListLambda(18, entries)
                val content = app.room.search.ListItemRenderer(entries, navigator, 3)
                listScope.f0(count, itemFactory, contentType, h0.d_2(-1091073711, content, true))
                return Unit
            }
            7 -> {
                val listScope = p1 as E.i_2
                val chatState = primaryState as Z.d0_2
                val reversed = S6.n_2.i0((chatState.value as ChatState).messages)
                val messages = (chatState.value as ChatState).messages
                // Latest own message with a positive id, searched from the end.
                val iterator = messages.listIterator(messages.size)
                var lastOwnMessage: DmMessage? = null
                // myUserId is read on each step. When it is null nothing matches, and
                // lastOwnMessageId stays null.
                while (iterator.hasPrevious()) {
                    val message = iterator.previous() as DmMessage
                    val myUserId = (chatState.value as ChatState).myUserId
                    // Ids of zero or below are skipped even when the sender matches.
                    if (myUserId != null && message.senderId == myUserId && message.id > 0L) {
                        lastOwnMessage = message
                        break
                    }
                }
                val lastOwnMessageId = lastOwnMessage?.id
                val keyFactory = i0.j_2(2)
                val count = reversed.f()
                val itemFactory = PagingKeyLambda(keyFactory, 1, reversed)
                val contentType = MessageKeyLambda(reversed, 0)
                val viewModel = callbacks as DmViewModel
                val content = MessageItemContent(
                    reversed,
                    reversed,
                    scope as DmPartner,
                    lastOwnMessageId,
                    viewModel,
                    chatState,
                    secondaryState as Z.d0_2,
                    session as Z.d0_2,
                    tertiaryState as Z.d0_2,
                )
                listScope.f0(count, itemFactory, contentType, h0.d_2(-1091073711, content, true))
                // The footer is added only while nextCursor is non-null.
                if ((chatState.value as ChatState).nextCursor != null) {
                    val footer = CommonItemLambda(13, viewModel)
                    E.i_2.e0(listScope, null, h0.d_2(-618844849, footer, true), 3)
                }
                return Unit
            }
            8 -> {
                val scene = p1 as String
                val baseSize = RoomTheme.baseSize
                val isHost = ((primaryState as Z.d0_2).value as RoomUiState).isHost
                val context = session as Context
                // A host only gets a long toast (duration 1 is Toast.LENGTH_LONG). No job is
                // launched.
                if (isHost) {
                    Toast.makeText(
                        context,
                        Translations.translate("Lobi senin odan; ba\u015fka bir oda a\u00e7mak i\u00e7in \u00f6nce lobiden \u00e7\u0131k."),
                        1,
                    ).show()
                } else {
                    val job = SceneOpenJob(
                        callbacks as AppState,
                        context,
                        secondaryState as AppNavigator,
                        scene,
                        tertiaryState as RoomViewModel,
                        null,
                    )
                    // The job runs only for a non-host and receives the scene string unchanged.
                    q7.y_2.y(scope as q7.w_2, null, null, job, 3)
                }
                return Unit
            }
            else -> {
                val drawScope = p1 as u0.d_2
                val frameBuffer = scope as M7.n_2
                (frameBuffer.b as Z.j0_2).d()
                // Each of the 24 slots is read from parallel arrays, so every array must hold at
                // least 24 entries.
                for (index in 0 until 24) {
                    if (!(frameBuffer.f as BooleanArray)[index]) {
                        continue
                    }
                    // A negative progress skips the slot. Values above 1 are clamped below, so an
                    // overshooting slot draws its final frame.
                    var progress = (frameBuffer.e as FloatArray)[index]
                    if (progress < 0.0f) {
                        continue
                    }
                    val fromSeat = (frameBuffer.c as IntArray)[index]
                    val toSeat = (frameBuffer.d as IntArray)[index]
                    if (progress > 1.0f) {
                        progress = 1.0f
                    }
                    val lane = (frameBuffer.g as IntArray)[index]
                    // An out-of-range sender seat falls back to icon 0. The palette index is
                    // clamped, so the palette must not be empty.
                    val iconIndex = if (fromSeat < 0 || fromSeat >= (tertiaryState as IntArray).size) 0 else (tertiaryState as IntArray)[fromSeat]
                    val layout = primaryState as ArenaLayout
                    // A seat without a team is allowed only on lane 2, where it counts as RED. On
                    // any other lane the slot is skipped.
                    val fromTeam = layout.teamOf(fromSeat) ?: if (lane == 2) Team.RED else continue
                    val palette = ArenaGraphics.palette
                    val color = palette[iconIndex.coerceIn(0, palette.size - 1)].a_2
                    val redSize = layout.redSize
                    val barWidth = layout.barWidth
                    val seatSize = layout.seatSize
                    val fromX: Float
                    if (lane == 2) {
                        fromX = layout.barHeight / 2.0f
                    } else {
                        val xOffset = layout.xOf(fromSeat)
                        // Blue seats are offset by barWidth and all others by redSize. The target
                        // position below uses the same mapping.
                        val teamOffset = if (layout.teamOf(fromSeat) == Team.BLUE) barWidth else redSize
                        val seatCenter = seatSize / 2.0f + (xOffset + teamOffset)
                        fromX = e.b_2.a(if (layout.teamOf(fromSeat) == Team.BLUE) -1.0f else 1.0f, seatSize, 0.62f, seatCenter)
                    }
                    val topOffset = layout.topOffset
                    val fromY = if (lane == 2) layout.centerY - drawScope.h0(6) else seatSize * 0.12f + (seatSize / 2.0f + (layout.yOf(fromSeat) + topOffset))
                    // A negative target seat or a seat without a team means no target. The effect
                    // then aims at the opposing team's x and bottomY.
                    val hasTarget =
                        if (toSeat < 0) {
                            false
                        } else {
                            layout.teamOf(toSeat) != null
                        }
                    val toX: Float
                    if (hasTarget) {
                        val xOffset = layout.xOf(toSeat)
                        toX = seatSize / 2.0f + (xOffset + if (layout.teamOf(toSeat) != Team.BLUE) redSize else barWidth)
                    } else {
                        val targetTeam = if (fromTeam == Team.RED) Team.BLUE else Team.RED
                        toX = layout.teamX(targetTeam)
                    }
                    val toY = if (hasTarget) {
                        seatSize / 2.0f + (layout.yOf(toSeat) + topOffset)
                    } else {
                        layout.bottomY
                    }
                    val deltaX = toX - fromX
                    val deltaY = toY - fromY
                    // The control point sits above the chord midpoint by 0.28 of the chord length.
                    // For example, from (0, 0) to (100, 0) the length is 100 and the control point
                    // is (50, -28). The minimum of 1 keeps coincident endpoints from giving a zero
                    // length.
                    val arcLength = kotlin.math.sqrt((deltaY * deltaY + deltaX * deltaX).toDouble()).toFloat().coerceAtLeast(1.0f)
                    val midX = deltaX * 0.5f + fromX
                    val midY = deltaY * 0.5f + fromY - arcLength * 0.28f
                    // Trail segments along the curve from the sender towards the target.
                    if (progress < 0.42f && lane != 1) {
                        val segmentCount = 7
                        // The trail shrinks towards the target as progress nears 0.42. For
                        // example, at progress 0.21 the eased value is 0.5, easedTail is 0.75 and
                        // tailStart is 0.25, so segments span 0.25 to 0.75. At progress 0 every
                        // segment collapses onto the start point.
                        val easedProgress = 1.0f - (progress / 0.42f).coerceIn(0.0f, 1.0f)
                        val easedTail = 1.0f - easedProgress * easedProgress
                        val tailStart = (easedTail - 0.5f).coerceAtLeast(0.0f)
                        var previousX = ArenaEffects.bezier(fromX, midX, toX, tailStart)
                        var previousY = ArenaEffects.bezier(fromY, midY, toY, tailStart)
                        for (segmentIndex in 1..segmentCount) {
                            val segmentEndProgress = segmentIndex.toFloat()
                            // The divisor 7.0f must equal segmentCount, so the last segment ends
                            // exactly at easedTail.
                            val segmentProgress = (easedTail - tailStart) * segmentEndProgress / 7.0f + tailStart
                            val segmentX = ArenaEffects.bezier(fromX, midX, toX, segmentProgress)
                            val segmentY = ArenaEffects.bezier(fromY, midY, toY, segmentProgress)
                            val segmentFactor = segmentEndProgress / 7.0f
                            // Points are packed into one Long with the x bits in the high 32 and
                            // the y bits in the low 32. Width grows with the segment index, from
                            // 1.5 + 3/7 up to 4.5 times the base.
                            u0.d_2.X(
                                drawScope,
                                color,
                                (previousX.toRawBits().toLong() shl 32) or (previousY.toRawBits().toLong() and 0xffffffffL),
                                (segmentX.toRawBits().toLong() shl 32) or (segmentY.toRawBits().toLong() and 0xffffffffL),
                                drawScope.b() * (segmentFactor * 3.0f + 1.5f),
                                1,
                                null,
                                0.85f,
                                416,
                            )
                            // A second, thinner pass is drawn over the same segment, 0.6 to 1.8
                            // times the base width.
                            u0.d_2.X(
                                drawScope,
                                s0.s_2.d,
                                (previousX.toRawBits().toLong() shl 32) or (previousY.toRawBits().toLong() and 0xffffffffL),
                                (segmentX.toRawBits().toLong() shl 32) or (segmentY.toRawBits().toLong() and 0xffffffffL),
                                drawScope.b() * (segmentFactor * 1.2f + 0.6f),
                                1,
                                null,
                                0.9f,
                                416,
                            )
                            previousY = segmentY
                            previousX = segmentX
                        }
                    }
                    // The core effect starts at 0.3 while the trail runs until 0.42, so both are
                    // drawn between those values.
                    if (progress >= 0.3f) {
                        // Remaps 0.3..1 onto 0..1. For example, progress 0.65 gives coreProgress
                        // 0.5 and fadeAlpha 0.5.
                        val coreProgress = ((progress - 0.3f) / 0.7f).coerceIn(0.0f, 1.0f)
                        val fadeAlpha = 1.0f - coreProgress
                        val frames = (session as PkFrameSets).frames
                        // The frame index steps 0..3 across the core phase and is clamped to the
                        // frame count, so frames must not be empty. Alpha stays at 1 until
                        // coreProgress reaches about 0.33, then fades.
                        ArenaGraphics.drawImageFit(
                            drawScope,
                            frames[(3.99f * coreProgress).toInt().coerceIn(0, frames.size - 1)] as s0.f_2,
                            toX,
                            toY,
                            t0.d_2.p(coreProgress, 0.9f, 1.5f, seatSize),
                            (fadeAlpha * 1.5f).coerceIn(0.0f, 1.0f),
                        )
                        for (orbitIndex in 0 until 3) {
                            // Three signs sit 120 degrees apart and together turn 1.2 full
                            // revolutions over the core phase.
                            val angle = (orbitIndex * 6.2831855f / 3.0f + coreProgress * 6.2831855f * 1.2f).toDouble()
                            ArenaEffects.drawPlusSign(
                                drawScope,
                                e.b_2.a(kotlin.math.cos(angle).toFloat(), seatSize, 0.62f, toX),
                                e.b_2.a(kotlin.math.sin(angle).toFloat(), seatSize, 0.2f, toY - 0.55f * seatSize),
                                seatSize * 0.12f,
                                fadeAlpha,
                            )
                        }
                        // The mask clears the sign bit, so a negative toSeat (no target) still
                        // yields a non-negative value for pick.
                        val effectLabel = ListUtils.pick((toSeat * 3 + fromSeat * 7) and 0x7fffffff, secondaryState as List<*>) as V0.M_2
                        // The comparison is exact, so phase 0 occurs only when coreProgress equals
                        // 0.25.
                        val phase = if (coreProgress < 0.25f) -1 else if (coreProgress == 0.25f) 0 else 1
                        // The label grows through easeOutBack during the first quarter, then holds
                        // at 1.2 (1 × 0.7 + 0.5).
                        val effectScale = (if (phase < 0) ArenaEffects.easeOutBack(coreProgress / 0.25f) else 1.0f) * 0.7f + 0.5f
                        val effectY = toY - 0.95f * seatSize
                        val effectCenter = (toX.toRawBits().toLong() shl 32) or (effectY.toRawBits().toLong() and 0xffffffffL)
                        val scaleContext = drawScope.j0()
                        val scaleSnapshot = scaleContext.y()
                        scaleContext.n().f()
                        // The scale and rotation are nested around the same center. Each snapshot
                        // is restored in finally, innermost first, even if drawing throws.
                        try {
                            (scaleContext.b as l3.a0_2).E(effectScale, effectScale, effectCenter)
                            val rotateContext = drawScope.j0()
                            val rotateSnapshot = rotateContext.y()
                            rotateContext.n().f()
                            try {
                                (rotateContext.b as l3.a0_2).D(effectCenter, -12.0f)
                                val measuredSize = effectLabel.c
                                V0.G_2.d(
                                    drawScope,
                                    effectLabel,
                                    ((toX - (measuredSize shr 32).toInt() / 2.0f).toRawBits().toLong() shl 32)
                                        or ((effectY - (measuredSize and 0xffffffffL).toInt() / 2.0f).toRawBits().toLong() and 0xffffffffL),
                                    (fadeAlpha * 1.6f).coerceIn(0.0f, 1.0f),
                                    242,
                                )
                            } finally {
                                rotateContext.n().r()
                                rotateContext.M(rotateSnapshot)
                            }
                        } finally {
                            t0.d_2.m(scaleContext, scaleSnapshot)
                        }
                        // The sender's name is shown only for a real target and only for
                        // coreProgress in 0.15..0.85.
                        if (hasTarget && 0.15f <= coreProgress && coreProgress <= 0.85f) {
                            val nameLabel = ListUtils.pick((fromSeat + toSeat) and 0x7fffffff, callbacks as List<*>) as V0.M_2
                            val nameSide = if (layout.teamOf(toSeat) == Team.BLUE) 1.0f else -1.0f
                            val nameWidth = (nameLabel.c shr 32).toInt().toFloat()
                            val nameWidthPx = drawScope.h0(6) + nameWidth
                            val nameHeight = (nameLabel.c and 0xffffffffL).toInt().toFloat()
                            val nameHeightPx = drawScope.h0(2) + nameHeight
                            // A blue target puts the pill to the right. Otherwise the width is
                            // subtracted, so the pill ends at the anchor on the left.
                            val nameX = e.b_2.a(nameSide, seatSize, 0.45f, toX) - (if (nameSide < 0.0f) nameWidthPx else 0.0f)
                            val nameY = toY - 0.2f * seatSize - nameHeightPx
                            val nameAlpha = when {
                                // Ramps from 0 at 0.15 to 1 at 0.25, and from 1 at 0.75 down to 0
                                // at 0.85. At exactly 0.25 phase is 0, so the else branch gives 1.
                                phase < 0 -> (coreProgress - 0.15f) * 10.0f
                                coreProgress > 0.75f -> (0.85f - coreProgress) * 10.0f
                                else -> 1.0f
                            }
                            // A radius of half the height gives fully rounded ends.
                            val cornerRadius = nameHeightPx / 2.0f
                            u0.d_2.w(
                                drawScope,
                                s0.s_2.d,
                                (nameX.toRawBits().toLong() shl 32) or (nameY.toRawBits().toLong() and 0xffffffffL),
                                (nameWidthPx.toRawBits().toLong() shl 32) or (nameHeightPx.toRawBits().toLong() and 0xffffffffL),
                                (cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xffffffffL),
                                null,
                                nameAlpha,
                                208,
                            )
                            // Text offsets use arguments 3 and 1, half of the 6 and 2 added as
                            // padding, so the text sits centered in the pill.
                            val textX = drawScope.h0(3) + nameX
                            val textY = drawScope.h0(1) + nameY
                            V0.G_2.d(
                                drawScope,
                                nameLabel,
                                (textX.toRawBits().toLong() shl 32) or (textY.toRawBits().toLong() and 0xffffffffL),
                                nameAlpha,
                                242,
                            )
                        }
                    }
                }
                return Unit
            }
        }
    }
}
