package app.admin

import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** Sosyal link özelliği ayarlarını state'e işler. */
internal class SocialLinksUpdater(
    private val viewModel: ModeratorViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cfgRes = ApiErrors.executeRequest { viewModel.appState.api.appConfig() }
        val social = cfgRes.getOrNull()?.features?.socialLinks
        // Earlier links are kept when nothing new arrives.
        viewModel.state.update { s ->
            s.copy(
                loading = false,
                sosyal = social ?: s.sosyal,
                loadError = when {
                    // A failed request shows its error. A successful config without socialLinks
                    // means the server lacks the feature.
                    cfgRes.getOrNull() == null -> cfgRes.exceptionOrNull()?.let(ApiErrors::userMessage)
                    social == null -> "Sunucu bu özelliği henüz desteklemiyor; sunucu güncellemesi gerekli."
                    else -> null
                },
            )
        }
    }
}
