/*
 * Sends the equipped flag in an EquipBody to the owner's api.equipItem for this item's code and
 * returns the response.
 */
package app.family

import com.pelvalin.app.data.net.EquipBody
import com.pelvalin.app.data.net.StoreItemDto

/** Bir eşyayı takar/çıkarır. */
class EquipItemSuspendLambda(
    val owner: FamilyViewModel,
    val item: StoreItemDto,
    val equipped: Boolean,
) {
    suspend fun invoke(): Any? {
        val body = EquipBody(equipped)
        return owner.app.api.equipItem(item.code, body)
    }
}
