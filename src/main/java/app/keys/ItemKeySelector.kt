package app.keys

import com.pelvalin.app.data.net.NokaUrunDto

/**
 * Key of one list item, picked by [kind]. A kind with no key of its own answers null, which the
 * lazy list replaces with the item's position.
 */
class ItemKeySelector(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = when (kind) {
        29 -> (item as NokaUrunDto).id
        else -> null
    }
}
