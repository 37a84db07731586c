/*
 * Sends a create-family request built from the normalized constructor values.
 */
package app.family

import com.pelvalin.app.data.net.CreateFamilyBody
import java.util.Locale

internal class CreateFamilyCall(
    private val repository: LiveViewModel,
    private val name: String,
    private val type: String,
    private val description: String,
    private val privacy: String
) {

    /**
     * Locale.ROOT keeps the uppercased tag the same on every device locale, e.g. " vip " becomes
     * "VIP"; a blank description is sent as null.
     */
    suspend operator fun invoke() = repository.repository.api.createFamily(
        CreateFamilyBody(
            name = name.trim(),
            tag = type.trim().uppercase(Locale.ROOT),
            notice = description.trim().ifBlank { null },
            idempotencyKey = privacy
        )
    )
}
