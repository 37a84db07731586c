package admin

/** A click that hands its [value] on to [callback]: kind 7, a pouch of the rain (app.room.RoomPanelItem kind 20) claimed by its id. */
class IntCallbacks(private val value: Int, private val kind: Int, private val callback: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        callback(value)
    }
}
