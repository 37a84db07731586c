/*
 * Packs six composable bodies into one two-argument function object. A constructor picks a case
 * number and stores up to five captured values, and invoke runs the matching branch with the
 * Composer and the change flags it is called with. Cases 0 to 3, 5 and the default case each
 * remember a click handler inside a replaceable group and rebuild it only when a compared input
 * changes. Cases 0 to 3 and the default case then show a button, which in cases 0, 2 and 3 is
 * enabled only when state values allow. Cases 4 and 5 emit a layout node by hand: a bordered
 * column panel that shrinks the density for its content, and a padded row that holds a room panel.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import android.content.res.Configuration
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminUserDetail
import com.pelvalin.app.data.net.OrgApplicationDto
import actions.FormSubmitAction
import app.auth.IntSetterLambda
import app.admin.ApplicationsViewModel
import app.admin.AdminDetailViewModel
import app.admin.AjansKurState
import admin.ApplicationTokens
import app.admin.ApplicationsState
import app.admin.CallbackInvokeAction
import app.admin.DesignTokens
import app.admin.SelectedOwner
import labels.ButtonLabelLambda
import app.nav.AppNavigator
import app.room.RoomScreenLambda
import app.palette.AppColors
import room.ComposableSingletons
import app.room3.DialogDismissAction
import app.room3.RoomPanel
import app.room3.RoomUiState
import app.room3.RoomViewModel
import app.feature.PrimaryButton
import app.login.ComposeCalls
import app.login.composableAs
import app.login.invokeComposable
import app.palette.PaletteTheme

/**
 * The fields are untyped, and each branch of invoke casts them to the types its case needs. A case
 * number paired with values of other types fails with ClassCastException at the first cast, not at
 * construction.
 */
class RoomPkEndedWrapper private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val textState: MutableState<*>,
    @JvmField val otherState: Any?,
    @JvmField val extraState: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Selects case 5. first feeds the layout callback, second the dismiss handler, textState the
     * panel's state, otherState the dismiss handler, and extraState the panel's content slot.
     */
    constructor(
        first: MutableIntState,
        second: RoomViewModel,
        extraState: Function3<*, *, *, *>,
        textState: MutableState<*>,
        otherState: MutableState<*>,
    ) : this(5, first, second, textState, otherState, extraState)

    /**
     * Selects case 1. All five values are passed to the submit handler, and textState, otherState
     * and extraState are compared by equality to decide when to rebuild it.
     */
    constructor(
        textState: MutableState<*>,
        screen: AdminDetailViewModel,
        detail: AdminUserDetail,
        otherState: MutableState<*>,
        extraState: MutableState<*>,
    ) : this(1, screen, detail, textState, otherState, extraState)

    /**
     * Selects case 4. first gives the screen height, otherState the density to scale, and
     * textState, extraState and second are handed to the inner room screen lambda.
     */
    constructor(
        first: Configuration,
        otherState: Density,
        textState: MutableState<*>,
        extraState: AppState,
        second: AppNavigator,
    ) : this(4, first, second, textState, otherState, extraState) {
        // Reads the shared content lambda; the value itself is not used here.
        ComposableSingletons.content
    }

    /**
     * Selects case 6, which invoke handles in its else branch. first is the callback whose change
     * rebuilds the handler.
     */
    constructor(
        first: Function3<*, *, *, *>,
        textState: MutableState<*>,
        otherState: MutableState<*>,
        extraState: MutableState<*>,
        second: MutableState<*>,
    ) : this(6, first, second, textState, otherState, extraState)

    /**
     * Takes the case number explicitly, so it is the only way to reach cases 0, 2 and 3, or any
     * other number, which also falls to the else branch.
     */
    constructor(
        first: Any?,
        second: Any?,
        textState: MutableState<*>,
        otherState: MutableState<*>,
        extraState: MutableState<*>,
        caseIndex: Int,
    ) : this(caseIndex, first, second, textState, otherState, extraState)

    /**
     * Matches the Compose lambda shape: o1 must be the active Composer and o2 the integer change
     * flags. Any other types throw ClassCastException here.
     */
    override fun invoke(o1: Any?, o2: Any?) {
        val composer = o1 as Composer
        val density = (o2 as Number).toInt()
        val unit = Unit
        val b = textState
        // Every number outside 0 to 5 runs the else branch, so case 6 and unknown numbers behave
        // the same.
        when (caseIndex) {
        0 -> {
            // Nothing changed and the composer may skip this group.
            if ((density and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
            // Every startReplaceableGroup here is closed by endReplaceableGroup before the button
            // is emitted, so the remembered handler keeps a fixed slot that is identified by this
            // key.
            composer.startReplaceableGroup(-1320834760)
            val viewModel = first as AudienceFilterViewModel
            // changedInstance compares by reference, so a new view model or navigator object
            // rebuilds the handler even if it is equal to the previous one.
            val changedViewModel = composer.changedInstance(viewModel)
            val navigator = second as AppNavigator
            val changedNav = changedViewModel or composer.changedInstance(navigator)
            var handler = composer.rememberedValue()
            // The handler is also built when the slot is still Composer.Empty, which happens on
            // the first composition.
            if (changedNav || handler == Composer.Empty) {
                val otherText = otherState as MutableState<*>
                handler = ViewModelAction(viewModel, b, navigator, otherText)
                composer.updateRememberedValue(handler)
            }
            val action = handler as Function0<Unit>
            composer.endReplaceableGroup()
            // The button is enabled only when the text is non-empty and the settings are not busy.
            // For example, text "" gives a disabled button even when busy is false.
            invokeComposable(composer) { TextButton(
                action, Modifier,
                (b.value as String).length > 0 && !(((extraState as MutableState<*>).value) as SettingsState).busy,
                content = ButtonContents.buttonDefaults) }
        }
        1 -> {
            if ((density and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
            composer.startReplaceableGroup(-257113201)
            val textValue = textState
            // The changes are combined with "or", not "||", so every changed call runs on every
            // composition. Short-circuiting would skip slot reads and shift the slots that later
            // groups use.
            val textChanged = composer.changed(textValue)
            val screen = first as AdminDetailViewModel
            val screenChanged = textChanged or composer.changedInstance(screen)
            val detailValue = second as AdminUserDetail
            // The detail is compared by reference, while otherState, like textState, is compared
            // with changed, which uses equality.
            val detailChanged = screenChanged or composer.changedInstance(detailValue) or
                composer.changed(otherState as MutableState<*>)
            val extra = extraState as MutableState<*>
            val extraChanged = detailChanged or composer.changed(extra)
            var handler = composer.rememberedValue()
            if (extraChanged || handler == Composer.Empty) {
                val otherValue = otherState
                handler = FormSubmitAction(screen, detailValue, textValue, otherValue, extra, 4)
                composer.updateRememberedValue(handler)
            }
            val action = handler as Function0<Unit>
            composer.endReplaceableGroup()
            // Passes false for the enabled argument, which is fixed in this case.
            // (R8's false is the enabled argument left at its default, true: the mask 510 marks it.)
            invokeComposable(composer) { TextButton(action, content = composableAs<@Composable RowScope.() -> Unit>(DesignTokens.styleSlot10)) }
        }
        2 -> {
            if ((density and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
            composer.startReplaceableGroup(-1262040655)
            val app = first as ApplicationsViewModel
            val appChanged = composer.changedInstance(app)
            val dto = second as OrgApplicationDto
            val dtoChanged = appChanged or composer.changedInstance(dto)
            val textValue = textState
            val textChanged = dtoChanged or composer.changed(textValue)
            var handler = composer.rememberedValue()
            // The key inputs are the view model, the application object and the text state;
            // otherState is captured but not compared.
            if (textChanged || handler == Composer.Empty) {
                val otherValue = otherState as MutableState<*>
                handler = ViewModelAction(app, dto, textValue, otherValue, 10)
                composer.updateRememberedValue(handler)
            }
            val action = handler as Function0<Unit>
            composer.endReplaceableGroup()
            // The text counts after trimming, so "  ab " has length 2 and leaves the button
            // disabled. It also stays disabled while the state carries a non-null message.
            invokeComposable(composer) { TextButton(
                action, Modifier,
                (textValue.value as String).trim().length >= 3
                    && (((extraState as MutableState<*>).value) as ApplicationsState).message == null,
                content = ApplicationTokens.styleSlot02,
            ) }
        }
        3 -> {
            if ((density and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
            composer.startReplaceableGroup(-928947680)
            val fn = first as Function3<*, *, *, *>
            val fnChanged = composer.changed(fn)
            var handler = composer.rememberedValue()
            // Read outside the if because the same state is also needed below for the length
            // check.
            val otherValue = otherState as MutableState<*>
            // Only fn is compared. The other states are captured when the handler is built, and
            // the handler is kept until fn changes.
            if (fnChanged || handler == Composer.Empty) {
                val extraValue = extraState as MutableState<*>
                handler = CallbackInvokeAction(b, fn, otherValue, extraValue)
                composer.updateRememberedValue(handler)
            }
            val action = handler as Function0<Unit>
            composer.endReplaceableGroup()
            // The text is trimmed before counting, so "  a " gives 1, below the minimum of 2
            // required for enabling.
            val length = (otherValue.value as String).trim().length
            val n = second as AjansKurState
            // The button is enabled only when there are at least two trimmed characters, an owner
            // is selected and n.creating is false. n also builds the label inside a remembered
            // composable lambda.
            invokeComposable(composer) { TextButton(
                action, Modifier,
                length >= 2 && (b.value as SelectedOwner?) != null && !n.creating,
                content = composableAs<@Composable RowScope.() -> Unit>(
                rememberComposableLambda(-313918493, true, ButtonLabelLambda(3, n))),
            ) }
        }
        4 -> {
            if ((density and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
            // A single shape object is used by both clip and border, so the border follows the
            // clipped corners.
            val corner = RoundedCornerShape(18.dp)
            // The height is the screen height minus 96. For example, screenHeightDp 800 gives a
            // 704.dp panel, and 380.dp is the fixed width.
            val baseModifier = Modifier
                .width(380.dp)
                .height(((first as Configuration).screenHeightDp.toFloat() - 96).dp)
                .clip(corner)
                .background(PaletteTheme.palette.background, RectangleShape)
            // The border gradient runs from the first accent colour to the second.
            val colors = listOf(Color(AppColors.getAccent().toULong()), Color(AppColors.getAccent2().toULong()))
            val brush = Brush.linearGradient(colors)
            val panel = baseModifier.border(1.5.dp, brush, corner)
            // Children stack from the top and align to the start.
            val columnPolicy = ComposeCalls.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, Alignment.Start, composer, 0)
            // Kept so that it can be compared below with the value remembered for this node.
            val compositeKey = composer.compositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = ComposeCalls.materializeModifier(composer, panel)
            // Emits the layout node, creating it on first composition and reusing it afterwards.
            val factory = ComposeUiNode.Constructor
            // This order is required: the node is started, created or reused, given its policy,
            // locals, key hash and modifier, then filled with children, and finally closed by
            // endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setter = ComposeUiNode.SetCompositeKeyHash
            // The key hash is only reapplied when the node is new or the remembered hash differs,
            // which avoids redundant writes on recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKey) {
                run { composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setter) }
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val six = 6
            // The shared content is emitted first, ahead of the provider, so it renders at the
            // unscaled density.
            ComposableSingletons.content.invoke(composer, six)
            val localDensity = LocalDensity
            val screenDensity = otherState as Density
            // Only the density is scaled, while the font scale is kept. For example, density 2.75
            // becomes 2.145, so dp sizes in the room screen draw at 78 percent.
            val scaledDensity = screenDensity.density * 0.78f
            val fontScale = screenDensity.fontScale
            val provided = localDensity.provides(Density(scaledDensity, fontScale))
            val app = extraState as AppState
            val navigator = second as AppNavigator
            // The room screen lambda runs inside the provider, so LocalDensity reads the scaled
            // value only within it.
            ComposeCalls.compositionLocalProvider(provided, ComposeCalls.rememberLambda(63463552, RoomScreenLambda(b, app, navigator), composer), composer, 56)
            composer.endNode()
        }
        5 -> {
            if ((3 and density) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
            // The row fills the full width, minus 14.dp on each side.
            val padded = Modifier.fillMaxWidth(1.0f).padding(horizontal = 14.dp)
            composer.startReplaceableGroup(-1702490645)
            var handler = composer.rememberedValue()
            // No key is compared, so the callback and the counter it captures come from the first
            // composition and are then kept.
            if (handler == Composer.Empty) {
                val counter = first as MutableIntState
                handler = IntSetterLambda(counter, 26)
                composer.updateRememberedValue(handler)
            }
            val onLayout = handler as (androidx.compose.ui.layout.LayoutCoordinates) -> Unit
            composer.endReplaceableGroup()
            // The remembered callback runs each time the row's position or size is reported.
            val laidOut = padded.onGloballyPositioned(onLayout)
            val alignment = Alignment.CenterVertically
            val rowPolicy = ComposeCalls.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, alignment, composer, 48)
            val hashCode = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val locals = composer.currentCompositionLocalMap
            val materialized = ComposeCalls.materializeModifier(composer, laidOut)
            // Emits the layout node, creating it on first composition and reusing it afterwards.
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setter = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                run { composer.updateRememberedValue(hashCode); composer.apply(hashCode, setter) }
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val rowScope = RowScopeInstance
            // Reading value here subscribes this scope, so a new RoomUiState recomposes the row.
            val value = b.value as RoomUiState
            composer.startReplaceableGroup(1556899855)
            val viewModel = second as RoomViewModel
            val vmChanged = composer.changedInstance(viewModel)
            var onClick = composer.rememberedValue()
            // The dismiss handler is rebuilt when the view model instance changes or the slot is
            // still empty.
            if (vmChanged || onClick == Composer.Empty) {
                val other = otherState as MutableState<*>
                onClick = DialogDismissAction(viewModel, other, 6)
                composer.updateRememberedValue(onClick)
            }
            val action = onClick as Function0<Unit>
            composer.endReplaceableGroup()
            // The panel takes the remaining row width through weight 1 with fill, and extraState
            // is used as its content slot.
            invokeComposable(composer) { RoomPanel(
                value, action, with(rowScope) { Modifier.weight(1.0f, true) }, true, composableAs(extraState),
            ) }
            composer.endNode()
        }
        else -> {
            if ((density and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
            composer.startReplaceableGroup(-817499223)
            val fnChanged = composer.changed(first as Function3<*, *, *, *>)
            var handler = composer.rememberedValue()
            // Only the callback in first is compared; the four captured states are taken as they
            // were when the handler was built.
            if (fnChanged || handler == Composer.Empty) {
                val b1 = textState
                val other = otherState as MutableState<*>
                val fn = first
                val extra = extraState as MutableState<*>
                val extra2 = second as MutableState<*>
                handler = FormSubmitAction(fn, b1, other, extra, extra2)
                composer.updateRememberedValue(handler)
            }
            val action = handler as Function0<Unit>
            composer.endReplaceableGroup()
            // The label is fixed, and the button carries no enabled condition.
            invokeComposable(composer) { PrimaryButton("Masayı aç", action) }
        }
    }
    }
}
