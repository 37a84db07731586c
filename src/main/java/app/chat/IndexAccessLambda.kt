package app.chat


internal class IndexAccessLambda(private val kind: Int, private val list: List<*>) : (Any?) -> Any? {
    // Reads the item at the given index; no value is produced.
    override fun invoke(indexValue: Any?): Any? {
        when (kind) {
            0 -> {
                // indexValue must be a non-null Number; any other value throws, and toInt
                // truncates values outside Int range.
                val index = (indexValue as Number).toInt()
                list.get(index)
                return null
            }
            else -> {
                val index = (indexValue as Number).toInt()
                list.get(index)
                return null
            }
        }
    }
}
