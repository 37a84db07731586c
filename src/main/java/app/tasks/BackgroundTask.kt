package app.tasks

import android.content.Context

/**
 * A startup job run on its own thread, selected by kind. Its body is not part of the first commit
 * and nothing in the tree tells what kind 9 does, so run() does no work.
 */
class BackgroundTask(
    private val kind: Int,
    private val context: Context,
) : Runnable {
    override fun run() = Unit
}
