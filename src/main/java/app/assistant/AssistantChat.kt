package app.assistant

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.login.invokeComposable
import com.pelvalin.app.AppState

/** The assistant's entry points on other screens. */
object AssistantChat {
    /**
     * The floating assistant bubble: the assistant greets the user by the profile's honorific and a
     * tap opens the assistant's chat. Hidden while the user has hidden the assistant.
     */
    @JvmStatic
    fun floatingChat(appState: AppState, modifier: Modifier, bottomOffset: Float, onOpen: Function0<*>, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            if (AssistantState.hidden.value != true) {
                val me = appState.profileStateFlow.value
                val persona = ProfileStore.getProfile()
                val honorific = GreetingScreen.displayHonorific(persona, me?.displayName)
                Text(
                    GreetingScreen.greetingText(persona, honorific, persona.name.ifBlank { "Asistan" }),
                    modifier.padding(bottom = bottomOffset.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xFF1E0B35))
                        .clickable { onOpen.invoke() }.padding(horizontal = 12.dp, vertical = 8.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                )
            }
        }
}
