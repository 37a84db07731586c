package app.admin

import com.pelvalin.app.data.net.BagSatiriDto
import com.pelvalin.app.data.net.GiftDto
import com.pelvalin.app.data.net.LigSatiriDto
import com.pelvalin.app.data.net.SettlementRow

/** The key of one row of LambdaDispatcher's lists, by [kind]: an agency settlement, a league row, a bond, a gift. */
class ItemKeySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        10 -> (item as SettlementRow).id
        16 -> (item as LigSatiriDto).userId
        17 -> (item as BagSatiriDto).userId
        else -> (item as GiftDto).id
    }
}
