/*
 * Sets the vitrin from a fixed body: null, then "dunya" and "afis".
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.VitrinBody

class SetVitrinRequest(
    private val repo: AppState
) {
    suspend operator fun invoke() = repo.api.setVitrin(VitrinBody(null, "dunya", "afis"))
}
