/*
 * Runs one step for a g_2 sink as an L7.a task: the one-argument constructor names the task after
 * sink.m and uses the writer mode, while the named constructor builds the cancelling mode.
 */
package writer

import V7.g_2
import java.io.IOException

internal class WriterTask private constructor(
    name: String,
    private val mode: Int,
    private val sink: g_2,
) : L7.a(name, true) {

    constructor(sink: g_2) : this(
        name = "${sink.m} writer",
        mode = 0,
        sink = sink,
    )

    constructor(name: String, sink: g_2) : this(name, 1, sink)

    // Mode 0 runs the sink's writer step; any other mode cancels the sink's call.
    override fun a(): Long {
        return when (mode) {
            0 -> try {
                // sink.h() returning true gives 0, false gives -1; an IOException is passed to
                // sink.c and also yields -1.
                if (sink.h()) 0L else -1L
            } catch (e: IOException) {
                sink.c(e, null)
                -1L
            }
            else -> {
                sink.h!!.cancel()
                -1L
            }
        }
    }
}
