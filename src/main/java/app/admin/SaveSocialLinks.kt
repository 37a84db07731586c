package app.admin

import app.protocol.ProtoInputDecoder
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.AppFeaturesDto
import com.pelvalin.app.data.net.SocialLinksFeatureDto
import kotlinx.coroutines.flow.update

internal class SaveSocialLinks(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        val res = ApiErrors.executeRequest { SocialLinksUpdater2(viewModel, enabled).invoke() }
        val dto = res.getOrNull()
        if (dto != null) {
            // The cached config is patched only when one is loaded, so later reads see the new
            // flag. minAge and shareDailyLimit keep their current values and only enabled comes
            // from the response.
            val config = viewModel.app.pendingAction.value
            if (config != null) {
                val features = config.features ?: AppFeaturesDto(null, null, null)
                val current = features.socialLinks ?: SocialLinksFeatureDto()
                viewModel.app.pendingAction.value = config.copy(
                    features = features.copy(
                        socialLinks = SocialLinksFeatureDto(dto.enabled, current.minAge, current.shareDailyLimit),
                    ),
                )
            }
        }
        viewModel.state.update {
            it.copy(
                socialLinks = if (dto != null) {
                    val sl = it.socialLinks ?: SocialLinksFeatureDto()
                    SocialLinksFeatureDto(dto.enabled, sl.minAge, sl.shareDailyLimit)
                } else {
                    it.socialLinks
                },
                saving = false,
                loadError = when {
                    // loadError carries both the failure text and the success notice. On failure
                    // socialLinks stays as it was.
                    dto == null -> res.exceptionOrNull()?.let { error -> ProtoInputDecoder.toUserMessage(error) }
                    dto.enabled -> "Sosyal hesaplar açıldı."
                    else -> "Sosyal hesaplar kapatıldı. Kayıtlı hesaplar silinmedi, yalnız gizlendi."
                },
            )
        }
    }
}
