/*
 * Returns state.animatable.d() cast to Float, ignoring the i0.a argument.
 */
package app.scroll

val OffsetVelocityReader: (i0.a, StretchStateImpl) -> Float = { _, state ->
    state.animatable.d() as Float
}
