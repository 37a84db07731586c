/*
 * Sends a frame-add request built from name, ownerId and frameId; the search text is read from
 * state at call time and trimmed before it goes into the body.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveEkleBody

internal suspend fun FrameAddJob(
    container: AppState,
    name: String,
    ownerId: Long,
    frameId: Int,
    nameSearchState: MutableState<String>,
) = container.api.cerceveEkle(
    CerceveEkleBody(nameSearchState.value.trim(), name, ownerId, frameId)
)
