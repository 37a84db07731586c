package app.assistant

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import com.pelvalin.app.data.net.MeDto
import com.pelvalin.app.R
import app.motion.LoginState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Box
import androidx.compose.animation.core.Animatable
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
     * The floating assistant: the first commit's character card ([MoodCardContent], a placeholder figure for its art)
     * walks now and then ([moodLoopJob]), greets the user in a bubble ([GreetingCoroutine]) and a tap puts the bubble
     * away, else opens the assistant's chat. Hidden while the user has hidden the assistant.
     */
    @JvmStatic
    fun floatingChat(appState: AppState, modifier: Modifier, bottomOffset: Float, onOpen: Function0<*>, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            if (AssistantState.hidden.value != true) {
                val me by appState.profileStateFlow.collectAsState()
                val persona = ProfileStore.getProfile()
                val honorific = GreetingScreen.displayHonorific(persona, me?.displayName)
                val prefs = LocalContext.current.getSharedPreferences("asistan", 0)
                val message = remember { mutableStateOf<String?>(null) }
                val mood = remember { mutableStateOf<String?>(null) }
                val moodTrigger = remember { mutableStateOf<String?>(null) }
                val progress = remember { Animatable(0f) }
                val oscillating = remember { mutableStateOf(false) }
                val frameClock = remember { mutableStateOf(0L) }
                val entrance = remember { Animatable(12f) }
                val meState = remember { mutableStateOf<MeDto?>(null) }.also { it.value = me }
                @Suppress("UNCHECKED_CAST")
                LaunchedEffect(me?.id) { GreetingCoroutine(false, prefs, persona, honorific, "", meState, message, mood as MutableState<Any?>, moodTrigger as MutableState<Any?>) }
                // The loop's "sheet" is the mood it walks in while none shows, its "mood" the clearing trigger.
                LaunchedEffect(Unit) { entrance.animateTo(0f); moodLoopJob(false, progress, mood, oscillating, moodTrigger) }
                LaunchedEffect(mood.value) { ClearAfterDelay(mood)(this) }
                LaunchedEffect(moodTrigger.value) { ResetAfterDelay(moodTrigger)(this) }
                Box(modifier.padding(bottom = bottomOffset.dp)) {
                    MoodCardContent(
                        emptyMap(), R.drawable.asistan_karakter, persona.name.ifBlank { "Asistan" }, 56f, progress,
                        LoginState(entrance.asState()), { onOpen.invoke() }, mood, frameClock, frameClock, oscillating, message,
                    )(1f)
                }
            }
        }
}
