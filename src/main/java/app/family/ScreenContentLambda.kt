/*
 * Renders one of four fixed labels chosen by kind. Kind 0 is a single ban label, kinds 1 and 2 are
 * title-and-subtitle columns, and any other value shows a daily login text. The class implements
 * the two-argument function type, so it can be passed where a Composer-level lambda is expected.
 * That invoke casts its first argument to Composer and runs the composable invoke through
 * invokeComposable. The companion holds one shared instance per kind.
 */
package app.family

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import app.notifications.DisplayText
import app.palette.PaletteTheme
import app.textstyle.AppTheme2

class ScreenContentLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /** The content as the Composer-level lambda that composableLambdaInstance calls (the label caches, TextStyles). */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The changed argument is ignored. A composer that is not a Composer throws
        // ClassCastException at the cast.
        invokeComposable(composer as Composer) { this@ScreenContentLambda() }
        return Unit
    }

    @Composable
    operator fun invoke() {
        // Negative kinds and kinds above 2 all fall through to the else branch.
        when (kind) {
            0 -> {
                DisplayText("Kişiyi banla", color = PaletteTheme.secondaryColor)
            }
            1 -> {
                Column {
                    DisplayText(
                        "\uD83D\uDCE3 Tarz Live takipçilerime",
                        color = PaletteTheme.palette.accent,
                        style = AppTheme2.current.titleStyle
                    )
                    DisplayText(
                        "Takipçilerine bildirim gider",
                        color = PaletteTheme.palette.accent2,
                        style = AppTheme2.current.subtitleStyle
                    )
                }
            }
            2 -> {
                Column {
                    DisplayText(
                        "\uD83D\uDD17 Diğer uygulamalar",
                        color = PaletteTheme.palette.accent,
                        style = AppTheme2.current.titleStyle
                    )
                    DisplayText(
                        "WhatsApp, Instagram ve diğerleri",
                        color = PaletteTheme.palette.accent2,
                        style = AppTheme2.current.subtitleStyle
                    )
                }
            }
            else -> {
                DisplayText("Günlük giriş \uD83C\uDF89")
            }
        }
    }

    companion object {
        /**
         * Callers reuse these instances instead of creating new ones, so each kind keeps one
         * identity.
         */
        @JvmField val BAN_USER = ScreenContentLambda(0)
        @JvmField val LIVE_NOTIFICATIONS = ScreenContentLambda(1)
        @JvmField val OTHER_APPS = ScreenContentLambda(2)
        @JvmField val WELCOME = ScreenContentLambda(3)
    }
}
