/*
 * Suspends on the API's nokaActOff call and returns its DTO unchanged.
 */
package com.pelvalin.app.ui.room.noka

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.NokaActOffDto

suspend fun fetchActOffCoroutine(appState: AppState): NokaActOffDto {
    return appState.api.nokaActOff()
}
