package app.colors

import androidx.compose.ui.graphics.Color

// The wooden progress bar's colours (SpinnerDrawBlock): a dark groove with a lighter lower half, and an amber fill
// with a pale one, under the brown knob.

/** The bar's groove. */
val TrackColor = Color(0xFF4E342E)

/** The lower half of the groove. */
val TrackHighlightColor = Color(0xFF8D6E63)

/** The filled part. */
val FillColor = Color(0xFFFFA000)

/** The lower half of the fill. */
val FillHighlightColor = Color(0xFFFFE082)
