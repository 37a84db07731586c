/*
 * Builds the greeting bottom sheet and the assistant's greeting texts from the stored profile.
 * ShowGreeting reads ProfileStore, seeds remembered edit states from it and hands them with the
 * text-field colors to SheetContent; dismissing the sheet runs a kind-0 GreetingAction that saves
 * the name and birth date. SelectableChip draws one toggle chip. The text functions turn a Persona
 * into the words shown, picking the wording by its style.
 */
package app.assistant

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.rows.SheetContent

object GreetingScreen {

    val monthNames: List<String> = listOf(
        "ocak", "şubat", "mart", "nisan", "mayıs", "haziran",
        "temmuz", "ağustos", "eylül", "ekim", "kasım", "aralık"
    )

    /**
     * These are the preset honorifics; "Adım" is the one displayHonorific swaps for the user's own
     * name.
     */
    val honorifics: List<String> = listOf("Patron", "Kanka", "Canım", "Efendim", "Başkan", "Adım")

    /**
     * Each pair is a stored style key and its chip label; the keys match the styles the text
     * functions branch on.
     */
    val toneOptions: List<Pair<String, String>> = listOf(
        "tatli" to "💜 Tatlı",
        "esprili" to "😄 Esprili",
        "ciddi" to "🎩 Ciddi",
        "kaba" to "😏 Sokak ağzı",
    )

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ShowGreeting(userName: String?, onKapat: () -> Unit) {
        // The profile is read on every recomposition, but the remember blocks use it only on first
        // composition, so later profile changes do not reseed the edit states.
        val persona = ProfileStore.getProfile()
        // The state holds only a custom honorific: a stored "Kanka" starts it as "", while "Hocam"
        // starts it as "Hocam".
        val honorificState = remember {
            mutableStateOf(if (honorifics.contains(persona.honorific)) "" else persona.honorific)
        }
        val nameState = remember { mutableStateOf(persona.name) }
        val birthDateState = remember { mutableStateOf(persona.birthDate) }
        val colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedBorderColor = Color(0xFFEC4899),
            unfocusedBorderColor = Color.White.copy(alpha = 0.3f),
            focusedLabelColor = Color(0xFFF9A8D4),
            unfocusedLabelColor = Color.White.copy(alpha = 0.6f),
        )
        // Dismissing the sheet saves the edited name and birth date.
        val onDismiss = remember(onKapat) { GreetingAction(onKapat, nameState, birthDateState, 0) }
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            containerColor = Color(0xFF1E0B35),
        ) {
            // A null userName reaches the sheet as an empty string.
            SheetContent(persona, colors, onKapat, honorificState, nameState, userName.orEmpty(), birthDateState)
        }
    }

    @Composable
    fun SelectableChip(text: String, selected: Boolean, onClick: () -> Unit) {
        // A selected chip gets a pink fill and bold text, and an unselected one a 12% white fill;
        // the clip rounds the corners that the background then fills.
        Text(
            text = text,
            modifier = Modifier
                .clip(RoundedCornerShape(14))
                .background(
                    if (selected) Color(0xFFEC4899) else Color.White.copy(alpha = 0.12f),
                    RectangleShape
                )
                .clickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 7.dp),
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }

    /** "Adım" means the user is addressed by their own name; blank values fall back to "Patron". */
    fun displayHonorific(persona: Persona, userName: String?): String {
        val honorific = persona.honorific
        // For example, "Adım" with userName "Ece" gives "Ece", while "Adım" with a null or blank
        // name gives "Patron".
        return if (honorific == "Adım") {
            userName?.takeUnless { it.isBlank() } ?: "Patron"
        } else {
            if (honorific.isBlank()) "Patron" else honorific
        }
    }

    /** The assistant's first words to [userName] in its [persona]'s style, [extra] (a hint of the day) after them. */
    fun welcomeMessage(persona: Persona, userName: String, extra: String): String {
        // A blank assistant name is shown as "Asistan".
        val name = persona.name.ifBlank { "Asistan" }
        // Any style not listed, including "tatli", gets the warm default wording.
        val first = when (persona.style) {
            "ciddi" -> "Hoş geldiniz $userName. Ben $name, size yardım etmek için buradayım."
            "kaba" -> "Sonunda geldin $userName! Ben $name, buralar benden sorulur 😏"
            "esprili" -> "Vay, $userName geldi! Ben $name, eğlence burada başlıyor 😄"
            else -> "Hoş geldin $userName! Ben $name, senin asistanınım 💜"
        }
        // A blank extra is left out, so no trailing space is added.
        return if (extra.isBlank()) first else "$first $extra"
    }

    /**
     * Only persona.style is read here; the honorific and the name come from the caller, and any
     * unmatched style falls to the last wording.
     */
    fun greetingText(persona: Persona, honorific: String, assistantName: String): String =
        when (persona.style) {
            "ciddi" ->
                "Hoş geldiniz $honorific. Ben $assistantName, asistanınızım. Yardım için bana dokunabilirsiniz."
            "kaba" ->
                "Eee $honorific, geldin mi sonunda? Ben $assistantName. Bir derdin olursa dokun bana, hallederiz 😏"
            "esprili" ->
                "Hoş geldin $honorific! Ben $assistantName, cebindeki asistanın 😄 Bir sorun olursa bana dokun."
            else ->
                "Hoş geldin $honorific! Ben $assistantName, senin asistanınım 💜 Bir sorun olursa bana dokun."
        }
}
