@file:JvmName("SettingsScreens")

package app.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.TopBar
import app.ui.rows.DispatchedScreen
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.NotificationSettingsDto
import com.pelvalin.app.data.net.NotificationSettingsPatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The index a settings picker starts at; SetterLambda reads it only so that this class is loaded. */
const val defaultIndex: Int = 0

private val audiences = listOf("everyone" to "Herkes", "following" to "Takip ettiklerim", "nobody" to "Kimse")

/** A titled group of settings (app.auth.ComposeCallDispatcher kind 2 restarts it): [title], then [row] for each of [items]. */
@Composable
fun SettingsGroup(title: String, items: List<*>, row: @Composable (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, fontSize = 13.sp, color = Color.Gray)
        items.forEach { row(it) }
    }
}

/** Who may reach the user (the DM or the call policy): a chip per audience, [current] selected; a tap hands its value on. */
@Composable
fun VisibilityOptions(current: String, onChange: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        audiences.forEach { (value, label) -> FilterChip(current == value, CallbackInvoker2(0, value, onChange) as () -> Unit, label = { Text(label) }) }
    }
}

/** The device settings (sound, vibration, seats, eye protection, theme and language, notifications) under a bar whose back runs [onBack] (ComposeWrapper kind 0). */
@Composable
fun SettingsScreen(state: AppState, onBack: () -> Unit) {
    Column {
        TopBar("Ayarlar", onBack)
        DispatchedScreen(state, 19)
    }
}

/** A settings line: [label] with a switch showing [checked] that reports each flip to [onCheckedChange]. */
@Composable
fun SettingsSwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = Color.White, fontSize = 14.sp)
        Switch(checked, onCheckedChange)
    }
}

/**
 * Sends one notification switch change in [scope]: the server's answer replaces [settingsState] and
 * clears [errorState]; a failure leaves the settings as they were and puts its message in [errorState].
 */
fun launchSettingsPatch(
    scope: CoroutineScope,
    app: AppState,
    settingsState: MutableState<NotificationSettingsDto?>,
    errorState: MutableState<String?>,
    patch: NotificationSettingsPatch,
) {
    scope.launch {
        val result = ApiErrors.executeRequest { app.api.updateNotificationSettings(patch) }
        result.getOrNull()?.let { settingsState.value = it }
        errorState.value = result.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
    }
}
