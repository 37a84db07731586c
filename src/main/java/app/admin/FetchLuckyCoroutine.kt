/*
 * Delegates to LuckyRequests.fetchLucky with the ModeratorViewModel's appState api and returns its
 * untyped result.
 */
package app.admin

import app.lucky.LuckyRequests

suspend fun fetchLuckyCoroutine(holder: ModeratorViewModel): Any? = LuckyRequests.fetchLucky(holder.appState.api)
