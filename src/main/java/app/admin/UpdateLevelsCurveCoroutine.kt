/*
 * Sends a LevelsCurveBody built from key and level to adminUpdateLevelsCurve and returns the
 * result.
 */
package app.admin

import com.pelvalin.app.data.net.LevelsCurveBody

suspend fun updateLevelsCurveCoroutine(holder: AdminViewModel, key: Long, level: Int): Any? {
    val api = holder.appContainer.api
    return api.adminUpdateLevelsCurve(LevelsCurveBody(key, level))
}
