package app.room3

import com.pelvalin.app.data.net.RoomViewerDto

/** Binds [viewer] as the second argument of [action]. */
internal fun forwardingLambda(
    action: (String, RoomViewerDto) -> Unit,
    viewer: RoomViewerDto
): (String) -> Unit = { e -> action(e, viewer) }
