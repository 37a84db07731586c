package app.family

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide bus of moment gift counts: a sent gift publishes (moment id, new gift count), and the
 * open moment screens collect it to refresh that moment.
 */
object GiftEvents {
    val giftCountUpdates = MutableSharedFlow<Pair<Long, Long>>(extraBufferCapacity = 16)
    val events: SharedFlow<Pair<Long, Long>> = giftCountUpdates.asSharedFlow()
}
