/*
 * Returns the vitrin result from the app state's API, untyped.
 */
package app.cylara.ui

import com.pelvalin.app.AppState

public suspend fun VitrinRequest(viewModel: AppState): Any? {
    return viewModel.api.vitrin()
}
