package app.auth

import androidx.compose.ui.unit.dp

/** The profile banner; ModelMapper kind 2 draws its glow [contentPadding] outside each of its edges. */
object ProfileBanner {
    val contentPadding = 4.dp
}
