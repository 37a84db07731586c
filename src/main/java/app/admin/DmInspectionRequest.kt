/*
 * Wraps the admin DM inspection API call behind a callable request.
 */
package app.admin

import com.pelvalin.app.AppState

class DmInspectionRequest(private val container: AppState) {

    suspend operator fun invoke() = container.api.adminDmInceleme()
}
