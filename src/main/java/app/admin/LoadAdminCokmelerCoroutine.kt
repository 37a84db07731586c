package app.admin

import com.pelvalin.app.AppState

/** Yönetim için çökme kayıtlarını çeker. */
class LoadAdminCokmelerCoroutine(
    private val client: AppState,
) : suspend () -> Any? {

    /**
     * The result is typed Any?, so callers must cast it.
     */
    override suspend fun invoke(): Any? = client.api.adminCokmeler()
}
