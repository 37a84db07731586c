/*
 * Holds which winner is celebrated and the local start time.
 */
package app.arena

data class Celebration(
    val winner: String,
    val startedAtLocal: Long,
)
