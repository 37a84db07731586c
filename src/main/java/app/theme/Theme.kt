package app.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.palette.PaletteColors
import app.palette.PaletteTheme

/** The screens' `app.theme` colour names, read from the app palette ([PaletteTheme]). */
val WarningColor: Color get() = PaletteTheme.warning

/** The colour of an error line (the gift sheet's). */
val DangerColor: Color get() = PaletteTheme.danger

fun accentGradient(): Brush = PaletteTheme.accentGradient

fun mutedText(): Color = PaletteTheme.palette.textMuted

/** The screen background: the palette's gradient, or its background colour. */
fun appBackgroundBrush(): Brush = PaletteTheme.transitionBrush

/** A selected chip's fill: the palette's accent gradient. */
fun accentBrush(): Brush = PaletteTheme.accentBrush

/** The current palette's colours (text, muted text, surfaces, warning). */
val AppPalette: PaletteColors get() = PaletteTheme.palette

val SuccessGreen: Color get() = PaletteTheme.success

/** A caption's green highlight (AdminComposables.showCaption). */
val HighlightColor: Color get() = PaletteTheme.success

/** The palette's gold and accent (the spinner's sweep). */
val ColorGold: Color get() = PaletteTheme.palette.gold
val ColorAccent: Color get() = PaletteTheme.accent

/** Tappable names and links. */
val LinkColor: Color get() = PaletteTheme.palette.info

/** The accent's diagonal gradient (tags, highlights). */
val AccentGradient: Brush get() = PaletteTheme.accentGradient

/** A card's background: the surface shading into the raised surface. */
val CardGradient: Brush get() = Brush.verticalGradient(listOf(PaletteTheme.palette.surface, PaletteTheme.palette.surfaceHigh))
