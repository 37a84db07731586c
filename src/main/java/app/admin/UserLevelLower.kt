/*
 * Lowers a user's level through the admin API, sending the level, the username in the body's kind
 * field and the reason with surrounding whitespace trimmed, and returns the API result as is.
 */
package app.admin

import com.pelvalin.app.data.net.AdminLevelAdjustBody

/**
 * Kullanıcının seviyesini admin API üzerinden düşürür; gerekçe kırpılarak gönderilir.
 */
internal class UserLevelLower(
    private val viewModel: AdminViewModel,
    private val userId: Long,
    private val username: String,
    private val level: Int,
    private val reason: String,
) {
    suspend operator fun invoke() =
        viewModel.appContainer.api.adminLowerUserLevel(
            userId,
            AdminLevelAdjustBody(
                kind = username,
                level = level,
                reason = reason.trim()
            )
        )
}
