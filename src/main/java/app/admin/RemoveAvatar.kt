package app.admin

import com.pelvalin.app.data.net.AdminReasonBody

// Removes a user's avatar (with a default reason when none is given), then reloads that user.
fun removeAvatar(model: AdminViewModel, userId: Long, reason: String): suspend () -> Unit = {
    val api = model.appContainer.api
    val text = if (reason.isBlank()) "Uygunsuz görsel" else reason
    api.adminRemoveAvatar(userId, AdminReasonBody(text))
    model.loadUserDetail(userId)
}
