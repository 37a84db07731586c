/*
 * Loads the app config into pendingAction unless a value is already there.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors

internal suspend inline fun AppConfigLoader(source: AppConfigSource) {
    val config = ApiErrors.executeRequest { FetchAppConfig(source) }.getOrNull()
    // A failed fetch leaves the store untouched.
    if (config == null) return
    val store = source.app.pendingAction
    if (store.value == null) {
        store.value = config
    }
}
