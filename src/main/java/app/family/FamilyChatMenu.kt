package app.family

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.nav.AppNavigator
import com.pelvalin.app.data.net.FamilyChatInfoDto
import kotlinx.coroutines.launch

// The family chat's top menu (the first commit's ScreenContentLambda kind 3): the family's page and the chat's
// notifications; each entry closes the menu ([menuOpen]).

val familyInfoMenuText: @Composable () -> Unit = { Text("Aile bilgisi") }

@Suppress("UNCHECKED_CAST")
fun openFamilyInfo(info: FamilyChatInfoDto?, menuOpen: MutableState<*>, navigator: AppNavigator) {
    (menuOpen as MutableState<Boolean>).value = false
    if (info != null) navigator.openFamily(info.id)
}

/** Switches the family chat's notifications to the opposite of what [FamilyChatState.notifyOn] says. */
@Suppress("UNCHECKED_CAST")
fun toggleFamilyNotifications(viewModel: FamilyChatViewModel, menuOpen: MutableState<*>) {
    (menuOpen as MutableState<Boolean>).value = false
    val on = viewModel.state.value.notifyOn ?: return
    viewModel.viewModelScope.launch { NotificationSettingsToggle(viewModel, !on).invoke() }
}
