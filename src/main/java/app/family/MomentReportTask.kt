/*
 * Files a "moment" report for this moment's id and reason through the app API, returning its
 * response.
 */
package app.family

import com.pelvalin.app.data.net.MomentDto
import com.pelvalin.app.data.net.ReportBody

class MomentReportTask(
    private val repo: MomentFeedViewModel,
    private val moment: MomentDto,
    private val reason: String,
) {
    suspend fun report() =
        repo.app.api.report(ReportBody("moment", moment.id, reason, null))
}
