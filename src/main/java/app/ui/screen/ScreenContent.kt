/*
 * Picks one of several small composable bodies by an integer kind and draws it, casting the
 * untyped owner, target and event slots to the types that branch expects. The three secondary
 * constructors fix the kind and slot order for the PK invite case (6) and the family chat case
 * (4), and the general one passes any kind through. Most branches build a click action from the
 * slots inside remember and hand it to a Button or a similar control, so the action object
 * survives recomposition while its keys stay the same. Any kind outside 0 to 6 draws a bordered
 * panel that hosts a RoomBanner at reduced density.
 */
package app.ui.screen

import android.content.res.Configuration
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.FamilyChatMessageDto
import com.pelvalin.app.data.net.PkInviteEvent
import com.pelvalin.app.data.net.SearchUserDto
import app.admin.CallbackInvokeAction
import app.agency.AgencyUiState
import app.agency.composeKey2
import app.family.FamilyChatViewModel
import app.family.FamilyMessageViewModel
import app.family.FamilyState
import app.family.TextSubmitLambda
import app.family.mainLambda4
import app.pk.pkInviteContent
import app.room.search.RoomPanelScreen
import app.ui.components.renderIconButton
import app.ui.room.RoomBanner
import app.ui.rows.ActionDispatcher
import app.palette.PaletteTheme
import kotlinx.coroutines.CoroutineScope

/**
 * The slots have no fixed type. Each branch casts them, so pairing a kind with objects of other
 * types fails with ClassCastException when composed.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent(
    private val kind: Int,
    private val stateHolder: MutableState<*>,
    private val owner: Any?,
    private val target: Any?,
    private val event: Any?
) : @Composable () -> Unit {

    /**
     * Builds the kind 6 PK invite button: scope becomes owner, appState becomes target and invite
     * becomes event.
     */
    constructor(
        stateHolder: MutableState<*>,
        scope: CoroutineScope,
        appState: AppState,
        invite: PkInviteEvent
    ) : this(6, stateHolder, scope, appState, invite)

    /**
     * Builds the kind 4 family chat button: the viewModel becomes owner, the message becomes
     * event, and target is passed through as the second state holder.
     */
    constructor(
        viewModel: FamilyChatViewModel,
        message: FamilyChatMessageDto,
        stateHolder: MutableState<*>,
        target: MutableState<*>
    ) : this(4, stateHolder, viewModel, target, message)

    /**
     * General form where the caller supplies the kind. Owner comes first here, even though it is
     * the third parameter of the primary constructor.
     */
    constructor(
        owner: Any?,
        stateHolder: MutableState<*>,
        target: MutableState<*>,
        event: MutableState<*>,
        kind: Int
    ) : this(kind, stateHolder, owner, target, event)

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> run {
                val viewModel = owner as AudienceFilterViewModel
                // Keyed only on viewModel, so the action keeps the stateHolder, target and event
                // captured on first composition until viewModel itself changes.
                val action = remember(viewModel) {
                    ViewModelAction(viewModel, stateHolder, target as MutableState<*>, event as MutableState<*>, 1) as () -> Unit
                }
                Button(onClick = action, content = ComposableSingletons.lambda1)
            }
            1 -> run {
                val f = owner as Function3<*, *, *, *>
                val action = remember(f) {
                    CallbackInvokeAction(f, stateHolder, target as MutableState<*>, event as MutableState<*>) as () -> Unit
                }
                Button(onClick = action, content = composeKey2)
            }
            2 -> run {
                val callback = owner as Function2<*, *, *>
                val user = target as SearchUserDto
                // Keyed on both callback and user, so each search row gets its own dispatcher.
                val action = remember(callback, user) { ActionDispatcher(callback, user, stateHolder, 5) }
                // Here event is an AgencyUiState itself, not a state holder. The button stays
                // disabled while it is loading.
                renderIconButton("Davet et", action, enabled = !(event as AgencyUiState).loading)
            }
            3 -> run {
                val scope = owner as CoroutineScope
                val appState = target as AppState
                // Event must be a no-argument callback in this branch; it is handed to the action
                // together with kind 13.
                val onDone = event as () -> Unit
                val action = remember(scope, appState, onDone) {
                    ViewModelAction(scope, stateHolder, appState, onDone, 13) as () -> Unit
                }

                RoomPanelScreen(
                    title = "Üye ol",
                    onSend = action
                )
            }
            4 -> run {
                val viewModel = owner as FamilyChatViewModel
                val message = event as FamilyChatMessageDto
                // ViewModelAction kind 15 clears stateHolder (the report's target), reads target's text and
                // reports the message in its third slot.
                val action = remember(viewModel, message, stateHolder) {
                    ViewModelAction(viewModel, stateHolder, target as MutableState<*>, message, 15) as () -> Unit
                }
                Button(onClick = action, content = mainLambda4)
            }
            5 -> run {
                val text = stateHolder

                val viewModel = owner as FamilyMessageViewModel
                // Remembered on viewModel alone. The text and target holders are given to
                // TextSubmitLambda with kind 0.
                val action =
                    remember(viewModel) { TextSubmitLambda(viewModel, text as MutableState<Any?>, target as MutableState<Any?>, 0) }
                val eventState = event as MutableState<*>

                // Enabled only when the text has a non-blank character and the family state is not
                // busy. For example, "  " or a busy state leaves the button disabled.
                Button(
                    onClick = action,
                    enabled = (text.value as String).isNotBlank() && !(eventState.value as FamilyState).busy,
                    // InfoBannerContent has no Function3 bridge (a class of a composable function type): called from here.
                    content = { InfoBannerContent(20, eventState as MutableState<Any?>)(this) }
                )
            }
            6 -> run {
                // The button is disabled while stateHolder holds true. The same holder is handed
                // to the action and is also a remember key, so replacing the holder rebuilds the
                // action.
                val enabled = !(stateHolder.value as Boolean)
                val scope = owner as CoroutineScope
                val appState = target as AppState
                val invite = event as PkInviteEvent
                val action = remember(stateHolder, scope, appState, invite) {
                    ViewModelAction(
                        scope,
                        stateHolder,
                        appState,
                        invite,
                        17
                    ) as () -> Unit
                }
                Button(
                    onClick = action,
                    enabled = enabled,
                    content = pkInviteContent
                )
            }
            else -> run {
                // RoundedCornerShape with an Int takes a percent, so corners are rounded by 18% of
                // the shorter side. The clip and the border share this shape, so they line up.
                val shape = RoundedCornerShape(18)
                val configuration = owner as Configuration

                // Width is fixed at 440dp. Height is the screen height minus 16dp but never below
                // 240dp: a screenHeightDp of 800 gives 784dp, and 200 gives 240dp.
                Box(
                    Modifier.width(440.dp)
                        .height(max((configuration.screenHeightDp.toFloat() - 16).dp, 240.dp))
                        .clip(shape)
                        .border(
                            1.5.dp, Brush.linearGradient(
                                listOf(
                                    Color(PaletteTheme.getMuted().toULong()),
                                    Color(PaletteTheme.getAccent2().toULong())
                                )
                            ), shape
                        )
                ) {
                    // Target must be the caller's Density. The banner keeps its fontScale but uses
                    // 0.58 of its density, so 2.75 becomes 1.595 and every dp size inside shrinks
                    // by that factor.
                    val density = target as Density
                    // Banner content is drawn at a reduced density so it fits inside the panel.
                    CompositionLocalProvider(
                        LocalDensity provides Density(density.density * 0.58f, density.fontScale),
                        content = rememberComposableLambda(
                            -352917884,
                            true,
                            RoomBanner(event as AppState, 25, stateHolder)
                        ) as @Composable () -> Unit
                    )
                }
            }
        }
    }
}
