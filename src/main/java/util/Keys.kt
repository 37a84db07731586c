package util

import java.util.UUID

/** Idempotency keys: a fresh random one for each purchase request. */
object Keys {
    fun newKey(): String = UUID.randomUUID().toString()
}
