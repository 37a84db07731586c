/*
 * Supplies five stateless row-content renderers, each emitting fixed link-style text into the
 * given composer. The companion holds one instance per variant, so callers can pass
 * AuthTextButtons.RETRY and the others instead of building new lambdas each time. invoke
 * dispatches on variant to one of invoke0 to invoke4, and the RowScope receiver is not used by any
 * branch. Accent color marks the actionable words, retry and sign-up, while the other texts use
 * muted text.
 */
package app.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.notifications.DisplayText
import app.palette.PaletteTheme
import kotlin.jvm.functions.Function3

class AuthTextButtons(
    val variant: Int
) : Function3<RowScope, Composer, Int, Unit> {

    /**
     * One shared instance per variant; they hold nothing besides variant, so the same object can
     * be reused across screens.
     */
    companion object {
        val RETRY = AuthTextButtons(0)
        val NO_CODE = AuthTextButtons(1)
        val FORGOT_PASSWORD = AuthTextButtons(2)
        val NO_ACCOUNT = AuthTextButtons(3)
        val CANCEL = AuthTextButtons(4)
    }

    override fun invoke(
        p1: RowScope,
        p2: Composer,
        p3: Int
    ) {
        // Any variant outside 0 to 3, including negative values, falls through to invoke4 and
        // renders the cancel text.
        when (variant) {
            0 -> invoke0(p2, p3)
            1 -> invoke1(p2, p3)
            2 -> invoke2(p2, p3)
            3 -> invoke3(p2, p3)
            else -> invoke4(p2, p3)
        }
    }


    fun invoke0(
        p2: Composer,
        p3: Int
    ) {
        // Same skip rule in every variant: unchanged flags plus a skipping composer leave the
        // previous text in place.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            DisplayText("Tekrar dene", null, PaletteTheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066)
        }
    }



    fun invoke1(
        p2: Composer,
        p3: Int
    ) {
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            DisplayText("Kod gelmedi mi? Yeniden giriş yap", null, PaletteTheme.palette.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066)
        }
    }



    fun invoke2(
        p2: Composer,
        p3: Int
    ) {
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            DisplayText("Şifremi unuttum", null, PaletteTheme.palette.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066)
        }
    }



    fun invoke3(
        p2: Composer,
        p3: Int
    ) {
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Two texts in sequence, a muted question ending in a space and then the accent "Kayıt
            // ol", so the row reads as one sentence with the action highlighted.
            DisplayText("Hesabın yok mu? ", null, PaletteTheme.palette.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066)
            DisplayText("Kayıt ol", null, PaletteTheme.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066)
        }
    }



    fun invoke4(
        p2: Composer,
        p3: Int
    ) {
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            DisplayText("Vazgeç", null, PaletteTheme.palette.mutedText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 6, 0, 131066)
        }
    }
}
