/*
 * Shows an announced event in an AnimatedVisibility that slides in and out vertically while
 * fading. The event is visible only while it is non-null. The latest non-null event is copied into
 * a remembered slot that AnnouncedEventContent receives along with the current event.
 */
package app.okey

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.pelvalin.app.ui.room.okey.OkeyAnnouncedEvent

val AnnouncedGold = Color(0xFFFFD54F)

@Composable
fun showAnnouncedEvent(
    event: OkeyAnnouncedEvent?,
    muted: Boolean,
    onGo: (OkeyAnnouncedEvent) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    // Remember keeps this one-slot array across recompositions, so it still holds the last event
    // after event turns null.
    val shown = remember { arrayOfNulls<OkeyAnnouncedEvent>(1) }
    event?.let { shown[0] = it }
    AnimatedVisibility(
        visible = event != null,
        modifier = modifier,
        enter = slideInVertically(initialOffsetY = OkeyMapper(1) as (Int) -> Int) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = OkeyMapper(2) as (Int) -> Int) + fadeOut(),
    ) {
        AnnouncedEventContent(event, shown, muted, onGo, onClose)
    }
}
