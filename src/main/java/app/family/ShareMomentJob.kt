/*
 * Shares a moment using a website URL built from the repository's current pending action, then
 * clears the loading flag.
 */
package app.family

import android.content.Context
import androidx.compose.runtime.MutableState
import app.notifications.getWebsiteUrl
import app.notifications.shareMoment
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.MomentDto

class ShareMomentJob(
    private val context: Context,
    private val moment: MomentDto,
    private val repository: AppState,
    private val loading: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            shareMoment(context, moment, getWebsiteUrl(repository.pendingAction.value))
        } finally {
            // This runs in finally, so loading turns off even when sharing or building the URL
            // throws.
            loading.value = false
        }
    }
}
