/*
 * Suspends on the app API's adminDmInceleme call and returns that result as Any?.
 */
package app.admin

import com.pelvalin.app.AppState

class ReviewDmRequest(
    val app: AppState,
) {
    suspend fun invoke(): Any? = app.api.adminDmInceleme()
}
