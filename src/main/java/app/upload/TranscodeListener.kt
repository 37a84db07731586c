/*
 * Adapts a Media3 Transformer export, which reports through callbacks, to a suspending wait: the
 * coroutine that started the export parks on the continuation, and whichever callback fires first
 * resumes it.
 */
package app.upload

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/** Resumes [transcodeJob]'s wait when the export ends: normally on completion, with the error on a failure. */
@OptIn(UnstableApi::class)
internal class TranscodeListener(private val cont: CancellableContinuation<Unit>) : Transformer.Listener {
    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        // The isActive check skips a continuation that is already resumed or cancelled, since
        // resuming a resumed one again throws.
        if (cont.isActive) cont.resume(Unit)
    }

    override fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {
        if (cont.isActive) cont.resumeWithException(exportException)
    }
}
