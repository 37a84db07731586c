/*
 * Wraps the email in EmailCodeBody for requestEmailCode and returns the API result unchanged.
 */
package app.ui.screen

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.EmailCodeBody

internal suspend fun RequestEmailCodeAction(repository: AppState, email: String) =
    repository.api.requestEmailCode(EmailCodeBody(email))
