/*
 * Wraps one of two cleanup backends, chosen by mode, and hands out handles that link a cleanup
 * action to a target object.
 */
package app.crypto

import app.cleanup.CleanableHandle
import app.cleanup.ResourceHandle
import app.flow.EmptyResource
import java.lang.ref.Cleaner

// Mode 0 uses java.lang.ref.Cleaner, mode 1 the fallback registry.
class CleanerRegistry(private val mode: Int) {
    /**
     * The backend is created once per registry, so every register call on this instance uses the
     * same one.
     */
    private val cleaner: Any = when (mode) {
        1 -> EmptyResource.instance
        else -> Cleaner.create()
    }

    fun register(target: AutoCloseable, action: Runnable): MessengerRowCallback = when (mode) {
        0 -> CleanableHandle((cleaner as Cleaner).register(target, action), 1)
        else -> ResourceHandle((cleaner as EmptyResource).register(action, target), 1)
    }
}
