package rankkeys

import com.pelvalin.app.data.net.RoomRankItemDto

/** The room ranking's row key (app.social.LazyListContent): the room's id. */
class RankKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as RoomRankItemDto).roomId
}
