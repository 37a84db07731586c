/*
 * Invoking it suspends on the API's adminEarning call and returns its result untyped.
 */
package app.admin

import com.pelvalin.app.AppState

class EarningFetchContinuation(private val app: AppState) {
    suspend operator fun invoke(): Any = app.api.adminEarning()
}
