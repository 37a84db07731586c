/*
 * Loads the showcase and, only on success, writes its world title into the given state; on failure
 * the state is left unchanged.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import androidx.compose.runtime.MutableState

suspend fun VitrinTitleJob(session: AppState, world: MutableState<String?>) {
    val result = ApiErrors.executeRequest { ShowcaseLoader(session) }
    if (result.isSuccess) world.value = result.getOrThrow().world.title
}
