/*
 * Click handler whose kind picks the action. It either copies a labelled value with
 * AdminBannerEditor.copyText and records that label in state, or persists a language code and
 * loads translations for it.
 */
package app.admin

import android.content.Context
import androidx.compose.runtime.MutableState
import app.resources.Translations
import app.admin.AdminBannerEditor

class FieldActionCallback(
    private val context: Context,
    private val value: String,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0-3 copy a labelled field; any other kind stores and applies the chosen language code.
        when (kind) {
            0 -> {
                AdminBannerEditor.copyText(context, "Telefon", value)
                state.value = "Telefon"
            }
            1 -> {
                // Spaces are removed before copying, so "TR12 3456" is copied as "TR123456".
                AdminBannerEditor.copyText(context, "IBAN", value.replace(" ", ""))
                state.value = "IBAN"
            }
            2 -> {
                AdminBannerEditor.copyText(context, "IBAN", value.replace(" ", ""))
                state.value = "IBAN"
            }
            3 -> {
                AdminBannerEditor.copyText(context, "Hesap sahibi", value)
                state.value = "Hesap sahibi"
            }
            else -> {
                // The copy kinds put a String into this shared MutableState<Any?> but this kind
                // puts false, so its readers must handle both types.
                state.value = false
                // apply() writes the "dil" key of the private "tarz_ayar" preferences
                // asynchronously; Translations.loadLanguage then runs with the same code without
                // waiting for that write.
                context.getSharedPreferences("tarz_ayar", Context.MODE_PRIVATE).edit().putString("dil", value).apply()
                Translations.loadLanguage(context, value)
            }
        }
    }
}
