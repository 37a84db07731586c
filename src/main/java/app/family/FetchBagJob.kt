/*
 * Requests the user's bond through BondUserJob and writes the result into bagState when it is a
 * non-null BagDto. A failed request leaves bagState unchanged.
 */
package app.family

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.BagDto

class FetchBagJob(
    private val userId: Long,
    private val bagState: MutableState<BagDto?>,
    private val repository: AppState,
) {
    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest(BondUserJob(repository, userId))
        (result.getOrNull() as BagDto?)?.let { friendshipLevels; bagState.value = it }
    }
}
