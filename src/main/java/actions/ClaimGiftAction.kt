package actions

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.ui.rows.claimGiftJob
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The daily gift card's "Hediyemi al" (GiftContentLambda kind 0): once at a time, claims the day's check-in diamonds,
 * drops and JeToNs through the first commit's claimGiftJob, which writes what came into [message].
 */
class ClaimGiftAction(
    private val scope: CoroutineScope,
    private val claiming: MutableState<Boolean>,
    private val app: AppState,
    private val diamonds: MutableIntState,
    private val drops: MutableIntState,
    private val jetons: MutableLongState,
    private val message: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        if (claiming.value) return
        claiming.value = true
        scope.launch { claimGiftJob(app, diamonds, drops, jetons, claiming, message) }
    }
}
