/*
 * Renders short admin dialog texts from a numeric kind and one boolean flag. The RowScope variant
 * draws button labels and the LazyItemScope variant draws explanatory list text. The flag means
 * something different for each kind: sometimes it swaps the label, sometimes it only changes the
 * color. Callers must pair each kind with the meaning its branch expects.
 */
package app.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import app.notifications.DisplayText
import app.palette.PaletteTheme

// Label of a TextButton, or an info text in a lazy list, chosen by [kind].
internal class DialogButtonContent(private val kind: Int, private val pending: Boolean) : (Any?, Composer, Int) -> Unit {

    /** As a composable lambda's block (ThemedSwitchAction, SwitchableComposable): the label of a button, or a list item's text. */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) =
        if (scope is LazyItemScope) invokeComposable(composer) { with(scope) { Content() } }
        else invokeComposable(composer) { with(scope as RowScope) { Content() } }

    @Composable
    fun RowScope.Content() {
        // A kind with no branch here, including KIND_ORG_INFO, draws nothing.
        when (kind) {
            KIND_SEND_OFFER -> DisplayText(
                if (pending) "G\u00f6nderiliyor..." else "Teklif et",
                color = PaletteTheme.accent
            )
    
            KIND_START_EVENT -> {
                val label = "Etkinli\u011fi ba\u015flat"
                DisplayText(
                    label,
                    color = if (pending) PaletteTheme.palette.mutedText else PaletteTheme.accent
                )
            }
    
            KIND_CLOSE_PK -> {
                DisplayText(
                    "PK'y\u0131 kapat",
                    color = if (pending) PaletteTheme.palette.mutedText else PaletteTheme.secondaryColor
                )
            }
    
            // Here the flag chooses between two actions rather than marking progress: false shows
            // At, true shows Yasakla, and the color stays the same.
            KIND_BAN_OR_KICK -> DisplayText(
                text = if (!pending) "At" else "Yasakla",
                color = PaletteTheme.secondaryColor
            )
    
            KIND_CREATE -> DisplayText(
                if (pending) "Kuruluyor..." else "Kur",
                color = PaletteTheme.accent
            )
    
            // Unlike the other kinds, a true flag gives the stronger secondary color and false
            // gives the muted one.
            KIND_RESET -> DisplayText(
                "S\u0131f\u0131rla",
                color = if (pending) PaletteTheme.secondaryColor else PaletteTheme.palette.mutedText
            )
    
            KIND_GIVE -> {
                val label = "Ver"
                DisplayText(
                    label,
                    color = if (pending) PaletteTheme.palette.mutedText else PaletteTheme.accent
                )
            }
    
            KIND_ENTER -> DisplayText(
                if (pending) "Kontrol ediliyor..." else "Gir",
                color = PaletteTheme.accent
            )
        }
    }

    @Composable
    fun LazyItemScope.Content() {
        // For KIND_ORG_INFO the flag picks the family application text or the agency application
        // text, shown in bodySmall.
        if (kind == KIND_ORG_INFO) {
            DisplayText(
                if (pending) "Aile kurmak i\u00e7in ba\u015fvurun y\u00f6netim taraf\u0131ndan onaylanmal\u0131. Onaylan\u0131nca aile kurulur ve sen sahibi olursun." else "Ajans kurmak i\u00e7in ba\u015fvurun y\u00f6netim taraf\u0131ndan onaylanmal\u0131. Onaylan\u0131nca ajans\u0131n kurulur ve sen sahibi olursun.",
                color = PaletteTheme.palette.mutedText,
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            // Every other kind lands here, where the flag picks the longer or the shorter
            // table-joining text, shown in the smaller labelSmall style.
            DisplayText(
                if (pending) "Masaya dokununca o odaya girersin; bo\u015f sandalyeye dokunup oturursun. Masa 4 ger\u00e7ek ki\u015fiyle ba\u015flar, her elde herkes pay\u0131n\u0131 koyar, eli kazanan hepsini al\u0131r. JeToNs paraya \u00e7evrilmez." else "Okey \u00fccretsizdir. Masaya dokununca o odaya girersin, bo\u015f sandalyeye oturursun.",
                color = PaletteTheme.palette.mutedText,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }

    /**
     * The values are distinct but not ordered by meaning. Each one is matched in only one of the
     * two Content functions, so a new kind needs a branch in the right one.
     */
    companion object {
        const val KIND_RESET = 0
        const val KIND_SEND_OFFER = 1
        const val KIND_CREATE = 2
        const val KIND_ORG_INFO = 3
        const val KIND_START_EVENT = 4
        const val KIND_CLOSE_PK = 5
        const val KIND_ENTER = 6
        const val KIND_GIVE = 7
        const val KIND_BAN_OR_KICK = 8
    }
}
