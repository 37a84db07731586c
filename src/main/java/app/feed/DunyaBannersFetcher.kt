/*
 * Asks the api for banners, passing "dunya"; VitrinLoader calls this one.
 */
package app.feed

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.BannersResponse

suspend fun DunyaBannersFetcher(repository: AppState): BannersResponse {
    return repository.api.banners("dunya")
}
