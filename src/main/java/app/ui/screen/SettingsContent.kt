/*
 * Draws one part of a dialog chosen by kind: either two text fields for the current and new
 * password, or a single confirm button whose click action and enabled flag come from the two given
 * states. The states are held untyped, so each branch casts them to the type it expects; a state
 * holding another type throws ClassCastException when that branch is composed or edited.
 */
package app.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.admin.ScreenComposables
import app.admin.SharedLambdas
import app.admin.StateResetAction2
import app.admin.StateResetAction3
import app.feature.isBusy
import app.common.StateAction
import app.family.FamilyState
import app.family.SettingsComposableCache
import app.telratra.TelraTraContents
import app.feature.isBusy as isLoading
import app.login.composableAs
import app.room.ToggleAction

/**
 * Dialog content; [kind] selects what is drawn: 0 is the password change fields (the settings screen's, AccountScreens),
 * the others are confirm buttons enabled from the given states.
 */
internal class SettingsContent(
    private val passwordState: MutableState<*>,
    private val confirmState: MutableState<*>,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Column {
                // Each field writes the typed text straight back into its own state, so the next
                // recomposition shows what the state now holds.
                inputDialog(value = passwordState.value as String, onValueChange = { (passwordState as MutableState<String>).value = it }, label = "Mevcut şifre")
                Spacer(Modifier.height(8.dp))
                inputDialog(value = confirmState.value as String, onValueChange = { (confirmState as MutableState<String>).value = it }, label = "Yeni şifre (en az 8)")
            }
            // Disabled while isLoading reports the confirm state busy; isLoading is isBusy under
            // another import name, the same check that branch 2 uses.
            1 -> Button(
                onClick = ToggleAction(22, passwordState) as () -> Unit,
                enabled = !isLoading(confirmState),
                content = TelraTraContents.confirmButtonContent,
            )
            2 -> Button(
                onClick = StateResetAction2(4, passwordState) as () -> Unit,
                enabled = !isBusy(confirmState),
                // The submit text is a slot without a receiver (ComposableLambdaSource): the button's row calls it.
                content = { composableAs<@Composable () -> Unit>(SharedLambdas.buttonStyle)() },
            )
            // Here the roles swap: passwordState must hold a Boolean that disables the button when
            // true, and confirmState goes to the click action.
            3 -> Button(
                onClick = StateResetAction3(17, confirmState) as () -> Unit,
                enabled = !(passwordState.value as Boolean),
                content = composableAs(ScreenComposables.applyButtonContent),
            )
            else -> Button(
                onClick = StateAction(24, passwordState),
                enabled = !(confirmState.value as FamilyState).busy,
                content = composableAs(SettingsComposableCache.buttonContent),
            )
        }
    }
}
