package app.social2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

/** Uygulama genelindeki hata olayları: bir misafir üyelere özel bir işleme takıldığında yayınlanır. */
object ErrorEventBus {
    /** tryEmit never suspends; one pending event is kept for a slow collector. */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The same events as the error code they stand for. */
    val errors: Flow<String> = events.map { "GUEST_NOT_ALLOWED" }
}
