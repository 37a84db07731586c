/*
 * Loads the owner's family through executeRequest, rethrowing a failed load inside it.
 */
package app.family

import com.pelvalin.app.data.net.ApiErrors

class FamilyResultTask(private val owner: LiveViewModel) {
    suspend fun run() =
        ApiErrors.executeRequest { owner.loadMyFamily().getOrThrow() }
}
