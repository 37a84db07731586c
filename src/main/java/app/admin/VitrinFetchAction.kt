package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.VitrinDto

/** The admin showcase request that [vitrinFetchCall] runs through ApiErrors.executeRequest. */
class VitrinFetchAction(private val app: AppState) : suspend () -> VitrinDto {
    override suspend fun invoke(): VitrinDto = app.api.adminVitrin()
}
