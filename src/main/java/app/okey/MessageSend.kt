/*
 * Starts table creation; the name "alistirma" passes no name-and-timestamp pair, and any other
 * name passes both, along with the done callback.
 */
package app.okey

internal class MessageSend(
    private val owner: OkeyTableViewModel,
    private val exerciseName: String,
    private val timestamp: Long,
    private val onDone: () -> Unit,
    private val forced: Boolean,
) {
    suspend fun run() {
        owner.createTable(if (exerciseName == "alistirma") null else Pair(exerciseName, timestamp), onDone, forced)
    }
}
