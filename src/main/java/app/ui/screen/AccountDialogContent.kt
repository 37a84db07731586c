package app.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.palette.PaletteTheme

// TextButton labels of the account dialogs.

val deleteCancelText: @Composable RowScope.() -> Unit = { Text("Vazgeç", color = PaletteTheme.colors().muted) }

/**
 * Only the destructive confirm label uses DangerColor. All cancel labels stay muted.
 */
val deleteConfirmText: @Composable RowScope.() -> Unit = { Text("Hesabı sil", color = PaletteTheme.dangerColor) }

val emailCancelText: @Composable RowScope.() -> Unit = { Text("Vazgeç", color = PaletteTheme.colors().muted) }

val emailChangeText: @Composable RowScope.() -> Unit = { Text("E-postayı değiştir", color = PaletteTheme.colors().muted) }

/**
 * The password confirm uses the accent color, while the email change label stays muted.
 */
val passwordChangeText: @Composable RowScope.() -> Unit = { Text("Değiştir", color = PaletteTheme.accent()) }

val passwordCancelText: @Composable RowScope.() -> Unit = { Text("Vazgeç", color = PaletteTheme.colors().muted) }
