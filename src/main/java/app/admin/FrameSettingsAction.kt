package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveYonetimDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The store item form's second save (FrameSettingsContent variant 1, always enabled): the form
 * ([visible]) closes and the texts its holders have at the click go to [frameUpdate] as variant 0's
 * [ResetAndLaunchAction] sends them, the server judging them.
 */
class FrameSettingsAction(
    private val settings: CerceveYonetimDto,
    private val scope: CoroutineScope,
    private val app: AppState,
    private val visible: MutableState<Any?>,
    private val name: MutableState<String>,
    private val amount: MutableState<String>,
    private val age: MutableState<String>,
    private val message: MutableState<String?>,
    private val selection: MutableState<Any?>,
    private val page: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        visible.value = null
        scope.launch {
            frameUpdate(app, settings, amount.value.trim().toLongOrNull(), age.value.trim().toIntOrNull() ?: 0, name, message, scope, selection, page)
        }
    }
}
