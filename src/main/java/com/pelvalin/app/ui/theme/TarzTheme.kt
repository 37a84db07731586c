package com.pelvalin.app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.palette.PaletteTheme

/** The TaRZ ink tones the admin text fields write in: [ink100] the brightest (headings), [ink500] the dimmest (notes). */
class TarzPalette(val ink100: Color, val ink500: Color)

/** The TaRZ ink tones on the app's current palette. */
@Composable
fun tarzPalette(): TarzPalette = TarzPalette(PaletteTheme.text, PaletteTheme.palette.mutedText)

/** The ink tone between the two, for hints under a field. */
val TarzInk300 = Color(0xFFB8B8C8)
