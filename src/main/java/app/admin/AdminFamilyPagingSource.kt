/*
 * Pages the admin family list through app.api.adminFamilies, keying each item by its id and
 * sending the reopen action for a family through runAction with a Turkish confirmation text.
 */
package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.AdminFamilyDto

/** Aileler listesi için sayfalama kaynağı. */
class AdminFamilyPagingSource(
    val app: AppState,
) : EncodeBlock<AdminFamilyDto>() {
    override fun getItemKey(item: AdminFamilyDto): Long = item.id
    /**
     * Each call asks for a page of 30 families before the given id and returns nextBeforeId as the
     * cursor for the following page.
     */
    override suspend fun loadFamilies(status: String?, q: String?, before: Long?): Pair<List<AdminFamilyDto>, Long?> {
        val response = app.api.adminFamilies(status, q, before, 30)
        return Pair(response.items, response.nextBeforeId)
    }

    fun reopen(family: AdminFamilyDto, onDone: () -> Unit) =
        runAction(family.id, "Aile yeniden açıldı: " + family.name, false, onDone, ReopenFamilyCoroutine(this, family))
}
