package app.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import app.family.ShareMomentJob
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shares [item] (a moment) unless a share is already running: [busy] is set for the time of the
 * share and cleared by ShareMomentJob when it ends.
 */
fun openGuarded(item: Any?, busy: MutableState<Boolean>, scope: CoroutineScope, context: Context, appState: AppState) {
    if (busy.value || item !is MomentDto) return
    busy.value = true
    scope.launch { ShareMomentJob(context, item, appState, busy)() }
}
