package app.motion

/** Shake detection fed with sensor magnitudes: [sensor] keeps the last value handed to it. */
class ShakeDetector {
    val sensor = PendingReading()
}

/** The last reading handed on. */
class PendingReading {
    var pending: Float? = null
        private set

    fun emitPending(value: Float) {
        pending = value
    }
}
