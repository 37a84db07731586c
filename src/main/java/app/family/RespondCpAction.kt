/*
 * Sends reply for cp's id through the repository API and returns the untyped result.
 */
package app.family

import com.pelvalin.app.data.net.CpDto

class RespondCpAction(
    private val owner: CpViewModel,
    private val cp: CpDto,
    private val reply: String,
) {
    suspend operator fun invoke(): Any? {
        return owner.repository.api.respondCp(cp.id, reply)
    }
}
