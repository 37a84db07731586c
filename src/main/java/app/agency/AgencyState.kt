/*
 * Holds one immutable snapshot of agency data together with the loading, busy, message and error
 * flags kept alongside it.
 */
package app.agency

import com.pelvalin.app.data.net.AgencyAssistantEntry
import com.pelvalin.app.data.net.AgencyDashboardDto
import com.pelvalin.app.data.net.AgencyHostDailyResponse
import com.pelvalin.app.data.net.AgencyHostDto
import com.pelvalin.app.data.net.AgencyLookupDto
import com.pelvalin.app.data.net.AgencyMeDto
import com.pelvalin.app.data.net.AgencyMemberResponse
import com.pelvalin.app.data.net.AgencyRequestDto
import com.pelvalin.app.data.net.AgencySettlementDto
import com.pelvalin.app.data.net.UserSearchResult

/**
 * As a data class, it is changed by copying with new field values. Hosts, settlements and members
 * are nullable, so null stays distinct from an empty list. Lookup keeps its own busy and error
 * fields, apart from busy and message.
 */
data class AgencyState(
    val loading: Boolean,
    val me: AgencyMeDto?,
    val requests: List<AgencyRequestDto>,
    val dashboard: AgencyDashboardDto?,
    val hosts: List<AgencyHostDto>?,
    val settlements: List<AgencySettlementDto>?,
    val members: List<AgencyMemberResponse>?,
    val hostDaily: AgencyHostDailyResponse?,
    val searchResults: List<UserSearchResult>,
    val busy: Boolean,
    val message: String?,
    val assistants: List<AgencyAssistantEntry>,
    val range: String,
    val statsLoading: Boolean,
    val lookup: AgencyLookupDto?,
    val lookupBusy: Boolean,
    val lookupError: String?,
    val logoUploading: Boolean,
)
