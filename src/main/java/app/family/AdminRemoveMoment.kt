/*
 * Sends the staff removal of this chat's moment with a fixed reason.
 */
package app.family

import com.pelvalin.app.data.net.AdminReasonBody

internal suspend inline fun DetailViewModel.adminRemoveMoment() =
    app.api.adminRemoveMoment(chatId, AdminReasonBody("Durumlar: uygunsuz paylaşım"))
