package app.room3

import androidx.compose.ui.graphics.Color

/** The room rocket's drawing pieces (ParticleEffect draws the launch and the fireworks with them). */
object RocketUi {
    /** The flame's orange, its yellow and the rocket's band, as packed colours. */
    @JvmField val flameColor: Long = Color(0xFFFF9100).value.toLong()
    @JvmField val secondaryFlameColor: Long = Color(0xFFFFEA00).value.toLong()
    @JvmField val accentColor: Long = Color(0xFFE040FB).value.toLong()

    /** The fireworks' spark colours. */
    @JvmField val sparkColors: List<Color> = listOf(
        Color(0xFFFF5252), Color(0xFFFFD740), Color(0xFF69F0AE), Color(0xFF40C4FF), Color(0xFFE040FB), Color(0xFFFFFFFF),
    )

    /** A number in 0..1 that is the same for the same [index] and [seed], so a burst looks alike on every frame. */
    @JvmStatic
    fun noise(index: Int, seed: Int): Float {
        var h = index * 374761393 + seed * 668265263
        h = (h xor (h ushr 13)) * 1274126177
        return ((h xor (h ushr 16)) and 0xFFFFFF) / 16777216f
    }

    /**
     * The point at [t] on the quadratic curve from [start] through [control] to [end], points packed as Offsets are
     * (x in the high 32 bits, y in the low, as float bits).
     */
    @JvmStatic
    fun bezierPoint(start: Long, control: Long, end: Long, t: Float): Long {
        val u = 1f - t
        fun at(shift: Int, p: Long) = Float.fromBits((p ushr shift).toInt())
        val x = u * u * at(32, start) + 2 * u * t * at(32, control) + t * t * at(32, end)
        val y = u * u * at(0, start) + 2 * u * t * at(0, control) + t * t * at(0, end)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
