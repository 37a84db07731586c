/*
 * Fetches the partner's character through the API and writes it into the state holder, which
 * becomes null when the request fails or returns no character.
 */
package app.chat

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.DmPartner
import com.pelvalin.app.data.net.NokaOyuncuKarakterDto

internal class CharacterLoader(
    private val stateHolder: androidx.compose.runtime.MutableState<NokaOyuncuKarakterDto?>,
    private val appContainer: AppState,
    private val partner: DmPartner,
) {
    suspend operator fun invoke() {
        stateHolder.value = ApiErrors.executeRequest { appContainer.api.nokaKarakteri(partner.userId) }
            .getOrNull()?.character
    }
}
