/*
 * Saves a vitrin back item through the API; linkedPersonaId is sent only when backType is "oda",
 * and null otherwise.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.VitrinBody

internal class VitrinSaveJob(
    private val app: AppState,
    private val backId: String,
    private val backType: String,
    private val linkedPersonaId: Long?,
) {
    suspend fun run() = app.api.setVitrin(VitrinBody(if (backType == "oda") linkedPersonaId else null, backId, backType))
}
