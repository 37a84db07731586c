/*
 * Runs the end-call request through ApiErrors.executeRequest and discards the outcome.
 */
package app.chat

import com.pelvalin.app.data.net.ApiErrors

class EndDmTask(private val owner: DmViewModel) {
    suspend fun run() {
        ApiErrors.executeRequest { EndDmCall(owner).invoke() }
    }
}
