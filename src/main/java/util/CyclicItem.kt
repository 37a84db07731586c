package util

/** The item of [items] at [index], counted round: index 5 of three items is the third. */
fun <T> cyclicItem(index: Int, items: List<T>): T = items[index % items.size]
