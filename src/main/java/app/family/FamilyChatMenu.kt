package app.family

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.admin.ActionDispatcher
import app.login.composableAs
import app.nav.AppNavigator
import com.pelvalin.app.data.net.FamilyChatInfoDto

// The family chat's top menu (the first commit's ScreenContentLambda kind 3): the family's page and the chat's
// notifications; each entry closes the menu ([menuOpen]).

/** The family page's entry: the first commit's "Aile sayfası" (MainComposableCache slot 3). */
val familyInfoMenuText: @Composable () -> Unit = composableAs(MainComposableCache.mainLambda3)

@Suppress("UNCHECKED_CAST")
fun openFamilyInfo(info: FamilyChatInfoDto?, menuOpen: MutableState<*>, navigator: AppNavigator) {
    (menuOpen as MutableState<Boolean>).value = false
    // The first commit's app.admin.ActionDispatcher kind 16 opens the family's page.
    ActionDispatcher(info, 16, navigator)()
}

/** Switches the family chat's notifications to the opposite of what [FamilyChatState.notifyOn] says. */
@Suppress("UNCHECKED_CAST")
fun toggleFamilyNotifications(viewModel: FamilyChatViewModel, menuOpen: MutableState<*>) {
    // The first commit's app.admin.ActionDispatcher kind 17: the menu closes, then the switch is sent.
    ActionDispatcher(viewModel, 17, menuOpen)()
}
