/*
 * Creates a sanction for a user and reports the outcome as a toast. Success shows banLabel and the
 * duration; failure shows actionErrorMessage for the exception.
 */
package app.room3

import com.pelvalin.app.data.net.ApiErrors
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.update

internal suspend fun RoomViewModel.sanctionStatusJob(
            day: Int?,
            banLabel: String,
            userId: Long,
            reason: String,
        ) {
            // A day of 7 becomes the ISO instant seven days from now. A null day sends no expiry
            // and shows the open-ended label.
            val expiryText = day?.let { requested ->
                Instant.now().plus(requested.toLong(), ChronoUnit.DAYS).toString()
            }
            val result = ApiErrors.executeRequest {
                createSanctionJob(userId, reason, expiryText)
            }
            val durationText = day?.let { "$it g\u00fcn" } ?: "s\u00fcresiz"
            uiState.update {
                it.copy(
                    toast = if (result.isSuccess) "$banLabel banland\u0131 \u00b7 $durationText" else actionErrorMessage(result.exceptionOrNull()!!),
                )
            }
        }
