/*
 * Defines the label content for the account dialogs' cancel, delete, e-mail and password buttons;
 * each is a RowScope composable that draws one Text.
 */
package app.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.palette.PaletteTheme.dangerColor as DangerColor
import app.palette.PaletteTheme.accent as accentColor
import app.palette.palette

// TextButton labels of the account dialogs.

val deleteCancelText: @Composable RowScope.() -> Unit = { Text("Vazgeç", color = palette().muted) }

/**
 * Only the delete confirmation uses DangerColor; the cancel labels use the muted palette colour
 * and the password change uses the accent.
 */
val deleteConfirmText: @Composable RowScope.() -> Unit = { Text("Hesabı sil", color = DangerColor) }

val emailCancelText: @Composable RowScope.() -> Unit = { Text("Vazgeç", color = palette().muted) }

val emailChangeText: @Composable RowScope.() -> Unit = { Text("E-postayı değiştir", color = palette().muted) }

val passwordChangeText: @Composable RowScope.() -> Unit = { Text("Değiştir", color = accentColor()) }

val passwordCancelText: @Composable RowScope.() -> Unit = { Text("Vazgeç", color = palette().muted) }
