package app.ui.screen

import androidx.compose.runtime.Composer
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
import app.room3.RoomScreenKt
import app.room3.RoomUiState
import room.RoomViewModel
import app.palette.PaletteTheme
import widgets.ImageThumb

/**
 * One function object serves several composable lambdas, and caseIndex picks the body. Each case
 * casts first, second and the state fields to the types its constructor stored, so a mismatched
 * index fails with a ClassCastException.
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
     * Fixes caseIndex 5. The block uses first as the counter, second as the view model and
     * extraState as the panel content.
     */
    constructor(
        first: Z.b0_2,
        second: RoomViewModel,
        extraState: Function3<*, *, *, *>,
        textState: MutableState<*>,
        otherState: MutableState<*>,
    ) : this(5, first, second, textState, otherState, extraState)

    constructor(
        textState: MutableState<*>,
        screen: AdminDetailViewModel,
        detail: AdminUserDetail,
        otherState: MutableState<*>,
        extraState: MutableState<*>,
    ) : this(1, screen, detail, textState, otherState, extraState)

    constructor(
        first: Configuration,
        otherState: h1.c_2,
        textState: MutableState<*>,
        extraState: AppState,
        second: AppNavigator,
    ) : this(4, first, second, textState, otherState, extraState) {
        // Reads the shared content lambda; the value itself is not used here.
        ComposableSingletons.content
    }

    constructor(
        first: Function3<*, *, *, *>,
        textState: MutableState<*>,
        otherState: MutableState<*>,
        extraState: MutableState<*>,
        second: MutableState<*>,
    ) : this(6, first, second, textState, otherState, extraState)

    /**
     * Takes caseIndex from the caller. This is how cases 0, 2 and 3 are built, and any index above
     * 5 runs the last branch.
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
     * The first argument must be a Composer and the second a Number. Only the second's low two
     * bits are read here, to decide skipping.
     */
    override fun invoke(o1: Any?, o2: Any?) {
        val composer = o1 as Composer
        val density = (o2 as Number).toInt()
        val unit = Unit
        val b = textState
        when (caseIndex) {
        0 -> {
            // Nothing changed and the composer may skip this group.
            if ((density and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
            composer.startReplaceableGroup(-1320834760)
            val viewModel = first as RoomScreenLambdaOwner
            val changedViewModel = composer.changedInstance(viewModel)
            val navigator = second as AppNavigator
            val changedNav = changedViewModel or composer.changedInstance(navigator)
            var handler = composer.rememberedValue()
            // The click handler is rebuilt when any captured input changed or nothing is
            // remembered yet. Otherwise a handler from an earlier composition would keep using
            // stale objects.
            if (changedNav || handler == Composer.Empty) {
                val otherText = otherState as MutableState<*>
                handler = ViewModelAction(viewModel, b, navigator, otherText)
                composer.updateRememberedValue(handler)
            }
            val action = handler as Function0<Unit>
            composer.endReplaceableGroup()
            // The button is enabled only when the text is non-empty and the state is not busy.
            V.R1_2.i(
                action, null,
                (b.value as String).length > 0 && !(((extraState as MutableState<*>).value) as RoomStateHolder).busy,
                null, null, null, null, null, null, ButtonContents.buttonDefaults, composer, 805306368, 506,
            )
        }
        1 -> {
            if ((density and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
            composer.startReplaceableGroup(-257113201)
            val textValue = textState
            val textChanged = composer.changed(textValue)
            val screen = first as AdminDetailViewModel
            val screenChanged = textChanged or composer.changedInstance(screen)
            val detailValue = second as AdminUserDetail
            val detailChanged = screenChanged or composer.changedInstance(detailValue) or
                composer.changed(otherState as MutableState<*>)
            val extra = extraState as MutableState<*>
            val extraChanged = detailChanged or composer.changed(extra)
            var handler = composer.rememberedValue()
            // Any one of the five compared inputs changing forces a new handler, because each of
            // them is captured by it.
            if (extraChanged || handler == Composer.Empty) {
                val otherValue = otherState as MutableState<*>
                handler = FormSubmitAction(screen, detailValue, textValue, otherValue, extra, 4)
                composer.updateRememberedValue(handler)
            }
            val action = handler as Function0<Unit>
            composer.endReplaceableGroup()
            // Passes false for the enabled argument, which is fixed in this case.
            V.R1_2.i(action, null, false, null, null, null, null, null, null, DesignTokens.styleSlot10, composer, 805306368, 510)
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
            if (textChanged || handler == Composer.Empty) {
                val otherValue = otherState as MutableState<*>
                handler = ViewModelAction(app, dto, textValue, otherValue, 10)
                composer.updateRememberedValue(handler)
            }
            val action = handler as Function0<Unit>
            composer.endReplaceableGroup()
            // Enabled needs at least 3 characters after trimming and no pending message. For
            // example, "  ab " trims to "ab" of length 2, so the button stays disabled.
            V.R1_2.i(
                action, null,
                (textValue.value as String).trim().toString().length >= 3
                    && (((extraState as MutableState<*>).value) as ApplicationsState).message == null,
                null, null, null, null, null, null, ApplicationTokens.styleSlot02,
                composer, 805306368, 506,
            )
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
            val otherValue = otherState as MutableState<*>
            // Only a change of first rebuilds the handler. The other captured states are the
            // instances held by this object.
            if (fnChanged || handler == Composer.Empty) {
                val extraValue = extraState as MutableState<*>
                handler = CallbackInvokeAction(b, fn, otherValue, extraValue)
                composer.updateRememberedValue(handler)
            }
            val action = handler as Function0<Unit>
            composer.endReplaceableGroup()
            val length = (otherValue.value as String).trim().toString().length
            val n = second as AjansKurState
            // Enabled needs at least 2 trimmed characters, a selected owner and a state that is
            // not busy.
            V.R1_2.i(
                action, null,
                length >= 2 && (b.value as SelectedOwner?) != null && !n.busy,
                null, null, null, null, null,
                null,
                h0.i_2.d(-313918493, ButtonLabelLambda(3, n), composer),
                composer, 805306368, 506,
            )
        }
        4 -> {
            if ((density and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
            // The panel is 380 wide and 96 shorter than the screen height. A 800 screenHeightDp
            // gives 704.
            val corner = L.f_2.b(18)
            val baseModifier = androidx.compose.foundation.a.b(
                g5.s_2.t(
                    androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.c_2.r(Modifier, 380),
                        (first as Configuration).screenHeightDp.toFloat() - 96,
                    ),
                    corner,
                ),
                PaletteTheme.current().background,
                s0.N_2.a,
            )
            val colors = AppColors.list
            val brush = s0.E_2(colors, null, 0L, 9187343241974906880L, 0)
            val panel = g6.w_2.n(baseModifier, 1.5f, brush, corner)
            val columnPolicy = D.A_2.a(D.l_2.c, l0.d_2.x, composer, 0)
            val compositeKey = Z.y_2.t(composer)
            val locals = composer.currentCompositionLocalMap
            val materialized = l0.a.d(composer, panel)
            // Emits the layout node, creating it on first composition and reusing it afterwards.
            val factory = K0.j_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Z.y_2.I(composer, K0.j_2.f, columnPolicy)
            Z.y_2.I(composer, K0.j_2.e, locals)
            val setter = K0.j_2.g
            // The setter runs on first insertion or when the remembered key differs from the
            // current composite key. This skips redundant updates on recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKey) {
                t0.d_2.k(compositeKey, composer, compositeKey, setter)
            }
            Z.y_2.I(composer, K0.j_2.d, materialized)
            val six = 6
            ComposableSingletons.content.invoke(composer, six)
            val localDensity = L0.r0_2.h
            val screenDensity = otherState as h1.c_2
            // Provides a value built from b() scaled by 0.78 with e0() unchanged. For example, b()
            // of 2.0 becomes 1.56.
            val scaledDensity = screenDensity.b() * 0.78f
            val fontScale = screenDensity.e0()
            val provided = localDensity.a(h1.d_2(scaledDensity, fontScale))
            val app = extraState as AppState
            val navigator = second as AppNavigator
            Z.y_2.a(provided, h0.i_2.d(63463552, RoomScreenLambda(b, app, navigator), composer), composer, 56)
            // Must pair with startReusableNode above. Content emitted in between becomes children
            // of this node.
            composer.endNode()
        }
        5 -> {
            if ((3 and density) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
            val padded = androidx.compose.foundation.layout.a.p(
                androidx.compose.foundation.layout.c_2.f(Modifier, 1.0f), 14, 0.0f, 2,
            )
            composer.startReplaceableGroup(-1702490645)
            var handler = composer.rememberedValue()
            // The handler is remembered with no keys, so it is built once from the first value of
            // first. A later first is ignored while this group stays in the composition.
            if (handler == Composer.Empty) {
                val counter = first as Z.b0_2
                handler = IntSetterLambda(counter, 26)
                composer.updateRememberedValue(handler)
            }
            val onLayout = handler as Function1<*, *>
            composer.endReplaceableGroup()
            val laidOut = androidx.compose.ui.layout.a.d(padded, onLayout)
            val alignment = l0.d_2.v
            val rowPolicy = D.u0_2.a(D.l_2.a, alignment, composer, 48)
            val hashCode = java.lang.Long.hashCode((composer as Z.r_2).T_2)
            val locals = composer.currentCompositionLocalMap
            val materialized = l0.a.d(composer, laidOut)
            // Emits the layout node, creating it on first composition and reusing it afterwards.
            val factory = K0.j_2.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Z.y_2.I(composer, K0.j_2.f, rowPolicy)
            Z.y_2.I(composer, K0.j_2.e, locals)
            val setter = K0.j_2.g
            // This is the same guard as in case 4, keyed by the hash of the composer's T_2 value.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
                t0.d_2.k(hashCode, composer, hashCode, setter)
            }
            Z.y_2.I(composer, K0.j_2.d, materialized)
            val rowScope = D.y0_2.a
            val weight = RoomScreenKt.weight
            val value = b.value as RoomUiState
            // The dismiss handler depends only on the view model instance. The other captured
            // state is the instance held here.
            composer.startReplaceableGroup(1556899855)
            val viewModel = second as RoomViewModel
            val vmChanged = composer.changedInstance(viewModel)
            var onClick = composer.rememberedValue()
            if (vmChanged || onClick == Composer.Empty) {
                val other = otherState as MutableState<*>
                onClick = DialogDismissAction(viewModel, other, 6)
                composer.updateRememberedValue(onClick)
            }
            val action = onClick as Function0<Unit>
            composer.endReplaceableGroup()
            // The panel takes weight 1 with fill true inside the row.
            RoomScreenKt.RoomPanel(
                value, action, rowScope.a(1.0f, true), true, extraState as Function3<*, *, *, *>, composer, 3080,
            )
            composer.endNode()
        }
        else -> {
            if ((density and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return unit
            }
            // Only first is compared. A change to textState, otherState, extraState or second
            // alone keeps the remembered handler.
            composer.startReplaceableGroup(-817499223)
            val fnChanged = composer.changed(first as Function3<*, *, *, *>)
            var handler = composer.rememberedValue()
            if (fnChanged || handler == Composer.Empty) {
                val b1 = textState
                val other = otherState as MutableState<*>
                val fn = first as Function3<*, *, *, *>
                val extra = extraState as MutableState<*>
                val extra2 = second as MutableState<*>
                handler = FormSubmitAction(fn, b1, other, extra, extra2)
                composer.updateRememberedValue(handler)
            }
            val action = handler as Function0<Unit>
            composer.endReplaceableGroup()
            ImageThumb.masaYi("Masayı aç", action, null, false, false, null, composer, 6, 60)
        }
    }
    }
}
