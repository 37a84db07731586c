/*
 * Sorts values by natural Comparable order: ascending when order is 0, descending for any other
 * value.
 */
package app.sort

internal class OrderComparator(
    val order: Int,
) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return when (order) {
            0 -> (a as Comparable<Any?>).compareTo(b as Comparable<Any?>)
            else -> (b as Comparable<Any?>).compareTo(a as Comparable<Any?>)
        }
    }

    /**
     * Returns a shared instance, so any nonzero order reverses to ASCENDING.
     */
    override fun reversed(): Comparator<Any?> = when (order) {
        0 -> DESCENDING
        else -> ASCENDING
    }

    companion object {
        val ASCENDING = OrderComparator(0)
        val DESCENDING = OrderComparator(1)
    }
}
