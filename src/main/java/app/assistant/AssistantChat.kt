package app.assistant

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composable
import app.login.invokeComposable
import com.pelvalin.app.AppState

/** The assistant's entry points on other screens. */
object AssistantChat {
    /** The assistant's banner ([app.assistant.AssistantBanner]) for Java's restart lambdas (ComposeWrapper kind 6). */
    @JvmStatic
    @Composable
    fun AssistantBanner(state: AppState, onOpen: () -> Unit) = app.assistant.AssistantBanner(state, onOpen)

    /** The assistant's chat ([app.assistant.ChatScreen]) for a Java caller that hands flags and composer first (app.admin.ComposeRouteAction kind 3). */
    @JvmStatic
    fun ChatScreen(changed: Int, composer: Composer, state: AppState, onBack: () -> Unit, onSelect: (ChatMessage) -> Any?) =
        invokeComposable(composer) { app.assistant.ChatScreen(state, onBack, onSelect) }

    /** How long each of the assistant's moods shows before ClearAfterDelay/ResetAfterDelay clear it; others show 2500 ms. */
    @JvmField
    val moodDelays: Map<String, Long> = mapOf("selam" to 2400L, "gulme" to 1800L, "sevinc" to 3200L, "yuru" to 4200L)

    /** Puts the assistant in [mood]: the shown mood and the one its clearing effect follows both take it. */
    @JvmStatic
    fun setMood(mood: MutableState<in String?>, trigger: MutableState<in String?>, key: String) {
        mood.value = key
        trigger.value = key
    }

    /** Hides or shows the assistant: the saved preference ("asistan"/"gizli") and this run's state, as the room menu writes both. */
    @JvmStatic
    fun saveHiddenMode(context: Context, hidden: Boolean) {
        context.getSharedPreferences("asistan", 0).edit().putBoolean("gizli", hidden).apply()
        AssistantState.hidden.value = hidden
    }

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
