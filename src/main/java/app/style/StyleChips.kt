/*
 * Lays out one selectable chip per tone option inside a flow row. A chip shows as selected when
 * its key equals the persona's style, and a tap saves the profile with that key as its style.
 */
package app.style

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import app.assistant.GreetingScreen
import app.assistant.Persona
import app.login.invokeComposable
import app.assistant.ProfileStore

/** The assistant profile sheet's talking-style chips (kind 6): picking one saves its key as the style. */
class StyleChips(private val kind: Int, private val persona: Persona) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        // Selection is judged from the persona given at construction, not from the stored profile.
        GreetingScreen.toneOptions.forEach { (key, label) ->
            GreetingScreen.SelectableChip(label, persona.style == key) {
                // The profile is read again at tap time, so only the style changes.
                ProfileStore.saveProfile(ProfileStore.getProfile().copy(style = key))
            }
        }
    }
}
