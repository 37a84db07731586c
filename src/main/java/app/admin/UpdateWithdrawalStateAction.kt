/*
 * Applies the result of one withdrawal endpoint call to uiState. A success patches the matching
 * list row and open detail with the returned status, timestamps and reason, and puts
 * successMessage in both message and sheetNote; a failure puts the mapped error text there
 * instead. Both paths clear busy.
 */
package app.admin

import com.pelvalin.app.data.net.AdminWithdrawalDto
import com.pelvalin.app.data.net.ApiErrors
import kotlinx.coroutines.flow.update

internal suspend fun AdminViewModel.updateWithdrawalState(
    id: Long,
    successMessage: String?,
    endpoint: suspend () -> AdminWithdrawalDto,
) {
    ApiErrors.executeRequest(
        endpoint,
    ).fold(
            onSuccess = { updated ->
                uiState.update { current ->
                    val nextStatus = updated.status
                    // Rows keep their order; if the list is filtered on status A and the endpoint
                    // returns status B, the row is dropped, while a returned A updates it in
                    // place.
                    val updatedWithdrawals =
                        current.withdrawals
                            .mapNotNull { w ->
                                if (w.id != id) {
                                    // Other rows are kept as the same objects.
                                    w
                                } else if (nextStatus != current.withdrawalStatus) {
                                    // The entry no longer matches the active status filter.
                                    null
                                } else {
                                    w.copy(
                                        status = nextStatus,
                                        reviewedAt = updated.reviewedAt,
                                        paidAt = updated.paidAt,
                                        cancelledAt = updated.cancelledAt,
                                        rejectReason = updated.rejectReason,
                                    )
                                }
                            }
                    // A null detail stays null, and a detail for another id is left as is; the
                    // open detail is patched even when its row leaves the list.
                    val updatedDetail =
                        current.withdrawalDetail?.let { detail ->
                            if (detail.id != id) {
                                detail
                            } else {
                                detail.copy(
                                    status = nextStatus,
                                    reviewedAt = updated.reviewedAt,
                                    paidAt = updated.paidAt,
                                    cancelledAt = updated.cancelledAt,
                                    rejectReason = updated.rejectReason,
                                    payoutReference = updated.payoutReference,
                                    history = detail.history.map { h ->
                                        if (h.id != id) {
                                            h
                                        } else {
                                            // Only history entries whose id equals the withdrawal
                                            // id take the new status; their other fields stay.
                                            h.copy(status = nextStatus)
                                        }
                                    },
                                )
                            }
                        }
                    // update may rerun this block under contention, so it only computes a copy.
                    current.copy(
                        busy = false,
                        message = successMessage,
                        sheetNote = successMessage,
                        withdrawals = updatedWithdrawals,
                        withdrawalDetail = updatedDetail,
                    )
                }
            },
            onFailure = { error ->
                val msg = AdminBannerEditor.withdrawalErrorMessage(error)
                uiState.update { it.copy(busy = false, message = msg, sheetNote = msg) }
            },
        )
}
