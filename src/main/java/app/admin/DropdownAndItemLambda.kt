/*
 * Supplies three composable bodies chosen by caseIndex, each reading or writing selectedState and
 * settingsState. Case 0 emits one DropdownMenuItem per entry of destinations, with a click handler
 * remembered for each entry. Case 1 emits a Row node by hand that holds a PrimaryButton and an
 * ActionRow, whose handlers are ShowDialogAction instances. Any other index shows a GradientBadge
 * whose handler is an AddFeedAction. Each case first checks whether the composer can skip it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.login.ComposeCalls
import app.login.composableValue
import app.login.invokeComposable
import app.feature.PrimaryButton
import handlers.AddFeedAction
import labels.MenuItemLabel
import menus.MenuSelectAction
import ui.ActionRow
import widgets.GradientBadge

/**
 * No case reads the scope argument. Because caseIndex is fixed per instance, one instance always
 * renders the same content.
 */
class DropdownAndItemLambda(
    val selectedState: MutableState<Any?>,
    val settingsState: MutableState<Any?>,
    val caseIndex: Int,
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Skips only when the masked change bits equal 16 and the composer is skipping;
                // any other bit pattern recomposes the body.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    for (destination in destinations) {
                        val route = destination.first
                        val label = destination.second
                        // The label content is built as a remembered composable lambda under a
                        // fixed key and passed to DropdownMenuItem as its text slot.
                        val title = composableValue(composer) { rememberComposableLambda(412906213, true, MenuItemLabel(label, 12)) }
                        val composerImpl = composer
                        composerImpl.startReplaceGroup(-301182034)
                        val state = selectedState
                        // The handler is rebuilt when either the shared state or this entry's
                        // route changes. `or` is used instead of `||` so that both changed calls
                        // always run and the composer's slot reads stay aligned.
                        val invalid = composerImpl.changed(state) or composerImpl.changed(route)
                        var remembered = composerImpl.rememberedValue()
                        // Composer.Empty marks the first composition of this group, when nothing
                        // has been remembered yet.
                        if (invalid || remembered === Composer.Empty) {
                            remembered = MenuSelectAction(route, state, settingsState, 18)
                            composerImpl.updateRememberedValue(remembered)
                        }
                        val onItemClick = remembered as () -> Unit
                        composerImpl.endReplaceGroup()
                        invokeComposable(composerImpl) { DropdownMenuItem(title as @Composable () -> Unit, onItemClick) }
                    }
                }
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val arrangement = Arrangement.spacedBy(10.dp)
                    val modifier = Modifier
                    // Uses a row measure policy with 10 dp gaps between children, aligned to the
                    // top.
                    val measurePolicy = ComposeCalls.rowMeasurePolicy(arrangement, Alignment.Top, composer, 6)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val composerImpl = composer
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposeCalls.materializeModifier(composer, modifier)
                    // Row node emitted by hand
                    val factory = ComposeUiNode.Constructor
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and its properties are updated below.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is remembered, so it is pushed to the node only on
                    // insert or when it changes.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        composerImpl.updateRememberedValue(compositeKeyHash)
                        composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val rowScope: RowScope = RowScopeInstance
                    // These two handlers are remembered without keys, so each is created once for
                    // its position and keeps the state it captured first.
                    composerImpl.startReplaceGroup(1911814812)
                    var invite = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (invite === empty) {
                        invite = ShowDialogAction(24, selectedState)
                        composerImpl.updateRememberedValue(invite)
                    }
                    val onInvite = invite as () -> Unit
                    composerImpl.endReplaceGroup()
                    // Both actions take weight 1 in the row, so they split the width equally.
                    invokeComposable(composer) { PrimaryButton("Yayıncı davet et", onInvite, with(rowScope) { Modifier.weight(1.0f, true) }, true, false,
                        null) }
                    composerImpl.startReplaceGroup(1911819134)
                    var agencySettings = composerImpl.rememberedValue()
                    if (agencySettings === empty) {
                        agencySettings = ShowDialogAction(25, settingsState)
                        composerImpl.updateRememberedValue(agencySettings)
                    }
                    val onAgencySettings = agencySettings as () -> Unit
                    composerImpl.endReplaceGroup()
                    ActionRow("Ajans ayarları", onAgencySettings, with(rowScope) { Modifier.weight(1.0f, true) }, null, false,
                        false, composer, 54, 56)
                    // Closes the Row node opened by startReusableNode.
                    composerImpl.endNode()
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer
                    composerImpl.startReplaceGroup(1834569117)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === Composer.Empty) {
                        // AddFeedAction receives both shared states and is created only once, on
                        // the first composition.
                        remembered = AddFeedAction(selectedState, settingsState, 14)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onAdd = remembered as () -> Unit
                    composerImpl.endReplaceGroup()
                    GradientBadge(null, "Akış ekle", true, onAdd, composerImpl, 3510, 0)
                }
            }
        }
    }
}
