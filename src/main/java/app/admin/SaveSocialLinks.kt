/*
 * Toggles the social links feature through SocialLinksUpdater2 and mirrors the server's answer in
 * two places: the app-wide pendingAction config and the moderator screen state. Only the enabled
 * flag is taken from the response; minAge and shareDailyLimit are carried over from what each
 * place already held. A failed request leaves both copies unchanged and only reports the error.
 * saving is cleared in both outcomes.
 */
package app.admin

import app.protocol.ProtoInputDecoder
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.AppFeaturesDto
import com.pelvalin.app.data.net.SocialLinksFeatureDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class SaveSocialLinks(
    private val viewModel: ModeratorViewModel,
    private val enabled: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val res = ApiErrors.executeRequest { SocialLinksUpdater2(viewModel, enabled).invoke() }
        val dto = res.getOrNull()
        if (dto != null) {
            // If no config is loaded yet, only the screen state below is updated.
            val config = viewModel.appState.pendingAction.value
            if (config != null) {
                // Missing features or socialLinks are replaced with empty objects, so copy can
                // still swap in the new socialLinks.
                val features = config.features ?: AppFeaturesDto(null, null, null)
                val current = features.socialLinks ?: SocialLinksFeatureDto()
                viewModel.appState.pendingAction.value = config.copy(
                    features = features.copy(
                        socialLinks = SocialLinksFeatureDto(dto.enabled, current.minAge, current.shareDailyLimit),
                    ),
                )
            }
        }
        viewModel.state.update {
            it.copy(
                sosyal = if (dto != null) {
                    // A null sosyal starts from a default SocialLinksFeatureDto, whose minAge and
                    // shareDailyLimit are then kept.
                    val sl = it.sosyal ?: SocialLinksFeatureDto()
                    SocialLinksFeatureDto(dto.enabled, sl.minAge, sl.shareDailyLimit)
                } else {
                    it.sosyal
                },
                saving = false,
                loadError = when {
                    // loadError carries both the failure text and the success notice. On failure
                    // sosyal stays as it was.
                    dto == null -> res.exceptionOrNull()?.let { error -> ProtoInputDecoder.toUserMessage(error) }
                    // The notice follows the enabled value the server returned, not the one that
                    // was requested.
                    dto.enabled -> "Sosyal hesaplar açıldı."
                    else -> "Sosyal hesaplar kapatıldı. Kayıtlı hesaplar silinmedi, yalnız gizlendi."
                },
            )
        }
    }
}
