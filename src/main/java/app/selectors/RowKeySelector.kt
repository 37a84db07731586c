package app.selectors

import com.pelvalin.app.data.net.RoomListItem

/**
 * Key of one row, picked by [kind]. A kind with no key of its own answers null, which the lazy
 * list replaces with the row's position.
 */
class RowKeySelector(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = when (kind) {
        21 -> (item as RoomListItem).id
        else -> null
    }
}
