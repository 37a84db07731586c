/*
 * Suspends on the app API's cerceveler call and returns that result as Any?.
 */
package app.admin

import com.pelvalin.app.AppState

class FetchFrames(
    val app: AppState,
) {
    suspend fun invoke(): Any? = app.api.cerceveler()
}
