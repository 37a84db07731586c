/*
 * Sends a character gift to one user through SendNokaGiftAction, then clears the loading flag and
 * posts a result message. That message is either the translated template with the granted days
 * filled in or the failure's user message.
 */
package app.admin

import com.pelvalin.app.data.net.ApiErrors
import app.notifications.translateText
import com.pelvalin.app.data.net.userMessage

/**
 * giftState is handed to the action itself, while loadingState and messageState are written only
 * after the request finishes.
 */
class SendGiftJob(private val repository: com.pelvalin.app.AppState, private val userId: Long, private val item: com.pelvalin.app.data.net.NokaUrunYonetimDto, private val giftState: androidx.compose.runtime.MutableState<String>, private val loadingState: androidx.compose.runtime.MutableState<Boolean>, private val messageState: androidx.compose.runtime.MutableState<String?>) {
    /** LaunchAction kind 2's order, with the continuation slot its decompiled lambda carried (unused) last. */
    constructor(
        repository: com.pelvalin.app.AppState, userId: Long, item: com.pelvalin.app.data.net.NokaUrunYonetimDto,
        giftState: androidx.compose.runtime.MutableState<String>, loadingState: androidx.compose.runtime.MutableState<Boolean>,
        messageState: androidx.compose.runtime.MutableState<String?>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this(repository, userId, item, giftState, loadingState, messageState)

    suspend operator fun invoke() {
        val result = ApiErrors.executeRequest(app.admin.SendNokaGiftAction(repository = repository, userId = userId, item = item, giftState = giftState))
        loadingState.value = false
        // The template is translated with {0} still in it and the day count is substituted
        // afterwards; for example, days = 7 replaces {0} with "7".
        messageState.value = result.fold(onSuccess = { 
            "Karakter gönderildi ({0} gün)".translateText().replace("{0}", it.days.toString())
         }, onFailure = { it.userMessage() })
    }
}
