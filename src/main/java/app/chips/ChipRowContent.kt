package app.chips

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.assistant.GreetingScreen
import app.assistant.Persona
import app.assistant.ProfileStore
import app.login.invokeComposable

/**
 * The assistant profile sheet's honorific chips (kind 13): one chip per preset honorific; picking
 * one saves it and empties the custom call-name field, which only holds a custom honorific.
 */
class ChipRowContent(
    private val persona: Persona,
    private val kind: Int,
    private val callNameState: MutableState<*>,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        GreetingScreen.honorifics.forEach { honorific ->
            GreetingScreen.SelectableChip(honorific, persona.honorific == honorific) {
                @Suppress("UNCHECKED_CAST")
                (callNameState as MutableState<String>).value = ""
                ProfileStore.saveProfile(ProfileStore.getProfile().copy(honorific = honorific))
            }
        }
    }
}
