/*
 * Fetches meydan data through the state's api and returns it untyped.
 */
package app.nav

import com.pelvalin.app.AppState

internal suspend fun LoadMeydanCoroutine(s: AppState): Any? {
    return s.api.meydan()
}
