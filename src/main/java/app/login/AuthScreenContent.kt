/*
 * Renders one of two composable contents depending on kind. Kind 0 shows the email (or
 * email-or-phone) input bound to a RoomViewModel, its error label and a send-code button; any
 * other kind shows a single text label. The owner must be a RoomViewModel for kind 0 and an Int or
 * null otherwise, or the casts throw. Both callbacks passed to children are kept in the composer's
 * remembered slots, so recompositions hand the same instances down until a different form instance
 * arrives.
 */
package app.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import app.components.GradientButton
import app.notifications.DisplayText
import app.palette.PaletteTheme
import kotlin.jvm.functions.Function3
import kotlin.reflect.KFunction0

class AuthScreenContent(
    val kind: Int,
    val owner: Any?,
    val phoneAllowed: Boolean
) : Function3<Any?, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (kind) {
            0 -> {
                // When the changed flags mark the argument as unchanged and the composer is
                // skipping, the whole body is skipped and the previous output stays.
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    val form = owner as RoomViewModel
                    val email = form.title.value
                    // Callbacks are remembered and only recreated when the form instance changes
                    p2.startReplaceGroup(2094716856)
                    val formChanged = p2.changedInstance(form)
                    var onValueChange = p2.rememberedValue()
                    if (formChanged || onValueChange === Composer.Empty) {
                        // FieldUpdater kind 0 writes typed text into form.title, which is read
                        // back as email on the next recomposition and closes the input loop.
                        onValueChange = FieldUpdater(form, 0)
                        p2.updateRememberedValue(onValueChange)
                    }
                    p2.endReplaceGroup()
                    // The placeholder asks for email or phone only when phoneAllowed is set;
                    // otherwise it asks for an email address.
                    AuthFields.InputField(
                        email,
                        onValueChange as (String) -> Unit,
                        if (phoneAllowed) "E-posta ya da telefon" else "E-posta adresin",
                        Icons.Outlined.Person,
                        KeyboardType.Email,
                        false,
                        false,
                        p2,
                        24576,
                        96
                    )
                    // Shows form.error, which flows such as ResetConfirmFlow fill through
                    // setError.
                    AuthFields.ErrorLabel(form.error.value, p2, 0)
                    p2.startReplaceGroup(2094723917)
                    val formChangedForRequest = p2.changedInstance(form)
                    var onRequest = p2.rememberedValue()
                    if (formChangedForRequest || onRequest === Composer.Empty) {
                        // A bound reference to form.request; remembering it keeps the button's
                        // click handler stable across recompositions.
                        onRequest = form::request
                        p2.updateRememberedValue(onRequest)
                    }
                    p2.endReplaceGroup()
                    // form.visible is true while the request runs: the button shows its spinner then.
                    val enabled = form.visible.value
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    invokeComposable(p2) { GradientButton("Kod gönder", onRequest as KFunction0<Unit>, modifier, enabled, PaletteTheme.getDiagonalBrush()) }
                }
            }
            else -> {
                if ((p3 and 0x11) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // A null owner gives "PK'yı başlat", any Int gives "Ayarla"; phoneAllowed
                    // picks the muted text color over the accent color.
                    DisplayText(
                        if ((owner as Int?) == null) "PK'yı başlat" else "Ayarla",
                        null,
                        if (phoneAllowed) PaletteTheme.palette.mutedText else PaletteTheme.accent,
                        0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131066
                    )
                }
            }
        }
    }
}
