@file:JvmName("AnalizScreenKt")

package app.admin

/** The analysis screen's periods: each pair is a period key and its label. */
@JvmField
val periodOptions: List<Pair<String, String>> = listOf("day" to "Bugün", "week" to "Bu hafta", "month" to "Bu ay", "all" to "Tümü")
