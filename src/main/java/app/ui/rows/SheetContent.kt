/*
 * Renders one of four Compose sections, chosen by the kind that the constructor used fixes. The
 * sections are an earning feature row (kind 0), an assistant persona editor (kind 1), a comment
 * sheet (kind 2) and the main pager screen (kind 3). Every constructor packs its arguments into
 * the same eight untyped fields, and invoke casts them back according to kind. invoke drives the
 * Composer directly: it opens and closes replace groups, emits layout nodes between
 * startReusableNode and endNode, and caches callbacks with rememberedValue and
 * updateRememberedValue, so every start call must meet its matching end in the same order. State
 * moves through the MutableState holders passed in: the sections read them during composition, and
 * the remembered callbacks receive the same holders.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.rows

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.admin.text
import app.login.ComposeCalls
import app.login.composableValue
import app.login.composableAs
import app.login.invokeComposable
import app.assistant.AssistantChat
import app.assistant.AssistantLabels
import app.assistant.AssistantState
import app.assistant.AssistantTab
import app.assistant.DeleteFactAction
import app.assistant.Persona
import app.assistant.ProfileStore
import app.assistant.GreetingAction
import app.admin.FieldUpdateLambda
import app.agency.formatCommission
import app.chips.ChipRowContent
import app.chips.HintContent
import app.comments.SendCommentAction
import app.dealer.GoldExchangeState
import app.facts.FactFieldIcon
import app.frame.store.HistoryItemRow
import app.lists.CommentLambdas
import app.lists.CommentPlaceholders
import app.nav.AppNavigator
import app.style.StyleChips
import app.ui.main.HorizontalPagerContent
import app.ui.main.IndexSyncCoroutine
import app.ui.main.MainNavScreens
import app.ui.main.PagerScrollSync
import kotlinx.coroutines.CoroutineScope
import app.ui.main.MenuNavigationCoroutine
import app.widgets.StateEffects
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.MomentDto

/**
 * Acts as a three-argument function so it can be passed where Compose content of the form (first
 * argument, composer, changed flags) -> Unit is expected. Only the kind 3 branch reads the first
 * argument, and it reads it as PaddingValues; kinds 0, 1 and 2 ignore it.
 */
class SheetContent : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Selects the branch of invoke. The four constructors set it to 0, 1, 2 or 3, and being a val
     * it never changes after construction.
     */
    @JvmField
    val kind: Int

    /**
     * subject, source, auxiliary, action and extra are slots whose meaning depends on kind. For
     * example, subject holds the EarningFeatureDto for kind 0, the Persona for kind 1, the
     * CoroutineScope for kind 2 and the page MutableIntState for kind 3. invoke casts each slot
     * back to the type its kind expects, so a slot filled with the wrong type fails with a
     * ClassCastException only when that section composes.
     */
    @JvmField
    val subject: Any?

    @JvmField
    val source: Any?

    @JvmField
    val auxiliary: Any?

    @JvmField
    val action: Any?

    @JvmField
    val primaryState: MutableState<*>

    /**
     * Second state slot: the GoldExchangeState holder for kind 0, the detail text for kind 1, the
     * comment draft for kind 2 and the tab counter MutableIntState for kind 3.
     */
    @JvmField
    val secondaryState: MutableState<*>

    /**
     * Last slot: the gold sheet visibility state for kind 0, the hint String for kind 1, the
     * sending flag state for kind 2 and the page callback for kind 3.
     */
    @JvmField
    val extra: Any?

    constructor(
        pageState: MutableIntState,
        appState: AppState,
        callback: Function0<*>,
        navigator: AppNavigator,
        sheetState: MutableState<*>,
        tabState: MutableIntState,
        pageCallback: Function1<*, *>,
    ) {
        // Kind 3 setup for the main pager. pageState goes into subject and seeds the pager's first
        // page. sheetState goes into primaryState and is handed to every page as a
        // MutableState<String>. tabState goes into secondaryState and is passed to the pages as a
        // counter.
        kind = 3
        subject = pageState
        source = appState
        auxiliary = callback
        action = navigator
        primaryState = sheetState
        secondaryState = tabState
        extra = pageCallback
    }

    /**
     * Kind 2 setup for the comment sheet. The four MutableState arguments hold the comment list,
     * error text, draft text and sending flag, and all four are handed to the send action built in
     * invoke.
     */
    constructor(
        comments: MutableState<*>,
        error: MutableState<*>,
        draft: MutableState<*>,
        sending: MutableState<*>,
        appState: AppState,
        moment: MomentDto,
        scope: CoroutineScope,
    ) {
        kind = 2
        primaryState = comments
        auxiliary = error
        secondaryState = draft
        subject = scope
        source = appState
        action = moment
        extra = sending
    }

    /**
     * Kind 0 setup for the earning feature row. balance may be null and is passed unchanged to
     * whichever row gets drawn.
     */
    constructor(
        feature: EarningFeatureDto,
        balance: Long?,
        navigator: AppNavigator,
        screenState: MutableState<*>,
        me: MutableState<*>,
        goldState: MutableState<*>,
        goldSheetVisible: MutableState<*>,
    ) {
        kind = 0
        subject = feature
        source = balance
        action = navigator
        primaryState = screenState
        auxiliary = me
        secondaryState = goldState
        extra = goldSheetVisible
    }

    /**
     * Kind 1 setup for the persona editor. The three text states back the call name, nickname and
     * detail fields, and the same colors object is passed to all four text fields in the section,
     * the new-fact field included.
     */
    constructor(
        persona: Persona,
        colors: TextFieldColors,
        onSave: Function0<*>,
        callName: MutableState<*>,
        nickname: MutableState<*>,
        hint: String,
        detail: MutableState<*>,
    ) {
        kind = 1
        subject = persona
        source = colors
        action = onSave
        primaryState = callName
        auxiliary = nickname
        extra = hint
        secondaryState = detail
    }

    // Each kind renders a different composable section; p2 is the composer, p3 the changed flags.
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // Each remembered slot is compared to this sentinel by identity, which tells a slot that
        // was never written apart from one that already holds a cached value.
        val empty = Composer.Empty
        // Any kind other than 0, 1 or 2 takes the else branch, and only the kind 3 constructor
        // produces such a value.
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the masked changed flags equal the tested value and the composer reports
                // that it is skipping, the group is skipped to its end and the earlier output is
                // kept. Otherwise the whole section composes again from here.
                if ((changed and 0x11) == 16) {
                    val r = composer
                    if (r.skipping) {
                        r.skipToGroupEnd()
                        return
                    }
                }
                // The withdraw flag picks one of two rows. Each row sits in its own replace group
                // with a distinct key, so switching the flag replaces the emitted content instead
                // of reusing the other branch's slots.
                val it = subject as EarningFeatureDto
                if (it.withdraw) {
                    val composer1 = composer
                    composer1.startReplaceGroup(1605512292)
                    val cfg = (primaryState.value as WalletState).withdrawConfig
                    // KYC status comes from the withdraw config first. If the config is null or
                    // has no status, it falls back to the current user's status, and to "none"
                    // only when the user state holds null. Example: config null and a user whose
                    // status is "pending" gives "pending".
                    val me =
                        (primaryState.value as WalletState).withdrawConfig?.kycStatus
                            ?: ((auxiliary as MutableState<*>).value as MeDto?).let { value ->
                                if (value != null) value.kycStatus else "none"
                            }
                    composer1.startReplaceGroup(-1056579555)
                    val navigator = action as AppNavigator
                    // The bound openWithdraw reference is rebuilt only when the navigator instance
                    // changes, so the row gets the same callback object across recompositions with
                    // the same navigator.
                    val navigatorChanged = composer1.changedInstance(navigator)
                    var openWithdraw = composer1.rememberedValue()
                    if (navigatorChanged || openWithdraw === empty) {
                        openWithdraw = navigator::openWithdraw
                        composer1.updateRememberedValue(openWithdraw)
                    }
                    composer1.endReplaceGroup()
                    HistoryItemRow.withdrawRow(source as Long?, cfg, me, openWithdraw as Function0<*>, composer1, 0)
                    composer1.endReplaceGroup()
                } else {
                    val composer2 = composer
                    composer2.startReplaceGroup(1605852982)
                    // The gold exchange config is used only when it is present and enabled.
                    // Otherwise the replace group opens and closes with no row emitted.
                    val gx = (secondaryState.value as GoldExchangeState).config?.takeIf { it.enabled }
                    if (gx != null) {
                        val rate = formatCommission(gx.rateBp)
                        composer2.startReplaceGroup(1705513627)
                        var openGoldSheet = composer2.rememberedValue()
                        // Remembered with no change keys: the setter is created once for this slot
                        // and keeps the goldSheetVisible state it captured on first composition.
                        if (openGoldSheet === empty) {
                            openGoldSheet = FlagSetter(3, extra as MutableState<*>)
                            composer2.updateRememberedValue(openGoldSheet)
                        }
                        composer2.endReplaceGroup()
                        HistoryItemRow.goldExchangeRow(
                            source as Long?,
                            rate,
                            openGoldSheet as Function0<*>,
                            composer2,
                            384,
                        )
                    }
                    composer2.endReplaceGroup()
                }
            }

            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The same skip test as kind 0. When it passes, none of the editor below is
                // emitted again.
                if ((changed and 0x11) == 16) {
                    val r = composer
                    if (r.skipping) {
                        r.skipToGroupEnd()
                        return
                    }
                }
                val base = Modifier
                // The column fills the width, stays clear of the navigation bar and scrolls
                // vertically. Its scroll state is remembered through composableValue, so the
                // scroll position survives recomposition.
                val scrolled = base.fillMaxWidth(1.0f).navigationBarsPadding().verticalScroll(composableValue(composer) { rememberScrollState() })
                val edgePadding = 16f
                val columnModifier = scrolled.padding(horizontal = edgePadding.dp)
                // Column node emission follows. The measure policy, composition locals, key hash
                // and modifier are set on the node in that order, and the node stays open until
                // the endNode after the final spacer.
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val composerImpl = composer
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = ComposeCalls.materializeModifier(composer, columnModifier)
                val factory = ComposeUiNode.Constructor
                // Emit the column node
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written to the node only when the node is new or the
                // hash remembered in this slot differs, so an unchanged hash triggers no apply
                // call.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    run { composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash) }
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val white = Color.White
                val bold = FontWeight.Bold
                text(
                    "✨ Asistanını yetiştir", null, white.value.toLong(), 18.sp.packedValue, null, bold, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026,
                )
                val personaRaw = subject as Persona
                // Maps chatLevel to a closeness label by testing the thresholds 60, 25 and 8 in
                // descending order. Example: level 30 fails the first test and passes the second,
                // giving "💞 Yakın dost". Level 7 fails all three and gets the last label.
                val t =
                    personaRaw.chatLevel.let {
                        when {
                            it >= 60 -> "💖 Can dostu"
                            it >= 25 -> "💞 Yakın dost"
                            it >= 8 -> "😊 Arkadaş"
                            else -> "👋 Yeni tanıştık"
                        }
                    }
                text(
                    "Yakınlığınız: $t",
                    base.padding(top = 2.dp),
                    (Color(4294551764L)).value.toLong(),
                    12.sp.packedValue,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056,
                )
                val sectionGap = 14f
                ComposeCalls.spacer(composer, base.height(sectionGap.dp))
                val semiBold = FontWeight.SemiBold
                text(
                    "Sana nasıl hitap etsin?", null, white.value.toLong(), 14.sp.packedValue, null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200070, 0, 131026,
                )
                val smallGap = 6f
                ComposeCalls.spacer(composer, base.height(smallGap.dp))
                val callNameState = primaryState
                // Chip row for call name choices. ChipRowContent receives the persona and the call
                // name state, and ComposeCalls.rememberLambda wraps it under its own key before
                // FlowRow is invoked with it.
                invokeComposable(composer) { FlowRow(horizontalArrangement = Arrangement.spacedBy(smallGap.dp), verticalArrangement = Arrangement.spacedBy(smallGap.dp), content = composableAs<@Composable FlowRowScope.() -> Unit>(ComposeCalls.rememberLambda(-620442992, ChipRowContent(personaRaw, 13, callNameState), composer))) }
                val callName = callNameState.value as String
                val callNameModifier = base.fillMaxWidth(1.0f).padding(top = smallGap.dp)
                composerImpl.startReplaceGroup(174560582)
                var onCallNameChange = composerImpl.rememberedValue()
                // The field change handlers are remembered with no keys. Each is built once per
                // slot and keeps writing into the state object it captured first.
                if (onCallNameChange === empty) {
                    onCallNameChange = FieldUpdateLambda(17, callNameState as MutableState<Any?>)
                    composerImpl.updateRememberedValue(onCallNameChange)
                }
                composerImpl.endReplaceGroup()
                val colors = source as TextFieldColors
                textField(
                    callName, onCallNameChange as Function1<*, *>, callNameModifier, false, false, null,
                    AssistantLabels.callNameLabel, null, null, null, null, null, null, false, null, null, null, true,
                    0, 0, null, null, colors, composer, 1573296, 12582912, 0, 4063160,
                )
                ComposeCalls.spacer(composer, base.height(sectionGap.dp))
                text(
                    "Konuşma tarzı", null, white.value.toLong(), 14.sp.packedValue, null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200070, 0, 131026,
                )
                ComposeCalls.spacer(composer, base.height(smallGap.dp))
                // Style chips receive only the persona. Unlike the call name row, this FlowRow
                // sets no vertical spacing.
                invokeComposable(composer) { FlowRow(horizontalArrangement = Arrangement.spacedBy(smallGap.dp), content = composableAs<@Composable FlowRowScope.() -> Unit>(ComposeCalls.rememberLambda(1839187897, StyleChips(6, personaRaw), composer))) }
                ComposeCalls.spacer(composer, base.height(sectionGap.dp))
                val nicknameState = auxiliary as MutableState<*>
                val nickname = nicknameState.value as String
                val nicknameModifier = base.fillMaxWidth(1.0f)
                composerImpl.startReplaceGroup(174585756)
                var onNicknameChange = composerImpl.rememberedValue()
                if (onNicknameChange === empty) {
                    onNicknameChange = FieldUpdateLambda(18, nicknameState as MutableState<Any?>)
                    composerImpl.updateRememberedValue(onNicknameChange)
                }
                composerImpl.endReplaceGroup()
                // extra holds a String for this kind. It is shown through HintContent, passed in
                // the argument position where the other fields pass their labels.
                val hint = extra as String
                textField(
                    nickname, onNicknameChange as Function1<*, *>, nicknameModifier, false, false, null,
                    ComposeCalls.rememberLambda(-931333980, HintContent(hint, 14), composer), null, null, null,
                    null, null, null, false, null, null, null, true, 0, 0, null, null, colors, composer, 1573296,
                    12582912, 0, 4063160,
                )
                ComposeCalls.spacer(composer, base.height(8.dp))
                // The detail field has no spacer of its own above it beyond the 8 dp gap, and it
                // reads and writes secondaryState through its remembered handler.
                val detail = secondaryState.value as String
                val detailModifier = base.fillMaxWidth(1.0f)
                composerImpl.startReplaceGroup(174593436)
                var onDetailChange = composerImpl.rememberedValue()
                if (onDetailChange === empty) {
                    onDetailChange = FieldUpdateLambda(19, secondaryState as MutableState<Any?>)
                    composerImpl.updateRememberedValue(onDetailChange)
                }
                composerImpl.endReplaceGroup()
                textField(
                    detail, onDetailChange as Function1<*, *>, detailModifier, false, false, null,
                    AssistantLabels.detailLabel, null, null, null, null, null, null, false, null, null, null, true,
                    0, 0, null, null, colors, composer, 1573296, 12582912, 0, 4063160,
                )
                text(
                    "İpucu: sohbette \"doğum günüm 5 mayıs\" yazarak da öğretebilirsin.",
                    base.padding(top = 4.dp),
                    (white.copy(alpha = 0.5f)).value.toLong(),
                    11.sp.packedValue,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056,
                )
                ComposeCalls.spacer(composer, base.height(sectionGap.dp))
                text(
                    "Senin hakkında öğrendikleri", null, white.value.toLong(), 14.sp.packedValue, null, semiBold, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026,
                )
                text(
                    "Sohbette \"öğren: …\" ya da \"benim şehrim İzmir\" gibi yaz; istediğin kadar öğretebilirsin.",
                    null, (white.copy(alpha = 0.5f)).value.toLong(), 11.sp.packedValue, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3462, 0, 131058,
                )
                // The new-fact input is local state remembered in the composition and starts as an
                // empty string. Unlike the other fields it is not passed in, so its text is lost
                // when this section leaves the composition.
                composerImpl.startReplaceGroup(174619559)
                var factInput = composerImpl.rememberedValue()
                if (factInput === empty) {
                    factInput = mutableStateOf<Any?>("")
                    composerImpl.updateRememberedValue(factInput)
                }
                val factState = factInput as MutableState<*>
                composerImpl.endReplaceGroup()
                val fact = factState.value as String
                val factModifier = base.fillMaxWidth(1.0f).padding(top = smallGap.dp)
                composerImpl.startReplaceGroup(174621826)
                var onFactChange = composerImpl.rememberedValue()
                if (onFactChange === empty) {
                    onFactChange = FieldUpdateLambda(20, factState as MutableState<Any?>)
                    composerImpl.updateRememberedValue(onFactChange)
                }
                composerImpl.endReplaceGroup()
                // The fact field passes FactFieldIcon, built on the same fact state, in an extra
                // composable slot. Its flag values also differ from those of the other three
                // fields.
                textField(
                    fact, onFactChange as Function1<*, *>, factModifier, false, false, null,
                    AssistantLabels.factLabel, null, null,
                    ComposeCalls.rememberLambda(1831450533, FactFieldIcon(19, factState), composer), null, null,
                    null, false, null, null, null, false, 0, 0, null, null, colors, composer, 806879664, 0, 0,
                    4193720,
                )
                composerImpl.startReplaceGroup(174636582)
                // Notes are read from ProfileStore.getProfile() during composition, and each note
                // produces one row with its text and a delete icon. An empty list emits no rows
                // and leaves this replace group empty.
                ProfileStore.getProfile().notes.forEachIndexed { idx, s ->
                    val rowModifier = base.fillMaxWidth(1.0f).padding(top = smallGap.dp)
                    val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowMaterialized = ComposeCalls.materializeModifier(composer, rowModifier)
                    val rowFactory = ComposeUiNode.Constructor
                    // Emit one row node per learned fact
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        run { composerImpl.updateRememberedValue(rowKeyHash); composerImpl.apply(rowKeyHash, rowSetKeyHash) }
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, ComposeUiNode.SetModifier)
                    val rowScope = RowScopeInstance
                    // The note text takes the remaining row width through weight, which pushes the
                    // delete icon to the row's end.
                    text(
                        "• " + s, with(rowScope) { Modifier.weight(1.0f, true) }, Color.White.value.toLong(), 13.sp.packedValue, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056,
                    )
                    val iconSize = 16.sp.packedValue
                    composerImpl.startReplaceGroup(-172216005)
                    // The delete action is rebuilt when the index at this call position changes.
                    // It captures only the index, not the note text.
                    val indexChanged = composerImpl.changed(idx)
                    var onDelete = composerImpl.rememberedValue()
                    if (indexChanged || onDelete === empty) {
                        onDelete = DeleteFactAction(idx)
                        composerImpl.updateRememberedValue(onDelete)
                    }
                    composerImpl.endReplaceGroup()
                    text(
                        "🗑",
                        base.clickable(onClick = onDelete as Function0<*> as () -> Unit).padding(smallGap.dp),
                        0L, iconSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3078, 0, 131060,
                    )
                    // Closes this note's row node and must pair with the startReusableNode at the
                    // top of the loop body.
                    composerImpl.endNode()
                }
                composerImpl.endReplaceGroup()
                ComposeCalls.spacer(composer, base.height(10.dp))
                // The save button background fills the width with rounded corners clipped first,
                // so the background is drawn inside the clip.
                val saveBackground = base.fillMaxWidth(1.0f).clip(RoundedCornerShape(edgePadding.dp)).background(Color(4293675161L), RectangleShape)
                composerImpl.startReplaceGroup(174662574)
                val onSave = action as Function0<*>
                // The save action is rebuilt only when onSave changes. It also captures the
                // nickname and detail states, but these are not keys, so the instances from the
                // last rebuild stay in use.
                val onSaveChanged = composerImpl.changed(onSave)
                var saveClick = composerImpl.rememberedValue()
                if (onSaveChanged || saveClick === empty) {
                    saveClick = GreetingAction(onSave as () -> Unit, nicknameState as MutableState<String>, secondaryState as MutableState<String>, 1)
                    composerImpl.updateRememberedValue(saveClick)
                }
                composerImpl.endReplaceGroup()
                text(
                    "Kaydet",
                    saveBackground.clickable(onClick = saveClick as Function0<*> as () -> Unit).padding(vertical = 12.dp),
                    Color.White.value.toLong(), 15.sp.packedValue, null, FontWeight.Bold, null, 0L, null, TextAlign.Center, 0L, 0, false,
                    0, 0, null, null, composer, 200070, 0, 130512,
                )
                ComposeCalls.spacer(composer, base.height(20.dp))
                // Closes the column node opened at the top of this branch. Every node opened after
                // it must already be closed at this point.
                composerImpl.endNode()
            }

            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The same skip test as the other sections. When it passes, neither the list nor
                // the input row is emitted again.
                if ((changed and 0x11) == 16) {
                    val r = composer
                    if (r.skipping) {
                        r.skipToGroupEnd()
                        return
                    }
                }
                val base = Modifier
                // imePadding keeps the sheet above the soft keyboard, and navigationBarsPadding
                // keeps it above the navigation bar.
                val sheetModifier = base.fillMaxWidth(1.0f).navigationBarsPadding().imePadding()
                val horizontalPadding = 14f
                val columnModifier = sheetModifier.padding(horizontal = horizontalPadding.dp)
                val columnPolicy = ComposeCalls.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val composerImpl = composer
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = ComposeCalls.materializeModifier(composer, columnModifier)
                val factory = ComposeUiNode.Constructor
                // Emit the column node
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(locals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    run { composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash) }
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                val white = Color.White
                val bold = FontWeight.Bold
                val typographyLocal = ComposeCalls.localTypography()
                // The title style comes from the current Material Typography read through the
                // composition local. The bold weight and white colour are passed separately
                // alongside it.
                text(
                    "\uD83D\uDCAC Yorumlar", null, white.value.toLong(), 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composerImpl.consume(typographyLocal) as Typography).titleMedium, composer, 196998, 0, 65498,
                )
                val smallGap = 8f
                ComposeCalls.spacer(composer, base.height(smallGap.dp))
                // The comment list grows with its items up to 340 dp and scrolls inside that
                // height beyond it.
                val listModifier = base.fillMaxWidth(1.0f).heightIn(max = 340.dp)
                val itemSpacing = 10f
                val spacing = Arrangement.spacedBy(itemSpacing.dp)
                composerImpl.startReplaceGroup(-1977287827)
                val commentsState = primaryState
                // The list content lambda is rebuilt when the comments state object changes, and
                // it receives that state.
                val commentsChanged = composerImpl.changed(commentsState)
                var listContent = composerImpl.rememberedValue()
                if (commentsChanged || listContent === empty) {
                    listContent = CommentLambdas(1, commentsState)
                    composerImpl.updateRememberedValue(listContent)
                }
                composerImpl.endReplaceGroup()
                invokeComposable(composer) { LazyColumn(listModifier, verticalArrangement = spacing, content = listContent as LazyListScope.() -> Unit) }
                val errorState = auxiliary as MutableState<*>
                val error = errorState.value as String?
                composerImpl.startReplaceGroup(-1977259344)
                // The error line is emitted only while the error state holds non-null text. The
                // surrounding replace group keeps the slots after it in place whether or not the
                // line appears.
                if (error != null) {
                    val errorColor = Color(4294937216L)
                    val errorStyle = (composerImpl.consume(typographyLocal) as Typography).bodySmall
                    text(
                        error,
                        base.padding(top = 6.dp),
                        errorColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle,
                        composer, 432, 0, 65528,
                    )
                }
                composerImpl.endReplaceGroup()
                // The input row node reuses the column's node factory and setters. It stays open
                // until the first of the two endNode calls at the end of this branch.
                val rowModifier = base.fillMaxWidth(1.0f).padding(vertical = itemSpacing.dp)
                val rowPolicy = ComposeCalls.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowMaterialized = ComposeCalls.materializeModifier(composer, rowModifier)
                // Emit the input row node
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    run { composerImpl.updateRememberedValue(rowKeyHash); composerImpl.apply(rowKeyHash, setKeyHash) }
                }
                Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                val rowScope = RowScopeInstance
                val draftState = secondaryState
                val commentText = draftState.value as String
                val fieldModifier = with(rowScope) { Modifier.weight(1.0f, true) }
                // Outlined text field colours with white text in both the focused and unfocused
                // states.
                val fieldColors = composableValue(composer) { OutlinedTextFieldDefaults.colors(focusedTextColor = white, unfocusedTextColor = white) }
                composerImpl.startReplaceGroup(-281472700)
                val draftChanged = composerImpl.changed(draftState)
                var onDraftChange = composerImpl.rememberedValue()
                if (draftChanged || onDraftChange === empty) {
                    onDraftChange = CommentLambdas(2, draftState)
                    composerImpl.updateRememberedValue(onDraftChange)
                }
                composerImpl.endReplaceGroup()
                textField(
                    commentText, onDraftChange as Function1<*, *>, fieldModifier, false, false, null, null,
                    CommentPlaceholders.hint, null, null, null, null, null, false, null, null, null, true, 0, 0, null,
                    null, fieldColors, composer, 12582912, 12582912, 0, 4063096,
                )
                ComposeCalls.spacer(composer, base.width(smallGap.dp))
                val buttonShape = base.clip(RoundedCornerShape(16.dp))
                val gradientColors = listOf(
                    Color(4294918273L),
                    Color(4286336511L),
                )
                val buttonBackground = buttonShape.background(Brush.horizontalGradient(gradientColors))
                // Sending is enabled only when the draft has non-whitespace text and no send is in
                // progress. Example: a draft of three spaces makes isBlank true and disables the
                // button whatever the sending flag holds.
                val isBlank = (draftState.value as String).isBlank()
                val sendingState = extra as MutableState<*>
                val enabled = !isBlank && !(sendingState.value as Boolean)
                composerImpl.startReplaceGroup(-281449090)
                val scope = subject as CoroutineScope
                val st = source as AppState
                val moment = action as MomentDto
                // The send action is rebuilt when the draft, error, scope, app state, moment or
                // comments change. sendingState is captured without being a key. Joining with or
                // rather than || makes every changed call run on each composition, so the slots
                // they consume stay the same in number and order.
                val inputsChanged =
                    composerImpl.changed(draftState) or composerImpl.changed(errorState) or
                        composerImpl.changedInstance(scope) or composerImpl.changedInstance(st) or
                        composerImpl.changed(moment) or composerImpl.changed(commentsState)
                var onSend = composerImpl.rememberedValue()
                if (inputsChanged || onSend === empty) {
                    onSend = SendCommentAction(draftState, sendingState, errorState, commentsState, st, moment, scope)
                    composerImpl.updateRememberedValue(onSend)
                }
                composerImpl.endReplaceGroup()
                text(
                    "Gönder",
                    buttonBackground.clickable(enabled = enabled, onClick = onSend as Function0<*> as () -> Unit).padding(horizontalPadding.dp, itemSpacing.dp),
                    white.value.toLong(), 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0,
                    131032,
                )
                // The first call closes the input row node, and the second closes the column node
                // opened at the top of the branch.
                composerImpl.endNode()
                composerImpl.endNode()
            }

            else -> {
                // Only this branch reads p1. The padding is applied to the pager and to the
                // floating chat box.
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the padding's change bits are unset, they are filled by comparing
                // paddingValues with the slot value: 4 when it changed and 2 when it did not. The
                // skip test below then uses these updated flags.
                val dirty =
                    if ((changed and 6) == 0) {
                        changed or (if ((composer).changed(paddingValues)) 4 else 2)
                    } else {
                        changed
                    }
                if ((dirty and 0x13) == 18) {
                    val r = composer
                    if (r.skipping) {
                        r.skipToGroupEnd()
                        return
                    }
                }
                val mainState = subject as MutableIntState
                val tab = mainState
                // The pager starts at the current tab value. Later tab changes do not pass through
                // initialPage, since rememberPagerState uses it only when the state is first
                // created.
                val initialPage = tab.intValue
                val composerImpl = composer
                composerImpl.startReplaceGroup(534604497)
                var pageCount = composerImpl.rememberedValue()
                // The page count, five pages (home, room, moments, inbox, profile), is remembered once. Tab
                // value 3, used for the assistant check below, must stay within this range.
                if (pageCount === empty) {
                    pageCount = { 5 }
                    composerImpl.updateRememberedValue(pageCount)
                }
                composerImpl.endReplaceGroup()
                val pagerStateCompose =
                    composableValue(composerImpl) { rememberPagerState(initialPage, 0f, pageCount as Function0<*> as () -> Int) }
                val selectedPage: Int = tab.intValue
                composerImpl.startReplaceGroup(534605637)
                // The scroll sync effect is rebuilt when the pager state or tab state object
                // changes. It is relaunched each time the tab value read here changes.
                val scrollSyncChanged = composerImpl.changed(pagerStateCompose) or composerImpl.changed(mainState)
                var scrollSync = composerImpl.rememberedValue()
                if (scrollSyncChanged || scrollSync === empty) {
                    val sync: suspend CoroutineScope.() -> Unit = { MainNavScreens.PagerScrollSync(pagerStateCompose, mainState) }
                    scrollSync = sync
                    composerImpl.updateRememberedValue(scrollSync)
                }
                composerImpl.endReplaceGroup()
                ComposeCalls.launchedEffect(composerImpl, scrollSync as Function2<*, *, *>, selectedPage)
                val currentPage = pagerStateCompose.currentPage
                composerImpl.startReplaceGroup(534608837)
                // The index sync effect is rebuilt on the same two objects and relaunched each
                // time the pager's current page changes. The pair gives one effect keyed on each
                // side.
                val indexSyncChanged = composerImpl.changed(mainState) or composerImpl.changed(pagerStateCompose)
                var indexSync = composerImpl.rememberedValue()
                if (indexSyncChanged || indexSync === empty) {
                    indexSync = IndexSyncCoroutine(pagerStateCompose, mainState, null)
                    composerImpl.updateRememberedValue(indexSync)
                }
                composerImpl.endReplaceGroup()
                ComposeCalls.launchedEffect(composerImpl, indexSync as Function2<*, *, *>, currentPage)
                val base = Modifier
                val pagerModifier = base.padding(paddingValues)
                composerImpl.startReplaceGroup(534616114)
                var pageKeys = composerImpl.rememberedValue()
                // Each page's key is its own index, remembered once with no change keys.
                if (pageKeys === empty) {
                    pageKeys = { page: Int -> page }
                    composerImpl.updateRememberedValue(pageKeys)
                }
                composerImpl.endReplaceGroup()
                val appStateRaw = source as AppState
                val pageCallback = extra as Function1<*, *>
                val navigator = action as AppNavigator
                val tabCounter = secondaryState as MutableIntState
                // The page content receives the page index together with the shared app state,
                // navigator, sheet text state, tab counter, page state and page callback. The
                // casts to MutableState<String> and (Int) -> Unit are unchecked.
                val pageContent: @Composable PagerScope.(Int) -> Unit = { page ->
                    HorizontalPagerContent(page, appStateRaw, navigator, primaryState as MutableState<String>, tabCounter, mainState, pageCallback as (Int) -> Unit)
                }
                invokeComposable(composerImpl) { HorizontalPager(pagerStateCompose, pagerModifier, key = pageKeys as (Int) -> Any, pageContent = pageContent) }
                // StateEffects.observe is composed after the pager in the same pass, with the app
                // state.
                StateEffects.observe(appStateRaw, composerImpl, 0)
                composerImpl.startReplaceGroup(534654401)
                // Floating assistant chat on the assistant page once the pager has settled there
                if (tab.intValue == 3 && pagerStateCompose.settledPage == 3) {
                    // The floating chat box fills the screen inside the same padding. It is
                    // emitted only while both conditions hold, so it leaves the composition once
                    // the tab value or the settled page is no longer 3.
                    val boxModifier = Modifier.fillMaxSize().padding(paddingValues)
                    val topStart = Alignment.TopStart
                    val boxPolicy = ComposeCalls.boxMeasurePolicy(topStart, false)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap
                    val materialized = ComposeCalls.materializeModifier(composerImpl, boxModifier)
                    val factory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        run { composerImpl.updateRememberedValue(keyHash); composerImpl.apply(keyHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                    // The chat sits at the top start under the status bar, inset 150 dp from the
                    // start and 100 dp from the end. The value 72 is passed to floatingChat as its
                    // bottom offset.
                    val chatModifier = with(BoxScopeInstance) { base.align(topStart) }.statusBarsPadding().padding(start = 150.dp, end = 100.dp).fillMaxWidth(1.0f)
                    val bottomOffset = 72f
                    composerImpl.startReplaceGroup(967566687)
                    val assistantNavigator = action
                    // The bound openAsistan reference is rebuilt only when the navigator instance
                    // changes.
                    val navigatorChanged = composerImpl.changedInstance(assistantNavigator)
                    var openAssistant = composerImpl.rememberedValue()
                    if (navigatorChanged || openAssistant === empty) {
                        openAssistant = assistantNavigator::openAsistan
                        composerImpl.updateRememberedValue(openAssistant)
                    }
                    composerImpl.endReplaceGroup()
                    AssistantChat.floatingChat(
                        appStateRaw, chatModifier, bottomOffset, openAssistant as Function0<*>, composerImpl, 384,
                    )
                    // Closes the box node. Because the box lies inside the replace group, it
                    // appears and disappears together with the condition.
                    composerImpl.endNode()
                }
                composerImpl.endReplaceGroup()
                // Read straight from the shared holder on each recomposition. Null is a valid
                // value (no tab chosen) and is passed on to the menu navigation unchanged.
                val pendingTab = AssistantState.pendingTab.value
                composerImpl.startReplaceGroup(534674248)
                val pendingTabChanged = composerImpl.changed(pendingTab)
                // As with the send action, the changed calls are joined with or so that each one
                // runs on every composition.
                val effectChanged =
                    composerImpl.changed(mainState) or pendingTabChanged or
                        composerImpl.changed(auxiliary as Function0<*>) or
                        composerImpl.changedInstance(action) or
                        composerImpl.changedInstance(appStateRaw)
                var effect = composerImpl.rememberedValue()
                // Rebuilt when the tab state, pending tab, callback, navigator or app state changes.
                // Every object the action captures must also appear in this key list, or it keeps
                // a stale one.
                if (effectChanged || effect === empty) {
                    // The menu navigation coroutine receives the pending tab, callback, navigator,
                    // app state and page state. The final null is passed on as given.
                    effect = MenuNavigationCoroutine(
                        pendingTab,
                        auxiliary,
                        action,
                        appStateRaw,
                        subject,
                        null,
                    )
                    composerImpl.updateRememberedValue(effect)
                }
                composerImpl.endReplaceGroup()
                // Keyed on the pending tab, so the menu navigation restarts each time the
                // pending tab changes, including to or from null.
                ComposeCalls.launchedEffect(composerImpl, effect as Function2<*, *, *>, pendingTab)
            }
        }
    }
}
