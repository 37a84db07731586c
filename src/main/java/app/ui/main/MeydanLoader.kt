/*
 * Fetches the meydan data from the app's API as a MeydanDto.
 */
package app.ui.main

import com.pelvalin.app.AppState

import com.pelvalin.app.data.net.MeydanDto

suspend fun MainNavScreens.MeydanLoader(viewModel: AppState): MeydanDto = viewModel.api.meydan()
