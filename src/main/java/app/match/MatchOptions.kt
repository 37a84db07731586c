package app.match

/** A match's choices that the match sheet offers as chips: its length in minutes and its players per side. */
object MatchOptions {
    val durations: List<Int> = listOf(1, 2, 3, 5, 10)
    val playerCounts: List<Int> = listOf(1, 2, 3, 4)
}
