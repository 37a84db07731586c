/*
 * Fetches the shop through the API client held by the given AppState.
 */
package app.avatar.render

import com.pelvalin.app.AppState

suspend fun loadShopContinuation(host: AppState) = host.api.nokaShop()
