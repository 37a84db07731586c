package app.room3

/**
 * One particle of a gift's firework: the burst it belongs to ([burstIndex]), its direction ([angle], radians) and
 * reach ([distance], a share of the burst's radius), its [size], colour ([colorIndex] into the effect's colours) and
 * sparkle [shape] with its starting [rotation]; as falling rain, its [fallSpeed] and start [position] (a share of
 * the width).
 */
data class BurstParticle(
    val burstIndex: Int,
    val angle: Float,
    val distance: Float,
    val size: Float,
    val colorIndex: Int,
    val shape: Int,
    val rotation: Float,
    val fallSpeed: Float,
    val position: Float,
)
