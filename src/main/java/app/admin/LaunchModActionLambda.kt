package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Seçilen moderasyon işlemini (mod, süre) arka planda başlatır; bitince [bitti] çağrılır. */
fun modActionLauncher(
    scope: CoroutineScope,
    app: AppState,
    targetId: String,
    state: MutableState<Boolean>,
): (String, Long?, (String?) -> Unit) -> Unit = { mod, sure, bitti ->
    scope.launch { runModAction(bitti, app, targetId, mod, sure, state) }
}
