package util

/**
 * Where a sweep of [span] times [size] that starts at [start] stands at [pulse] (0 at the start, 1 at the end): the
 * gauge's sheen band (SeatGaugeDrawer) crosses its frame this way.
 */
fun pulseRadius(pulse: Float, size: Float, span: Float, start: Float): Float = start + pulse * size * span
