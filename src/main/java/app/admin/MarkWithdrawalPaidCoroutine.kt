package app.admin

import com.pelvalin.app.data.net.AdminPaidBody

/** Çekim talebini ödendi olarak işaretler; not kırpılarak gönderilir. */
fun AdminViewModel.markWithdrawalPaidRequest(withdrawalId: Long, note: String) =
    suspend { appContainer.api.adminMarkWithdrawalPaid(withdrawalId, AdminPaidBody(note.trim())) }
