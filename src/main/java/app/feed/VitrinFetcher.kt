/*
 * Fetches the vitrin from the api; VitrinLoader reads its world field.
 */
package app.feed

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.VitrinDto

suspend fun VitrinFetcher(repository: AppState): VitrinDto {
    return repository.api.vitrin()
}
