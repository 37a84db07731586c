package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.OrgFamilyShareBody
import com.pelvalin.app.data.net.OrgShareBody

private suspend fun sendShare(
    type: String,
    android: AppState,
    id: Long,
    pct: Int,
) {
    // Any type other than exactly "agency", unknown values included, goes to the family share
    // endpoint.
    val isAgency = type == "agency"
    if (isAgency) {
        android.api.adminAgencyShare(
            id,
            OrgShareBody(pct),
        )
    } else {
        android.api.adminFamilyShare(
            id,
            OrgFamilyShareBody(pct),
        )
    }
}

/** [sendShare] as the admin's share choice ([PaymentSuccessAction]) runs it: [pct] in basis points for [type]'s org [id]. */
class AdminShareSender(private val type: String, private val app: AppState, private val id: Long, private val pct: Int) : suspend () -> Unit {
    override suspend fun invoke() = sendShare(type, app, id, pct)
}
