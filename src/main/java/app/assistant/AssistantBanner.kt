package app.assistant

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import com.pelvalin.app.AppState

/**
 * The assistant's row atop the messages (DmScreenLambda's variant 0): its name and its greeting by the profile's
 * honorific; a tap runs [onOpen]. Hidden while the user has hidden the assistant.
 */
@Composable
fun AssistantBanner(app: AppState, onOpen: () -> Unit) {
    if (AssistantState.hidden.value == true) return
    val persona = ProfileStore.getProfile()
    val name = persona.name.ifBlank { "Asistan" }
    val honorific = GreetingScreen.displayHonorific(persona, app.profileStateFlow.value?.displayName)
    Column(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(name, color = PaletteTheme.palette.text)
        Text(GreetingScreen.greetingText(persona, honorific, name), color = PaletteTheme.palette.mutedText, maxLines = 1)
    }
}
