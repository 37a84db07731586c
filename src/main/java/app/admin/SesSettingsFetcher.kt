package app.admin

import com.pelvalin.app.AppContainer

class SesSettingsFetcher(
    private val apiContainer: AppContainer,
) {
    /**
     * Returns the sesAyar response untyped, so callers must cast it.
     */
    suspend fun fetch(): Any = apiContainer.api.sesAyar()
}
