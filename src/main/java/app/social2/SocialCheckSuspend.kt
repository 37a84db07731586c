package app.social2

import I7.G_2
import P7.g_2
import app.session.h_2
import com.pelvalin.app.data.net.TokenRefreshCoroutine
import q7.w_2

/** [client].c üzerinde [TokenRefreshCoroutine] çalıştıran eşyordam gövdesi. */
fun checkSocialSuspend(
    client: g_2,
    platform: String,
    onResult: G_2,
): suspend w_2.() -> Any? = {
    val repository = client.c as h_2
    repository.g(TokenRefreshCoroutine(client, platform, onResult, this, null))
}
