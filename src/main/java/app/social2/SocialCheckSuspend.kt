package app.social2

import app.session.AuthRepository
import auth.TokenAuthenticator
import com.pelvalin.app.data.net.reauthorize
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response

/** [client]'s session store, under its lock, runs [reauthorize] for the stale token [platform] of the refused [onResult]. */
fun checkSocialSuspend(
    client: TokenAuthenticator,
    platform: String,
    onResult: Response,
): suspend CoroutineScope.() -> Any? = {
    val repository = client.sessionStore
    repository.withLock(client.reauthorize(platform, onResult))
}
