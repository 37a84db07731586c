/*
 * Suspends on repository.api.myBonds() and returns the BaglarimDto it yields.
 */
package app.family

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.BaglarimDto

class FetchMyBondsSuspend(
    private val repository: AppState
) {
    suspend fun run(): BaglarimDto = repository.api.myBonds()
}
