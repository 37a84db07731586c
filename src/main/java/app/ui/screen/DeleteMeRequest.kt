/*
 * Raw API call for account deletion; deleteAccount wraps it in executeRequest.
 */
package app.ui.screen

import com.pelvalin.app.data.net.DeleteMeBody

suspend fun AudienceFilterViewModel.deleteMeRequest(password: String) =
    repository.api.deleteMe(DeleteMeBody(password = password))
