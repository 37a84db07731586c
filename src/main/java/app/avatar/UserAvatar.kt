package app.avatar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The app's avatar ([app.feature.UserAvatar]) for callers that give its size in dp. */
@Composable
fun UserAvatar(url: String?, name: String, size: Dp, modifier: Modifier = Modifier) =
    app.feature.UserAvatar(url, name, size.value, modifier)
