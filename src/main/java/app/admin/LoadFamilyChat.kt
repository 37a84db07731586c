/*
 * Suspend lambda that fetches one family's admin chat by familyId, returned as Any.
 */
package app.admin

import com.pelvalin.app.AppState

class LoadFamilyChat(private val repository: AppState, private val familyId: Long) : suspend () -> Any {
    override suspend fun invoke(): Any {
        return repository.api.adminFamilyChat(familyId)
    }
}
