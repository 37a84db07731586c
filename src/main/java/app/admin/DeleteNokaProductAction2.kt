/*
 * Deletes a Noka product by its id and writes a result text into resultState. On success it then
 * calls launchSelection with the same scope, appState, error and resultState.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.NokaUrunYonetimDto
import kotlinx.coroutines.CoroutineScope

suspend fun deleteNokaProductAction2(
    appState: AppState,
    product: NokaUrunYonetimDto,
    resultState: MutableState<String?>,
    scope: CoroutineScope,
    error: MutableState<List<NokaUrunYonetimDto>?>
) {
    val result = ApiErrors.executeRequest {
        appState.api.deleteNokaProduct(product.id)
    }
    
    // Determine the UI message based on the result.
    val message = if (result.isSuccess) {
        "Silindi"
    } else {
        // Failure text comes from ApiErrors.userMessage applied to the caught exception.
        result.exceptionOrNull()?.let(ApiErrors::userMessage)
    }
    
    resultState.value = message
    
    if (result.isSuccess) {
            launchSelection(scope, appState, error, resultState)
    }
}
