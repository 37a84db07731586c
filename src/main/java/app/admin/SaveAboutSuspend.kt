/*
 * Saves the about form and turns the server's answer into a message for the admin screen.
 * invokeSuspend wraps SaveAboutAction in ApiErrors.executeRequest. On success it applies the
 * returned AboutDto to savedState, the context map and form, then sets a confirmation text. On
 * failure it prefers a field-specific message built from a VALIDATION_ERROR and otherwise falls
 * back to ApiErrors.userMessage. loadingState is cleared last in either case. makeSaveAboutSuspend
 * runs it inside coroutineScope after casting its loosely typed states.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AboutDto
import com.pelvalin.app.data.net.ApiErrors
import app.social2.ApiException
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class SaveAboutSuspend(
    val app: AppState,
    val context: SnapshotStateMap<String, String>,
    val form: MutableState<String>,
    val savedState: MutableState<AboutDto?>,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    var invokeCall = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val errorState = this.errorState
        val loadingState = this.loadingState
        return SaveAboutSuspend(app, context, form, savedState, errorState, loadingState, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as SaveAboutSuspend).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = invokeCall
        val form = this.form
        val context = this.context
        // Stays null when the failed or empty outcome carries no exception, so errorState is then
        // cleared.
        var message: String? = null
        val outcome: Result<Any?>
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            outcome = result.getOrThrow() as Result<Any?>
        } else {
            result.getOrThrow()
            val request = SaveAboutAction(app, context, form)
            invokeCall = 1
            val value = suspend { ApiErrors.executeRequest(request) }.startCoroutineUninterceptedOrReturn(this)
            if (value === suspended) return suspended
            outcome = value as Result<Any?>
        }
        val saved = outcome.getOrNull() as AboutDto?
        val errorState = this.errorState
        if (saved != null) {
            applyAboutDto(savedState, context, form, saved)
            errorState.value = "Kaydedildi. Uygulamada Ayarlar › Hakkımızda'da görünür."
        } else {
            val error = outcome.exceptionOrNull()
            val api = error as? ApiException
            run lookup@{
                if (api != null) {
                    // Only an ApiException whose code is VALIDATION_ERROR gets field parsing;
                    // every other error falls through to the generic message.
                    val validation = if (api.code != "VALIDATION_ERROR") null else api
                    if (validation != null) {
                        // "VALIDATION_ERROR" yerine hangi alanın neyden takıldığını söyle.
                        val msg = validation.message
                        val fieldMessage: String?
                        if (msg != null) {
                            // Picks the first FIELD_LABELS key that appears in the message as a
                            // whole word. The key must be preceded by the start, whitespace or a
                            // slash, and followed by whitespace or the end. Each key is inserted
                            // into the pattern as a regex fragment.
                            val entry = FIELD_LABELS.entries.firstOrNull {
                                Pattern.compile("(^|[\\s/])" + it.key + "(\\s|\$)").matcher(msg).find()
                            }
                            if (entry != null) {
                                val key = entry.key
                                val label = entry.value
                                // Numbers are taken only from the text after the first occurrence
                                // of the key, or from the whole message if substringAfter finds
                                // none. For example, "10 11 haneli" after the key gives [10, 11]
                                // and the message "<label> 10 ya da 11 haneli olmalı."
                                val numbers = Regex("\\d+").findAll(msg.substringAfter(key, msg)).map { it.value }.toList()
                                // The checks run in this order, so a message containing both
                                // "haneli" and "en fazla" is reported as a digit-count error. A
                                // message matching none of the phrases gets a generic
                                // check-the-field text.
                                fieldMessage = if (msg.contains("haneli")) {
                                    "$label ${numbers.joinToString(" ya da ")} haneli olmalı."
                                } else if (msg.contains("gecerli bir")) {
                                    "$label geçerli değil."
                                } else if (msg.contains("gecersiz karakter")) {
                                    "$label geçersiz karakter içeriyor."
                                } else if (!msg.contains("en fazla") && !msg.contains("more than")) {
                                    "$label: bilgiyi kontrol et."
                                } else {
                                    // The last number is taken as the limit. "en fazla 200" after
                                    // the key gives "<label> çok uzun (en fazla 200 karakter).",
                                    // and with no number the text ends in a plain full stop.
                                    val length = numbers.lastOrNull()
                                    val suffix = length?.let { " (en fazla $it karakter)." } ?: "."
                                    "$label çok uzun$suffix"
                                }
                            } else {
                                fieldMessage = null
                            }
                        } else {
                            fieldMessage = null
                        }
                        if (fieldMessage != null) {
                            message = fieldMessage
                            // Leaves the lookup block so the generic message below does not
                            // overwrite the field message.
                            return@lookup
                        }
                    }
                }
                if (error != null) {
                    message = ApiErrors.userMessage(error)
                }
            }
            // Set for every non-success path: to the field message, the generic message, or null
            // when there was no exception.
            errorState.value = message
        }
        // Loading ends for both success and failure results.
        loadingState.value = false
        return Unit
    }
}

/** [SaveAboutSuspend] as ActionRunner kind 4 runs it, in the caller's coroutine. */
@Suppress("UNCHECKED_CAST")
suspend fun makeSaveAboutSuspend(
    app: AppState,
    context: SnapshotStateMap<String, String>,
    form: MutableState<*>,
    savedState: MutableState<*>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
) = kotlinx.coroutines.coroutineScope {
    (SaveAboutSuspend(app, context, form as MutableState<String>, savedState as MutableState<AboutDto?>, errorState, loadingState, null) as suspend CoroutineScope.() -> Unit)(this)
}
