/*
 * A function that takes a numeric index, reads that element of items and then returns null.
 */
package app.family

/** Reads items[index] for every kind and yields null. */
class ListGetLambda(private val kind: Int, private val items: List<*>) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any Number is truncated by toInt, so 2.9 becomes 2; a null or non-Number argument
        // throws.
        val index = (p1 as Number).toInt()
        // Every branch does the same read, so kind does not change the outcome; the read still
        // throws for an index outside 0 until items.size.
        when (kind) {
            0 -> items[index]
            1 -> items[index]
            2 -> items[index]
            3 -> items[index]
            4 -> items[index]
            5 -> items[index]
            6 -> items[index]
            7 -> items[index]
            8 -> items[index]
            9 -> items[index]
            10 -> items[index]
            11 -> items[index]
            12 -> items[index]
            13 -> items[index]
            14 -> items[index]
            15 -> items[index]
            16 -> items[index]
            17 -> items[index]
            18 -> items[index]
            19 -> items[index]
            20 -> items[index]
            21 -> items[index]
            22 -> items[index]
            23 -> items[index]
            24 -> items[index]
            25 -> items[index]
            26 -> items[index]
            27 -> items[index]
            else -> items[index]
        }
        return null
    }
}
