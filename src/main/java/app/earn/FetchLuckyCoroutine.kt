/*
 * Delegates to ProtoInputDecoder.fetchAppConfig with the container's API client and returns its
 * result.
 */
package app.earn

import app.protocol.ProtoInputDecoder
import com.pelvalin.app.AppState

class FetchLuckyCoroutine(private val container: AppState) {
    suspend operator fun invoke() = ProtoInputDecoder.fetchAppConfig(container.api)
}
