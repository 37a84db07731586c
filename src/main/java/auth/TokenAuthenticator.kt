package auth

import app.session.AuthRepository
import app.social2.checkSocialSuspend
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 with [reauthorize]: the request is retried with a newer stored token, or with the
 * token a refresh returns. [httpClient] has no authenticator, so the refresh call cannot recurse.
 */
class TokenAuthenticator(
    val json: Json,
    val sessionStore: AuthRepository,
    val httpClient: OkHttpClient,
    val deviceId: String,
    val deviceKey: String,
    val userAgent: String,
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val staleAccessToken = response.request.header("Authorization").orEmpty().removePrefix("Bearer ")
        // One refresh at a time; a request that waited sees the new token and is only retried.
        return runBlocking(block = checkSocialSuspend(this, staleAccessToken, response)) as Request?
    }
}
