/*
 * A text field's trailing button: a click appends the trimmed field text to the stored profile's
 * notes and empties the field. The button is disabled while that text is blank.
 */
package app.facts

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.assistant.ProfileStore
import app.login.invokeComposable

/** The new-fact field's trailing button (kind 19): adds the typed fact to the profile and clears the field. */
class FactFieldIcon(private val kind: Int, private val factState: MutableState<*>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer) {
        // This is read during composition, so a click saves the text from the last recomposition.
        // factState must hold a String, or the cast fails.
        val fact = (factState.value as String).trim()
        TextButton(onClick = {
            val profile = ProfileStore.getProfile()
            ProfileStore.saveProfile(profile.copy(notes = profile.notes + fact))
            @Suppress("UNCHECKED_CAST")
            (factState as MutableState<String>).value = ""
        }, enabled = fact.isNotEmpty()) { Text("Ekle") }
    }
}
