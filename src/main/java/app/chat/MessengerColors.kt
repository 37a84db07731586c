package app.chat

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/*
 * The names the messenger's screens (MessengerScreens.kt) draw with, read from [MessengerTheme]'s
 * current theme on each access.
 */

val currentTheme: ThemePreset get() = MessengerTheme.currentPalette

/** The chosen background picture (an index into [backgroundResIds]). */
val backgroundIndex = mutableStateOf(0)

val textColor: Color get() = MessengerTheme.titleColor
val secondaryTextColor: Color get() = MessengerTheme.subtitleColor
val mutedTextColor: Color get() = MessengerTheme.subtleColor
val cardColor: Color get() = MessengerTheme.containerColor
val borderColor: Color get() = MessengerTheme.iconColor
val headerBrush: Brush get() = MessengerTheme.headerGradient
val panelBrush: Brush get() = MessengerTheme.bubbleGradient
val selectedBrush: Brush get() = MessengerTheme.accentGradient
val toggleBrush: Brush get() = MessengerTheme.outgoingGradient
