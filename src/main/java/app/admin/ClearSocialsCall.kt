/*
 * Clears a user's social links through the admin API, then reloads that user's detail so the
 * screen shows the change.
 */
package app.admin

import com.pelvalin.app.data.net.AdminClearSocialsBody

suspend fun clearSocialsCall(viewModel: AdminViewModel, userId: Long, reason: String, note: String) {
    // A reason shorter than three characters after trimming, such as " ok ", is replaced by the
    // default; a longer one is cut to 200.
    val cleanReason = reason.trim().takeIf { it.length >= 3 }?.take(200)
        ?: "Uygunsuz ya da sahte hesap bağlantısı"
    viewModel.appContainer.api.adminClearSocials(userId, AdminClearSocialsBody(cleanReason, note))
    viewModel.loadUserDetail(userId)
}
