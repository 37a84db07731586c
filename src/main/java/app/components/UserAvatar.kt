package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/**
 * The app's avatar ([app.feature.UserAvatar]) with the user's frame image drawn over it, when
 * there is one, and a red dot at the bottom right while the user is live.
 */
@Composable
fun UserAvatar(url: String?, name: String, size: Dp, frameUrl: String?, isLive: Boolean = false) {
    Box(Modifier.size(size), contentAlignment = Alignment.Center) {
        app.feature.UserAvatar(url, name, size.value)
        if (!frameUrl.isNullOrBlank()) {
            AsyncImage(model = frameUrl, contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier.fillMaxSize())
        }
        if (isLive) {
            Box(Modifier.align(Alignment.BottomEnd).size(size * 0.22f).clip(CircleShape).background(Color(0xFFE53935)))
        }
    }
}
