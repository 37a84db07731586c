package app.upload

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

/**
 * Every 250 ms while the scope is active, reads the export progress of the
 * transformer in [transformerRef] and reports it to [onProgress] in `[0, 1]`.
 */
@OptIn(UnstableApi::class)
internal suspend fun CoroutineScope.pollProgress(
    transformerRef: Ref.ObjectRef<Transformer?>, onProgress: (Float) -> Unit
) {
    // A single holder is reused on every poll.
    val holder = ProgressHolder()
    while (isActive) {
        val t = transformerRef.element
        if (t != null) {
            // Call getProgress from the Transformer application thread
            t.getProgress(holder).also { progressState ->
                if (progressState == Transformer.PROGRESS_STATE_AVAILABLE) {
                    // holder.progress is a percentage, so 42 is reported as 0.42. Values are
                    // clamped to the 0 to 1 range.
                    onProgress((holder.progress / 100f).coerceIn(0f, 1f))
                }
            }
        }
        // delay is cancellable, so the loop ends once the scope is cancelled.
        delay(250)
    }
}
