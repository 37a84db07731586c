package app.anim

/**
 * One coordinate of a cubic Bezier curve that starts at 0 and ends at 1, with control points
 * [c1] and [c2], at parameter [t]. (0.4, 0.2) and (0.0, 1.0) are the x and y of the standard
 * ease curve cubic-bezier(0.4, 0, 0.2, 1).
 */
fun bezierAt(t: Float, c1: Float, c2: Float): Float {
    val u = 1.0f - t
    return 3.0f * u * u * t * c1 + 3.0f * u * t * t * c2 + t * t * t
}
