package app.admin

import com.pelvalin.app.data.net.ApiErrors
import common.userErrorMessage
import kotlinx.coroutines.flow.update

/** Sosyal link özelliği ayarlarını state'e işler. */
internal class SocialLinksUpdater(
    private val viewModel: SocialLinksViewModel,
) {
    suspend operator fun invoke() {
        val cfgRes = ApiErrors.executeRequest { viewModel.appContainer.api.appConfig() }
        val social = cfgRes.getOrNull()?.features?.socialLinks
        // Earlier links are kept when nothing new arrives.
        viewModel.stateFlow.update { s ->
            s.copy(
                loading = false,
                socialLinks = social ?: s.socialLinks,
                loadError = when {
                    // A failed request shows its error. A successful config without socialLinks
                    // means the server lacks the feature.
                    cfgRes.getOrNull() == null -> cfgRes.exceptionOrNull()?.let(::userErrorMessage)
                    social == null -> "Sunucu bu özelliği henüz desteklemiyor; sunucu güncellemesi gerekli."
                    else -> null
                },
            )
        }
    }
}
