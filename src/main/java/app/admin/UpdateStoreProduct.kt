/*
 * Sends an edit for one store product, keyed by its code, with the trimmed description text and
 * the given index as its order position, returning the raw response.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveDuzenleBody
import com.pelvalin.app.data.net.CerceveYonetimDto

internal class UpdateStoreProduct(
    private val app: AppState,
    private val dto: CerceveYonetimDto,
    private val frameId: Long?,
    private val index: Int,
    private val textState: MutableState<String>,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return app.api.magazaUrunDuzenle(
            dto.code,
            CerceveDuzenleBody(
                aciklama = textState.value.trim(),
                cerceveId = if (dto.priceDiamond != null) frameId else null,
                onSira = index,
            )
        )
    }
}
