/*
 * Loads up to 150 admin purchases; a blank or whitespace-only query is sent as null, and the
 * filter as is.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState

internal class PurchasesLoadAction(private val queryState: MutableState<String>, private val filterState: MutableState<String>, private val api: AppState) {
    suspend operator fun invoke() =
        api.api.adminPurchases(queryState.value.trim().ifBlank { null }, filterState.value, 150)
}
