/*
 * Calls the api's adminPanoKasa with a fixed argument of 100 and returns the result untyped.
 */
package app.admin

import com.pelvalin.app.AppState

suspend fun fetchPanoKasaCoroutine(owner: AppState): Any? {
    return owner.api.adminPanoKasa(100)
}
