package app.room3

private class ListIndexCoroutine(private val items: List<*>, private val host: E.C_2) {
    suspend fun run() {
        // Skipped for an empty list, where lastIndex would be -1.
        if (items.isNotEmpty()) {
            val it = items.lastIndex
            host.j(it)
        }
    }
}
