/*
 * Suspend function object that wraps text and langCode in a CeviriBody, sends it through
 * app.api.cevir and returns the CeviriDto.
 */
package app.feature

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CeviriBody
import com.pelvalin.app.data.net.CeviriDto

class TranslateCoroutine(
    private val app: AppState,
    private val text: String,
    private val langCode: String,
) : suspend () -> CeviriDto {
    override suspend fun invoke(): CeviriDto = app.api.cevir(CeviriBody(text, langCode))
}
