package app.admin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feature.formatDateTime
import app.login.invokeComposable
import app.palette.appColors
import com.pelvalin.app.data.net.AnalizDto
import com.pelvalin.app.data.net.AnalizYetki
import com.pelvalin.app.data.net.MomentRaceBanItem

// The analysis' and the moment ranking's lazy items, written from RoomStateHandler's lists that build them.

/**
 * A row of the period's analysis ([data]) by [kind] (AnalysisListContent's nine count rows, in the groups AdminPanelSlot
 * heads): the first commit's StatItemRenderer, whose tiles put their list's key ("hediye", "uye", …) in [detail].
 */
class RoomItemLambda(private val data: AnalizDto, private val detail: MutableState<*>, private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = invokeComposable(composer) {
        with(StatItemRenderer(kind, data, detail as MutableState<Boolean>)) { scope.Content() }
    }
}

/**
 * A row of one of RoomStateHandler's lists by [kind]: 0 a staff member's use of a power in the analysis (AnalizYetki:
 * name, role, the action with its count and its last time), 13 one taken out of the status race this round
 * (MomentRaceBanItem: name, reason, time); a tap hands the item to [onClick].
 */
class GridItemLambda(private val items: List<*>, private val onClick: (Any?) -> Any?, private val kind: Int) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        val item = items[index]
        if (kind == 13) {
            val ban = item as MomentRaceBanItem
            Column(Modifier.fillMaxWidth().clickable { onClick(ban) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(ban.displayName, style = MaterialTheme.typography.bodyMedium)
                Text("${ban.reason} · ${formatDateTime(ban.createdAt)}", style = MaterialTheme.typography.labelSmall, color = appColors().textMuted)
            }
        } else {
            val use = item as AnalizYetki
            Column(Modifier.fillMaxWidth().clickable { onClick(use) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text("${use.actorName} · ${use.role}", style = MaterialTheme.typography.bodyMedium)
                Text("${use.action} × ${use.count} · ${use.lastAt}", style = MaterialTheme.typography.labelSmall, color = appColors().textMuted)
            }
        }
    }
}

/** A person of the analysis (kind 0) or an entry of the moment ranking (kind 1) as a lazy item: ListItemContent2's row. */
class HostCenterState(private val kind: Int, private val state: MutableState<*>, private val onClick: (Any?) -> Any?, private val items: List<*>) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = invokeComposable(composer) {
        ListItemContent2(kind, state, { onClick(it) }, items as List<Any>)(scope, index)
    }
}
