package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.OrgFamilyShareBody
import com.pelvalin.app.data.net.OrgShareBody

private suspend fun AdminShareSender(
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
