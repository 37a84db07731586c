/*
 * Fetches one user's public profile from the API by user id.
 */
package app.ui.main

import com.pelvalin.app.AppState

import com.pelvalin.app.data.net.PublicUserDto

suspend fun MainNavScreens.UserFetch(viewModel: AppState, userId: Long): PublicUserDto = 
        viewModel.api.user(userId)
