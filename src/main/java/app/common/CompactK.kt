package app.common

import app.feature.formatCompactCount

/** The number in thousands and millions as the app writes counts ("1,5B"). */
fun Long.compactK(): String = formatCompactCount(this)
