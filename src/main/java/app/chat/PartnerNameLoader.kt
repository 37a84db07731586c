/*
 * Fetches the partner's user record and stores its presence value in the state holder. With no
 * partner nothing changes, and a failed request stores null.
 */
package app.chat

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.DmPartner

internal class PartnerNameLoader(
    private val stateHolder: androidx.compose.runtime.MutableState<String?>,
    private val appContainer: AppState,
    private val partner: DmPartner?,
) {
    suspend operator fun invoke() {
        if (partner == null) return
        stateHolder.value = ApiErrors.executeRequest { appContainer.api.user(partner.userId) }.getOrNull()?.presence
    }
}
