/*
 * Holds one action sheet entry: icon, label, colors, an enabled flag and its click handler.
 */
package app.chat

import androidx.compose.ui.graphics.Color

class ActionSheetItem(val icon: String, val label: String, val colors: List<Color>, val enabled: Boolean, val onClick: () -> Unit) {
    constructor(icon: String, label: String, colors: List<Color>, onClick: () -> Unit) : this(icon, label, colors, true, onClick)
}
