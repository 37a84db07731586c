package app.live

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned

/** Where each user's avatar is on screen (centre, root coordinates), for effects aimed at a user. */
object UserAnchors {
    val centers = mutableStateMapOf<Long, Offset>()
}

/** Records this avatar's centre as the anchor of [userId]. */
fun Modifier.userAnchor(userId: Long): Modifier =
    onGloballyPositioned { UserAnchors.centers[userId] = it.boundsInRoot().center }
