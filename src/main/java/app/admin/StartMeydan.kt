/*
 * Defers the meydan request; nothing is fetched until the lambda runs.
 */
package app.admin

import com.pelvalin.app.AppState

fun loadMeydan(app: AppState) = suspend { app.api.meydan() }
