/*
 * Returns the meydan result from the app state's API, untyped.
 */
package app.cylara.ui

import com.pelvalin.app.AppState

public suspend fun MeydanRequest(viewModel: AppState): Any? {
    return viewModel.api.meydan()
}
