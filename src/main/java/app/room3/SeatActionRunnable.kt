/*
 * Binds one seat to a callback so it can be invoked later with no arguments.
 */
package app.room3

import com.pelvalin.app.data.net.SeatDto

class SeatActionRunnable(private val seat: SeatDto, private val action: (SeatDto) -> Unit) : () -> Unit {
    override fun invoke() {
        action(seat)
    }
}
