package app.util

/** The item at [index], wrapping around the end of [items] (which must not be empty). */
fun pickByIndex(index: Int, items: List<*>): Any? = items[index.mod(items.size)]
