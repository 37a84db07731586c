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

/** A filter choice of the applications tab: the chip's [label] and the [value] that [SelectItemLambda] sets as the filter. */
class ColorStop(val label: String, val value: Any?)

/** The kinds (variant 0 of [SelectItemLambda]) and statuses (variant 1) the applications tab filters by. */
val applicationKinds = listOf(ColorStop("Aile", "family"), ColorStop("Ajans", "agency"))
val applicationStatuses = listOf(ColorStop("Bekleyen", "pending"), ColorStop("Onaylanan", "approved"), ColorStop("Reddedilen", "rejected"))
