package app.flow

import android.content.Context
import android.widget.Toast
import app.nav.AppNavigator
import app.social2.ApiException
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.userMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app-wide collector that appRoot's third effect hands the guest events to ([kind] 3): a guest
 * hit a member-only action, so it says so; the sign-up prompt (signUpButton), which the same events show, opens sign-up.
 */
class SafeRequestBody(
    private val app: AppState,
    private val routes: AppNavigator,
    private val context: Context,
    private val kind: Int,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (kind != 3) return
        val message = ApiException(status = 403, code = "GUEST_NOT_ALLOWED", message = "", retryAfterSeconds = null, details = null).userMessage()
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
