package app.admin

import com.pelvalin.app.data.net.MomentRaceBanItem
import com.pelvalin.app.data.net.MomentRankItem

/**
 * R8's key lambda group of app.admin as RoomStateHandler's moment ranking calls it: kind 24 keys an entry of the
 * ranking (MomentRankItem), 21 one of those taken out this round (MomentRaceBanItem), each list under its own prefix,
 * as the two share one LazyColumn.
 */
class IndexedInvoker(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = if (kind == 21) "x-" + (item as MomentRaceBanItem).userId else "r-" + (item as MomentRankItem).userId
}

/** The content type of a row of RoomStateHandler's moment ranking: the app's content type lambda. */
typealias ItemTypeLambda = app.lists.ContentTypeLambda

/** The analysis screen's view model under the name RoomStateHandler's AnalysisListContent takes it by. */
typealias ViewModelState = AdminPeriodViewModel
