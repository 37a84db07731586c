/*
 * Builds a button label whose kind picks how select changes it, and exposes that label as a plain
 * three-argument function that runs the composable through invokeComposable.
 */
package app.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.login.invokeComposable
import app.notifications.DisplayText
import app.palette.PaletteTheme

/**
 * The select flag changes the label by kind. Kind 0 shows accent when selected and secondary text
 * otherwise. Kind 1 swaps the text. Kind 2 shows accent when selected and plain text otherwise.
 * Any other kind shows plain text when selected and secondary text otherwise.
 */
class LabeledTextButton(
    private val kind: Int,
    private val label: String,
    private val select: Boolean,
) {
    /**
     * Fixes kind 1, so a selected button shows "Bekle…" in place of its label, always in the plain
     * text colour.
     */
    constructor(select: Boolean, label: String) : this(1, label, select)

    private val labelContent: @Composable RowScope.() -> Unit = {
        when (kind) {
            0 -> DisplayText(
                label,
                color = if (select) PaletteTheme.colors().accent else PaletteTheme.secondaryTextColor,
            )
            1 -> DisplayText(
                if (select) "Bekle\u2026" else label,
                color = PaletteTheme.textColor,
            )
            2 -> DisplayText(
                label,
                color = if (select) PaletteTheme.colors().accent else PaletteTheme.textColor,
            )
            else -> DisplayText(
                label,
                color = if (select) PaletteTheme.textColor else PaletteTheme.secondaryTextColor,
            )
        }
    }

    /**
     * The label as the buttons' slot wrappers take it: a plain three-argument function (the wrappers' cast reads a Kotlin
     * composable lambda as a two-argument one).
     */
    val content: (Any?, Composer, Int) -> Unit = { scope, composer, _ -> invokeComposable(composer) { labelContent(scope as RowScope) } }
}
