/*
 * Asks the purchase manager held in profileProvider to query purchases.
 */
package app.room2

import billing.PurchaseManager
import com.pelvalin.app.AppState
import kotlinx.coroutines.CoroutineScope

internal class RoomSyncer(private val app0: AppState) {
    suspend fun sync(scope: CoroutineScope) {
        // Failures are swallowed
        runCatching {
            // A value that is not a PurchaseManager throws here and is swallowed like any other
            // failure.
            val provider = app0.profileProvider.value as PurchaseManager
            provider.queryPurchases()
        }
    }
}
