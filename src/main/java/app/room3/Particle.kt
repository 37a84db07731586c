package app.room3

/**
 * One particle of a gift effect, drawn by EmojiEffects: [x] across the width (0..1), [phase] its start delay
 * (0..1), [speed] (0.5..1.5), [angle] in radians, [scale] of its emoji and [variant] picking the emoji.
 */
data class Particle(val x: Float, val phase: Float, val speed: Float, val angle: Float, val scale: Float, val variant: Int)
