package app.admin

import app.session.ensureSession
import app.session.sessionValid
import com.pelvalin.app.AppState

class CheckSessionAction(
    val services: AppState
) {
    /**
     * Once sessionValid holds a value, later calls make no request.
     */
    suspend operator fun invoke() {
        // Only checks the session while its state is still unknown
        if (sessionValid.value == null) {
            ensureSession(services)
        }
    }
}
