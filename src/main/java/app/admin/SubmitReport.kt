/*
 * Posts the admin's decision on one report, sending the reason as the admin note and returning the
 * untyped response for the caller to judge.
 */
package app.admin

import com.pelvalin.app.data.net.HandleReportBody

/** Handles the given report with the admin-entered [reason]. */
internal class SubmitReport(
    private val viewModel: AdminViewModel,
    private val reportId: Long,
    private val reason: String,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return viewModel.appContainer.api.adminHandleReport(
            reportId,
            HandleReportBody(
                action = "actioned",
                note = reason,
            )
        )
    }
}
