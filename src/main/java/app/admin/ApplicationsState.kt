package app.admin

import com.pelvalin.app.data.net.OrgApplicationDto

/**
 * Snapshot of one applications list; kind and busyId may be null.
 */
data class ApplicationsState(
    val kind: String?,
    val status: String,
    val loading: Boolean,
    val items: List<OrgApplicationDto>,
    val busyId: Long?,
    val message: String?,
)
