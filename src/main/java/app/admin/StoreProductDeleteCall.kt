/*
 * Calls magazaUrunSil on the app's API with the dto's code.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.CerceveYonetimDto

suspend fun storeProductDeleteCall(app: AppState, dto: CerceveYonetimDto) = app.api.magazaUrunSil(dto.code)
