/*
 * Saves the vitrin through VitrinSaveJob, stores the returned VitrinDto in vitrinState and hands a
 * status message to onDone.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.VitrinDto
import com.pelvalin.app.data.net.errorMessage
import com.pelvalin.app.data.net.executeRequest
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class SaveVitrinAction(
private val onDone: (String?) -> Unit,
private val repository: AppState,
private val name: String,
private val description: String,
private val fileId: Long?,
private val vitrinState: MutableState<VitrinDto?>,
 ) : suspend (CoroutineScope) -> Unit {
override suspend fun invoke(scope: CoroutineScope) {
        val result = executeRequest {
                        VitrinSaveJob(
                            app = repository,
                            backId = name,
                            backType = description,
                            linkedPersonaId = fileId,
                        ).run()
                    }
        val dto = result.getOrNull()
        // vitrinState changes only when the save yields a non-null dto, so a failure keeps the
        // previous value.
        if (dto != null) {
            vitrinState.value = dto
        }
        // onDone always receives non-null text: the formatted error on failure, otherwise the
        // fixed saved notice.
        val message = result.exceptionOrNull()?.let { errorMessage(it) } ?: "Kaydedildi"
        onDone(message)
    }
    }
