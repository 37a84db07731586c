package app.family

/** A room category tile's tap (StoryItemRenderer's category kind, 18): hands [onSelect] the category; [rooms] are its rooms as the tile counted them. */
class LambdaAction(private val onSelect: Function1<*, *>, private val category: Any?, private val rooms: List<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any?) -> Any?)(category)
    }
}
