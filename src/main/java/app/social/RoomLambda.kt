/*
 * Implements one function object whose invoke runs one of ten bodies, chosen by the integer branch
 * fixed at construction. Each constructor stores its captured values in the same six untyped
 * fields, and invoke casts them back to the types its branch expects, so a constructor and the
 * branch it feeds must agree on which field holds what. Branches 1, 6 and 7 append rows to a
 * LazyListScope. Branches 2, 3, 4 and 8 start coroutine work from a callback argument, branch 5
 * sends and clears a chat draft, and branch 0 builds an item content. Any other branch draws
 * trails, bursts and labels for up to 24 slots of a PkFrameBuffer.
 */
package app.social

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.admin.AdminFieldSelector
import app.admin.FamilyListItem as AdminListItemContent
import app.admin.AdminListState
import app.admin.AdminFamilyPagingSource as AdminListViewModel
import app.admin.AutoApproveMomentAction
import app.admin.FileStateLoader
import app.admin.FrameSaveJob
import app.admin.ListIndexGetter as IndexedListLambda
import app.admin.IndexedMapperFunction
import app.arena.BezierInterpolate
import app.arena.DrawPlusSign
import app.arena.EaseOutBack
import app.arena.drawImageFit
import app.arena.ArenaLayout
import app.arena.PkFrameSets
import app.arena.BannerTeam as Team
import app.arena.bottomY
import app.arena.centerY
import app.arena.redSize
import app.arena.seatSize
import app.arena.teamOf
import app.arena.teamX
import app.arena.topOffset
import app.arena.xOf
import app.arena.yOf
import app.assistant.AssistantChat
import app.common.CommonItemLambda
import app.palette.Palettes as ListUtils
import app.cp.CpComposables
import app.admin.IndexedMapperFunction as CpKeyLambda
import app.family.CpState as CpListState
import app.family.CpViewModel
import app.fx.PkFrameBuffer
import app.ai.AssistantSession as FormController
import app.admin.ListIndexGetter
import app.admin.ListItemContent
import app.chat.ChatState
import app.chat.DmViewModel
import app.chat.MessageItemContent
import app.admin.ListIndexGetter as MessageKeyLambda
import app.nav.AppNavigator
import app.login.composableAs
import app.admin.IndexedMapperFunction as PagingKeyLambda
import app.resources.Translations
import app.room3.RoomUiState
import app.room3.RoomViewModel
import app.room3.pkSeatCoroutine
import app.screens.ScreenItemLambda
import app.screens.ScreenLambda
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveYonetimDto
import com.pelvalin.app.data.net.CpDto
import com.pelvalin.app.data.net.DmMessage
import com.pelvalin.app.data.net.DmPartner
import com.pelvalin.app.data.net.MyCpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Lambda shared by several screens; [branch] selects the body and how the captured values are read. */
class RoomLambda : (Any?) -> Any? {
    /**
     * Chosen once per instance. The constructors without a branch parameter fix it at 9, 5, 8, 6,
     * 3 and 4; the two that take it must pass the number whose body in invoke matches the types
     * they store. Any value outside 0 to 8 falls through to the drawing body.
     */
    @JvmField val branch: Int
    /**
     * The six fields are role-neutral slots that each branch in invoke casts to its own types.
     * Depending on the constructor, this one holds a CoroutineScope, a PkFrameBuffer, a
     * SnapshotStateList, a MyCpResponse, a (Long) -> Unit or a DmPartner. A constructor paired
     * with the wrong branch fails with ClassCastException only when invoke runs.
     */
    @JvmField val scope: Any?
    @JvmField val primaryState: Any?
    @JvmField val callbacks: Any?
    @JvmField val session: Any?
    @JvmField val secondaryState: Any?
    @JvmField val tertiaryState: Any?

    constructor(
        branch: Int,
        state: MutableState<*>,
        secondState: MutableState<*>,
        repository: AppState,
        session: Any?,
        extra: Any?,
        coroutineScope: CoroutineScope,
    ) {
        // This field layout is the one branches 0 and 2 read back: scope as CoroutineScope and
        // callbacks as AppState. session is a Context for branch 0 and a () -> Unit for branch 2.
        this.branch = branch
        scope = coroutineScope
        primaryState = state
        callbacks = repository
        this.session = session
        secondaryState = secondState
        tertiaryState = extra
    }

    /**
     * Drawing form: it fixes branch 9 so invoke reaches the else body. That body reads scope as
     * the frame buffer, primaryState as the layout, secondaryState and callbacks as lists of
     * TextLayoutResult labels, session as the burst frames and tertiaryState as per-seat icon
     * indices.
     */
    constructor(
        frameBuffer: PkFrameBuffer,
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

    /**
     * Fixes branch 5. The draft state goes in primaryState so invoke can read and clear it, while
     * the message list, target string, controller and two states go on to AssistantChat.
     */
    constructor(
        draftState: MutableState<*>,
        receiver: SnapshotStateList<*>,
        target: String,
        controller: FormController,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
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
     * Takes its branch from the caller, and branches 1 and 7 read this layout. callbacks is the
     * list's view model, and scope is a (Long) -> Unit for branch 1 or a nullable DmPartner for
     * branch 7, which is why owner is untyped.
     */
    constructor(
        state: MutableState<*>,
        owner: Any?,
        viewModel: ViewModel,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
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

    /**
     * Fixes branch 8, which reads primaryState as holding a RoomUiState to choose between a toast
     * and a seat coroutine.
     */
    constructor(
        context: Context,
        coroutineScope: CoroutineScope,
        uiState: MutableState<*>,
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

    /**
     * Fixes branch 6. The response is captured once, so the incoming and active entries come from
     * that response, while the board is read from listState on each call.
     */
    constructor(
        response: MyCpResponse,
        navigator: AppNavigator,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        viewModel: CpViewModel,
        listState: MutableState<*>,
    ) {
        branch = 6
        scope = response
        callbacks = navigator
        primaryState = firstState
        secondaryState = secondState
        session = viewModel
        tertiaryState = listState
    }

    /**
     * Fixes branch 3; every state here is handed to FileStateLoader together with the picked Uri.
     */
    constructor(
        coroutineScope: CoroutineScope,
        context: Context,
        fileState: MutableState<*>,
        progressState: MutableState<*>,
        callbackState: MutableState<*>,
        resultState: MutableState<*>,
    ) {
        branch = 3
        scope = coroutineScope
        session = context
        primaryState = fileState
        secondaryState = progressState
        callbacks = callbackState
        tertiaryState = resultState
    }

    /**
     * Fixes branch 4; the frame being saved and the three states are passed on to FrameSaveJob.
     */
    constructor(
        coroutineScope: CoroutineScope,
        repository: AppState,
        frame: CerceveYonetimDto,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
    ) {
        branch = 4
        scope = coroutineScope
        callbacks = repository
        session = frame
        primaryState = firstState
        secondaryState = secondState
        tertiaryState = thirdState
    }

    /**
     * The argument's type depends on branch: an Int index for 0, a LazyListScope for 1, 6 and 7, a
     * Boolean for 2 and 4, a nullable Uri for 3, a scene String for 8 and a DrawScope for the
     * rest. Branch 5 ignores it. Every branch returns Unit except 0, which returns the
     * IndexedItemContent it builds.
     */
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                // A fresh IndexedItemContent is built for each index from the captured values;
                // nothing is cached across calls.
                val index = p1 as Int
                return IndexedItemContent(
                    index,
                    scope as CoroutineScope,
                    primaryState as MutableState<*>,
                    callbacks as AppState,
                    session as Context,
                    secondaryState as MutableState<*>,
                    tertiaryState as SocialScreenState,
                )
            }
            1 -> {
                val listScope = p1 as LazyListScope
                val state = primaryState as MutableState<AdminListState<com.pelvalin.app.data.net.AdminFamilyDto>>
                // items comes from one read of the state. The key, content-type and row lambdas
                // all wrap this same list, so index i refers to the same element in each.
                val items = (state.value as AdminListState<*>).items
                val keyFn = AdminFieldSelector(16)
                val count = items.size
                val itemFactory = IndexedMapperFunction(keyFn, items, 2)
                val contentProvider = ListIndexGetter(24, items)
                // scope holds a (Long) -> Unit here, handed to every row together with the three
                // selection states.
                val viewModel = callbacks as AdminListViewModel
                val content = AdminListItemContent(
                    items as List<com.pelvalin.app.data.net.AdminFamilyDto>,
                    scope as (Long) -> Unit,
                    viewModel,
                    state,
                    secondaryState as MutableState<com.pelvalin.app.data.net.AdminFamilyDto?>,
                    session as MutableState<com.pelvalin.app.data.net.AdminFamilyDto?>,
                    tertiaryState as MutableState<com.pelvalin.app.data.net.AdminFamilyDto?>,
                )
                // The row is a composable invoke(scope, index) (FamilyListItem), called from the item's content.
                listScope.items(count, itemFactory as (Int) -> Any, contentProvider) { content(this, it) }
                // The footer item is added only while nextBeforeId is non-null. The value is read
                // again after the list items are emitted.
                if ((state.value as AdminListState<*>).nextBeforeId != null) {
                    val footer = ScreenLambda(viewModel, 7, state)
                    listScope.item(null, null, composableAs(composableLambdaInstance(-1739430303, true, footer)))
                }
                return Unit
            }
            2 -> {
                val enabled = p1 as Boolean
                val state = primaryState as MutableState<Boolean>
                // The flag goes true before the coroutine is launched, so it is already set when
                // this callback returns. The same state object is handed to
                // AutoApproveMomentAction as its last argument.
                state.value = true
                val action = AutoApproveMomentAction(
                    callbacks as AppState,
                    enabled,
                    session as () -> Unit,
                    secondaryState as MutableState<Boolean?>,
                    tertiaryState as MutableState<String?>,
                    state,
                )
                (scope as CoroutineScope).launch { action() }
                return Unit
            }
            3 -> {
                val selectedUri = p1 as Uri?
                if (selectedUri != null) {
                    // A null Uri does nothing: no loader is built and no state changes.
                    val loader = FileStateLoader(
                        session as Context,
                        selectedUri,
                        primaryState as MutableState<String?>,
                        secondaryState as MutableState<ByteArray?>,
                        callbacks as MutableState<String?>,
                        tertiaryState as MutableState<String?>,
                    )
                    (scope as CoroutineScope).launch { loader.load() }
                }
                return Unit
            }
            4 -> {
                val enabled = p1 as Boolean
                val coroutineScope = scope as CoroutineScope
                // The job is given the same scope it is launched on, along with the enabled flag
                // from the argument.
                val block = FrameSaveJob(
                    callbacks as AppState,
                    session as CerceveYonetimDto,
                    enabled,
                    coroutineScope,
                    primaryState as MutableState<CerceveYonetimDto?>,
                    secondaryState as MutableState<String?>,
                    tertiaryState as MutableState<List<CerceveYonetimDto>>,
                )
                coroutineScope.launch { block.run() }
                return Unit
            }
            5 -> {
                val draftState = primaryState as MutableState<String>
                // The draft is read before the field is cleared, so AssistantChat gets the typed
                // text even though the state is emptied right after. For example, a draft of "hi"
                // is passed on, then the field reads "".
                val draft = draftState.value
                AssistantChat(
                    scope as SnapshotStateList<Any?>,
                    callbacks as String,
                    session as FormController,
                    secondaryState as MutableState<Boolean>,
                    tertiaryState as MutableState<String?>,
                    draft,
                )
                // Clearing runs only after AssistantChat returns; if it throws, the draft stays in
                // the field.
                draftState.value = ""
                return Unit
            }
            6 -> {
                val listScope = p1 as LazyListScope
                val firstState = primaryState as MutableState<*>
                val secondState = secondaryState as MutableState<*>
                val response = scope as MyCpResponse
                val navigator = callbacks as AppNavigator
                // Rows are appended in this order: header, request title and requests, the active
                // cp, section header, empty placeholder, then board rows. Each item or items call
                // adds after the previous one.
                val header = ScreenItemLambda(response, navigator, firstState, secondState, 6)
                listScope.item(null, null, composableAs(composableLambdaInstance(-1145866858, true, header)))
                // The requests are the incoming proposals, the cp the active one.
                val empty = response.incoming.isEmpty()
                val viewModel = session as CpViewModel
                val listState = tertiaryState as MutableState<Any?>
                if (!empty) {
                    val title = CommonItemLambda(9, response)
                    listScope.item(null, null, composableAs(composableLambdaInstance(-54019173, true, title)))
                    // Request keys carry an "in-" prefix and board keys a "board-" prefix, so a
                    // CpDto listed both as a request and on the board gets two distinct keys. Lazy
                    // list keys must be unique, so two requests with the same id would still
                    // clash.
                    val keyFn = { _: Int, it: Any? -> "in-" + (it as CpDto).id }
                    val requests = response.incoming
                    val count = requests.size
                    val itemFactory = IndexedMapperFunction(keyFn, requests, 29)
                    val contentType = IndexedListLambda(17, requests)
                    val content = ListItemContent(requests, navigator, viewModel, response, listState)
                    listScope.items(count, itemFactory as (Int) -> Any, contentType) { content(this, it) }
                }
                val cp: CpDto? = response.active
                if (cp != null) {
                    val cpItem = ScreenItemLambda(8, listState, cp, navigator, viewModel)
                    listScope.item(null, null, composableAs(composableLambdaInstance(1725592489, true, cpItem)))
                }
                listScope.item(null, null, CpComposables.sectionHeader)
                // The empty check looks at the whole board, while the rows use only its CpDto
                // entries. A board holding only other types therefore shows neither the
                // placeholder nor any row.
                if ((listState.value as CpListState).board.isEmpty()) {
                    listScope.item(null, null, CpComposables.emptyPlaceholder)
                }
                val entries = (listState.value as CpListState).board.filterIsInstance<CpDto>()
                val keyFn = { it: Any? -> "board-" + (it as CpDto).id }
                val count = entries.size
                val itemFactory = CpKeyLambda(keyFn, entries, 0)
                val contentType = IndexedListLambda(18, entries)
                val content = app.room.search.ListItemRenderer(entries, navigator, 3)
                // Unlike the other lists here, the board rows pass their content as a composable
                // lambda instance directly rather than through a wrapping lambda.
                listScope.items(count, itemFactory as (Int) -> Any, contentType, composableAs(composableLambdaInstance(-1091073711, true, content)))
                return Unit
            }
            7 -> {
                val listScope = p1 as LazyListScope
                val chatState = primaryState as MutableState<ChatState>
                // reversed is a new list with the last message at index 0. Keys, content types and
                // rows all index into it, while the search below walks the original order.
                val reversed = chatState.value.messages.reversed()
                val messages = chatState.value.messages
                // Latest own message with a positive id, searched from the end.
                val iterator = messages.listIterator(messages.size)
                var lastOwnMessage: DmMessage? = null
                // myId is read on each step. When it is null nothing matches, and
                // lastOwnMessageId stays null.
                while (iterator.hasPrevious()) {
                    // Example: ids [5 from me, 6 from the partner, -1 from me] with myId set to
                    // me. -1 fails id > 0, 6 fails the sender check and 5 matches, so
                    // lastOwnMessageId is 5.
                    val message = iterator.previous()
                    val myUserId = chatState.value.myId
                    if (myUserId != null && message.senderId == myUserId && message.id > 0L) {
                        lastOwnMessage = message
                        break
                    }
                }
                val lastOwnMessageId = lastOwnMessage?.id
                val keyFactory = i0.j_2(2)
                val count = reversed.size
                // IndexedMapperFunction hands the index on with the item for any kind past 28, as the key factory takes both.
                val itemFactory = PagingKeyLambda(keyFactory, reversed, 29)
                val contentType = MessageKeyLambda(0, reversed)
                val viewModel = callbacks as DmViewModel
                // reversed is passed as both list arguments of MessageItemContent.
                val content = MessageItemContent(
                    reversed,
                    reversed,
                    scope as DmPartner?,
                    lastOwnMessageId,
                    viewModel,
                    chatState,
                    secondaryState as MutableState<com.pelvalin.app.data.net.MeDto?>,
                    session as MutableState<DmMessage?>,
                    tertiaryState as MutableState<Boolean>,
                )
                listScope.items(count, itemFactory as (Int) -> Any, contentType) { content(this, it) }
                // The footer is added only while nextBeforeId is non-null.
                if (chatState.value.nextBeforeId != null) {
                    val footer = CommonItemLambda(13, viewModel)
                    listScope.item(null, null, composableAs(composableLambdaInstance(-618844849, true, footer)))
                }
                return Unit
            }
            8 -> {
                val scene = p1 as String
                // The room state is read when the callback fires, not when the lambda was built.
                val isHost = ((primaryState as MutableState<*>).value as RoomUiState).isHost
                val context = session as Context
                if (isHost) {
                    // A host only sees a translated long toast (1 is Toast.LENGTH_LONG), and no
                    // seat coroutine starts.
                    Toast.makeText(
                        context,
                        Translations.translate("Lobi senin odan; ba\u015fka bir oda a\u00e7mak i\u00e7in \u00f6nce lobiden \u00e7\u0131k."),
                        1,
                    ).show()
                } else {
                    // Non-hosts start pkSeatCoroutine with the given scene on the captured scope;
                    // the callback returns at once without waiting for it.
                    val job = suspend { pkSeatCoroutine(
                        callbacks as AppState,
                        context,
                        secondaryState as AppNavigator,
                        scene,
                        tertiaryState as RoomViewModel,
                    ) }
                    (scope as CoroutineScope).launch { job() }
                }
                return Unit
            }
            else -> {
                val drawScope = p1 as DrawScope
                val frameBuffer = scope as PkFrameBuffer
                // The value is read only so the draw observes revision and runs again when it
                // changes.
                frameBuffer.revision.longValue
                // The loop walks a fixed 24 slots, so active, progress, slots, frames and kinds
                // must each hold at least 24 entries. A slot is drawn only while it is active with
                // progress at least 0; values above 1 are clamped to 1.
                for (index in 0 until 24) {
                    if (!frameBuffer.active[index]) {
                        continue
                    }
                    var progress = frameBuffer.progress[index]
                    if (progress < 0.0f) {
                        continue
                    }
                    // slots gives the sending seat and frames the target seat; a negative target
                    // means no seat.
                    val fromSeat = frameBuffer.slots[index]
                    val toSeat = frameBuffer.frames[index]
                    if (progress > 1.0f) {
                        progress = 1.0f
                    }
                    // lane 2 starts at the arena centre, lane 1 never draws a trail, and other
                    // values start beside the sending seat.
                    val lane = frameBuffer.kinds[index]
                    // Seats outside the icon array use icon 0. The icon then picks the colour,
                    // clamped to the palette's last entry; for example, icon 9 with 6 colours uses
                    // palette[5].
                    val iconIndex = if (fromSeat < 0 || fromSeat >= (tertiaryState as IntArray).size) 0 else tertiaryState[fromSeat]
                    val layout = primaryState as ArenaLayout
                    // A sender with no team skips the slot unless it uses lane 2. Lane 2 is
                    // treated as red, so the fallback target becomes blue.
                    val fromTeam = layout.teamOf(fromSeat) ?: if (lane == 2) Team.RED else continue
                    val palette = app.arena.palette
                    val color = palette[iconIndex.coerceIn(0, palette.size - 1)]
                    val redSize = layout.redSize
                    val barWidth = layout.blueAvatarX
                    val seatSize = layout.seatSize
                    val fromX: Float
                    if (lane == 2) {
                        fromX = layout.width / 2.0f
                    } else {
                        val xOffset = layout.xOf(fromSeat)
                        val teamOffset = if (layout.teamOf(fromSeat) == Team.BLUE) barWidth else redSize
                        val seatCenter = seatSize / 2.0f + (xOffset + teamOffset)
                        // The start is pushed 0.62 seat outward from the seat centre: left for
                        // blue, right otherwise. Example: seatSize 40, xOf 100 and team offset 20
                        // give centre 140, so the start is 164.8 for a red seat and 115.2 for
                        // blue.
                        fromX = (if (layout.teamOf(fromSeat) == Team.BLUE) -1.0f else 1.0f) * seatSize * 0.62f + seatCenter
                    }
                    val topOffset = layout.topOffset
                    // Lane 2 starts 6dp above centerY; a seat start sits 0.12 seat below the seat
                    // centre.
                    val fromY = if (lane == 2) layout.centerY - drawScope.run { 6.dp.toPx() } else seatSize * 0.12f + (seatSize / 2.0f + (layout.yOf(fromSeat) + topOffset))
                    val hasTarget =
                        if (toSeat < 0) {
                            false
                        } else {
                            // A target counts only if it is non-negative and on a team. Otherwise
                            // the effect flies to the opposite team's teamX at bottomY.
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
                    // This is the straight-line distance, at least 1, used only to raise the
                    // curve's middle point. Example: from (100, 400) to (300, 400) gives 200, so
                    // midX is 200 and midY is 400 - 56 = 344, bending the path upward by 0.28 of
                    // its length.
                    val arcLength = kotlin.math.sqrt((deltaY * deltaY + deltaX * deltaX).toDouble()).toFloat().coerceAtLeast(1.0f)
                    val midX = deltaX * 0.5f + fromX
                    val midY = deltaY * 0.5f + fromY - arcLength * 0.28f
                    // Trail segments along the curve from the sender towards the target.
                    if (progress < 0.42f && lane != 1) {
                        val segmentCount = 7
                        // During the first 0.42 of progress the head moves from 0 to 1 along the
                        // curve with easing, and the tail follows at most 0.5 behind. Example:
                        // progress 0.21 gives easedProgress 0.5, easedTail 0.75 and tailStart
                        // 0.25, so seven segments cover t from 0.25 to 0.75 in steps of 0.5/7.
                        val easedProgress = 1.0f - (progress / 0.42f).coerceIn(0.0f, 1.0f)
                        val easedTail = 1.0f - easedProgress * easedProgress
                        val tailStart = (easedTail - 0.5f).coerceAtLeast(0.0f)
                        var previousX = BezierInterpolate(fromX, midX, toX, tailStart)
                        var previousY = BezierInterpolate(fromY, midY, toY, tailStart)
                        // Each segment is drawn twice, a coloured stroke under a thinner white
                        // one, and both widen towards the head. The coloured stroke goes from
                        // about 1.93 to 4.5 times density, the white one from about 0.77 to 1.8.
                        for (segmentIndex in 1..segmentCount) {
                            val segmentEndProgress = segmentIndex.toFloat()
                            val segmentProgress = (easedTail - tailStart) * segmentEndProgress / 7.0f + tailStart
                            val segmentX = BezierInterpolate(fromX, midX, toX, segmentProgress)
                            val segmentY = BezierInterpolate(fromY, midY, toY, segmentProgress)
                            val segmentFactor = segmentEndProgress / 7.0f
                            // Offsets, sizes and radii here are built from packed longs, with x's
                            // float bits in the high 32 bits and y's in the low 32, the layout
                            // Compose's inline Offset uses.
                            drawScope.drawLine(
                                color,
                                Offset((previousX.toRawBits().toLong() shl 32) or (previousY.toRawBits().toLong() and 0xffffffffL)),
                                Offset((segmentX.toRawBits().toLong() shl 32) or (segmentY.toRawBits().toLong() and 0xffffffffL)),
                                drawScope.density * (segmentFactor * 3.0f + 1.5f),
                                StrokeCap.Round,
                                null,
                                0.85f,
                            )
                            drawScope.drawLine(
                                Color.White,
                                Offset((previousX.toRawBits().toLong() shl 32) or (previousY.toRawBits().toLong() and 0xffffffffL)),
                                Offset((segmentX.toRawBits().toLong() shl 32) or (segmentY.toRawBits().toLong() and 0xffffffffL)),
                                drawScope.density * (segmentFactor * 1.2f + 0.6f),
                                StrokeCap.Round,
                                null,
                                0.9f,
                            )
                            // The end of this segment becomes the start of the next, so the
                            // strokes join without gaps.
                            previousY = segmentY
                            previousX = segmentX
                        }
                    }
                    // The burst starts at progress 0.3 and overlaps the trail until 0.42.
                    // coreProgress rescales 0.3..1 to 0..1; for example, progress 0.65 gives 0.5.
                    if (progress >= 0.3f) {
                        val coreProgress = ((progress - 0.3f) / 0.7f).coerceIn(0.0f, 1.0f)
                        val fadeAlpha = 1.0f - coreProgress
                        val frames = (session as PkFrameSets).burstFrames
                        // The frame index is floor(3.99 * coreProgress) clamped to the frame list,
                        // so 0.5 picks frame 1. The image grows from 1.5 to 2.4 seats and stays
                        // opaque until coreProgress passes 1/3, then fades to 0.
                        drawScope.drawImageFit(
                            frames[(3.99f * coreProgress).toInt().coerceIn(0, frames.size - 1)],
                            toX,
                            toY,
                            (coreProgress * 0.9f + 1.5f) * seatSize,
                            (fadeAlpha * 1.5f).coerceIn(0.0f, 1.0f),
                        )
                        // Three plus signs sit 120 degrees apart and turn 1.2 times over the
                        // burst. They move on an ellipse 0.62 seat wide and 0.2 seat high whose
                        // centre is 0.55 seat above the target.
                        for (orbitIndex in 0 until 3) {
                            val angle = (orbitIndex * 6.2831855f / 3.0f + coreProgress * 6.2831855f * 1.2f).toDouble()
                            DrawPlusSign(
                                drawScope,
                                kotlin.math.cos(angle).toFloat() * seatSize * 0.62f + toX,
                                kotlin.math.sin(angle).toFloat() * seatSize * 0.2f + (toY - 0.55f * seatSize),
                                seatSize * 0.12f,
                                fadeAlpha,
                            )
                        }
                        // The mask clears the sign bit, so the index handed to pick is
                        // non-negative even with a negative target seat. For example, toSeat -1
                        // and fromSeat 0 give -3, which becomes 2147483645.
                        val effectLabel = ListUtils.pick((toSeat * 3 + fromSeat * 7) and 0x7fffffff, secondaryState as List<*>) as TextLayoutResult
                        val phase = if (coreProgress < 0.25f) -1 else if (coreProgress == 0.25f) 0 else 1
                        // Before coreProgress 0.25 the label scales through
                        // EaseOutBack(coreProgress / 0.25) * 0.7 + 0.5. From then on the scale is
                        // 1 * 0.7 + 0.5 = 1.2.
                        val effectScale = (if (phase < 0) EaseOutBack(coreProgress / 0.25f) else 1.0f) * 0.7f + 0.5f
                        val effectY = toY - 0.95f * seatSize
                        val effectCenter = (toX.toRawBits().toLong() shl 32) or (effectY.toRawBits().toLong() and 0xffffffffL)
                        val scaleContext = drawScope.drawContext
                        val scaleSnapshot = scaleContext.size
                        // Both transforms are undone in finally blocks that restore the canvas and
                        // the saved draw size. A failure in drawText therefore cannot leave the
                        // scale or rotation on later slots.
                        scaleContext.canvas.save()
                        try {
                            scaleContext.transform.scale(effectScale, effectScale, Offset(effectCenter))
                            val rotateContext = drawScope.drawContext
                            val rotateSnapshot = rotateContext.size
                            rotateContext.canvas.save()
                            try {
                                // The label is tilted 12 degrees counter-clockwise about its own
                                // centre. It is then drawn centred on toX, 0.95 seat above the
                                // target, and stays fully visible until coreProgress 0.375.
                                rotateContext.transform.rotate(-12.0f, Offset(effectCenter))
                                val measuredSize = effectLabel.size
                                drawScope.drawText(
                                    effectLabel,
                                    topLeft = Offset(((toX - measuredSize.width / 2.0f).toRawBits().toLong() shl 32)
                                        or ((effectY - measuredSize.height / 2.0f).toRawBits().toLong() and 0xffffffffL)),
                                    alpha = (fadeAlpha * 1.6f).coerceIn(0.0f, 1.0f),
                                )
                            } finally {
                                rotateContext.canvas.restore()
                                rotateContext.size = rotateSnapshot
                            }
                        } finally {
                            scaleContext.canvas.restore()
                            scaleContext.size = scaleSnapshot
                        }
                        // The name pill shows only for a real target seat and only between
                        // coreProgress 0.15 and 0.85.
                        if (hasTarget && 0.15f <= coreProgress && coreProgress <= 0.85f) {
                            val nameLabel = ListUtils.pick((fromSeat + toSeat) and 0x7fffffff, callbacks as List<*>) as TextLayoutResult
                            // The pill goes to the right of a blue target and to the left of any
                            // other, 0.45 seat from its centre. On the left its width is
                            // subtracted, so its right edge sits at that point.
                            val nameSide = if (layout.teamOf(toSeat) == Team.BLUE) 1.0f else -1.0f
                            val nameWidth = nameLabel.size.width.toFloat()
                            val nameWidthPx = drawScope.run { 6.dp.toPx() } + nameWidth
                            val nameHeight = nameLabel.size.height.toFloat()
                            val nameHeightPx = drawScope.run { 2.dp.toPx() } + nameHeight
                            val nameX = nameSide * seatSize * 0.45f + toX - (if (nameSide < 0.0f) nameWidthPx else 0.0f)
                            val nameY = toY - 0.2f * seatSize - nameHeightPx
                            // Alpha ramps in from 0 at 0.15 to 1 at 0.25, and back out from 1 at
                            // 0.75 to 0 at 0.85. For example, coreProgress 0.2 gives 0.5, and so
                            // does 0.8.
                            val nameAlpha = when {
                                phase < 0 -> (coreProgress - 0.15f) * 10.0f
                                coreProgress > 0.75f -> (0.85f - coreProgress) * 10.0f
                                else -> 1.0f
                            }
                            // A radius of half the height makes the white background a capsule.
                            // The text is inset by half the padding (3dp and 1dp), so it sits
                            // centred in it.
                            val cornerRadius = nameHeightPx / 2.0f
                            drawScope.drawRoundRect(
                                Color.White,
                                Offset((nameX.toRawBits().toLong() shl 32) or (nameY.toRawBits().toLong() and 0xffffffffL)),
                                Size((nameWidthPx.toRawBits().toLong() shl 32) or (nameHeightPx.toRawBits().toLong() and 0xffffffffL)),
                                CornerRadius((cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xffffffffL)),
                                alpha = nameAlpha,
                            )
                            val textX = drawScope.run { 3.dp.toPx() } + nameX
                            val textY = drawScope.run { 1.dp.toPx() } + nameY
                            drawScope.drawText(
                                nameLabel,
                                topLeft = Offset((textX.toRawBits().toLong() shl 32) or (textY.toRawBits().toLong() and 0xffffffffL)),
                                alpha = nameAlpha,
                            )
                        }
                    }
                }
                return Unit
            }
        }
    }
}
