package app.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.TopBar
import app.palette.PaletteTheme
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.NokaActOffBody
import kotlinx.coroutines.launch

/**
 * The room-mode page (route "oda-modu", the menu's character entry): whether others may send the
 * user's character actions in rooms. The switch shows off until the saved value has loaded.
 */
@Composable
fun PageScreen(state: AppState, onBack: () -> Unit) {
    val actsOn = remember { mutableStateOf<Boolean?>(null) }
    val scope = rememberCoroutineScope()
    LaunchedEffect(state) { actsOn.value = ApiErrors.executeRequest { state.api.nokaActOff() }.getOrNull()?.let { !it.off } }
    Column(Modifier.fillMaxSize().background(PaletteTheme.palette.background)) {
        TopBar("Oda modu", onBack)
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Karakter hareketleri", Modifier.weight(1f), color = PaletteTheme.palette.text)
            Switch(actsOn.value == true, { checked ->
                scope.launch {
                    ApiErrors.executeRequest { state.api.setNokaActOff(NokaActOffBody(!checked)) }.getOrNull()?.let { actsOn.value = !it.off }
                }
            }, enabled = actsOn.value != null)
        }
    }
}
