package app.agency

/** A lazy list's key over [items] (CelebrationLambda kind 0 builds it as kind 3): a row's key is its position. */
class ListContentLambda(private val kind: Int, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = index
}
