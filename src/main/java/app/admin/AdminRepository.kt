package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminAgencyDto

/** The admin's agency list: [EncodeBlock] over adminAgencies, 30 agencies a page. */
class AdminRepository(val container: AppState) : EncodeBlock<AdminAgencyDto>() {
    override fun getItemKey(item: AdminAgencyDto): Long = item.id

    override suspend fun loadFamilies(q: String?, status: String?, before: Long?): Pair<List<AdminAgencyDto>, Long?> {
        val response = container.api.adminAgencies(status, q, before, 30)
        return Pair(response.items, response.nextBeforeId)
    }
}
