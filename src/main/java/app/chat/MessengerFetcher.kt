/*
 * Suspend wrapper that fetches messenger data from the API.
 */
package app.chat

import com.pelvalin.app.AppState

internal class MessengerFetcher(private val app: AppState) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? = app.api.messenger()
}
