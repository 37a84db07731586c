package app.ui.rows

import app.assistant.AssistantChat
import app.assistant.AssistantLabels
import app.assistant.AssistantStateHolder
import app.assistant.AssistantStatus
import app.assistant.DeleteFactAction
import app.assistant.Persona
import app.assistant.ProfileStore
import app.assistant.SaveProfileAction
import app.async.TaskScope
import app.brush.Gradients
import app.chips.ChipRowContent
import app.chips.HintContent
import app.comments.SendCommentAction
import app.compose.GroupHelpers
import app.dealer.GoldExchangeState
import app.facts.FactFieldIcon
import app.frame.store.HistoryItemRow
import app.graphics.Color2
import app.graphics.ColorKt
import app.keys.PageKeys
import app.lambda.ComposableLambdas
import app.lists.CommentLambdas
import app.lists.CommentPlaceholders
import app.lists.PageCount
import app.nav.AppNavigator
import app.node.NodeOps
import app.pager.PagerStates
import app.setters.StateSetter
import app.shapes.Shapes
import app.state.Composer
import app.state.ComposerImpl
import app.state.ComposerKt
import app.state.EmptyMarker
import app.state.IntCounter
import app.state.IntCounterImpl
import app.state.MutableState
import app.style.StyleChips
import app.text.AppText
import app.text.FieldColors
import app.text.TextFieldDefaults
import app.text.TextInputs
import app.text.Typography
import app.text.TypographyLocals
import app.textstyle.FontWeight
import app.ui.layout.Arrangement
import app.ui.layout.BoxLayout
import app.ui.layout.BoxPolicies
import app.ui.layout.ColumnScope2
import app.ui.layout.FlowLayout
import app.ui.layout.PaddingValues
import app.ui.layout.RowLayout
import app.ui.layout.SpacerKt
import app.ui.main.HorizontalPagerContent
import app.ui.main.IndexSyncCoroutine
import app.ui.main.PagerScrollSync
import app.ui.main.PurchaseAction
import app.ui.modifier.Alignment
import app.ui.modifier.Materializer
import app.ui.modifier.ModifierCompanion
import app.units.Units
import app.widgets.Scrolling
import app.widgets.StateEffects
import app.widgets.StyledText
import app.widgets.TextAlignment
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EarningFeatureDto
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.data.net.MomentDto

/**
 * One lambda class backs four different composable sections. The constructor picks `kind`, and the
 * same seven fields hold different objects for each kind. Every branch must cast a field back to
 * the type its own constructor stored there.
 */
class SheetContent : Function3<Any?, Any?, Any?, Unit> {
    @JvmField
    val kind: Int

    @JvmField
    val subject: Any?

    @JvmField
    val source: Any?

    @JvmField
    val auxiliary: Any?

    @JvmField
    val action: Any?

    @JvmField
    val primaryState: MutableState

    @JvmField
    val secondaryState: MutableState

    @JvmField
    val extra: Any?

    constructor(
        pageState: IntCounter,
        appState: AppState,
        callback: Function0<*>,
        navigator: AppNavigator,
        sheetState: MutableState,
        tabState: IntCounter,
        pageCallback: Function1<*, *>,
    ) {
        // No branch matches 3, so this kind is rendered by the `else` branch. Any other unmatched
        // kind would fall into it too.
        kind = 3
        subject = pageState
        source = appState
        auxiliary = callback
        action = navigator
        primaryState = sheetState
        secondaryState = tabState
        extra = pageCallback
    }

    constructor(
        comments: MutableState,
        error: MutableState,
        draft: MutableState,
        sending: MutableState,
        appState: AppState,
        moment: MomentDto,
        scope: TaskScope,
    ) {
        // Comments section. The scope, app state and moment sit in the generic fields; the comment
        // list, draft, error and sending flags are the states.
        kind = 2
        primaryState = comments
        auxiliary = error
        secondaryState = draft
        subject = scope
        source = appState
        action = moment
        extra = sending
    }

    constructor(
        feature: EarningFeatureDto,
        balance: Long?,
        navigator: AppNavigator,
        screenState: MutableState,
        me: MutableState,
        goldState: MutableState,
        goldSheetVisible: MutableState,
    ) {
        // Earning row. The balance may be null and is passed through to whichever row is shown.
        kind = 0
        subject = feature
        source = balance
        action = navigator
        primaryState = screenState
        auxiliary = me
        secondaryState = goldState
        extra = goldSheetVisible
    }

    constructor(
        persona: Persona,
        colors: FieldColors,
        onSave: Function0<*>,
        callName: MutableState,
        nickname: MutableState,
        hint: String,
        detail: MutableState,
    ) {
        // Assistant profile section. `extra` holds the nickname hint as a plain String, not a
        // state.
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
        val empty = EmptyMarker.empty
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Bit 0 forces recomposition. Skipping is tried only when it is clear and bit 4 is
                // set (masked value 16), and even then only if the composer reports it may skip.
                if ((changed and 0x11) == 16) {
                    val r = composer as ComposerImpl
                    if (r.skipping()) {
                        r.skipToGroupEnd()
                        return
                    }
                }
                val it = subject as EarningFeatureDto
                // Withdraw features and gold-exchange features use separate replace groups with
                // their own keys, so switching between them replaces the subtree rather than
                // reusing slots.
                if (it.withdraw) {
                    val composer1 = composer as ComposerImpl
                    composer1.startReplaceGroup(1605512292)
                    val cfg = (primaryState.value as ScreenState).withdrawConfig
                    // The withdraw config's KYC status wins when present. Otherwise the loaded
                    // user's status is used, and "none" only when no user is loaded yet.
                    val me =
                        (primaryState.value as ScreenState).withdrawConfig?.kycStatus
                            ?: ((auxiliary as MutableState).value as MeDto?).let { value ->
                                if (value != null) value.kycStatus else "none"
                            }
                    composer1.startReplaceGroup(-1056579555)
                    val navigator = action as AppNavigator
                    val navigatorChanged = composer1.changedInstance(navigator)
                    var openWithdraw = composer1.rememberedValue()
                    // Rebuilt when the navigator instance changes, so the row never holds a method
                    // reference bound to an old navigator.
                    if (navigatorChanged || openWithdraw === empty) {
                        openWithdraw = navigator::openWithdraw
                        composer1.updateRememberedValue(openWithdraw)
                    }
                    composer1.end(false)
                    HistoryItemRow.withdrawRow(source as Long?, cfg, me, openWithdraw as Function0<*>, composer1, 0)
                    composer1.end(false)
                } else {
                    val composer2 = composer as ComposerImpl
                    composer2.startReplaceGroup(1605852982)
                    // The gold row is shown only when a config exists and is enabled. Otherwise
                    // this group stays empty, but it is still opened and closed so the slot layout
                    // matches between recompositions.
                    val gx = (secondaryState.value as GoldExchangeState).config?.takeIf { it.enabled }
                    if (gx != null) {
                        val rate = com.google.android.gms.internal.play_billing.p0_2.z(gx.rateBp)
                        composer2.startReplaceGroup(1705513627)
                        var openGoldSheet = composer2.rememberedValue()
                        // Remembered with no key, so it is built on the first composition only and
                        // keeps the visibility state captured then.
                        if (openGoldSheet === empty) {
                            openGoldSheet = FlagSetter(3, extra as MutableState)
                            composer2.updateRememberedValue(openGoldSheet)
                        }
                        composer2.end(false)
                        HistoryItemRow.goldExchangeRow(
                            source as Long?,
                            rate,
                            openGoldSheet as Function0<*>,
                            composer2,
                            384,
                        )
                    }
                    composer2.end(false)
                }
            }

            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val r = composer as ComposerImpl
                    if (r.skipping()) {
                        r.skipToGroupEnd()
                        return
                    }
                }
                val base = ModifierCompanion.instance
                val scrolled = Scrolling.verticalScroll(
                    SpacerKt.navigationBarsPadding(androidx.compose.foundation.layout.c_2.f(base, 1.0f)),
                    Scrolling.rememberScrollState(composer),
                )
                val edgePadding = 16f
                val columnModifier = androidx.compose.foundation.layout.a.p(scrolled, edgePadding, 0.0f, 2)
                val columnPolicy = BoxLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                val keyHash = ComposerKt.currentCompositeKeyHash(composer)
                val composerImpl = composer as ComposerImpl
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = Materializer.materialize(composer, columnModifier)
                val factory = NodeOps.nodeFactory
                // Emit the column node
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposerKt.setNodeValue(composer, NodeOps.setMeasurePolicy, columnPolicy)
                ComposerKt.setNodeValue(composer, NodeOps.setLocals, locals)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written when the node is first inserted, or later only if it
                // differs from the one stored. A reused node with the same hash is left untouched.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    GroupHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ComposerKt.setNodeValue(composer, NodeOps.setModifier, materialized)
                val white = Color2.white
                val bold = FontWeight.bold
                AppText.text(
                    "✨ Asistanını yetiştir", null, white, Units.sp(18), null, bold, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026,
                )
                val personaRaw = subject as Persona
                val t =
                    personaRaw.chatLevel.let {
                        // Thresholds are checked from highest down, so the first match is the
                        // highest tier. For example, level 30 gives the second tier, 8 gives the
                        // third, and 7 or less gives the first.
                        when {
                            it >= 60 -> "💖 Can dostu"
                            it >= 25 -> "💞 Yakın dost"
                            it >= 8 -> "😊 Arkadaş"
                            else -> "👋 Yeni tanıştık"
                        }
                    }
                AppText.text(
                    "Yakınlığınız: $t",
                    androidx.compose.foundation.layout.a.r(base, 0.0f, 2f, 0.0f, 0.0f, 13),
                    ColorKt.color(4294551764L),
                    Units.sp(12),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3504, 0, 131056,
                )
                val sectionGap = 14f
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.h(base, sectionGap))
                val semiBold = FontWeight.semiBold
                AppText.text(
                    "Sana nasıl hitap etsin?", null, white, Units.sp(14), null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200070, 0, 131026,
                )
                val smallGap = 6f
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.h(base, smallGap))
                val callNameState = primaryState
                FlowLayout.flowRow(
                    null,
                    Arrangement.spacedBy(smallGap),
                    Arrangement.spacedBy(smallGap),
                    0,
                    0,
                    null,
                    ComposableLambdas.rememberLambda(-620442992, ChipRowContent(personaRaw, 13, callNameState), composer),
                    composer,
                    1573296,
                    57,
                )
                // Read after the chip row, so it reflects the value chips may have set in the same
                // state.
                val callName = callNameState.value as String
                val callNameModifier = androidx.compose.foundation.layout.a.r(
                    androidx.compose.foundation.layout.c_2.f(base, 1.0f), 0.0f, smallGap, 0.0f, 0.0f, 13,
                )
                composerImpl.startReplaceGroup(174560582)
                var onCallNameChange = composerImpl.rememberedValue()
                // The call-name handler is created on first composition only and stays bound to
                // the call-name state captured then.
                if (onCallNameChange === empty) {
                    onCallNameChange = StateSetter(17, callNameState)
                    composerImpl.updateRememberedValue(onCallNameChange)
                }
                composerImpl.end(false)
                val colors = source as FieldColors
                TextInputs.textField(
                    callName, onCallNameChange as Function1<*, *>, callNameModifier, false, false, null,
                    AssistantLabels.callNameLabel, null, null, null, null, null, null, false, null, null, null, true,
                    0, 0, null, null, colors, composer, 1573296, 12582912, 0, 4063160,
                )
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.h(base, sectionGap))
                AppText.text(
                    "Konuşma tarzı", null, white, Units.sp(14), null, semiBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200070, 0, 131026,
                )
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.h(base, smallGap))
                FlowLayout.flowRow(
                    null,
                    Arrangement.spacedBy(smallGap),
                    null,
                    0,
                    0,
                    null,
                    ComposableLambdas.rememberLambda(1839187897, StyleChips(6, personaRaw), composer),
                    composer,
                    1572912,
                    61,
                )
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.h(base, sectionGap))
                val nicknameState = auxiliary as MutableState
                val nickname = nicknameState.value as String
                val nicknameModifier = androidx.compose.foundation.layout.c_2.f(base, 1.0f)
                composerImpl.startReplaceGroup(174585756)
                var onNicknameChange = composerImpl.rememberedValue()
                // Same pattern for the nickname field: built once and bound to the nickname state.
                if (onNicknameChange === empty) {
                    onNicknameChange = StateSetter(18, nicknameState)
                    composerImpl.updateRememberedValue(onNicknameChange)
                }
                composerImpl.end(false)
                val hint = extra as String
                TextInputs.textField(
                    nickname, onNicknameChange as Function1<*, *>, nicknameModifier, false, false, null,
                    ComposableLambdas.rememberLambda(-931333980, HintContent(hint, 14), composer), null, null, null,
                    null, null, null, false, null, null, null, true, 0, 0, null, null, colors, composer, 1573296,
                    12582912, 0, 4063160,
                )
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.h(base, 8f))
                val detail = secondaryState.value as String
                val detailModifier = androidx.compose.foundation.layout.c_2.f(base, 1.0f)
                composerImpl.startReplaceGroup(174593436)
                var onDetailChange = composerImpl.rememberedValue()
                // Built once, bound to the detail state held in the secondary field.
                if (onDetailChange === empty) {
                    onDetailChange = StateSetter(19, secondaryState)
                    composerImpl.updateRememberedValue(onDetailChange)
                }
                composerImpl.end(false)
                TextInputs.textField(
                    detail, onDetailChange as Function1<*, *>, detailModifier, false, false, null,
                    AssistantLabels.detailLabel, null, null, null, null, null, null, false, null, null, null, true,
                    0, 0, null, null, colors, composer, 1573296, 12582912, 0, 4063160,
                )
                AppText.text(
                    "İpucu: sohbette \"doğum günüm 5 mayıs\" yazarak da öğretebilirsin.",
                    androidx.compose.foundation.layout.a.r(base, 0.0f, 4f, 0.0f, 0.0f, 13),
                    Color2.copyAlpha(white, 0.5f),
                    Units.sp(11),
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056,
                )
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.h(base, sectionGap))
                AppText.text(
                    "Senin hakkında öğrendikleri", null, white, Units.sp(14), null, semiBold, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026,
                )
                AppText.text(
                    "Sohbette \"öğren: …\" ya da \"benim şehrim İzmir\" gibi yaz; istediğin kadar öğretebilirsin.",
                    null, Color2.copyAlpha(white, 0.5f), Units.sp(11), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3462, 0, 131058,
                )
                composerImpl.startReplaceGroup(174619559)
                var factInput = composerImpl.rememberedValue()
                if (factInput === empty) {
                    // The new-fact input starts empty and lives only in this composition. It is
                    // not kept anywhere else when the sheet leaves composition.
                    factInput = ComposerKt.mutableStateOf("")
                    composerImpl.updateRememberedValue(factInput)
                }
                val factState = factInput as MutableState
                composerImpl.end(false)
                val fact = factState.value as String
                val factModifier = androidx.compose.foundation.layout.a.r(
                    androidx.compose.foundation.layout.c_2.f(base, 1.0f), 0.0f, smallGap, 0.0f, 0.0f, 13,
                )
                composerImpl.startReplaceGroup(174621826)
                var onFactChange = composerImpl.rememberedValue()
                // The fact handler writes to the local fact state remembered just above.
                if (onFactChange === empty) {
                    onFactChange = StateSetter(20, factState)
                    composerImpl.updateRememberedValue(onFactChange)
                }
                composerImpl.end(false)
                TextInputs.textField(
                    fact, onFactChange as Function1<*, *>, factModifier, false, false, null,
                    AssistantLabels.factLabel, null, null,
                    ComposableLambdas.rememberLambda(1831450533, FactFieldIcon(19, factState), composer), null, null,
                    null, false, null, null, null, false, 0, 0, null, null, colors, composer, 806879664, 0, 0,
                    4193720,
                )
                composerImpl.startReplaceGroup(174636582)
                // The profile is loaded on every recomposition of this section. An empty fact list
                // emits no rows, but the surrounding group is still balanced.
                ProfileStore.load().faqItems.forEachIndexed { idx, s ->
                    val rowModifier = androidx.compose.foundation.layout.a.r(
                        androidx.compose.foundation.layout.c_2.f(base, 1.0f), 0.0f, smallGap, 0.0f, 0.0f, 13,
                    )
                    val rowPolicy = RowLayout.rowMeasurePolicy(
                        Arrangement.start, Alignment.centerVertically, composer, 48,
                    )
                    val rowKeyHash = ComposerKt.currentCompositeKeyHash(composer)
                    val rowLocals = composerImpl.currentCompositionLocalMap()
                    val rowMaterialized = Materializer.materialize(composer, rowModifier)
                    val rowFactory = NodeOps.nodeFactory
                    // Emit one row node per learned fact
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(rowFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerKt.setNodeValue(composer, NodeOps.setMeasurePolicy, rowPolicy)
                    ComposerKt.setNodeValue(composer, NodeOps.setLocals, rowLocals)
                    val rowSetKeyHash = NodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        GroupHelpers.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, rowSetKeyHash)
                    }
                    ComposerKt.setNodeValue(composer, NodeOps.setModifier, rowMaterialized)
                    val rowScope = ColumnScope2.instance
                    AppText.text(
                        "• " + (s as String), rowScope.weight(1.0f, true), Color2.white, Units.sp(13), null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131056,
                    )
                    val iconSize = Units.sp(16)
                    composerImpl.startReplaceGroup(-172216005)
                    // The delete handler is keyed on the index. When an earlier fact is removed,
                    // later rows shift down and their handlers are rebuilt with the new positions.
                    val indexChanged = composerImpl.changedInt(idx)
                    var onDelete = composerImpl.rememberedValue()
                    if (indexChanged || onDelete === empty) {
                        onDelete = DeleteFactAction(idx)
                        composerImpl.updateRememberedValue(onDelete)
                    }
                    composerImpl.end(false)
                    AppText.text(
                        "🗑",
                        androidx.compose.foundation.layout.a.n(
                            androidx.compose.foundation.a.f(base, false, null, onDelete as Function0<*>, 7),
                            smallGap,
                        ),
                        0L, iconSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        3078, 0, 131060,
                    )
                    // end(true) closes the row node opened for this fact; end(false) would leave
                    // the node open and unbalance the tree.
                    composerImpl.end(true)
                }
                // Closes the group that wraps the whole fact loop.
                composerImpl.end(false)
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.h(base, 10f))
                val saveBackground = androidx.compose.foundation.a.b(
                    Units.clip(androidx.compose.foundation.layout.c_2.f(base, 1.0f), Shapes.rounded(edgePadding)),
                    ColorKt.color(4293675161L),
                    ColorKt.rectangleShape,
                )
                composerImpl.startReplaceGroup(174662574)
                val onSave = action as Function0<*>
                val onSaveChanged = composerImpl.changed(onSave)
                var saveClick = composerImpl.rememberedValue()
                // Keyed only on the save callback. The nickname and detail states are captured
                // when the action is first built.
                if (onSaveChanged || saveClick === empty) {
                    saveClick = SaveProfileAction(onSave, nicknameState, secondaryState, 1)
                    composerImpl.updateRememberedValue(saveClick)
                }
                composerImpl.end(false)
                AppText.text(
                    "Kaydet",
                    androidx.compose.foundation.layout.a.p(
                        androidx.compose.foundation.a.f(saveBackground, false, null, saveClick as Function0<*>, 7),
                        0.0f,
                        12f,
                        1,
                    ),
                    Color2.white, Units.sp(15), null, FontWeight.bold, null, 0L, null, TextAlignment(3), 0L, 0, false,
                    0, 0, null, null, composer, 200070, 0, 130512,
                )
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.h(base, 20f))
                // Closes the column node opened at the top of this section, after every child has
                // been emitted.
                composerImpl.end(true)
            }

            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val r = composer as ComposerImpl
                    if (r.skipping()) {
                        r.skipToGroupEnd()
                        return
                    }
                }
                val base = ModifierCompanion.instance
                val sheetModifier = SpacerKt.imePadding(
                    SpacerKt.navigationBarsPadding(androidx.compose.foundation.layout.c_2.f(base, 1.0f)),
                )
                val horizontalPadding = 14f
                val columnModifier = androidx.compose.foundation.layout.a.p(sheetModifier, horizontalPadding, 0.0f, 2)
                val columnPolicy = BoxLayout.columnMeasurePolicy(Arrangement.top, Alignment.start, composer, 0)
                val keyHash = ComposerKt.currentCompositeKeyHash(composer)
                val composerImpl = composer as ComposerImpl
                val locals = composerImpl.currentCompositionLocalMap()
                val materialized = Materializer.materialize(composer, columnModifier)
                val factory = NodeOps.nodeFactory
                // Emit the column node
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                ComposerKt.setNodeValue(composer, setMeasurePolicy, columnPolicy)
                val setLocals = NodeOps.setLocals
                ComposerKt.setNodeValue(composer, setLocals, locals)
                val setKeyHash = NodeOps.setKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    GroupHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                val setModifier = NodeOps.setModifier
                ComposerKt.setNodeValue(composer, setModifier, materialized)
                val white = Color2.white
                val bold = FontWeight.bold
                val typographyLocal = TypographyLocals.localTypography
                StyledText.styledText(
                    "\uD83D\uDCAC Yorumlar", null, white, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, (composerImpl.consume(typographyLocal) as Typography).titleStyle, composer, 196998, 0, 65498,
                )
                val smallGap = 8f
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.h(base, smallGap))
                val listModifier = androidx.compose.foundation.layout.c_2.j(
                    androidx.compose.foundation.layout.c_2.f(base, 1.0f), 0.0f, 340f, 1,
                )
                val itemSpacing = 10f
                val spacing = Arrangement.spacedBy(itemSpacing)
                composerImpl.startReplaceGroup(-1977287827)
                val commentsState = primaryState
                val commentsChanged = composerImpl.changed(commentsState)
                var listContent = composerImpl.rememberedValue()
                // Rebuilt when the comments state object changes, so the list content reads from
                // the current state.
                if (commentsChanged || listContent === empty) {
                    listContent = CommentLambdas(1, commentsState)
                    composerImpl.updateRememberedValue(listContent)
                }
                composerImpl.end(false)
                com.google.android.gms.internal.play_billing.p0_2.d(
                    listModifier, null, null, false, spacing, null, null, false, listContent as Function1<*, *>,
                    composer, 24582, 238,
                )
                val errorState = auxiliary as MutableState
                val error = errorState.value as String?
                composerImpl.startReplaceGroup(-1977259344)
                // The error text appears only when an error string is set. The group around it is
                // opened either way so the slots stay aligned.
                if (error != null) {
                    val errorColor = ColorKt.color(4294937216L)
                    val errorStyle = (composerImpl.consume(typographyLocal) as Typography).smallStyle
                    StyledText.styledText(
                        error,
                        androidx.compose.foundation.layout.a.r(base, 0.0f, 6f, 0.0f, 0.0f, 13),
                        errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle,
                        composer, 432, 0, 65528,
                    )
                }
                composerImpl.end(false)
                val rowModifier = androidx.compose.foundation.layout.a.p(
                    androidx.compose.foundation.layout.c_2.f(base, 1.0f), 0.0f, itemSpacing, 1,
                )
                val rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.start, Alignment.centerVertically, composer, 48)
                val rowKeyHash = ComposerKt.currentCompositeKeyHash(composer)
                val rowLocals = composerImpl.currentCompositionLocalMap()
                val rowMaterialized = Materializer.materialize(composer, rowModifier)
                // Emit the input row node
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    // Reuses the column's node factory; the same factory is used for both the
                    // column and the row.
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposerKt.setNodeValue(composer, setMeasurePolicy, rowPolicy)
                ComposerKt.setNodeValue(composer, setLocals, rowLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    GroupHelpers.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                ComposerKt.setNodeValue(composer, setModifier, rowMaterialized)
                val rowScope = ColumnScope2.instance
                val draftState = secondaryState
                val commentText = draftState.value as String
                val fieldModifier = rowScope.weight(1.0f, true)
                val fieldColors = TextFieldDefaults.colors(white, white, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147483644)
                composerImpl.startReplaceGroup(-281472700)
                val draftChanged = composerImpl.changed(draftState)
                var onDraftChange = composerImpl.rememberedValue()
                // The draft change handler is bound to the draft state and rebuilt if a different
                // state object is passed in.
                if (draftChanged || onDraftChange === empty) {
                    onDraftChange = CommentLambdas(2, draftState)
                    composerImpl.updateRememberedValue(onDraftChange)
                }
                composerImpl.end(false)
                TextInputs.textField(
                    commentText, onDraftChange as Function1<*, *>, fieldModifier, false, false, null, null,
                    CommentPlaceholders.hint, null, null, null, null, null, false, null, null, null, true, 0, 0, null,
                    null, fieldColors, composer, 12582912, 12582912, 0, 4063096,
                )
                SpacerKt.spacer(composer, androidx.compose.foundation.layout.c_2.r(base, smallGap))
                val buttonShape = Units.clip(base, Shapes.rounded(16f))
                val gradientColors = listOf(
                    Color2(ColorKt.color(4294918273L)),
                    Color2(ColorKt.color(4286336511L)),
                )
                val buttonBackground = androidx.compose.foundation.a.a(
                    buttonShape,
                    Gradients.horizontalGradient(gradientColors, 0.0f, 0.0f, 14),
                    null,
                    6,
                )
                val isBlank = (draftState.value as String).isBlank()
                val sendingState = extra as MutableState
                // Sending is allowed only when the draft is not blank and no send is in progress.
                // A draft of only spaces counts as blank and keeps the button disabled.
                val enabled = !isBlank && !(sendingState.value as Boolean)
                composerImpl.startReplaceGroup(-281449090)
                val scope = subject as TaskScope
                val st = source as AppState
                val moment = action as MomentDto
                val inputsChanged =
                    composerImpl.changed(draftState) or composerImpl.changed(errorState) or
                        composerImpl.changedInstance(scope) or composerImpl.changedInstance(st) or
                        composerImpl.changed(moment) or composerImpl.changed(commentsState)
                var onSend = composerImpl.rememberedValue()
                // Rebuilt when the draft, error, scope, app state, moment or comment list changes,
                // so the action always writes to the current states.
                if (inputsChanged || onSend === empty) {
                    onSend = SendCommentAction(draftState, sendingState, errorState, commentsState, st, moment, scope)
                    composerImpl.updateRememberedValue(onSend)
                }
                composerImpl.end(false)
                StyledText.styledText(
                    "Gönder",
                    androidx.compose.foundation.layout.a.o(
                        androidx.compose.foundation.a.f(buttonBackground, enabled, null, onSend as Function0<*>, 6),
                        horizontalPadding,
                        itemSpacing,
                    ),
                    white, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0,
                    131032,
                )
                // The first end(true) closes the input row node and the second closes the outer
                // column; the order must mirror how they were opened.
                composerImpl.end(true)
                composerImpl.end(true)
            }

            else -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The padding argument's change bits (mask 6) may arrive unset; then the composer
                // is asked directly and 4 (changed) or 2 (unchanged) is merged in, so the skip
                // test below has a known value to check.
                val dirty =
                    if ((changed and 6) == 0) {
                        changed or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                    } else {
                        changed
                    }
                // Mask 0x13 takes the force bit, bit 4 and the low padding bit. The body is
                // skipped only when padding is unchanged (2), bit 4 is set and the force bit is
                // clear, giving 18, and the composer also allows skipping.
                if ((dirty and 0x13) == 18) {
                    val r = composer as ComposerImpl
                    if (r.skipping()) {
                        r.skipToGroupEnd()
                        return
                    }
                }
                val mainState = subject as IntCounter
                val tab = mainState as IntCounterImpl
                // This is read only as the pager's starting page. Later tab changes reach the
                // pager through the scroll-sync effect, not through this value.
                val initialPage = tab.intValue()
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(534604497)
                var pageCount = composerImpl.rememberedValue()
                // Page count 10 is remembered once. Tab value 3, used for the assistant check
                // below, must stay within this range.
                if (pageCount === empty) {
                    pageCount = PageCount(10)
                    composerImpl.updateRememberedValue(pageCount)
                }
                composerImpl.end(false)
                val pagerStateCompose =
                    PagerStates.rememberPagerState(initialPage, pageCount as Function0<*>, composerImpl, 384, 2)
                val selectedPage: Int = tab.intValue()
                composerImpl.startReplaceGroup(534605637)
                val scrollSyncChanged = composerImpl.changed(pagerStateCompose) or composerImpl.changed(mainState)
                var scrollSync = composerImpl.rememberedValue()
                if (scrollSyncChanged || scrollSync === empty) {
                    scrollSync = PagerScrollSync(pagerStateCompose, mainState, null)
                    composerImpl.updateRememberedValue(scrollSync)
                }
                composerImpl.end(false)
                // Keyed on the selected tab, so the effect restarts whenever the tab changes. It
                // runs from the tab counter toward the pager.
                ComposerKt.launchedEffect(composerImpl, scrollSync as Function2<*, *, *>, selectedPage)
                val currentPage = pagerStateCompose.currentPage()
                composerImpl.startReplaceGroup(534608837)
                val indexSyncChanged = composerImpl.changed(mainState) or composerImpl.changed(pagerStateCompose)
                var indexSync = composerImpl.rememberedValue()
                if (indexSyncChanged || indexSync === empty) {
                    indexSync = IndexSyncCoroutine(pagerStateCompose, mainState, null)
                    composerImpl.updateRememberedValue(indexSync)
                }
                composerImpl.end(false)
                // Keyed on the pager's current page, this is the reverse sync, from pager to tab
                // counter. The two effects carry different keys so each direction restarts on its
                // own trigger.
                ComposerKt.launchedEffect(composerImpl, indexSync as Function2<*, *, *>, currentPage)
                val base = ModifierCompanion.instance
                val pagerModifier = androidx.compose.foundation.layout.a.m(base, paddingValues)
                composerImpl.startReplaceGroup(534616114)
                var pageKeys = composerImpl.rememberedValue()
                // Page keys are remembered once and give each pager page a stable identity across
                // recompositions.
                if (pageKeys === empty) {
                    pageKeys = PageKeys(6)
                    composerImpl.updateRememberedValue(pageKeys)
                }
                composerImpl.end(false)
                val appStateRaw = source as AppState
                val pageCallback = extra as Function1<*, *>
                val navigator = action as AppNavigator
                val tabCounter = secondaryState as IntCounter
                android.support.v4.media.session.b_2.k(
                    pagerStateCompose, pagerModifier, null, null, 0, 0.0f, null, null, false, false,
                    pageKeys as Function1<*, *>, null, null,
                    ComposableLambdas.rememberLambda(
                        417754049,
                        HorizontalPagerContent(appStateRaw, navigator, primaryState, tabCounter, mainState, pageCallback),
                        composerImpl,
                    ),
                    composerImpl, 24576, 3078, 7148,
                )
                // Observed after the pager is emitted, on every recomposition of this branch.
                StateEffects.observe(appStateRaw, composerImpl, 0)
                composerImpl.startReplaceGroup(534654401)
                // Floating assistant chat on the assistant page once the pager has settled there
                if (tab.intValue() == 3 && pagerStateCompose.settledPage() == 3) {
                    val boxModifier = androidx.compose.foundation.layout.a.m(
                        androidx.compose.foundation.layout.c_2.c, paddingValues,
                    )
                    val topStart = Alignment.topStart
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    // This key hash goes through the same insert-or-changed check as the
                    // node-emitting blocks above.
                    val keyHash = composerImpl.compoundKeyHash.hashCode()
                    val locals = composerImpl.currentCompositionLocalMap()
                    val materialized = Materializer.materialize(composerImpl, boxModifier)
                    val factory = NodeOps.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerKt.setNodeValue(composerImpl, NodeOps.setMeasurePolicy, boxPolicy)
                    ComposerKt.setNodeValue(composerImpl, NodeOps.setLocals, locals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        GroupHelpers.applyKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    ComposerKt.setNodeValue(composerImpl, NodeOps.setModifier, materialized)
                    val chatModifier = androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.a.r(
                            SpacerKt.statusBarsPadding(
                                androidx.compose.foundation.layout.b_2.a.a(base, topStart),
                            ),
                            150f,
                            0.0f,
                            100f,
                            0.0f,
                            10,
                        ),
                        1.0f,
                    )
                    // Passed through to the floating chat as its bottom offset.
                    val bottomOffset = 72f
                    composerImpl.startReplaceGroup(967566687)
                    val assistantNavigator = action as AppNavigator
                    val navigatorChanged = composerImpl.changedInstance(assistantNavigator)
                    var openAssistant = composerImpl.rememberedValue()
                    if (navigatorChanged || openAssistant === empty) {
                        // Rebuilt when the navigator changes, so the chat's open action always
                        // targets the current navigator.
                        openAssistant = assistantNavigator::openAsistan
                        composerImpl.updateRememberedValue(openAssistant)
                    }
                    composerImpl.end(false)
                    AssistantChat.floatingChat(
                        appStateRaw, chatModifier, bottomOffset, openAssistant as Function0<*>, composerImpl, 384,
                    )
                    composerImpl.end(true)
                }
                composerImpl.end(false)
                // Read straight from the shared holder on each recomposition. Null is a valid
                // status and is passed on to the purchase action unchanged.
                val entitlements = AssistantStateHolder.state.value as AssistantStatus?
                composerImpl.startReplaceGroup(534674248)
                val entitlementsChanged = composerImpl.changed(entitlements)
                val effectChanged =
                    composerImpl.changed(mainState) or entitlementsChanged or
                        composerImpl.changed(auxiliary as Function0<*>) or
                        composerImpl.changedInstance(action as AppNavigator) or
                        composerImpl.changedInstance(appStateRaw)
                var effect = composerImpl.rememberedValue()
                // Rebuilt when the tab state, status, callback, navigator or app state changes.
                // Every object the action captures must also appear in this key list, or it keeps
                // a stale one.
                if (effectChanged || effect === empty) {
                    effect = PurchaseAction(
                        entitlements,
                        auxiliary as Function0<*>,
                        action as AppNavigator,
                        appStateRaw,
                        subject as IntCounter,
                        null,
                    )
                    composerImpl.updateRememberedValue(effect)
                }
                composerImpl.end(false)
                // Keyed on the assistant status, so the purchase effect restarts each time the
                // status object changes, including to or from null.
                ComposerKt.launchedEffect(composerImpl, effect as Function2<*, *, *>, entitlements)
            }
        }
    }
}
