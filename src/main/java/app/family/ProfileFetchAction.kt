package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors

class ProfileFetchAction(private val app: AppState) {
    /**
     * Any request failure becomes null; the error itself is discarded.
     */
    suspend operator fun invoke(): com.pelvalin.app.data.net.ProfilDto? =
        ApiErrors.executeRequest {
            app.api.profile()
        }.getOrNull()
}
