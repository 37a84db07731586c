package app.family

import com.pelvalin.app.AppContainer

class JetonsFetchLambda(val container: AppContainer) {
    /**
     * Not wrapped in ApiErrors.executeRequest, so exceptions propagate to the caller.
     */
    suspend fun run() = container.api.jetons()
}
