/*
 * Sends an admin sanction for a user; a reason that is blank after trimming goes out as null.
 */
package app.room3

import com.pelvalin.app.data.net.CreateSanctionBody

internal suspend fun RoomViewModel.createSanctionJob(
        userId: Long,
        reason: String,
        expiresAt: String?,
    ) = appContainer.api.adminCreateSanction(
        CreateSanctionBody(
            userId = userId,
            expiresAt = expiresAt,
            reason = reason.trim().ifBlank { null },
        ),
    )
