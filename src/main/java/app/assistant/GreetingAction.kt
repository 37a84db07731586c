/*
 * A callback that either saves the edited name and birth date into ProfileStore's profile or
 * empties both edit fields. The kind fixed at construction picks the branch, and the wrapped
 * callback runs last in every branch.
 */
package app.assistant

import androidx.compose.runtime.MutableState
import java.util.regex.Pattern

/**
 * Kinds 0 and 1 store the trimmed name and a valid "dd.mm" birth date before calling back;
 * any other kind resets both fields.
 */
class GreetingAction(
    private val callback: () -> Unit,
    private val nameState: MutableState<String>,
    private val textState: MutableState<String>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val current = ProfileStore.getProfile()
                // The name is trimmed before it is cut, so "  Ayşe  " is saved as "Ayşe", and a
                // longer name keeps only its first 14 characters.
                val takeValue = nameState.value.trim().take(14)
                val birthDate = textState.value
                // The whole text must match two digits, a dot and two digits, so "05.11" is kept
                // while "5.11" or "05.11.1990" gives null.
                val entryOrNull = if (Pattern.compile("\\d{2}\\.\\d{2}").matcher(birthDate).matches()) {
                    birthDate
                } else {
                    null
                }
                // A null date keeps the stored birth date, so a bad entry changes only the name;
                // every other field comes unchanged from current.
                ProfileStore.saveProfile(
                    current.copy(name = takeValue, birthDate = entryOrNull ?: ProfileStore.getProfile().birthDate)
                )
                callback()
            }
            1 -> {
                val current = ProfileStore.getProfile()
                val takeValue = nameState.value.trim().take(14)
                val birthDate = textState.value
                val entryOrNull = if (Pattern.compile("\\d{2}\\.\\d{2}").matcher(birthDate).matches()) {
                    birthDate
                } else {
                    null
                }
                ProfileStore.saveProfile(
                    current.copy(name = takeValue, birthDate = entryOrNull ?: ProfileStore.getProfile().birthDate)
                )
                callback()
            }
            else -> {
                // Any other kind empties the name and the text,
                // then calls back.
                nameState.value = ""
                textState.value = ""
                callback()
            }
        }
    }
}
