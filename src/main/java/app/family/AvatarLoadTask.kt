/*
 * Loads one preview frame of the selected video after a 150 ms pause and writes it into the shared
 * state held by holder. The class is itself a suspend function of a CoroutineScope, so callers can
 * launch it directly.
 */
package app.family

import android.graphics.Bitmap
import app.upload.VideoFrameExtractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

class AvatarLoadTask(
    private val holder: AppConfigSource,
    private val image: SelectedVideo,
    private val userId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(150)
        val app = holder.app
        // Frame extraction runs on Dispatchers.IO inside the extractor.
        val bitmap: Bitmap = withContext(Dispatchers.IO, VideoFrameExtractor(app.appContext, image.uri, userId, 320, null) as suspend CoroutineScope.() -> Bitmap?) ?: return
        holder.state.update { state ->
            val selected = state.selected
            // The frame is stored only if the current selection still has this task's uri and
            // userId as startMs. Otherwise the state is returned unchanged, so a frame from an
            // earlier pick never lands on a newer selection.
            if (selected != null && selected.uri == image.uri && selected.startMs == userId) {
                state.copy(selected = selected.copy(frame = bitmap))
            } else {
                state
            }
        }
    }
}
